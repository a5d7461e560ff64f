/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: the header fields of a
 * CNAPS2 message that the inward services read.
 */
package com.melvavio.cnaps2.message;

public class Cp2Head {
    public String MSG_TYPE;
    public String MSG_ID;
    public String ORG_SENDER;
    public String ORG_SENDER_SID;
    public String ORG_RECVER;
}
