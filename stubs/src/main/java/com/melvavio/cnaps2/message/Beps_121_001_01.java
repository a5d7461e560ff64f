/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: the inward beps.121 message
 * with its list of details, parsed from JSON into its public fields.
 */
package com.melvavio.cnaps2.message;

import java.util.List;

public class Beps_121_001_01 {
    public Cp2Head CP2_HEAD;
    public List<TRANS_INFO> TRANS_INFOS;

    public static class TRANS_INFO {
        public String DTL_NO;
        public String BIZ_TYPE_CODE;
        public String BIZ_CTGY_CODE;
        public String AMOUNT_CURCD;
        public String AMOUNT;
        public String PAYER_NAME;
        public String PAYER_ADDR;
        public String PAYER_ACTNO;
        public String PAYER_ACC_BRNO;
        public String PAYER_BRNO;
        public String PAYEE_NAME;
        public String PAYEE_ADDR;
        public String PAYEE_ACTNO;
        public String PAYEE_ACC_BRNO;
        public String PAYEE_BRNO;
        public String REMARK;
    }
}
