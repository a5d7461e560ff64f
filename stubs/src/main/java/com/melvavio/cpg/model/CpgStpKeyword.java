/*
 * Stand-in for the maker's CPG library, written from its callers: the CPG_STP_KEYWORD row (a keyword screened for a direction).
 */
package com.melvavio.cpg.model;

public class CpgStpKeyword {

    private String drct;
    private String keyword;

    public String getDrct() {
        return drct;
    }

    public void setDrct(String drct) {
        this.drct = drct;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
