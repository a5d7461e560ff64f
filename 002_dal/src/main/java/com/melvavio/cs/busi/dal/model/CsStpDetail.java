/*
 * One STP check record (cs_stp_detail) per checked entry.
 */
package com.melvavio.cs.busi.dal.model;

/**
 * Plain mutable bean: every field starts null and each setter stores its argument exactly as
 * given, with no check, trimming or conversion, so any rule on these values must be kept by the
 * code that fills the record.
 */
public class CsStpDetail {

    private String id;
    /**
     * Amount is a boxed Long, so it may be null, and unboxing an unset amount into a long throws
     * NullPointerException; this class fixes no unit or scale for it.
     */
    private Long amount;
    private String source;
    private String target;
    private String coreId;
    private String direct;
    private String msgType;
    private String oprType;
    /**
     * status and statusDesc, like txnStatus and txnDesc below, are free text: no allowed set of
     * values is enforced, and nothing here keeps a description in step with its status.
     */
    private String status;
    private String statusDesc;
    private String txnStatus;
    private String txnDesc;
    /**
     * Both timestamps are held as String, so no date format is enforced, and comparing two of them
     * as strings orders them by text rather than by time.
     */
    private String updateDt;
    private String createDt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getCoreId() {
        return coreId;
    }

    public void setCoreId(String coreId) {
        this.coreId = coreId;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getOprType() {
        return oprType;
    }

    public void setOprType(String oprType) {
        this.oprType = oprType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public String getTxnDesc() {
        return txnDesc;
    }

    public void setTxnDesc(String txnDesc) {
        this.txnDesc = txnDesc;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public String getCreateDt() {
        return createDt;
    }

    /**
     * As with updateDt, nothing here fills createDt automatically; the caller must set both before
     * the record is stored.
     */
    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }
}
