/*
 * Decides whether a modifier loaded from JSON can be chosen, and reports its state, by reading
 * stats from the shared engine's current session. Availability combines three checks: the money
 * stat must cover the cost, the stat thresholds in requirements must be met, and the cycle counts
 * in required_cycles must be reached. For transport, the cost includes the purchase price minus
 * what the current vehicle sells for. Every query returns false when there is no session, and the
 * other queries find this modifier's experiences on its own stat by identifier.
 */
package com.zalmerio.zero2hero.engine.model.modifier;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.inapp.Product;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StandardModifier extends Modifier {
    /**
     * Maps a cycle identifier to the minimum number of cycles, counted on this modifier's own
     * stat.
     */
    @JsonProperty("required_cycles")
    private Map<String, Integer> requiredCycles = new HashMap<String, Integer>();
    /**
     * Maps a stat identifier to the minimum value that stat must have; a value equal to the
     * threshold passes.
     */
    @JsonProperty("requirements")
    private Map<String, Double> requirements = new HashMap<String, Double>();

    @Override
    public boolean isAvailable(Context context) {
        // Returns false whatever the session holds.
        return false;
    }

    @Override
    public boolean isAvailableWithDefaults(Context context) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) return false;

        // For transport, the one-off cost is added to the cycle cost and the sale of the current
        // vehicle is subtracted. Example: cycle cost 100, cost 5000, current vehicle cost 2000 at
        // a 50 percent sales rate gives 100 + 5000 - 1000 = 4100.
        double totalCost = getCycleCost();

        if (statIdentifier.equals("transport_stat")) {
            totalCost += getCost();
        }

        if (statIdentifier.equals("transport_stat")) {
            Stat stat = session.getStat("transport_stat");
            ModifierExperience exp = stat.getExperience();
            if (exp != null) {
                // the current transport is sold, which lowers the cost of the new one
                totalCost -= exp.getModifier(context).getCost()
                        * GameManager.getSharedManager().getTransportSalesPercent() / 100.0;
            }
        }

        // Returns early when the player cannot pay, so the requirement loops never run.
        if (session.getStat("money_stat").getValue(context) < totalCost) return false;

        boolean satisfied = true;

        // all requirements have to be satisfied
        for (String statIdentifier : requirements.keySet()) {
            double statValue = session.getStat(statIdentifier).getValue(context);
            double requirement = requirements.get(statIdentifier);

            // The result is ANDed and the loop does not stop early, so every listed stat is still
            // read after one fails.
            satisfied = satisfied && statValue >= requirement;
        }

        for (String cycleIdentifier : requiredCycles.keySet()) {
            // statIdentifier here is the field again, not the loop variable above, so every cycle
            // count is read from the modifier's own stat; if that stat is absent the cycle checks
            // are skipped.
            Stat stat = session.getStat(statIdentifier);
            if (stat == null) continue;

            int value = stat.getExperienceCycleCount(cycleIdentifier);
            int requirement = requiredCycles.get(cycleIdentifier);

            satisfied = satisfied && value >= requirement;
        }


        return satisfied;
    }

    @Override
    public boolean isStatSatisfied(Context context, String statIdentifier) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) return false;

        Stat stat = session.getStat(statIdentifier);
        Double requirement = requirements.get(statIdentifier);

        // A stat with no entry in requirements counts as satisfied.
        boolean result = requirement == null || stat.getValue(context) >= requirement;

        // cycle requirements apply only to the modifier's own stat
        if (statIdentifier.equals(this.statIdentifier)) {
            for (String cycleIdentifier : requiredCycles.keySet()) {
                int value = stat.getExperienceCycleCount(cycleIdentifier);
                int requirement2 = requiredCycles.get(cycleIdentifier);

                result = result && value >= requirement2;
            }
        }

        return result;
    }

    @Override
    public boolean isCurrent(Context context) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) return false;

        Stat stat = session.getStat(this.statIdentifier);

        boolean cur = false;
        // The modifier is current if it matches either the main or the extra experience; extra is
        // ORed in so a match on either is enough.
        if (stat.getExperience() != null) cur = stat.getExperience().getIdentifier().equals(this.identifier);
        if (stat.getExtraExperience() != null) cur = cur || stat.getExtraExperience().getIdentifier().equals(this.identifier);

        return cur;
    }

    @Override
    public boolean alreadyBeen(Context context) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) return false;

        Stat stat = session.getStat(statIdentifier);
        // True once any experience for this identifier is recorded on the stat, finished or not.
        return stat.getModifierExperience(this.identifier) != null;
    }

    @Override
    public boolean alreadyCompleted(Context context) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) return false;
        Stat stat = session.getStat(statIdentifier);
        ModifierExperience exp = stat.getModifierExperience(this.identifier);

        // Needs both a recorded experience and that experience reporting completion.
        return exp != null && exp.isCompleted(context);
    }

    @Override
    public Product productModel(Context context) {
        for (Product product : PurchaseManager.getSharedManager(context).getModifierProducts()) {
            // Returns the first product whose timing identifier equals this modifier's identifier,
            // or null after scanning them all.
            if (product.getTimingIdentifier().equals(this.identifier)) return product;
        }
        return null;
    }

    @Override
    public String getTitle(Context context) {
        // The identifier itself is the key for the localized string.
        return ResourceHelper.getLocalizedString(context, identifier);
    }

    /**
     * JsonIgnore keeps Jackson on the annotated fields; the caller gets the live map, so changes
     * to it change this modifier.
     */
    @JsonIgnore
    @Override
    public Map<String, Integer> getRequiredCycles() {
        return requiredCycles;
    }

    @JsonIgnore
    @Override
    public Map<String, Double> getRequirements() {
        return requirements;
    }
}
