/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: the CP2_HVPS112 row (hvps.112 financial institution credit transfer detail).
 */
package com.melvavio.cnaps2.model;

public class Cp2Hvps112 {

    private String id;
    private String pkgNo;
    private String pkgId;
    private String status;
    private String drct;
    private String workdate;
    private String sndTime;
    private String stMtd;
    private String e2eId;
    private String bizCtgyCode;
    private String bizTypeCode;
    private String bizPriority;
    private String curcd;
    private Long amount;
    private String payerStBrno;
    private String payerBrno;
    private String payerAccBrno;
    private String payerAccBrname;
    private String payerActno;
    private String payerName;
    private String payerAddr;
    private String payeeStBrno;
    private String payeeBrno;
    private String payeeAccBrno;
    private String payeeAccBrname;
    private String payeeActno;
    private String payeeName;
    private String payeeAddr;
    private String rejectInfo;
    private String returnOriPkgId;
    private String returnOriSender;
    private String returnOriMsgType;
    private String returnReason;
    private String remarks;
    private String remarks2;
    private String agency1;
    private String agency1name;
    private String agency2;
    private String agency2name;
    private String resendFlag;
    private String txTime;
    private String statTime;
    private Integer dtlNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPkgNo() {
        return pkgNo;
    }

    public void setPkgNo(String pkgNo) {
        this.pkgNo = pkgNo;
    }

    public String getPkgId() {
        return pkgId;
    }

    public void setPkgId(String pkgId) {
        this.pkgId = pkgId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDrct() {
        return drct;
    }

    public void setDrct(String drct) {
        this.drct = drct;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public String getSndTime() {
        return sndTime;
    }

    public void setSndTime(String sndTime) {
        this.sndTime = sndTime;
    }

    public String getSenderDatetime() {
        return sndTime;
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

    public String getBizCtgyCode() {
        return bizCtgyCode;
    }

    public void setBizCtgyCode(String bizCtgyCode) {
        this.bizCtgyCode = bizCtgyCode;
    }

    public String getBizTypeCode() {
        return bizTypeCode;
    }

    public void setBizTypeCode(String bizTypeCode) {
        this.bizTypeCode = bizTypeCode;
    }

    public String getBizPriority() {
        return bizPriority;
    }

    public void setBizPriority(String bizPriority) {
        this.bizPriority = bizPriority;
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

    public String getPayerStBrno() {
        return payerStBrno;
    }

    public void setPayerStBrno(String payerStBrno) {
        this.payerStBrno = payerStBrno;
    }

    public String getPayerBrno() {
        return payerBrno;
    }

    public void setPayerBrno(String payerBrno) {
        this.payerBrno = payerBrno;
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

    public String getPayerActno() {
        return payerActno;
    }

    public void setPayerActno(String payerActno) {
        this.payerActno = payerActno;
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

    public String getPayeeStBrno() {
        return payeeStBrno;
    }

    public void setPayeeStBrno(String payeeStBrno) {
        this.payeeStBrno = payeeStBrno;
    }

    public String getPayeeBrno() {
        return payeeBrno;
    }

    public void setPayeeBrno(String payeeBrno) {
        this.payeeBrno = payeeBrno;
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

    public String getPayeeAddr() {
        return payeeAddr;
    }

    public void setPayeeAddr(String payeeAddr) {
        this.payeeAddr = payeeAddr;
    }

    public String getRejectInfo() {
        return rejectInfo;
    }

    public void setRejectInfo(String rejectInfo) {
        this.rejectInfo = rejectInfo;
    }

    public String getReturnOriPkgId() {
        return returnOriPkgId;
    }

    public void setReturnOriPkgId(String returnOriPkgId) {
        this.returnOriPkgId = returnOriPkgId;
    }

    public String getReturnOriSender() {
        return returnOriSender;
    }

    public void setReturnOriSender(String returnOriSender) {
        this.returnOriSender = returnOriSender;
    }

    public String getReturnOriMsgType() {
        return returnOriMsgType;
    }

    public void setReturnOriMsgType(String returnOriMsgType) {
        this.returnOriMsgType = returnOriMsgType;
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

    public String getAgency1name() {
        return agency1name;
    }

    public void setAgency1name(String agency1name) {
        this.agency1name = agency1name;
    }

    public String getAgency2() {
        return agency2;
    }

    public void setAgency2(String agency2) {
        this.agency2 = agency2;
    }

    public String getAgency2name() {
        return agency2name;
    }

    public void setAgency2name(String agency2name) {
        this.agency2name = agency2name;
    }

    public String getResendFlag() {
        return resendFlag;
    }

    public void setResendFlag(String resendFlag) {
        this.resendFlag = resendFlag;
    }

    public String getTxTime() {
        return txTime;
    }

    public void setTxTime(String txTime) {
        this.txTime = txTime;
    }

    public String getStatTime() {
        return statTime;
    }

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }

    public Integer getDtlNum() {
        return dtlNum;
    }

    public void setDtlNum(Integer dtlNum) {
        this.dtlNum = dtlNum;
    }
}
