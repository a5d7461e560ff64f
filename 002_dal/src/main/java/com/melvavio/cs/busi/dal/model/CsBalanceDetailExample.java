/*
 * Criteria on cs_balance_detail, in the form the services build them.
 */
package com.melvavio.cs.busi.dal.model;

import com.melvavio.mybatis.ext.plugin.Example;

public class CsBalanceDetailExample extends Example<CsBalanceDetailExample.Criteria> {

    /**
     * Lets the generic base create criteria of this table's own type, which carries the column
     * methods below.
     */
    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends Example.Criteria<Criteria> {
        public Criteria andCoreIdEqualTo(String value) {
            // Each method appends one equality condition on a fixed column and returns the same
            // Criteria, so conditions can be chained.
            return add("CORE_ID =", value);
        }

        public Criteria andPayeeActnoEqualTo(String value) {
            return add("PAYEE_ACTNO =", value);
        }

        public Criteria andStatusEqualTo(String value) {
            return add("STATUS =", value);
        }
    }
}
