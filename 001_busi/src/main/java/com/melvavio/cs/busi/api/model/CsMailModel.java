/*
 * One mail alert: the transaction it is about and the event that raised it (E001 outward, E002
 * inward).
 */
package com.melvavio.cs.busi.api.model;

public class CsMailModel {
    private String coreId;
    private String eventKey;

    public String getCoreId() {
        return coreId;
    }

    public void setCoreId(String coreId) {
        this.coreId = coreId;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }
}
