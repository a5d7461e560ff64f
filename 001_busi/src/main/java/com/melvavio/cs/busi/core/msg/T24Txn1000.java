/*
 * T24 1000 message: the outward transfer T24 sends. Simple XML, one element per field; elements
 * that are absent stay null.
 */
package com.melvavio.cs.busi.core.msg;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "T24Txn1000")
public class T24Txn1000 {

    /**
     * Every field, this one included, is a String, so the element text arrives unparsed and
     * unchecked.
     */
    @Element(required = false)
    private String txnType;

    @Element(required = false)
    private String upstreamTxnType;

    @Element(required = false)
    private String seqNo;

    @Element(required = false)
    private String pkgId;

    /**
     * Kept as text; no date parsing or format check happens here.
     */
    @Element(required = false)
    private String senderDatetime;

    @Element(required = false)
    private String dtlNum;

    @Element(required = false)
    private String stMtd;

    @Element(required = false)
    private String e2eId;

    @Element(required = false)
    private String bizPriority;

    @Element(required = false)
    private String bizTypeCode;

    @Element(required = false)
    private String bizCtgyCode;

    @Element(required = false)
    private String curcd;

    /**
     * Text, while CheckModel and CheckRequest hold Long amounts, so it needs converting, for
     * example with Long.valueOf, before it goes into either; a null, empty or non-numeric value
     * makes Long.valueOf throw NumberFormatException.
     */
    @Element(required = false)
    private String amount;

    @Element(required = false)
    private String actnoType;

    @Element(required = false)
    private String payerName;

    @Element(required = false)
    private String payerAddr;

    /**
     * Payer and payee fields are separate optional elements, so a message can carry an account
     * with no name or bank beside it, and each getter needs its own null check.
     */
    @Element(required = false)
    private String payerActno;

    @Element(required = false)
    private String payerAccBrno;

    @Element(required = false)
    private String payerAccBrname;

    @Element(required = false)
    private String payerBrno;

    @Element(required = false)
    private String payeeName;

    @Element(required = false)
    private String payeeAddr;

    @Element(required = false)
    private String payeeActno;

    @Element(required = false)
    private String payeeAccBrno;

    @Element(required = false)
    private String payeeAccBrname;

    @Element(required = false)
    private String payeeBrno;

    /**
     * Text like the rest; no date handling happens here.
     */
    @Element(required = false)
    private String upstreamValdate;

    /**
     * The three return fields are optional one by one, so nothing ties them together: returnReason
     * can be present while returnType is null.
     */
    @Element(required = false)
    private String returnType;

    @Element(required = false)
    private String returnOriPkgId;

    @Element(required = false)
    private String returnReason;

    /**
     * remarks and remarks2 are independent elements, as are memo and memo2 and each agency and its
     * name; one can be present while its partner is null.
     */
    @Element(required = false)
    private String remarks;

    @Element(required = false)
    private String remarks2;

    @Element(required = false)
    private String agency1;

    @Element(required = false)
    private String agency1Name;

    @Element(required = false)
    private String agency2;

    @Element(required = false)
    private String agency2Name;

    @Element(required = false)
    private String memo;

    @Element(required = false)
    private String memo2;

    /**
     * Each getter returns null when its element was missing from the message, so calling equals on
     * the result needs a null check or the constant on the left.
     */
    public String getTxnType() {
        return txnType;
    }

    /**
     * Setters return void, unlike the chaining setters of CheckModel, so they are called one
     * statement at a time.
     */
    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getUpstreamTxnType() {
        return upstreamTxnType;
    }

    public void setUpstreamTxnType(String upstreamTxnType) {
        this.upstreamTxnType = upstreamTxnType;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getPkgId() {
        return pkgId;
    }

    public void setPkgId(String pkgId) {
        this.pkgId = pkgId;
    }

    public String getSenderDatetime() {
        return senderDatetime;
    }

    public void setSenderDatetime(String senderDatetime) {
        this.senderDatetime = senderDatetime;
    }

    public String getDtlNum() {
        return dtlNum;
    }

    public void setDtlNum(String dtlNum) {
        this.dtlNum = dtlNum;
    }

    public String getStMtd() {
        return stMtd;
    }

    public void setStMtd(String stMtd) {
        this.stMtd = stMtd;
    }

    public String getE2eId() {
        return e2eId;
    }

    public void setE2eId(String e2eId) {
        this.e2eId = e2eId;
    }

    public String getBizPriority() {
        return bizPriority;
    }

    public void setBizPriority(String bizPriority) {
        this.bizPriority = bizPriority;
    }

    public String getBizTypeCode() {
        return bizTypeCode;
    }

    public void setBizTypeCode(String bizTypeCode) {
        this.bizTypeCode = bizTypeCode;
    }

    public String getBizCtgyCode() {
        return bizCtgyCode;
    }

    public void setBizCtgyCode(String bizCtgyCode) {
        this.bizCtgyCode = bizCtgyCode;
    }

    public String getCurcd() {
        return curcd;
    }

    public void setCurcd(String curcd) {
        this.curcd = curcd;
    }

    /**
     * Returns the raw element text, which can be null or hold anything the sender wrote.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getActnoType() {
        return actnoType;
    }

    public void setActnoType(String actnoType) {
        this.actnoType = actnoType;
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

    public String getPayerBrno() {
        return payerBrno;
    }

    public void setPayerBrno(String payerBrno) {
        this.payerBrno = payerBrno;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeAddr() {
        return payeeAddr;
    }

    public void setPayeeAddr(String payeeAddr) {
        this.payeeAddr = payeeAddr;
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

    public String getPayeeBrno() {
        return payeeBrno;
    }

    public void setPayeeBrno(String payeeBrno) {
        this.payeeBrno = payeeBrno;
    }

    public String getUpstreamValdate() {
        return upstreamValdate;
    }

    public void setUpstreamValdate(String upstreamValdate) {
        this.upstreamValdate = upstreamValdate;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnOriPkgId() {
        return returnOriPkgId;
    }

    public void setReturnOriPkgId(String returnOriPkgId) {
        this.returnOriPkgId = returnOriPkgId;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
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

    public String getAgency1() {
        return agency1;
    }

    public void setAgency1(String agency1) {
        this.agency1 = agency1;
    }

    public String getAgency1Name() {
        return agency1Name;
    }

    public void setAgency1Name(String agency1Name) {
        this.agency1Name = agency1Name;
    }

    public String getAgency2() {
        return agency2;
    }

    public void setAgency2(String agency2) {
        this.agency2 = agency2;
    }

    public String getAgency2Name() {
        return agency2Name;
    }

    public void setAgency2Name(String agency2Name) {
        this.agency2Name = agency2Name;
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
