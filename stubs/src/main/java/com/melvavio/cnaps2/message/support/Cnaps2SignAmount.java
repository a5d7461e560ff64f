/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: a signed CNAPS2 amount.
 */
package com.melvavio.cnaps2.message.support;

import java.math.BigDecimal;

public class Cnaps2SignAmount {
    private BigDecimal value;

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
