/*
 * One payment waiting in a system's position queue (cs_txn_queue), linked to its predecessor by pid.
 */
package com.melvavio.cs.busi.dal.model;

/**
 * Plain mutable bean with eight fields, all String except amount, a boxed Long that is null until
 * set; the setters store values without checks.
 */
public class CsTxnQueue {

    private String id;
    /**
     * pid stores another entry's id as text, so a query built with CsTxnQueueExample's
     * andPidEqualTo(entry.getId()) selects the entries that point back to that entry.
     */
    private String pid;
    private String coreId;
    private Long amount;
    /**
     * placeFlag and status are free text; the allowed values are not enforced here.
     */
    private String placeFlag;
    private String status;
    /**
     * inTime and outTime are held as text with no format check, and outTime stays null until a
     * caller sets it.
     */
    private String inTime;
    private String outTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCoreId() {
        return coreId;
    }

    public void setCoreId(String coreId) {
        this.coreId = coreId;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getPlaceFlag() {
        return placeFlag;
    }

    public void setPlaceFlag(String placeFlag) {
        this.placeFlag = placeFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
