/*
 * Pairs a condition expression with a numeric result, which is either a fixed value or an
 * expression evaluated through ExpressionParser, plus an extra value returned as read from JSON.
 */
package com.zalmerio.zero2hero.engine.model.modifier;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.engine.ExpressionParser;
import com.zalmerio.zero2hero.manager.AppManager;

public class DependentValue {
    @JsonProperty("clause")
    private String clause;

    @JsonProperty("value")
    private Double value;

    @JsonProperty("value_expression")
    private String valueExpression;

    @JsonProperty("extra_value")
    private Object extraValue;

    public double getValue(Context context) {
        // A fixed value takes precedence, and value_expression is evaluated only when value is
        // absent.
        if (value != null) {
            return value;
        }
        return ExpressionParser.parseDoubleValue(context, valueExpression);
    }

    public boolean isSatisfy(Context context) {
        boolean satisfy = false;
        // A null clause always satisfies. Any exception thrown during evaluation has its message
        // recorded, and the result is false.
        try {
            if (clause == null) {
                satisfy = true;
            } else {
                satisfy = ExpressionParser.parseBoolValue(context, clause);
            }
        } catch (Exception e) {
            AppManager.recordError(e.getMessage());
        }
        return satisfy;
    }

    public Object getExtraValue() { return extraValue;}

}
