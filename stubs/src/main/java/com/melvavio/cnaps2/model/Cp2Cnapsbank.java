/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: the CP2_CNAPSBANK row (bank directory).
 */
package com.melvavio.cnaps2.model;

public class Cp2Cnapsbank {

    private String bankCode;
    private String orgFullname;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getOrgFullname() {
        return orgFullname;
    }

    public void setOrgFullname(String orgFullname) {
        this.orgFullname = orgFullname;
    }
}
