/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: a CNAPS2 date field, held as
 * its text.
 */
package com.melvavio.cnaps2.message.support;

public class Cnaps2Date {
    private String value;

    public Cnaps2Date() {
    }

    public Cnaps2Date(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
