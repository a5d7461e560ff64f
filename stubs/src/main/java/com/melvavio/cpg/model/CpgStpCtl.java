/*
 * Stand-in for the maker's CPG library, written from its callers: the CPG_STP_CTL row (which STP check is enabled for a direction).
 */
package com.melvavio.cpg.model;

public class CpgStpCtl {

    private String drct;
    private String nstpType;
    private String status;

    public String getDrct() {
        return drct;
    }

    public void setDrct(String drct) {
        this.drct = drct;
    }

    public String getNstpType() {
        return nstpType;
    }

    public void setNstpType(String nstpType) {
        this.nstpType = nstpType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
