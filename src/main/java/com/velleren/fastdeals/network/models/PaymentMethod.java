/*
 * Gson model for one payment method option whose equals and hashCode both depend only on id, so
 * instances behave consistently in hash sets, as map keys and in List.contains or indexOf.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class PaymentMethod {
    private String id;
    @SerializedName("date_added")
    private String dateAdded;
    private String name;


    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    /**
     * Two methods with the same id but different names are equal; the receiver's id must be
     * non-null or this throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if(!(o instanceof PaymentMethod)) {
            return false;
        }

        PaymentMethod paymentMethod = (PaymentMethod) o;

        return (id.equals(paymentMethod.getId()));
    }

    /**
     * Matches equals, so the same id gives the same hash; a null id throws here too.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
