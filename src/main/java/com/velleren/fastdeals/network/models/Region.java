package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Region lookup entry. The JSON keys "id" and "name" are exposed as regionId and regionName.
 */
public class Region {

    @SerializedName("id")
    private String regionId;

    @SerializedName("name")
    private String regionName;

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * Equality is by regionId alone, so list lookups match on the server id.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Region))
            return false;
        Region region = (Region) obj;
        return this.regionId.equals(region.getRegionId());
    }
}
