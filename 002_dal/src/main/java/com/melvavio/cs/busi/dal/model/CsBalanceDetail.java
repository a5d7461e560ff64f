/*
 * One balance movement (cs_balance_detail) booked for a core id by the position and C2I checks.
 */
package com.melvavio.cs.busi.dal.model;

public class CsBalanceDetail {

    private String id;
    private String coreId;
    private String cdIndicator;
    private String drct;
    /**
     * A text timestamp in the form the tests use, such as 20251231000000; the position tests show
     * that a booking older than the last refresh of the totals is not reversed by rollback.
     */
    private String mdTime;
    /**
     * Set to 02 when a rollback reverses the booking, and the row is kept.
     */
    private String status;
    private String vdate;
    /**
     * Filled by the payee check; with control row 15 for DRCT 1 off, the STP tests find it null.
     */
    private String payeeActno;
    private String payeeName;
    /**
     * Boxed, so null means unset; values are in hundredths, the example 1500.00 being stored as
     * 150000.
     */
    private Long amount;
    private String cor2ind;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoreId() {
        return coreId;
    }

    public void setCoreId(String coreId) {
        this.coreId = coreId;
    }

    public String getCdIndicator() {
        return cdIndicator;
    }

    public void setCdIndicator(String cdIndicator) {
        this.cdIndicator = cdIndicator;
    }

    public String getDrct() {
        return drct;
    }

    public void setDrct(String drct) {
        this.drct = drct;
    }

    public String getMdTime() {
        return mdTime;
    }

    public void setMdTime(String mdTime) {
        this.mdTime = mdTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVdate() {
        return vdate;
    }

    public void setVdate(String vdate) {
        this.vdate = vdate;
    }

    public String getPayeeActno() {
        return payeeActno;
    }

    public void setPayeeActno(String payeeActno) {
        this.payeeActno = payeeActno;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getCor2ind() {
        return cor2ind;
    }

    public void setCor2ind(String cor2ind) {
        this.cor2ind = cor2ind;
    }
}
