/*
 * Gson model for one slider entry: an id, the sub_category_id it points to, an image string and
 * the date it was added, all kept as Strings with plain setters and getters.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class Slider {
    private String id;
    @SerializedName("sub_category_id")
    private String subcategoryId;
    private String image;
    @SerializedName("date_added")
    private String dateAdded;

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }
}
