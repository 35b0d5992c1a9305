/*
 * A Gson reply with a success code, a server message and the agency list; the fields are filled by
 * matching key names and read only through getters.
 */
package com.velleren.fastdeals.network.models;

import java.util.List;

/**
 * Agencies of one category type, under "agencies".
 */
public class AgenciesResponse {

    private int success;

    private String message;

    private List<Agency> agencies;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Agency> getAgencies() {
        return agencies;
    }
}
