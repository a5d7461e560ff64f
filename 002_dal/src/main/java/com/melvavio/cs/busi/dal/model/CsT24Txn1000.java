/*
 * Archive copy (cs_t24_txn1000) of a T24 1000 transfer message, field for field.
 */
package com.melvavio.cs.busi.dal.model;

/**
 * Plain mutable bean whose 38 fields are all String, each null until set; the setters store values
 * as given, so no field is parsed, padded or checked for length here.
 */
public class CsT24Txn1000 {

    /**
     * txnType and upstreamTxnType are independent fields: setting one never changes the other, so
     * a caller that needs both must set both.
     */
    private String txnType;
    private String upstreamTxnType;
    /**
     * seqNo and pkgId are kept as text, so leading zeros survive unchanged, which a numeric type
     * would drop.
     */
    private String seqNo;
    private String pkgId;
    /**
     * senderDatetime is plain text with no format check; any parsing into a date or time is left
     * to the caller.
     */
    private String senderDatetime;
    /**
     * dtlNum is held as text, so any arithmetic or numeric comparison on it needs an explicit
     * parse by the caller.
     */
    private String dtlNum;
    private String stMtd;
    private String e2eId;
    private String bizPriority;
    private String bizTypeCode;
    private String bizCtgyCode;
    private String curcd;
    /**
     * Unlike CsT24Txn2000 and CsStpDetail, which hold amount as Long, this amount is a String;
     * moving it across needs an explicit conversion such as Long.parseLong, which turns "1250"
     * into 1250L but throws NumberFormatException for "12.50", an empty string or null.
     */
    private String amount;
    private String actnoType;
    /**
     * The payer block runs from payerName to payerBrno (six fields) and the payee block below
     * mirrors it field for field, so code that maps or swaps the two parties must handle all six
     * pairs.
     */
    private String payerName;
    private String payerAddr;
    private String payerActno;
    private String payerAccBrno;
    private String payerAccBrname;
    private String payerBrno;
    /**
     * Payee fields match the payer fields above one to one; CsT24Txn2000 has fewer of them, so
     * payeeAddr and payeeBrno have no counterpart there.
     */
    private String payeeName;
    private String payeeAddr;
    private String payeeActno;
    private String payeeAccBrno;
    private String payeeAccBrname;
    private String payeeBrno;
    /**
     * upstreamValdate is text like every other field here; no date format is checked.
     */
    private String upstreamValdate;
    /**
     * returnType, returnOriPkgId and returnReason are set independently; nothing here requires
     * them to be filled together or left null together.
     */
    private String returnType;
    private String returnOriPkgId;
    private String returnReason;
    /**
     * remarks and remarks2, like memo and memo2 below, are separate fields; this class never
     * splits a long text across the pair or joins them back.
     */
    private String remarks;
    private String remarks2;
    /**
     * agency1 and agency1Name, like agency2 and agency2Name, are code-and-name pairs stored
     * separately, so setting a code never fills its name.
     */
    private String agency1;
    private String agency1Name;
    private String agency2;
    private String agency2Name;
    private String memo;
    private String memo2;

    public String getTxnType() {
        return txnType;
    }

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

    /**
     * Last of the plain setters: memo2 is stored as given, and no field of this class is derived
     * from another.
     */
    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }
}
