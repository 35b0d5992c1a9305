package com.velleren.fastdeals.network.models;

/**
 * Car model lookup entry.
 */
public class CarModel {

    private String id;

    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Equality is by id alone, so list lookups match on the server id.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CarModel))
            return false;
        CarModel carModel = (CarModel) obj;
        return this.id.equals(carModel.getId());
    }
}
