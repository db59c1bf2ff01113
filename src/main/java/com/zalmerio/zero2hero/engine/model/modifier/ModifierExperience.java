/*
 * Records progress in one modifier: which modifier it is (statIdentifier plus identifier), how
 * many cycles were served, and an optional locked-in value. The modifier itself is looked up from
 * the shared LifeEngine on demand, so completion and value follow the current modifier
 * definitions. notSatisfiedRequirements assumes a GainerModifier. It turns that modifier's unmet
 * stat requirements into localized phrases and places them in a format string the caller supplies.
 */
package com.zalmerio.zero2hero.engine.model.modifier;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.ExpressionParser;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModifierExperience {
    @JsonProperty("statIdentifier")
    private String statIdentifier;

    @JsonProperty("identifier")
    private String identifier;

    /**
     * currentCycle counts all cycles served, while renewedCycle counts only the cycles since the
     * last cleanRenewedCycle.
     */
    @JsonProperty("currentCycle")
    private int currentCycle;

    @JsonProperty("renewedCycle")
    private int renewedCycle;

    /**
     * Optional fixed value; null or 0 falls back to the modifier's own value.
     */
    @JsonProperty("value")
    private Double value;

    /**
     * Only these stats are reported as unmet in notSatisfiedRequirements, and they appear in this
     * order.
     */
    @JsonIgnore
    private static List<String> statIdentifiersToSatisfy = new ArrayList<String>() {{
        add("accommodation_stat");
        add("clothes_stat");
        add("marital_stat");
        add("transport_stat");
        add("food_stat");
    }};

    public ModifierExperience() {
    }

    public ModifierExperience(String statIdentifier, String identifier, int currentCycle) {
        this.statIdentifier = statIdentifier;
        this.identifier = identifier;
        this.currentCycle = currentCycle;
    }

    public ModifierExperience(Modifier modifier, Context context) {
        this(modifier.getStatIdentifier(), modifier.getIdentifier(), 0);
        renewedCycle = 0;
        // For side jobs the income expression is evaluated once here and kept, so later changes to
        // the expression's inputs do not alter this experience's value.
        if (modifier instanceof SidejobModifier) {
            SidejobModifier sidejobModifier = (SidejobModifier) modifier;
            value = ExpressionParser.parseDoubleValue(context, sidejobModifier.getIncomeExpression());
        }
    }

    public boolean isCompleted(Context context) {
        // getModifier must find the modifier, or this dereferences null. With a cycle count of 12,
        // a currentCycle of 12 counts as completed.
        return currentCycle >= getModifier(context).getCycleCount();
    }

    public Modifier getModifier(Context context) {
        return LifeEngine.getSharedEngine(context).getModifierWithIdentifier(identifier, statIdentifier);
    }

    public double getValue(Context context) {
        // A stored 0 is treated like no value, and a missing modifier yields 0.
        if (value == null || value == 0) {
            Modifier modifier = getModifier(context);
            if (modifier == null) {
                return 0;
            } else {
                return modifier.getValue(context);
            }
        } else {
            return value;
        }
    }

    public int getValueInt(Context context) {
        return (int) getValue(context);
    }

    public String notSatisfiedRequirements(Context context, String formatString, boolean accusativeOnly) {
        // The cast requires the looked-up modifier to be a GainerModifier.
        GainerModifier modifier = (GainerModifier) getModifier(context);
        List<String> accusativeValues = new ArrayList<>();
        List<String> genitiveValues = new ArrayList<>();

        List<String> notSatisfiedStatIdentifiers = modifier.notSatisfiedStatIdentifiers(context, statIdentifiersToSatisfy);
        for (String statIdentifier: notSatisfiedStatIdentifiers) {
            // Each unmet stat contributes a localized phrase, found by appending its identifier to
            // a fixed key prefix. Genitive phrases are built only when both forms are needed.
            if (!accusativeOnly) {
                genitiveValues.add(
                        ResourceHelper.getLocalizedString(context, String.format("job_stat_end_format_genitive_%s", statIdentifier))
                );
            }
            accusativeValues.add(ResourceHelper.getLocalizedString(context, String.format("job_stat_end_format_accusative_%s", statIdentifier)));
        }

        // With no unmet stat the generic phrase is used. With clothes_stat and food_stat unmet,
        // their two phrases are joined as "a, b".
        String accusativeString = context.getString(R.string.job_stat_end_format_accusative);
        if (accusativeValues.size() > 0) {
            accusativeString = TextUtils.join(", ", accusativeValues);
        }


        // formatString takes one argument in accusative-only mode and two otherwise, with the
        // genitive one first.
        if (accusativeOnly) {
            return String.format(formatString, accusativeString);
        } else {
            String genitiveString = context.getString(R.string.job_stat_end_format_genitive);
            if (genitiveValues.size() > 0) {
                genitiveString = TextUtils.join(", ", genitiveValues);
            }
            return String.format(formatString, genitiveString, accusativeString);
        }
    }

    public void cleanRenewedCycle() {
        renewedCycle = 0;
    }

    public int getCurrentCycle() {
        return currentCycle;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getRenewedCycle() {
        return renewedCycle;
    }

    public String getStatIdentifier() {
        return statIdentifier;
    }

    /**
     * Advances both counters together, while setCurrentCycle leaves renewedCycle untouched.
     */
    public void incrementCycle() {
        currentCycle += 1;
        renewedCycle += 1;
    }

    public void setCurrentCycle(int value) {
        currentCycle = value;
    }
}
