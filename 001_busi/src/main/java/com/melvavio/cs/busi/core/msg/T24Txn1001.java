/*
 * T24 1001 message: the processing result sent to T24 for a payment. Simple XML, one element per field; elements
 * that are absent stay null.
 */
package com.melvavio.cs.busi.core.msg;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Its first six fields repeat, in the same order, the first six of T24Txn2000. Each field maps
 * through reflection to a child element of the same name, so Simple does not use the setters. When
 * the message is written, a field left null is omitted from the XML rather than written empty.
 */
@Root(name = "T24Txn1001")
public class T24Txn1001 {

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
     * Text with no set of allowed codes here; whatever the caller sets is written as is.
     */
    @Element(required = false)
    private String procStatus;

    /**
     * Optional like the rest, so it can be left null and then does not appear in the written XML.
     */
    @Element(required = false)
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
