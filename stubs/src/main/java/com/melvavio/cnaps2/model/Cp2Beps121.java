/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: the CP2_BEPS121 row (one inward beps.121 detail).
 */
package com.melvavio.cnaps2.model;

public class Cp2Beps121 {

    private String id;
    private String dtlNo;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDtlNo() {
        return dtlNo;
    }

    public void setDtlNo(String dtlNo) {
        this.dtlNo = dtlNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
