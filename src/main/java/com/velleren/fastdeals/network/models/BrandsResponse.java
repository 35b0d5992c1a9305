package com.velleren.fastdeals.network.models;

import java.util.List;

/**
 * Brands of one agency and category type, under "brands".
 */
public class BrandsResponse {

    private int success;

    private String message;

    private List<Brand> brands;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Brand> getBrands() {
        return brands;
    }
}
