package com.velleren.fastdeals.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Brand entry; "images" holds one image URL. It is Parcelable so that it can be passed in
 * fragment arguments.
 */
public class Brand implements Parcelable {

    private String id;

    private String name;

    private String images;

    public Brand() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Brand(Parcel in) {
        id = in.readString();
        name = in.readString();
        images = in.readString();
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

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

    public String getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(images);
    }

    /**
     * Equality is by id alone, so list lookups match on the server id.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Brand))
            return false;
        Brand brand = (Brand) obj;
        return this.id.equals(brand.getId());
    }
}
