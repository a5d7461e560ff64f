/*
 * Archive copy (cs_t24_txn1001) of a T24 1001 message sent to T24, field for field.
 */
package com.melvavio.cs.busi.dal.model;

/**
 * Plain mutable bean with eight String fields, each null until set; the setters store values as
 * given, with no checks.
 */
public class CsT24Txn1001 {

    private String txnCode;
    private String txnType;
    private String source;
    private String brNo;
    /**
     * seqNo and cpgRefno are kept as text, so leading zeros are preserved exactly as received.
     */
    private String seqNo;
    private String cpgRefno;
    /**
     * procStatus and rejectInfo are free text; no rule here links them, so either may be null or
     * set independently of the other.
     */
    private String procStatus;
    private String rejectInfo;

    public String getTxnCode() {
        return txnCode;
    }

    public void setTxnCode(String txnCode) {
        this.txnCode = txnCode;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBrNo() {
        return brNo;
    }

    public void setBrNo(String brNo) {
        this.brNo = brNo;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getCpgRefno() {
        return cpgRefno;
    }

    public void setCpgRefno(String cpgRefno) {
        this.cpgRefno = cpgRefno;
    }

    public String getProcStatus() {
        return procStatus;
    }

    public void setProcStatus(String procStatus) {
        this.procStatus = procStatus;
    }

    public String getRejectInfo() {
        return rejectInfo;
    }

    public void setRejectInfo(String rejectInfo) {
        this.rejectInfo = rejectInfo;
    }
}
