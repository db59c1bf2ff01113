/*
 * Abstract base for modifiers read from JSON, holding shared numbers such as value, cost, cycle
 * cost, income, cycle count and cooldown. Each numeric getter substitutes 0 for an absent field
 * and stores it back, so later reads of the field see that default. Subclasses supply the
 * availability and state checks from ModifierInterface. They may override the requirement getters,
 * which return null here.
 */
package com.zalmerio.zero2hero.engine.model.modifier;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class Modifier implements ModifierInterface {
    @JsonProperty("identifier")
    protected String identifier;

    @JsonProperty("value")
    protected Double value;

    @JsonProperty("cost")
    private Double cost;

    @JsonProperty("cycle_cost")
    private Double cycleCost;

    @JsonProperty("income")
    protected Double income;

    @JsonProperty("cycle_count")
    protected Integer cycleCount;

    /**
     * Defaults to false, and getDonate also restores false if JSON set it to null.
     */
    @JsonProperty("is_donate")
    private Boolean isDonate = false;

    @JsonProperty("stat_identifier")
    protected String statIdentifier;

    @JsonProperty("final_usage_description_key")
    private String descriptionKey;

    @JsonProperty("cooldown")
    private Integer coolDown;

    /**
     * Runtime-only flag, excluded from JSON.
     */
    @JsonIgnore
    public Boolean showFirst = false;

    public double getValue(Context context) {
        if (value == null) {
            value = 0.;
        }
        return value;
    }

    public int getValueInt(Context context) {
        return (int) getValue(context);
    }

    public double getCost() {
        if (cost == null) {
            cost = 0.;
        }
        return cost;
    }

    public double getCycleCost() {
        if (cycleCost == null) {
            cycleCost = 0.;
        }
        return cycleCost;
    }

    public double getIncome() {
        if (income == null) {
            income = 0.;
        }
        return income;
    }

    public int getCycleCount() {
        if (cycleCount == null) {
            cycleCount = 0;
        }
        return cycleCount;
    }

    public int getCoolDown() {
        if (coolDown == null) {
            coolDown = 0;
        }
        return coolDown;
    }

    @JsonIgnore
    @Override
    public String getTitle(Context context) {
        return ResourceHelper.getLocalizedString(context, identifier);
    }

    @Override
    public int subLevel() {
        // Reads the raw value field, so value must be set or getValue called first. The result is
        // 2 when FormatHelper reports a fractional part, otherwise 1.
        return FormatHelper.hasFractionalPart(value) ? 2 : 1;
    }

    @Override
    public int level() {
        // intValue truncates toward zero, so 3.7 gives level 3. A null value throws here.
        return value.intValue();
    }

    public boolean getDonate() {
        if (isDonate == null) {
            isDonate = false;
        }
        return isDonate;
    }

    public String getFinalUsageDescriptionKey() {
        return descriptionKey;
    }

    //JSON getters:

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Base modifiers report no requirement maps; GainerModifier overrides both getters.
     */
    @Override
    public Map<String, Integer> getRequiredCycles() {
        return null;
    }

    @Override
    public Map<String, Double> getRequirements() {
        return null;
    }

    public String getStatIdentifier() {
        return statIdentifier;
    }

}
