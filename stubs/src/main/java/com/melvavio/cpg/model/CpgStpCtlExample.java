/*
 * Stand-in for the maker's CPG library, written from its callers: criteria on CPG_STP_CTL.
 */
package com.melvavio.cpg.model;

import com.melvavio.mybatis.ext.plugin.Example;

public class CpgStpCtlExample extends Example<CpgStpCtlExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends Example.Criteria<Criteria> {
        public Criteria andNstpTypeEqualTo(String value) {
            return add("NSTP_TYPE =", value);
        }

        public Criteria andDrctEqualTo(String value) {
            return add("DRCT =", value);
        }

        public Criteria andStatusEqualTo(String value) {
            return add("STATUS =", value);
        }
    }
}
