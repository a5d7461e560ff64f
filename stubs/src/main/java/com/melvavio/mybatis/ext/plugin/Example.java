/*
 * Stand-in for the maker's MyBatis extension, written from its callers: the shared part of the
 * *Example criteria classes (createCriteria, Criteria and its and... conditions). The mapper XMLs
 * read oredCriteria through the where-clause fragments in ExampleMapper.xml; every value is bound
 * as a parameter, only the fixed column conditions are put into the SQL text.
 */
package com.melvavio.mybatis.ext.plugin;

import java.util.ArrayList;
import java.util.List;

public abstract class Example<C extends Example.Criteria<C>> {

    private final List<C> oredCriteria = new ArrayList<>();

    protected abstract C newCriteria();

    public C createCriteria() {
        C criteria = newCriteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    public static class Criterion {
        private final String condition;
        private final Object value;

        Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }

        public boolean isListValue() {
            return value instanceof List;
        }
    }

    public abstract static class Criteria<C> {
        private final List<Criterion> criteria = new ArrayList<>();

        public List<Criterion> getCriteria() {
            return criteria;
        }

        public boolean isValid() {
            return !criteria.isEmpty();
        }

        @SuppressWarnings("unchecked")
        protected C add(String condition, Object value) {
            criteria.add(new Criterion(condition, value));
            return (C) this;
        }
    }
}
