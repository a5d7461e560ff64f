/*
 * Archive copy (cs_t24_txn2000) of a T24 2000 message sent to T24, field for field.
 */
package com.melvavio.cs.busi.dal.model;

/**
 * Plain mutable bean with 28 fields, 27 of them String and only amount a Long; each starts null
 * and the setters store values as given, with no parsing or checks.
 */
public class CsT24Txn2000 {

    /**
     * txnCode, txnType and source are independent text fields; none is derived from another.
     */
    private String txnCode;
    private String txnType;
    private String source;
    private String brNo;
    private String seqNo;
    private String cpgRefno;
    /**
     * pkgId and pkgNo are separate fields, and setting one does not fill the other.
     */
    private String pkgId;
    private String pkgNo;
    /**
     * workdate and senderDatetime are held as text with no format check, so comparing them as
     * strings orders them by text, not time.
     */
    private String workdate;
    private String senderDatetime;
    private String e2eId;
    /**
     * downstreamTxnType is independent of txnType; both must be set explicitly.
     */
    private String downstreamTxnType;
    private String curcd;
    /**
     * amount is a boxed Long, not the String used in CsT24Txn1000: the text "1250" must be parsed
     * to 1250L before it fits here, and an unset amount stays null, so unboxing it throws
     * NullPointerException.
     */
    private Long amount;
    /**
     * The payer block has five fields (name, addr, actno, accBrno, accBrname) with no payerBrno,
     * so copying from CsT24Txn1000 has nowhere to put payerBrno.
     */
    private String payerName;
    private String payerAddr;
    private String payerActno;
    private String payerAccBrno;
    private String payerAccBrname;
    /**
     * The payee block has only four fields, with no payeeAddr or payeeBrno, so those values from a
     * CsT24Txn1000 record are not carried here.
     */
    private String payeeName;
    private String payeeActno;
    private String payeeAccBrno;
    private String payeeAccBrname;
    /**
     * cdIndicator is free text; no allowed values are enforced by this class.
     */
    private String cdIndicator;
    /**
     * remarks, remarks2, memo and memo2 are four separate texts; this class neither splits nor
     * joins them.
     */
    private String remarks;
    private String remarks2;
    private String memo;
    private String memo2;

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

    public String getPkgId() {
        return pkgId;
    }

    public void setPkgId(String pkgId) {
        this.pkgId = pkgId;
    }

    public String getPkgNo() {
        return pkgNo;
    }

    public void setPkgNo(String pkgNo) {
        this.pkgNo = pkgNo;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public String getSenderDatetime() {
        return senderDatetime;
    }

    public void setSenderDatetime(String senderDatetime) {
        this.senderDatetime = senderDatetime;
    }

    public String getE2eId() {
        return e2eId;
    }

    public void setE2eId(String e2eId) {
        this.e2eId = e2eId;
    }

    public String getDownstreamTxnType() {
        return downstreamTxnType;
    }

    public void setDownstreamTxnType(String downstreamTxnType) {
        this.downstreamTxnType = downstreamTxnType;
    }

    public String getCurcd() {
        return curcd;
    }

    public void setCurcd(String curcd) {
        this.curcd = curcd;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayerAddr() {
        return payerAddr;
    }

    public void setPayerAddr(String payerAddr) {
        this.payerAddr = payerAddr;
    }

    public String getPayerActno() {
        return payerActno;
    }

    public void setPayerActno(String payerActno) {
        this.payerActno = payerActno;
    }

    public String getPayerAccBrno() {
        return payerAccBrno;
    }

    public void setPayerAccBrno(String payerAccBrno) {
        this.payerAccBrno = payerAccBrno;
    }

    public String getPayerAccBrname() {
        return payerAccBrname;
    }

    public void setPayerAccBrname(String payerAccBrname) {
        this.payerAccBrname = payerAccBrname;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeActno() {
        return payeeActno;
    }

    public void setPayeeActno(String payeeActno) {
        this.payeeActno = payeeActno;
    }

    public String getPayeeAccBrno() {
        return payeeAccBrno;
    }

    public void setPayeeAccBrno(String payeeAccBrno) {
        this.payeeAccBrno = payeeAccBrno;
    }

    public String getPayeeAccBrname() {
        return payeeAccBrname;
    }

    public void setPayeeAccBrname(String payeeAccBrname) {
        this.payeeAccBrname = payeeAccBrname;
    }

    public String getCdIndicator() {
        return cdIndicator;
    }

    public void setCdIndicator(String cdIndicator) {
        this.cdIndicator = cdIndicator;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks2() {
        return remarks2;
    }

    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo2() {
        return memo2;
    }

    /**
     * Last setter; like the others, it stores memo2 without any length or content check.
     */
    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }
}
