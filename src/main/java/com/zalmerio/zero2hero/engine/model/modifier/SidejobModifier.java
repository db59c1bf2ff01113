/*
 * Models a side job whose availability depends on which experience the player currently holds in
 * the given stats. Its income is an expression that ModifierExperience evaluates once, when the
 * experience is created. isAvailable and isCurrent read the Session from the shared LifeEngine.
 * The remaining fields are limits, multipliers and a weight exposed through getters. The
 * completion and per-stat checks always answer false.
 */
package com.zalmerio.zero2hero.engine.model.modifier;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.inapp.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SidejobModifier extends Modifier {
    /**
     * Maps a stat identifier to one experience identifier or to a collection of them.
     */
    @JsonProperty("required_experience")
    private Map<String, Object> requiredExperience;

    @JsonProperty("income_expression")
    private String incomeExpression;

    @JsonProperty("additional_month")
    private Integer additionalMonth = 0;

    @JsonProperty("limites")
    private Map<String, Integer> limites;

    /**
     * Initialized at construction from additionalMonth's starting value, 0. An additional_month
     * set later from JSON does not change it.
     */
    @JsonProperty("maxBets")
    private Integer betsLimit = additionalMonth;

    @JsonProperty("weight")
    private Double weight = 0.5;
    
    @JsonProperty("health_multiplier")
    private Double healthMultiplier;

    @JsonProperty("happiness_multiplier")
    private Double happinessMultiplier;

    @Override
    public boolean isAvailable(Context context) {
        // No required experience means always available, even when there is no session.
        if (requiredExperience == null || requiredExperience.size() == 0) {
            return true;
        }

        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) {
            return false;
        }

        for (String statIdentifier : requiredExperience.keySet()) {
            Object experience = requiredExperience.get(statIdentifier);
            List<String> identifiers = new ArrayList<>();
            // Values other than a String or a Collection give an empty list, which never matches.
            if (experience instanceof String) {
                identifiers.add((String) experience);
            } else if (experience instanceof Collection) {
                identifiers.addAll(((Collection) experience));
            }

            Stat stat = session.getStat(statIdentifier);
            if (stat == null) {
                continue;
            }

            // When an extra experience is present, it is the only one checked for this stat. The
            // main experience counts only when there is no extra one.
            ModifierExperience experienceInfo = stat.getExtraExperience();
            if (experienceInfo != null) {
                // A single stat with a matching experience is enough, and stats missing from the
                // session are skipped.
                if (identifiers.contains(experienceInfo.getIdentifier())) {
                    return true;
                }
            } else {
                experienceInfo = stat.getExperience();
                if (experienceInfo != null) {
                    if (identifiers.contains(experienceInfo.getIdentifier())) {
                        return true;
                    }
                }
            }
        }

        // Reached when no listed stat held a matching experience.
        return false;
    }

    @Override
    public boolean isAvailableWithDefaults(Context context) {
        return isAvailable(context);
    }

    @Override
    public boolean isStatSatisfied(Context context, String identifier) {
        return false;
    }

    @Override
    public Product productModel(Context context) {
        return null;
    }

    @Override
    public boolean alreadyCompleted(Context context) {
        return false;
    }

    @Override
    public boolean alreadyBeen(Context context) {
        return false;
    }

    @Override
    public boolean isCurrent(Context context) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if(session == null) {
            return false;
        }

        // Checks the fixed sidejob_stat, not statIdentifier. A match on either the main or the
        // extra experience makes the side job current.
        final Stat sideJobStat = session.getStat("sidejob_stat");
        if(sideJobStat != null) {
            if (sideJobStat.getExperience() != null && sideJobStat.getExperience().getIdentifier().equals(getIdentifier())) {
                return true;
            }
            if (sideJobStat.getExtraExperience() != null && sideJobStat.getExtraExperience().getIdentifier().equals(getIdentifier())) {
                return true;
            }
        }

        return false;
    }

    //JSON getters:

    public Integer getAdditionalMonth() {
        return additionalMonth;
    }

    public Integer getBetsLimit() {
        return betsLimit;
    }

    public Double getHappinessMultiplier() {
        return happinessMultiplier;
    }

    public Double getHealthMultiplier() {
        return healthMultiplier;
    }

    public String getIncomeExpression() {
        return incomeExpression;
    }

    public Map<String, Integer> getLimites() {
        return limites;
    }

    public Map<String, Object> getRequiredExperience() {
        return requiredExperience;
    }

    public Double getWeight() {
        return weight;
    }
}
