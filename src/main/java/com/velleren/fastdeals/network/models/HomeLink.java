/*
 * Describes a named link from the server, with an id, a display name, the link itself and a date,
 * all read-only after Gson parses them.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class HomeLink {


    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Gson fills this field from the JSON key "link", matched by the field name.
     */
    private String link;
    @SerializedName("date_added")
    private String dateAdded;

    public String getId() {
        return id;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
