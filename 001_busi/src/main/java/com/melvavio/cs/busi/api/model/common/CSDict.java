/*
 * A code and its description, as the dictionaries of this project hold them.
 */
package com.melvavio.cs.busi.api.model.common;

public class CSDict {

    public final String value;

    public final String text;

    public CSDict(String value, String text) {
        this.value = value;
        this.text = text;
    }
}
