/*
 * One customer transaction row (cs_cust_txn), keyed by the core id shared with cp2_txn.
 */
package com.melvavio.cs.busi.dal.model;

/**
 * A plain holder: each setter stores its argument unchanged and each getter returns it, with no
 * check, trim or default, so a row read back carries exactly what the columns held, nulls
 * included.
 */
public class CsCustTxn {

    /**
     * The outward tests pick the newest T24 row as the greatest ID matching HVPS202% with an
     * upstream id, so they rely on new ids sorting after old ones as strings.
     */
    private String id;
    /**
     * The outward tests take a non-null UPSTREAM_ID as the mark of a row made from a T24 message.
     */
    private String upstreamId;
    private String upstreamTxnType;
    private String curcd;
    /**
     * The only numeric field; boxed so an unset amount is null and not 0.
     */
    private Long amount;
    private String payerName;
    private String payerActno;
    private String payerActnoType;
    private String payerAddr;
    /**
     * payerBrno and payerAccBrno are two separate codes: the outward tests fail a payment with a
     * different remark for each when it has no match.
     */
    private String payerAccBrno;
    private String payerAccBrname;
    private String payerBrno;
    /**
     * The payee fields mirror the payer fields one for one, without the account-type field the
     * payer side has.
     */
    private String payeeName;
    private String payeeActno;
    private String payeeAddr;
    private String payeeAccBrno;
    private String payeeAccBrname;
    private String payeeBrno;
    private String drct;
    private String remarks;
    private String oriPkgId;
    private String refundReason;
    private String sysCode;
    private String brno;
    /**
     * In the tests it moves in step with cp2_txn's STATUS: 50 for a future value date, 17 for an
     * unknown bank, 21 for a refunded original and 31 after a 2001 result.
     */
    private String status;
    /**
     * Dates are held as plain strings, so nothing here parses them or checks their format, and any
     * comparison on them is textual.
     */
    private String txndate;
    private String workdate;
    private String source;
    private String btId;
    private String pkgno;
    private String sndStBrno;
    private String rcvStBrno;
    private String bizTypeCode;
    private String bizCtgyCode;
    private String stpFlag;
    private String nstpType;
    private String edTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpstreamId() {
        return upstreamId;
    }

    public void setUpstreamId(String upstreamId) {
        this.upstreamId = upstreamId;
    }

    public String getUpstreamTxnType() {
        return upstreamTxnType;
    }

    public void setUpstreamTxnType(String upstreamTxnType) {
        this.upstreamTxnType = upstreamTxnType;
    }

    public String getCurcd() {
        return curcd;
    }

    public void setCurcd(String curcd) {
        this.curcd = curcd;
    }

    /**
     * A caller that unboxes this into a long gets a NullPointerException when the amount was never
     * set.
     */
    public Long getAmount() {
        return amount;
    }

    /**
     * Null is accepted and clears the amount.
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

    public String getPayerActno() {
        return payerActno;
    }

    public void setPayerActno(String payerActno) {
        this.payerActno = payerActno;
    }

    public String getPayerActnoType() {
        return payerActnoType;
    }

    public void setPayerActnoType(String payerActnoType) {
        this.payerActnoType = payerActnoType;
    }

    public String getPayerAddr() {
        return payerAddr;
    }

    public void setPayerAddr(String payerAddr) {
        this.payerAddr = payerAddr;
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

    public String getPayeeActno() {
        return payeeActno;
    }

    public void setPayeeActno(String payeeActno) {
        this.payeeActno = payeeActno;
    }

    public String getPayeeAddr() {
        return payeeAddr;
    }

    public void setPayeeAddr(String payeeAddr) {
        this.payeeAddr = payeeAddr;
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

    public String getDrct() {
        return drct;
    }

    public void setDrct(String drct) {
        this.drct = drct;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOriPkgId() {
        return oriPkgId;
    }

    public void setOriPkgId(String oriPkgId) {
        this.oriPkgId = oriPkgId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getBrno() {
        return brno;
    }

    public void setBrno(String brno) {
        this.brno = brno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTxndate() {
        return txndate;
    }

    public void setTxndate(String txndate) {
        this.txndate = txndate;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBtId() {
        return btId;
    }

    public void setBtId(String btId) {
        this.btId = btId;
    }

    public String getPkgno() {
        return pkgno;
    }

    public void setPkgno(String pkgno) {
        this.pkgno = pkgno;
    }

    public String getSndStBrno() {
        return sndStBrno;
    }

    public void setSndStBrno(String sndStBrno) {
        this.sndStBrno = sndStBrno;
    }

    public String getRcvStBrno() {
        return rcvStBrno;
    }

    public void setRcvStBrno(String rcvStBrno) {
        this.rcvStBrno = rcvStBrno;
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

    public String getStpFlag() {
        return stpFlag;
    }

    public void setStpFlag(String stpFlag) {
        this.stpFlag = stpFlag;
    }

    public String getNstpType() {
        return nstpType;
    }

    public void setNstpType(String nstpType) {
        this.nstpType = nstpType;
    }

    public String getEdTime() {
        return edTime;
    }

    /**
     * Setters return void rather than this, so a row is filled by separate calls and not by a
     * chain.
     */
    public void setEdTime(String edTime) {
        this.edTime = edTime;
    }
}
