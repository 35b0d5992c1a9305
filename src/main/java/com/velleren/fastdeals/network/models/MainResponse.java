/*
 * Gson target for a response holding a success flag, a message and three lists: parent categories,
 * sliders and links. Parent categories and sliders come from keys that differ from the field
 * names, while links and message use their own names; a key missing from the JSON leaves its field
 * null.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainResponse {
    private int success;
    @SerializedName("parent_categories")
    private List<MainCategory> parentCategories;
    @SerializedName("sliders")
    private List<Slider> sliderList;
    private List<HomeLink> links;
    private String message;

    /**
     * Gson can call this no-argument constructor, which leaves every field at its default until
     * the JSON values are set.
     */
    public MainResponse() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setParentCategories(List<MainCategory> parentCategories) {
        this.parentCategories = parentCategories;
    }

    public void setSliderList(List<Slider> sliderList) {
        this.sliderList = sliderList;
    }

    public void setLinks(List<HomeLink> links) {
        this.links = links;
    }

    public int getSuccess() {
        return success;
    }

    public List<MainCategory> getParentCategories() {
        return parentCategories;
    }

    public List<Slider> getSliderList() {
        return sliderList;
    }

    public List<HomeLink> getLinks() {
        return links;
    }
}
