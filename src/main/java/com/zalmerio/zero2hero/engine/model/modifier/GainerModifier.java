/*
 * Models a modifier gated by minimum stat values and by cycle counts served in named experiences,
 * both read from JSON maps. The availability and per-stat checks read the current Session from the
 * shared LifeEngine and return false when there is none. requirements is keyed by stat identifier.
 * requiredCycles is keyed by experience identifier and is checked against the stat named by this
 * modifier's statIdentifier. notSatisfiedStatIdentifiers supplies ModifierExperience's message
 * building, and getCost adds a money_stat requirement to the price.
 */
package com.zalmerio.zero2hero.engine.model.modifier;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.inapp.Product;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GainerModifier extends Modifier {
    /**
     * Holds the minimum value for each stat identifier. For education_stat the number instead
     * selects the experience whose value equals it exactly.
     */
    @JsonProperty("requirements")
    private Map<String, Double> requirements = new HashMap<>();

    @JsonProperty("required_cycles")
    private Map<String, Integer> requiredCycles = new HashMap<>();

    @Override
    public boolean isAvailable(Context context) {
        return isAvailable(context, false);
    }

    @Override
    public boolean isAvailableWithDefaults(Context context) {
        return isAvailable(context, true);
    }

    /**
     * showDefaults decides whether requirements on default stat modifiers and on money_stat are
     * checked. When it is false, those requirements are skipped entirely.
     */
    private boolean isAvailable(Context context, boolean showDefaults) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) {
            return false;
        }

        Set<String> defaultStatModifiers = new HashSet<>(
                LifeEngine.getSharedEngine(context)
                        .getDefaultStatModifiers().keySet()
        );
        defaultStatModifiers.add("money_stat");

        boolean statReqsSatisfy = true;
        for (String identifier : requirements.keySet()) {
            final Stat stat = session.getStat(identifier);
            // Requirements on stats missing from the session are ignored instead of failing the
            // check.
            if (stat == null || (!showDefaults && defaultStatModifiers.contains(identifier))) {
                continue;
            }

            final double statValue = stat.getValue(context);
            final double reqValue = requirements.get(identifier);
            boolean satisfy;
            // education_stat is satisfied by a completed experience whose value equals reqValue by
            // exact double comparison, not by the stat's own value. With reqValue 2.0, an
            // experience valued 2.0 must have reached its cycle count.
            if (identifier.equals("education_stat")) {
                ModifierExperience modifierExperience = null;
                for (ModifierExperience modExp: stat.getModifierExperiencesList()) {
                    if(modExp.getValue(context) == reqValue) {
                        modifierExperience = modExp;
                        break;
                    }
                }
                satisfy = modifierExperience != null && modifierExperience.isCompleted(context);
            }
            else {
                satisfy = statValue >= reqValue;
            }
            // Once any requirement fails the flag stays false, but the loop still visits the
            // remaining entries.
            if (!statReqsSatisfy || !satisfy) {
                statReqsSatisfy = false;
            }
        }

        boolean educationReqsSatisfy = true;
        for (String key : requiredCycles.keySet()) {
            // Every key checks the same stat, this modifier's statIdentifier. With {"junior": 12},
            // that stat must report at least 12 cycles for junior, and if the stat is missing the
            // cycle rule is skipped.
            final Stat currentJobStat = session.getStat(statIdentifier);
            if (currentJobStat == null) {
                continue;
            }

            boolean satisfy = currentJobStat.getExperienceCycleCount(key) >= requiredCycles.get(key);
            if (!educationReqsSatisfy || !satisfy) {
                educationReqsSatisfy = false;
            }
        }

        return statReqsSatisfy && educationReqsSatisfy;
    }

    /**
     * Checks one stat on its own: the numeric minimum, the extra completed-experience rule for
     * education_stat, and the cycle rules when this is the modifier's own stat. A stat with no
     * applicable rule counts as satisfied. The stat is dereferenced whenever a rule applies, so it
     * must then exist in the session.
     */
    @Override
    public boolean isStatSatisfied(Context context, String identifier) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) {
            return false;
        }
        final Stat stat = session.getStat(identifier);

        boolean satisfiedRequirments = true;
        Double reqValue = this.requirements.get(identifier);
        if(reqValue != null) {
            final double statValue = stat.getValue(context);
            satisfiedRequirments = statValue >= reqValue;
        }

        if (reqValue != null && identifier.equals("education_stat")) {
            ModifierExperience modifierExperience = null;
            for (ModifierExperience modExp: stat.getModifierExperiencesList()) {
                if(modExp.getValue(context) == reqValue) {
                    modifierExperience = modExp;
                    break;
                }
            }
            satisfiedRequirments = satisfiedRequirments  && modifierExperience != null && modifierExperience.isCompleted(context);
        }

        if(identifier.equals(getStatIdentifier())) {
            for(String key: this.requiredCycles.keySet()) {
                final int currentCycleCount = stat.getExperienceCycleCount(key);
                final int reqCycleCount = this.requiredCycles.get(key);

                satisfiedRequirments = satisfiedRequirments && currentCycleCount >= reqCycleCount;
            }
        }

        return satisfiedRequirments;
    }

    @Override
    public boolean isCurrent(Context context) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if(session == null) {
            return false;
        }
        final Stat stat = session.getStat(getStatIdentifier());
        // The modifier is current when the stat's experience or its extra experience carries this
        // identifier. The extra experience is consulted only when a main experience exists, and
        // the stat itself must be present in the session.
        if (stat.getExperience() != null
                && (stat.getExperience().getIdentifier().equals(identifier)
                    || (stat.getExtraExperience() != null && stat.getExtraExperience().getIdentifier().equals(identifier)))
        ) {
            return true;
        }
        return false;
    }

    @Override
    public Product productModel(Context context) {
        return null;
    }

    @Override
    public String getTitle(Context context) {
        return ResourceHelper.getLocalizedString(context, identifier);
    }

    /**
     * Returns, in filter order, the filtered stats whose value is below their requirement. Stats
     * without a requirement are skipped, and no education rule applies here. Each filtered stat
     * that has a requirement must exist in the session.
     */
    List<String> notSatisfiedStatIdentifiers(Context context, List<String> filter) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) {
            return Collections.emptyList();
        }

        List<String> identifiers = new ArrayList<>();
        for (String identifier: filter) {
            if (requirements.get(identifier) == null) {
                continue;
            }
            final Stat stat = session.getStat(identifier);
            final double statValue = stat.getValue(context);
            final double reqValue = requirements.get(identifier);
            boolean satisfy = statValue >= reqValue;

            if (!satisfy) {
                identifiers.add(identifier);
            }
        }

        return identifiers;
    }

    @Override
    public double getCost() {
        // A money_stat requirement is added to the base cost, so a cost of 100 with money_stat 500
        // gives 600.
        if ((requiredCycles != null) && (requirements.get("money_stat") != null)) {
            return super.getCost() + requirements.get("money_stat");
        }
        return super.getCost();
    }

    @Override
    public boolean alreadyCompleted(Context context) {
        return false;
    }

    @Override
    public boolean alreadyBeen(Context context) {
        return false;
    }

    /**
     * Both getters return the backing maps themselves, so any change a caller makes reaches this
     * instance.
     */
    @Override
    @JsonIgnore
    public Map<String, Integer> getRequiredCycles() {
        return requiredCycles;
    }

    @Override
    @JsonIgnore
    public Map<String, Double> getRequirements() {
        return requirements;
    }
}
