/*
 * Describes an engine-capacity option whose JSON "name" field is exposed as the capacity; two
 * options are equal when their ids match.
 */
package com.velleren.fastdeals.network.models;

public class EngineCapacity {

    private String id;

    /**
     * The JSON key is "name", but getCapacity and setCapacity read and write this field.
     */
    private String name;

    public String getId() {
        return id;
    }

    public String getCapacity() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCapacity(String capacity) {
        this.name = capacity;
    }


    /**
     * Compares only ids, so it fails with NullPointerException if this instance's id is null.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EngineCapacity))
            return false;
        EngineCapacity capacity = (EngineCapacity) obj;
        return this.id.equals(capacity.getId());
    }
}
