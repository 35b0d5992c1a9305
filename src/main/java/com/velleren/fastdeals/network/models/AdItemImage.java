/*
 * Describes an image attached to an ad, filled by Gson from snake_case JSON and also passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must read
 * and write the four strings in the same order. The setters let code build or adjust an instance
 * after it has been parsed.
 */
package com.velleren.fastdeals.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdItemImage implements Parcelable {

    private String id;

    @SerializedName("advertise_id")
    private String advertiseId;

    @SerializedName("image")
    private String image;

    @SerializedName("date_added")
    private String dateAdded;

    /**
     * The read order here must match writeToParcel exactly: id, advertiseId, image, then
     * dateAdded. If one side is reordered, the fields are silently swapped.
     */
    protected AdItemImage(Parcel in) {
        id = in.readString();
        advertiseId = in.readString();
        image = in.readString();
        dateAdded = in.readString();
    }

    /**
     * Android uses this Creator to rebuild instances and arrays from a Parcel; it only delegates
     * to the protected constructor.
     */
    public static final Creator<AdItemImage> CREATOR = new Creator<AdItemImage>() {
        @Override
        public AdItemImage createFromParcel(Parcel in) {
            return new AdItemImage(in);
        }

        @Override
        public AdItemImage[] newArray(int size) {
            return new AdItemImage[size];
        }
    };

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAdvertiseId(String advertiseId) {
        this.advertiseId = advertiseId;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getAdvertiseId() {
        return advertiseId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(advertiseId);
        dest.writeString(image);
        dest.writeString(dateAdded);
    }
}
