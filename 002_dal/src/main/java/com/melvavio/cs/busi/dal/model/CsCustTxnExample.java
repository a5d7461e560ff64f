/*
 * Criteria on cs_cust_txn, in the form the services build them.
 */
package com.melvavio.cs.busi.dal.model;

import com.melvavio.mybatis.ext.plugin.Example;

public class CsCustTxnExample extends Example<CsCustTxnExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends Example.Criteria<Criteria> {
        public Criteria andIdEqualTo(String value) {
            return add("ID =", value);
        }
    }
}
