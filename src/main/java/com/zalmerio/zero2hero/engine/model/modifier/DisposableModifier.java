package com.zalmerio.zero2hero.engine.model.modifier;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.inapp.Product;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;

import java.util.List;

/**
 * A one-off purchase (health, happiness) that changes its stat once when applied. The defaults of
 * health and happiness sit in the stat's slot and act every cycle instead. Its value may depend on
 * the session through dependent_values: the first satisfied one wins.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DisposableModifier extends Modifier {
    @JsonProperty("dependent_values")
    private List<DependentValue> dependentValues;

    @Override
    public double getValue(Context context) {
        if (dependentValues != null) {
            for (DependentValue dependentValue : dependentValues) {
                if (dependentValue.isSatisfy(context)) {
                    return dependentValue.getValue(context);
                }
            }
        }
        return super.getValue(context);
    }

    /**
     * The signed change, e.g. "+10" or "-2".
     */
    public String extraDescription(Context context) {
        int value = getValueInt(context);
        return (value > 0 ? "+" : "") + value;
    }

    @Override
    public boolean isAvailable(Context context) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) return false;
        return session.getStat("money_stat").getValue(context) >= getCost();
    }

    @Override
    public boolean isAvailableWithDefaults(Context context) {
        return isAvailable(context);
    }

    @Override
    public boolean isStatSatisfied(Context context, String statIdentifier) {
        return true;
    }

    @Override
    public boolean isCurrent(Context context) {
        return false;
    }

    @Override
    public boolean alreadyBeen(Context context) {
        return false;
    }

    @Override
    public boolean alreadyCompleted(Context context) {
        return false;
    }

    @Override
    public Product productModel(Context context) {
        for (Product product : PurchaseManager.getSharedManager(context).getModifierProducts()) {
            if (product.getTimingIdentifier().equals(this.identifier)) return product;
        }
        return null;
    }
}
