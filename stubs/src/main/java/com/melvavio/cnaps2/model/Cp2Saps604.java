/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: the CP2_SAPS604 row.
 */
package com.melvavio.cnaps2.model;

public class Cp2Saps604 {

    private String id;
    private String msgId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
