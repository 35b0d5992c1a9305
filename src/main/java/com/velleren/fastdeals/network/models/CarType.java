/*
 * Describes a car type linked to an agency and a car, built either by Gson, through its setters,
 * or from a Parcel. The Parcel constructor and writeToParcel handle the same five strings in the
 * same order. The image URL lives only on the client side unless the JSON happens to include an
 * "imgUrl" key.
 */
package com.velleren.fastdeals.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarType implements Parcelable {

    private String id;
    @SerializedName("agency_id")
    private String agencyId;
    @SerializedName("car_id")
    private String carId;
    @SerializedName("date_added")
    private String dateAdded;

    private String imgUrl;

    /**
     * An empty constructor lets code create an instance and fill it through the setters, as well
     * as through Gson.
     */
    public CarType() {
    }

    /**
     * Reads id, agencyId, carId, dateAdded and imgUrl in this order; writeToParcel must keep the
     * same order or the values end up in the wrong fields.
     */
    protected CarType(Parcel in) {
        id = in.readString();
        agencyId = in.readString();
        carId = in.readString();
        dateAdded = in.readString();
        imgUrl = in.readString();
    }

    /**
     * Android rebuilds CarType objects and arrays through this Creator when they cross a Bundle or
     * Intent.
     */
    public static final Creator<CarType> CREATOR = new Creator<CarType>() {
        @Override
        public CarType createFromParcel(Parcel in) {
            return new CarType(in);
        }

        @Override
        public CarType[] newArray(int size) {
            return new CarType[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getCarId() {
        return carId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each string is written in the same sequence the Parcel constructor reads it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(agencyId);
        dest.writeString(carId);
        dest.writeString(dateAdded);
        dest.writeString(imgUrl);
    }
}
