/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: the saps.604 processing
 * notice with its processing status and reject information.
 */
package com.melvavio.cnaps2.message;

public class Saps_604_001_01 {
    public ProcessInfo TNPCPRCINF;

    public static class ProcessInfo {
        public String PROC_STATUS;
        public String REJECT_INFO;
    }
}
