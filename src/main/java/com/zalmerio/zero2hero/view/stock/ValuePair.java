package com.zalmerio.zero2hero.view.stock;

import java.math.BigDecimal;

/**
 * One target of the stock chart: the price that GraphController draws the line to.
 */
class ValuePair {

    final BigDecimal value;

    ValuePair(BigDecimal value) {
        this.value = value;
    }
}
