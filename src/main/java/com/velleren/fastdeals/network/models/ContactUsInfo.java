/*
 * A Gson holder for the app's contact details; each field is filled from the JSON key of the same
 * name and read through its getter, and with no setters the values come only from parsing.
 */
package com.velleren.fastdeals.network.models;

/**
 * App contact details; the three social fields are URLs.
 */
public class ContactUsInfo {

    /**
     * A field whose key is missing from the reply stays null.
     */
    private String phone;

    private String address;

    private String email;

    private String website;

    private String facebook;

    private String twitter;

    private String instagram;

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }
}
