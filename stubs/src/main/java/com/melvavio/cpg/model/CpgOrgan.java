/*
 * Stand-in for the maker's CPG library, written from its callers: the CPG_ORGAN row (branch per payment system, with its login and system status).
 */
package com.melvavio.cpg.model;

public class CpgOrgan {

    private String brno;
    private String sysCode;
    private String curSysStatus;
    private String opType;

    public String getBrno() {
        return brno;
    }

    public void setBrno(String brno) {
        this.brno = brno;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getCurSysStatus() {
        return curSysStatus;
    }

    public void setCurSysStatus(String curSysStatus) {
        this.curSysStatus = curSysStatus;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }
}
