package com.velleren.fastdeals.network.models;

/**
 * The logged-in client as the login and registration replies carry it. country_id and
 * country_name keep the JSON key names, and so do their getters.
 */
public class Client {

    private String id;

    private String name;

    private String email;

    private String phone;

    private String password;

    private String country_id;

    private String country_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry_name() {
        return country_name;
    }
}
