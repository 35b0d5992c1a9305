package com.velleren.fastdeals.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parent category. type is a string code: "1" cars, "2" agencies, "3" other, "4" and "5" the
 * other agency-based types (see the TYPE_ constants of ApiHelper). It is Parcelable so that it
 * can be passed in fragment arguments.
 */
public class MainCategory implements Parcelable {

    private String id;

    private String name;

    private String type;

    private String image;

    public MainCategory() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MainCategory(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
        image = in.readString();
    }

    public static final Creator<MainCategory> CREATOR = new Creator<MainCategory>() {
        @Override
        public MainCategory createFromParcel(Parcel in) {
            return new MainCategory(in);
        }

        @Override
        public MainCategory[] newArray(int size) {
            return new MainCategory[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(image);
    }

    /**
     * Equality is by id alone, so list lookups match on the server id.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MainCategory))
            return false;
        MainCategory category = (MainCategory) obj;
        return this.id.equals(category.getId());
    }
}
