/*
 * Stand-in for the maker's CPG library, written from its callers: criteria on CPG_STP_KEYWORD.
 */
package com.melvavio.cpg.model;

import com.melvavio.mybatis.ext.plugin.Example;

public class CpgStpKeywordExample extends Example<CpgStpKeywordExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends Example.Criteria<Criteria> {
        public Criteria andDrctEqualTo(String value) {
            return add("DRCT =", value);
        }
    }
}
