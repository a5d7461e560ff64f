/*
 * Reconciliation totals of one day between two clearing participants (HVPS or BEPS).
 */
package com.melvavio.cs.busi.dal.model;

/**
 * Holds only the date and the two participant identifiers, all as text; each starts null, and the
 * setters store values as given, without any format or presence check.
 */
public class HvpsAndBepsRecon {

    private String reconDate;
    private String directSender;
    private String directRecver;

    public String getReconDate() {
        return reconDate;
    }

    public void setReconDate(String reconDate) {
        this.reconDate = reconDate;
    }

    public String getDirectSender() {
        return directSender;
    }

    public void setDirectSender(String directSender) {
        this.directSender = directSender;
    }

    public String getDirectRecver() {
        return directRecver;
    }

    public void setDirectRecver(String directRecver) {
        this.directRecver = directRecver;
    }
}
