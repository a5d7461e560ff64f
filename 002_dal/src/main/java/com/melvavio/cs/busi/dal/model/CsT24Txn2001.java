/*
 * Archive copy (cs_t24_txn2001) of a T24 2001 result message, field for field.
 */
package com.melvavio.cs.busi.dal.model;

public class CsT24Txn2001 {

    private String cpgRefno;
    private String retcode;

    public String getCpgRefno() {
        return cpgRefno;
    }

    public void setCpgRefno(String cpgRefno) {
        this.cpgRefno = cpgRefno;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }
}
