package com.velleren.fastdeals.network.models;

/**
 * Case type (condition) lookup entry.
 */
public class CaseType {

    private String id;

    private String name;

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

    /**
     * Equality is by id alone, so list lookups match on the server id.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CaseType))
            return false;
        CaseType caseType = (CaseType) obj;
        return this.id.equals(caseType.getId());
    }
}
