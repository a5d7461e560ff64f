/*
 * T24 2001 message: T24's result for a transaction. Simple XML, one element per field; elements
 * that are absent stay null.
 */
package com.melvavio.cs.busi.core.msg;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "T24Txn2001")
public class T24Txn2001 {

    @Element(required = false)
    private String cpgRefno;

    @Element(required = false)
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
