package com.zalmerio.zero2hero.engine;

import android.content.Context;
import android.text.TextUtils;

import com.udojava.evalex.Expression;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;

import java.math.BigDecimal;

/**
 * Evaluates balance expressions such as "10 + (job_stat + 500) * education_stat". Stat identifiers
 * of the current session are the variables.
 */
public class ExpressionParser {

    private static Expression expression(Context context, String text) {
        Expression expression = new Expression(text);
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session != null) {
            for (Stat stat : session.getCharacter().getStats()) {
                expression.setVariable(stat.getIdentifier(), BigDecimal.valueOf(stat.getValue(context)));
            }
        }
        return expression;
    }

    /**
     * An empty expression gives 0.
     */
    public static double parseDoubleValue(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return expression(context, text).eval().doubleValue();
    }

    /**
     * An empty expression is false; any non-zero result is true.
     */
    public static boolean parseBoolValue(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return expression(context, text).eval().compareTo(BigDecimal.ZERO) != 0;
    }
}
