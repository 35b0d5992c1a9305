/*
 * Describes one driving-way option from the server, with an id, a display name and a date. Two
 * options are treated as equal when their ids match.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class DrivingWay {

    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("date_added")
    private String dateAdded;

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    /**
     * Equality depends on id alone, so two options with different names but the same id count as
     * the same entry. This throws NullPointerException if this object's id is null.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DrivingWay))
            return false;
        DrivingWay drivingWay = (DrivingWay) obj;
        return this.id.equals(drivingWay.getId());
    }
}
