/*
 * Holds an agency's id, name and image URL as Gson reads them from JSON, and lets them travel
 * between fragments inside a Parcel, so the Parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.velleren.fastdeals.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Agency entry. It is Parcelable so that it can be passed in fragment arguments.
 */
public class Agency implements Parcelable {

    private String id;

    private String name;

    /**
     * The JSON key is "image", while the field and its getter say imageUrl.
     */
    @SerializedName("image")
    private String imageUrl;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Agency(Parcel in) {
        // The order must stay id, name, imageUrl, as in writeToParcel; a mismatch would put values
        // in the wrong fields without any error, since all three are strings.
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
    }

    /**
     * Android uses this to rebuild an Agency from a Parcel and to size arrays of them.
     */
    public static final Creator<Agency> CREATOR = new Creator<Agency>() {
        @Override
        public Agency createFromParcel(Parcel in) {
            return new Agency(in);
        }

        @Override
        public Agency[] newArray(int size) {
            return new Agency[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
    }
}
