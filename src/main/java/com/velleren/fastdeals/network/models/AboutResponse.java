package com.velleren.fastdeals.network.models;

import java.util.List;

/**
 * About page reply; the page text is in the first entry of "about".
 */
public class AboutResponse {

    private int success;

    private String message;

    private List<AboutItem> about;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<AboutItem> getAbout() {
        return about;
    }
}
