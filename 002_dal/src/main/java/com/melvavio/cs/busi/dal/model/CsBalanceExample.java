/*
 * Criteria on cs_balance, in the form the services build them.
 */
package com.melvavio.cs.busi.dal.model;

import com.melvavio.mybatis.ext.plugin.Example;

public class CsBalanceExample extends Example<CsBalanceExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends Example.Criteria<Criteria> {
    }
}
