/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: the CP2_TXN row (transaction header), keyed by coreId.
 */
package com.melvavio.cnaps2.model;

public class Cp2Txn {

    private String coreId;
    private String brno;
    private String internalId1;
    private String source;
    private String pkgno;
    private String drct;
    private String sysCode;
    private String custFlag1;
    private String vdate;
    private String payeeBrno;
    private String oriPkgId;
    private String mdTime;
    private String workdate;
    private String status;
    private String nstpType;
    private String nstpRemarks;
    private String bizCtgyCode;
    private String bizTypeCode;
    private String curcd;
    private Long amount;
    private String payerName;
    private String payerBrno;
    private String payerAddr;
    private String payeeAddr;
    private String payerActno;
    private String payerAccBrno;
    private String payerAccBrname;
    private String payeeName;
    private String payeeActno;
    private String payeeAccBrno;
    private String payeeAccBrname;
    private String comStatus;
    private String oriId;
    private String sndStBrno;
    private String rcvStBrno;
    private String oriSender;
    private String oriTypeCode;
    private String dest;
    private String errDesc;
    private String msgId;
    private String procStatus;

    public String getCoreId() {
        return coreId;
    }

    public void setCoreId(String coreId) {
        this.coreId = coreId;
    }

    public String getBrno() {
        return brno;
    }

    public void setBrno(String brno) {
        this.brno = brno;
    }

    public String getInternalId1() {
        return internalId1;
    }

    public void setInternalId1(String internalId1) {
        this.internalId1 = internalId1;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPkgno() {
        return pkgno;
    }

    public void setPkgno(String pkgno) {
        this.pkgno = pkgno;
    }

    public String getDrct() {
        return drct;
    }

    public void setDrct(String drct) {
        this.drct = drct;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getCustFlag1() {
        return custFlag1;
    }

    public void setCustFlag1(String custFlag1) {
        this.custFlag1 = custFlag1;
    }

    public String getVdate() {
        return vdate;
    }

    public void setVdate(String vdate) {
        this.vdate = vdate;
    }

    public String getPayeeBrno() {
        return payeeBrno;
    }

    public void setPayeeBrno(String payeeBrno) {
        this.payeeBrno = payeeBrno;
    }

    public String getOriPkgId() {
        return oriPkgId;
    }

    public void setOriPkgId(String oriPkgId) {
        this.oriPkgId = oriPkgId;
    }

    public String getMdTime() {
        return mdTime;
    }

    public void setMdTime(String mdTime) {
        this.mdTime = mdTime;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNstpType() {
        return nstpType;
    }

    public void setNstpType(String nstpType) {
        this.nstpType = nstpType;
    }

    public String getNstpRemarks() {
        return nstpRemarks;
    }

    public void setNstpRemarks(String nstpRemarks) {
        this.nstpRemarks = nstpRemarks;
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

    public String getPayerBrno() {
        return payerBrno;
    }

    public void setPayerBrno(String payerBrno) {
        this.payerBrno = payerBrno;
    }

    public String getPayerAddr() {
        return payerAddr;
    }

    public void setPayerAddr(String payerAddr) {
        this.payerAddr = payerAddr;
    }

    public String getPayeeAddr() {
        return payeeAddr;
    }

    public void setPayeeAddr(String payeeAddr) {
        this.payeeAddr = payeeAddr;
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

    public String getComStatus() {
        return comStatus;
    }

    public void setComStatus(String comStatus) {
        this.comStatus = comStatus;
    }

    public String getOriId() {
        return oriId;
    }

    public void setOriId(String oriId) {
        this.oriId = oriId;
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

    public String getOriSender() {
        return oriSender;
    }

    public void setOriSender(String oriSender) {
        this.oriSender = oriSender;
    }

    public String getOriTypeCode() {
        return oriTypeCode;
    }

    public void setOriTypeCode(String oriTypeCode) {
        this.oriTypeCode = oriTypeCode;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getProcStatus() {
        return procStatus;
    }

    public void setProcStatus(String procStatus) {
        this.procStatus = procStatus;
    }
}
