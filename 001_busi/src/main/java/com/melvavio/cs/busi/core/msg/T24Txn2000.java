/*
 * T24 2000 message: the inward payment sent to T24. Simple XML, one element per field; elements
 * that are absent stay null.
 */
package com.melvavio.cs.busi.core.msg;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Compared with T24Txn1000, this class adds txnCode, source, brNo, cpgRefno, pkgNo, workdate,
 * downstreamTxnType and cdIndicator. It lacks the business type and category codes, the agency and
 * return fields, payerBrno, payeeAddr and payeeBrno. Each field maps through reflection on the
 * field to a child element of the same name.
 */
@Root(name = "T24Txn2000")
public class T24Txn2000 {

    /**
     * First of the six fields that T24Txn1001 repeats in the same order.
     */
    @Element(required = false)
    private String txnCode;

    @Element(required = false)
    private String txnType;

    @Element(required = false)
    private String source;

    @Element(required = false)
    private String brNo;

    @Element(required = false)
    private String seqNo;

    @Element(required = false)
    private String cpgRefno;

    /**
     * pkgId and pkgNo are separate elements; setting one does not fill the other.
     */
    @Element(required = false)
    private String pkgId;

    @Element(required = false)
    private String pkgNo;

    @Element(required = false)
    private String workdate;

    @Element(required = false)
    private String senderDatetime;

    @Element(required = false)
    private String e2eId;

    @Element(required = false)
    private String downstreamTxnType;

    @Element(required = false)
    private String curcd;

    /**
     * The only non-String field in the three message classes. Simple converts the element text to
     * a Long, so a value that is not a whole number makes the read fail, and an absent element
     * leaves null. Its type matches CheckModel.amount, so it can be set there without conversion.
     */
    @Element(required = false)
    private Long amount;

    @Element(required = false)
    private String payerName;

    @Element(required = false)
    private String payerAddr;

    @Element(required = false)
    private String payerActno;

    @Element(required = false)
    private String payerAccBrno;

    @Element(required = false)
    private String payerAccBrname;

    @Element(required = false)
    private String payeeName;

    @Element(required = false)
    private String payeeActno;

    @Element(required = false)
    private String payeeAccBrno;

    @Element(required = false)
    private String payeeAccBrname;

    /**
     * Plain text; nothing here restricts it to the "D" and "C" codes of CheckModel.CD_FLAG.
     */
    @Element(required = false)
    private String cdIndicator;

    @Element(required = false)
    private String remarks;

    @Element(required = false)
    private String remarks2;

    @Element(required = false)
    private String memo;

    @Element(required = false)
    private String memo2;

    public String getTxnCode() {
        return txnCode;
    }

    /**
     * Setters return void, so they cannot be chained as CheckModel's can.
     */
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

    /**
     * Text; no date parsing happens here.
     */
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

    /**
     * Returns null when the element was absent; assigning that to a long unboxes it and throws
     * NullPointerException.
     */
    public Long getAmount() {
        return amount;
    }

    /**
     * Accepts null, in which case the element is left out when the message is written.
     */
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

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }
}
