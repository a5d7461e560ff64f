/*
 * Branch found for a bank code, and whether the look-up succeeded.
 */
package com.melvavio.cs.busi.dal.model;

public class BrnoAndQueryResult {

    private String brno;
    private boolean querySuccess;

    public String getBrno() {
        return brno;
    }

    public void setBrno(String brno) {
        this.brno = brno;
    }

    public boolean getQuerySuccess() {
        return querySuccess;
    }

    public void setQuerySuccess(boolean querySuccess) {
        this.querySuccess = querySuccess;
    }
}
