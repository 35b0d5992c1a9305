package com.velleren.fastdeals.network.models;

/**
 * Country lookup entry; code is the dialling prefix put before a phone number, e.g. "+973".
 */
public class Country {

    private String id;

    private String name;

    private String code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
