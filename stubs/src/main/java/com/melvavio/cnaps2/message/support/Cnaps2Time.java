/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: a CNAPS2 time field, held as
 * its text.
 */
package com.melvavio.cnaps2.message.support;

public class Cnaps2Time {
    private String value;

    public Cnaps2Time() {
    }

    public Cnaps2Time(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setOrgValue(String value) {
        this.value = value;
    }
}
