/*
 * Holds one listing that Gson parses from JSON, with @SerializedName mapping snake_case keys onto
 * the fields, and lets it pass between Android components as a Parcelable. Data comes in through
 * Gson reflection or the setters, and goes out through the getters or writeToParcel. The Parcel
 * constructor rebuilds a copy by reading the fields back in exactly the order writeToParcel wrote
 * them. Every field except the image list, the client info list and the agency info is a String,
 * including price, year and the kilometer bounds, so any numeric handling happens in callers.
 */
package com.velleren.fastdeals.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Item implements Parcelable {
    private String id;
    private String price;
    @SerializedName("brand_id")
    private String brandId;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("car_id")
    private String carId;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("case_type")
    private String caseType;
    @SerializedName("capacity_id")
    private String capacityId;
    private String color;
    @SerializedName("phone_number")
    private String phoneNum;
    @SerializedName("driving_way")
    private String drivingWay;
    @SerializedName("parent_category_id")
    private String parentCategoryId;
    /**
     * Gson matches this key literally, including its spelling, and the kilometersTo key below is
     * spelled differently again, so each must be kept exactly as written for its field to fill.
     */
    @SerializedName("killo_meters_from")
    private String kilometersFrom;
    @SerializedName("kill_meters_to")
    private String kilometersTo;
    @SerializedName("region_id")
    private String regionId;
    private String title;
    private String year;
    @SerializedName("date_added")
    private String dateAdded;
    @SerializedName("agency_id")
    private String agencyId;
    /**
     * Parceled as a typed list, so AdItemImage must provide a CREATOR; a null list is written as
     * null and read back as null.
     */
    private ArrayList<AdItemImage> images;
    private String status;
    @SerializedName("client_id")
    private String clientId;
    /**
     * Declared as Object because Gson, given an Object field, builds a map for a JSON object (or a
     * list or primitive for other JSON), while setAgencyInfo stores an Agency; readers must check
     * the runtime type before casting.
     */
    @SerializedName("agency_info")
    private Object agencyInfo;
    @SerializedName("capacity_id_value")
    private String capacityIdVal;
    @SerializedName("car_id_value")
    private String carIdVal;
    @SerializedName("payment_method_value")
    private String paymentMethodVal;
    @SerializedName("case_type_value")
    private String caseTypeVal;
    @SerializedName("color_value")
    private String colorVal;
    @SerializedName("driving_way_value")
    private String drivingWayVal;
    @SerializedName("client_info")
    private ArrayList<AdClientInfo> clientInfo;
    /**
     * Gson matches this key character for character, so the field fills only while the spelling
     * here matches the JSON.
     */
    @SerializedName("parent_catgeory_type")
    private String parentCategoryType;
    private String description;
    @SerializedName("views")
    private String views;

    /**
     * Parcel data carries no field names, so the reads must keep the same sequence and count as
     * the writes in writeToParcel; swapping the title and price reads, for example, would put the
     * title text into price and the price into title.
     */
    protected Item(Parcel in) {
        id = in.readString();
        regionId = in.readString();
        title = in.readString();
        parentCategoryId = in.readString();
        price = in.readString();
        drivingWay = in.readString();
        paymentMethod = in.readString();
        caseType = in.readString();
        color = in.readString();
        carId = in.readString();
        capacityId = in.readString();
        year = in.readString();
        kilometersFrom = in.readString();
        kilometersTo = in.readString();
        description = in.readString();
        phoneNum = in.readString();
        status = in.readString();
        dateAdded = in.readString();
        clientId = in.readString();
        agencyId = in.readString();
        drivingWayVal = in.readString();
        paymentMethodVal = in.readString();
        caseTypeVal = in.readString();
        colorVal = in.readString();
        carIdVal = in.readString();
        capacityIdVal = in.readString();
        // Pairs with writeTypedList and uses AdItemImage.CREATOR to rebuild each element.
        images = in.createTypedArrayList(AdItemImage.CREATOR);
        parentCategoryType = in.readString();
        views = in.readString();
        brandName = in.readString();
        brandId = in.readString();
        // Pairs with writeList; the class loader lets Parcel resolve the element classes when
        // entries are not basic types.
        clientInfo = in.readArrayList(AdClientInfo.class.getClassLoader());
        // Reads back whatever type tag writeValue recorded; a Gson map returns as a HashMap rather
        // than its original map class.
        agencyInfo = in.readValue(Item.class.getClassLoader());
    }

    /**
     * The order of these writes is the parcel format read by the constructor, and it differs from
     * declaration order; a new field must be added at the same position in both methods. Null
     * strings are written and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(regionId);
        dest.writeString(title);
        dest.writeString(parentCategoryId);
        dest.writeString(price);
        dest.writeString(drivingWay);
        dest.writeString(paymentMethod);
        dest.writeString(caseType);
        dest.writeString(color);
        dest.writeString(carId);
        dest.writeString(capacityId);
        dest.writeString(year);
        dest.writeString(kilometersFrom);
        dest.writeString(kilometersTo);
        dest.writeString(description);
        dest.writeString(phoneNum);
        dest.writeString(status);
        dest.writeString(dateAdded);
        dest.writeString(clientId);
        dest.writeString(agencyId);
        dest.writeString(drivingWayVal);
        dest.writeString(paymentMethodVal);
        dest.writeString(caseTypeVal);
        dest.writeString(colorVal);
        dest.writeString(carIdVal);
        dest.writeString(capacityIdVal);
        // A typed list stores only element contents, not class names, which is why the reader must
        // supply AdItemImage.CREATOR.
        dest.writeTypedList(images);
        dest.writeString(parentCategoryType);
        dest.writeString(views);
        dest.writeString(brandName);
        dest.writeString(brandId);
        // Each entry is written as Serializable; agencyInfo is a map from Gson or an Agency
        dest.writeList(clientInfo);
        dest.writeValue(agencyInfo);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers such as readParcelable and createTypedArrayList find this public static field
     * by name to rebuild an Item; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setCapacityId(String capacityId) {
        this.capacityId = capacityId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDrivingWay(String drivingWay) {
        this.drivingWay = drivingWay;
    }

    public void setKilometersFrom(String kilometersFrom) {
        this.kilometersFrom = kilometersFrom;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKilometersTo(String kilometersTo) {
        this.kilometersTo = kilometersTo;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setImages(ArrayList<AdItemImage> images) {
        this.images = images;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Accepts only an Agency, while Gson may have put a map in the same field, so the stored type
     * depends on whether the item came from JSON or from this setter.
     */
    public void setAgencyInfo(Agency agencyInfo) {
        this.agencyInfo = agencyInfo;
    }

    public void setCapacityIdVal(String capacityIdVal) {
        this.capacityIdVal = capacityIdVal;
    }

    public void setCarIdVal(String carIdVal) {
        this.carIdVal = carIdVal;
    }

    public void setCaseTypeVal(String caseTypeVal) {
        this.caseTypeVal = caseTypeVal;
    }

    public void setColorVal(String colorVal) {
        this.colorVal = colorVal;
    }

    public void setDrivingWayVal(String drivingWayVal) {
        this.drivingWayVal = drivingWayVal;
    }

    public void setPaymentMethodVal(String paymentMethodVal) {
        this.paymentMethodVal = paymentMethodVal;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getCaseTypeVal() {
        return caseTypeVal;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getId() {
        return id;
    }

    public String getCarId() {
        return carId;
    }

    public String getPrice() {
        return price;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getCapacityId() {
        return capacityId;
    }

    public String getColor() {
        return color;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getDrivingWay() {
        return drivingWay;
    }

    public String getKilometersFrom() {
        return kilometersFrom;
    }

    public String getKilometersTo() {
        return kilometersTo;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getStatus() {
        return status;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Returns Object because the field may hold a Gson map or an Agency; callers must check with
     * instanceof.
     */
    public Object getAgencyInfo() {
        return agencyInfo;
    }

    public String getCapacityIdVal() {
        return capacityIdVal;
    }

    public ArrayList<AdItemImage> getImages() {
        return images;
    }

    public String getCarIdVal() {
        return carIdVal;
    }

    public String getColorVal() {
        return colorVal;
    }

    public String getDrivingWayVal() {
        return drivingWayVal;
    }

    public String getPaymentMethodVal() {
        return paymentMethodVal;
    }

    public ArrayList<AdClientInfo> getClientInfo() {
        return clientInfo;
    }

    public String getParentCategoryType() {
        return parentCategoryType;
    }

    public String getDescription() {
        return description;
    }

    public String getViews() {
        return views;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    /**
     * Identity is the id alone, so two items with the same id but a different title or price are
     * equal. A null argument returns false through instanceof, but the receiver's id must be
     * non-null or id.equals throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if(!(o instanceof Item)) {
            return false;
        }

        Item item = (Item) o;

        return (id.equals(item.getId()));
    }
}
