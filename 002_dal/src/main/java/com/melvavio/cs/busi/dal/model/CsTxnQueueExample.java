/*
 * Criteria on cs_txn_queue, in the form the services build them.
 */
package com.melvavio.cs.busi.dal.model;

import com.melvavio.mybatis.ext.plugin.Example;

import java.util.List;

public class CsTxnQueueExample extends Example<CsTxnQueueExample.Criteria> {

    /**
     * Overrides the factory declared by Example, so the criteria it creates are this class's
     * Criteria, with the column methods below.
     */
    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    /**
     * Each method hands add a column-and-operator string plus the value and returns a Criteria, so
     * calls can be chained, e.g. andCoreIdEqualTo(x).andStatusEqualTo(y).
     */
    public static class Criteria extends Example.Criteria<Criteria> {
        public Criteria andPidEqualTo(String value) {
            return add("PID =", value);
        }

        public Criteria andStatusEqualTo(String value) {
            return add("STATUS =", value);
        }

        public Criteria andCoreIdEqualTo(String value) {
            return add("CORE_ID =", value);
        }

        /**
         * Takes a list for the "in" operator, unlike the single-value equality methods above.
         */
        public Criteria andStatusIn(List<String> value) {
            return add("STATUS in", value);
        }
    }
}
