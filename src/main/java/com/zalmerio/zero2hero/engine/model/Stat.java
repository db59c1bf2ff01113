/*
 * Holds one character stat: a numeric value held within optional bounds, the list of modifier
 * experiences gathered for it, and two active slots, a main experience and an extra one. Jackson
 * fills it from JSON. Value changes, and changes to the job stat's slots, are announced as
 * LocalBroadcastManager intents built from the ACTION_ and EXTRA_ constants. addModifier records
 * or reuses an experience, fills a slot and recomputes the value from the slots; handleModifiers
 * advances the active experiences by one cycle, charging costs, paying income and applying effects
 * to this and other stats of the shared session; stopModification clears a slot and recomputes the
 * value again. restoreExperience rebuilds missing experience entries for the active modifiers and
 * their prerequisites.
 */
package com.zalmerio.zero2hero.engine.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.ExpressionParser;
import com.zalmerio.zero2hero.engine.GameData;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.modifier.DisposableModifier;
import com.zalmerio.zero2hero.engine.model.modifier.GainerModifier;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.engine.model.modifier.SidejobModifier;
import com.zalmerio.zero2hero.engine.model.modifier.StandardModifier;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.AppManager;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsJobDefinedConstants;
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestsManager;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.manager.social.ShareOfferStatus;
import com.zalmerio.zero2hero.manager.statistics.SessionStatisticsManager;
import com.zalmerio.zero2hero.manager.statistics.StatisticsGroupWrapper;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ignoreUnknown lets the JSON carry fields this class does not map without deserialization
 * failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Stat {
    /**
     * Identifiers compared against this stat's identifier to choose per-stat behaviour in
     * setValue, updateValue, addModifier and handleModifiers.
     */
    public static final String AGE_STAT_IDENTIFIER = "age_stat";
    public static final String MARITAL_STAT_IDENTIFIER = "marital_stat";
    public static final String EDUCATION_STAT_IDENTIFIER = "education_stat";
    public static final String TRANSPORT_STAT_IDENTIFIER = "transport_stat";
    public static final String FOOD_STAT_IDENTIFIER = "food_stat";
    public static final String ACCOMMODATION_STAT_IDENTIFIER = "accommodation_stat";
    public static final String CLOTHES_STAT_IDENTIFIER = "clothes_stat";
    public static final String SIDEJOB_STAT_IDENTIFIER = "sidejob_stat";
    public static final String MONEY_STAT_IDENTIFIER = "money_stat";
    public static final String JOB_STAT_IDENTIFIER = "job_stat";
    public static final String LIFE_STAT_IDENTIFIER = "life_stat";
    public static final String HEALTH_STAT_IDENTIFIER = "health_stat";
    public static final String HAPPINESS_STAT_IDENTIFIER = "happiness_stat";
    public static final transient String UPDATE_EDUCATION = "update_education";
    /**
     * Space-joined list of the health and happiness identifiers; handleModifiers splits it on
     * spaces to test membership, and passes the whole joined string as the key to
     * bonusValueForStat.
     */
    public static final String ELIXIR_STAT_IDENTIFIERS = HEALTH_STAT_IDENTIFIER + " " + HAPPINESS_STAT_IDENTIFIER;

    /**
     * Broadcast actions: setValue picks one of the stat-specific ones by identifier and falls back
     * to ACTION_CHANGE_VALUE; the two experience actions come only from the job stat's slot
     * setters.
     */
    @JsonIgnore
    public static final transient String
            ACTION_CHANGE_VALUE = "com.zalmerio.zero2hero.ACTION_CHANGE_VALUE",
            ACTION_CHANGE_CASINO_NOMINAL = "com.zalmerio.zero2hero.ACTION_CHANGE_CASINO_NOMINAL",

    ACTION_CHANGE_MONEY = "com.zalmerio.zero2hero.ACTION_CHANGE_MONEY",
            ACTION_CHANGE_HEALTH = "com.zalmerio.zero2hero.ACTION_CHANGE_HEALTH",
            ACTION_CHANGE_HAPPINESS = "com.zalmerio.zero2hero.ACTION_CHANGE_HAPPINESS",
            ACTION_CHANGE_EDUCATION = "com.zalmerio.zero2hero.ACTION_CHANGE_EDUCATION",
            ACTION_CHANGE_JOB = "com.zalmerio.zero2hero.ACTION_CHANGE_JOB",
            ACTION_CHANGE_EXPERIENCE = "com.zalmerio.zero2hero.ACTION_CHANGE_EXPERIENCE",
            ACTION_CHANGE_EXTRA_EXPERIENCE = "com.zalmerio.zero2hero.ACTION_CHANGE_EXTRA_EXPERIENCE";

    /**
     * Intent extra keys: setValue sends the identifier and the value after bounds; the job slot
     * setters send only the added flag.
     */
    @JsonIgnore
    public static final transient String
            EXTRA_IDENTIFIER = "extra_id",
            EXTRA_VALUE = "extra_value",
            EXTRA_ADDED = "extra_added";

    /**
     * Maps stat identifiers to string resource keys for nameForIdentifier; an identifier missing
     * here, such as the job or health stat, yields a null key.
     */
    @JsonIgnore
    private static transient Map<String, String> nameMap = new HashMap<String, String>() {{
        put(AGE_STAT_IDENTIFIER, "character_stat_age");
        put(MARITAL_STAT_IDENTIFIER, "character_stat_marital");
        put(EDUCATION_STAT_IDENTIFIER, "character_stat_education");
        put(TRANSPORT_STAT_IDENTIFIER, "character_stat_transport");
        put(FOOD_STAT_IDENTIFIER, "character_stat_food");
        put(ACCOMMODATION_STAT_IDENTIFIER, "character_stat_accommodation");
        put(CLOTHES_STAT_IDENTIFIER, "character_stat_clothes");
        put(HAPPINESS_STAT_IDENTIFIER, "character_stat_happiness");
        put(MONEY_STAT_IDENTIFIER, "character_stat_money_invest_new");
    }};

    @JsonProperty("identifier")
    private String identifier;
    @JsonProperty("title_key")
    private String titleKey;
    /**
     * Optional bounds; a null bound means setValue does not limit that side.
     */
    @JsonProperty("max_value")
    private Double maxValue;
    @JsonProperty("min_value")
    private Double minValue;

    @JsonProperty("unit")
    private String unit;

    /**
     * Main active slot. For education it takes the first modifier added; for other stats it takes
     * whole-valued modifiers and sidejobs.
     */
    @JsonProperty("experience")
    private ModifierExperience experience;
    /**
     * Second active slot, used for fractional-valued modifiers and for every education modifier
     * after the first.
     */
    @JsonProperty("extraExperience")
    private ModifierExperience extraExperience;
    /**
     * Excluded from JSON and filled lazily by getLocalBroadcastManager.
     */
    @JsonIgnore
    private transient LocalBroadcastManager broadcastManager;

    /**
     * Fetches the broadcast manager on first use and caches it, so the context passed on later
     * calls is not used.
     */
    private LocalBroadcastManager getLocalBroadcastManager(Context context) {
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(context);
        }

        return broadcastManager;
    }

    /**
     * May be null after deserialization; getInstantValue reads null as 0, while getValue stores
     * 0.0 for non-education stats.
     */
    @JsonProperty("value")
    private Double value;

    /**
     * Every experience added to this stat; addModifier reuses an entry with the same modifier
     * identifier instead of appending another, and the two slots normally hold entries from this
     * list.
     */
    @JsonProperty("modifierExperiencesList")
    private List<ModifierExperience> modifierExperiencesList;

    /**
     * Only for the job stat does this broadcast ACTION_CHANGE_EXPERIENCE (added false when
     * cleared) and write a session log line; other stats just assign. Needs a non-null identifier.
     */
    public void setExperience(Context context, ModifierExperience experience) {
        this.experience = experience;

        if (identifier.equals(Stat.JOB_STAT_IDENTIFIER)) {
            boolean added = experience != null;
            sendJobStatBroadcast(context, Stat.ACTION_CHANGE_EXPERIENCE, added);

            String logMessage;
            if (added) {
                logMessage = String.format("identifier = %s | lvl = %s", experience.getIdentifier(), experience.getValue(context));
            } else {
                logMessage = "nil (decrease)";
            }

            Session session = LifeEngine.getSharedEngine(context).getSession();
            if (session != null) {
                session.logMessage(logMessage, "- SETTER [job_stat | extra]");
            }
        }
    }

    /**
     * Same job-only broadcast and log as setExperience, for the extra slot under
     * ACTION_CHANGE_EXTRA_EXPERIENCE.
     */
    public void setExtraExperience(Context context, ModifierExperience extraExperience) {
        this.extraExperience = extraExperience;

        if (identifier.equals(Stat.JOB_STAT_IDENTIFIER)) {
            boolean added = extraExperience != null;
            sendJobStatBroadcast(context, Stat.ACTION_CHANGE_EXTRA_EXPERIENCE, added);

            String logMessage;
            if (added) {
                logMessage = String.format("identifier = %s | lvl = %s", extraExperience.getIdentifier(), extraExperience.getValue(context));
            } else {
                logMessage = "nil (decrease)";
            }

            Session session = LifeEngine.getSharedEngine(context).getSession();
            if (session != null) {
                session.logMessage(logMessage, "- SETTER [job_stat | extra]");
            }
        }
    }

    /**
     * The intent carries only EXTRA_ADDED, with no identifier or value, so receivers learn only
     * whether a slot was filled or emptied.
     */
    private void sendJobStatBroadcast(Context context, String action, boolean added) {
        Intent intent = new Intent(action);
        intent.putExtra(Stat.EXTRA_ADDED, added);
        getLocalBroadcastManager(context).sendBroadcast(intent);
    }

    /**
     * Holds the argument within the bounds, min checked first; with min 0 and max 100, -5 stores
     * 0, 130 stores 100, 40 stores 40. With both bounds null the argument is stored unchanged,
     * null included. Every call broadcasts, even when the value did not change.
     */
    public void setValue(Context context, Double value) {
        if (identifier.equals(Stat.MONEY_STAT_IDENTIFIER)) {
        }

        if ((minValue != null) && (value < minValue)) {
            this.value = minValue;
        } else if ((maxValue != null) && (value > maxValue)) {
            this.value = maxValue;
        } else {
            this.value = value;
        }

        // Money, health, happiness and job get their own action; all other stats share
        // ACTION_CHANGE_VALUE, so its receivers must tell them apart by EXTRA_IDENTIFIER.
        String action;
        switch (identifier) {
            case MONEY_STAT_IDENTIFIER:
                action = Stat.ACTION_CHANGE_MONEY;
                break;
            case HEALTH_STAT_IDENTIFIER:
                action = Stat.ACTION_CHANGE_HEALTH;
                break;
            case HAPPINESS_STAT_IDENTIFIER:
                action = Stat.ACTION_CHANGE_HAPPINESS;
                break;
            case JOB_STAT_IDENTIFIER:
                action = Stat.ACTION_CHANGE_JOB;
                break;
            default:
                action = Stat.ACTION_CHANGE_VALUE;
                break;
        }


        Intent intent = new Intent(action);
        intent.putExtra(Stat.EXTRA_IDENTIFIER, identifier);
        // The broadcast carries the stored value after bounds, not the argument.
        intent.putExtra(Stat.EXTRA_VALUE, this.value);
        getLocalBroadcastManager(context).sendBroadcast(intent);
    }

    /**
     * Reads the stored field with no education rule and without writing 0 back.
     */
    public double getInstantValue() {
        if (value == null) return 0;
        return value;
    }

    /**
     * Education derives its value from its experiences sorted by descending value: the highest
     * when the main slot is empty, else the second highest, else 0. Example: values 3, 1, 2 sort
     * to 3, 2, 1, giving 3 with no main slot and 2 with one. Other stats return the field.
     */
    public double getValue(Context context) {
        if (identifier.equals(Stat.EDUCATION_STAT_IDENTIFIER)) {
            if (getModifierExperiencesList() == null) {
                return 0;
            }
            // The sort works on a copy so the stored list keeps its order.
            List<ModifierExperience> modifierExperiences = new ArrayList<>(getModifierExperiencesList());
            Collections.sort(modifierExperiences, (o1, o2) -> Double.compare(o2.getValue(context), o1.getValue(context)));
            if (experience == null && !modifierExperiences.isEmpty()) {
                return modifierExperiences.get(0).getValue(context);
            } else if (modifierExperiences.size() > 1) {
                return modifierExperiences.get(1).getValue(context);
            } else {
                return 0;
            }

        } else {
            // Writes 0.0 straight to the field, skipping setValue, so no broadcast is sent.
            if (value == null) {
                value = 0.0;
            }
            return value;
        }
    }

    /**
     * The cast truncates toward zero: 2.9 gives 2, -1.5 gives -1.
     */
    public int getValueInt(Context context) {
        return (int) getValue(context);
    }

    @JsonIgnore
    public ModifierExperience getModifierExperience(String identifier) {
        for (ModifierExperience modifierExperience : getModifierExperiencesList()) {
            if (modifierExperience.getIdentifier().equals(identifier)) {
                return modifierExperience;
            }
        }

        return null;
    }

    /**
     * Returns the experience with the greatest value, or null when there are none. It sorts the
     * stored list itself ascending and takes the last entry. Collections.sort is stable, so among
     * equal top values the one listed last wins. Every experience must resolve to a modifier,
     * because getDonate is called on each before the empty check.
     */
    public ModifierExperience highestModifierExperience(Context context) {
        List<Modifier> modifiers = new ArrayList<>();
        for (ModifierExperience modifierExperience : getModifierExperiencesList()) {
            modifiers.add(modifierExperience.getModifier(context));
        }
        // Stays true only if every listed modifier has the donate flag.
        boolean onlyDonates = true;
        for (Modifier modifier : modifiers) {
            onlyDonates &= modifier.getDonate();
        }

        List<ModifierExperience> modifierExperiences = getModifierExperiencesList();

        if (modifierExperiences.isEmpty()) {
            return null;
        }

        final boolean finalIsDonateSorting = onlyDonates;

        Collections.sort(modifierExperiences, (o1, o2) -> {
            //Sort modifiers by its value
            int result = Double.compare(o1.getValue(context), o2.getValue(context));
            if (result == 0 && finalIsDonateSorting) {
                //If modifiers has same value and it donate modifiers (only donate modifiers)
                //then we should order them by their donate flag
                result = Boolean.compare(o1.getModifier(context).getDonate(), o2.getModifier(context).getDonate());
            }
            return result;
        });

        // After the ascending sort the last element holds the largest value.
        return modifierExperiences.get(modifierExperiences.size() - 1);
    }

    /**
     * True if any entry with this identifier reports completion; further entries with the same
     * identifier are still checked when one is not completed.
     */
    public boolean hasCompletedModifier(Context context, String modifierIdentifier) {
        for (ModifierExperience experience : getModifierExperiencesList()) {
            if (experience.getIdentifier().equals(modifierIdentifier)) {
                if (experience.isCompleted(context)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Adds the delta through setValue, so bounds and broadcast apply; with value 95, max 100 and
     * delta 10 the result is 100. A null delta counts as 0. An unset value is first set to 0,
     * which sends an extra broadcast.
     */
    public void updateValue(Context context, Double updateValue) {
        if (updateValue == null) {
            updateValue = 0.0;
        }

        if (value == null) {
            setValue(context, 0.0);
        }

        // Because of bounds the real change can be smaller than updateValue, yet the money branch
        // below passes the full updateValue on.
        setValue(context, value + updateValue);

        if (identifier.equals(Stat.MONEY_STAT_IDENTIFIER)) {
            // Crossing this threshold only records an error; the change has already been applied.
            if (updateValue > 150_00_000) {
                AppManager.recordError("Too much money tranche");
            }

            Session session = LifeEngine.getSharedEngine(context).getSession();
            if (session != null) {
                // Money changes are forwarded unbounded to the session settings.
                session.getSettings().updateMoney(updateValue);

                // intValue truncates, so a delta of 0.7 leaves the counter and quests untouched.
                if ((updateValue.intValue() != 0) && TutorialManager.getSharedManager(context).isFreeGame()) {
                    StatisticsGroupWrapper statisticsGroup = session.getStatisticsManager().getStatisticsGroup(SessionStatisticsManager.Companion.getChristmasGroup());
                    int currentValue = statisticsGroup.intValue(SessionStatisticsManager.Companion.getChristmasMoneyCount());
                    // The counter is floored at zero: 30 with a delta of -50 becomes 0.
                    statisticsGroup.setValue(Math.max(0, currentValue + updateValue.intValue()), SessionStatisticsManager.Companion.getChristmasMoneyCount());

                    DailyQuestsManager.getSharedManager(context).updateQuestStatuses();
                }
            }
        }

        Log.d("Stat", String.format("Stat \"%s\" changed by \"%f\". Now it equals \"%f\"", identifier, updateValue, value));
    }

    /**
     * Creates the list on first access so callers can iterate without null checks; the live list
     * is returned, so changes made by callers alter this stat.
     */
    public List<ModifierExperience> getModifierExperiencesList() {
        if (modifierExperiencesList == null) {
            modifierExperiencesList = new ArrayList<>();
        }

        return modifierExperiencesList;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    public void addModifier(Context context, Modifier modifier, boolean fromStore) {
        if (modifier == null) {
            return;
        }

        // Lookup by modifier identifier keeps repeated purchases from adding duplicate entries.
        ModifierExperience modifierExperience = getModifierExperience(modifier.getIdentifier());
        if (modifierExperience == null) {
            modifierExperience = new ModifierExperience(modifier, context);

            ModifierExperience experience = getExperience();
            ModifierExperience extraExperience = getExtraExperience();

            addModifierExperience(modifierExperience);

            if (identifier.equals(Stat.JOB_STAT_IDENTIFIER)) {
                final int prevExperienceCycles;

                if (extraExperience != null) {
                    prevExperienceCycles = extraExperience.getCurrentCycle();
                } else {
                    if (experience != null) {
                        prevExperienceCycles = experience.getCurrentCycle();
                    } else {
                        prevExperienceCycles = 0;
                    }
                }
            }
        } else {
            // An already-known modifier keeps its experience object, and cleanRenewedCycle is
            // called on it instead.
            modifierExperience.cleanRenewedCycle();
        }

        // Without a session the experience stays recorded, but no slot, value, message or goal
        // changes.
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) {
            return;
        }

        // The field is read before any slot assignment below, so for transport it is the vehicle
        // owned before this purchase.
        ModifierExperience experience = getExperience();
        if (identifier.equals(Stat.TRANSPORT_STAT_IDENTIFIER)
                && fromStore
                && (experience != null)) {
            String message = String.format("<%s> %s", GameData.getImageNameForStatWithIdentifier(Stat.TRANSPORT_STAT_IDENTIFIER),
                    ResourceHelper.getLocalizedString(context, "character_stat_transport_sold"));

            Message statChangeMessage = new Message(context, message);
            statChangeMessage.setPriority(3);
            session.addEventMessage(statChangeMessage);
            // Refunds and clears the old vehicle's slot before the new modifier is assigned below.
            removeTransportModifierWithIdentifier(context, experience.getIdentifier());
        }

        // Only job modifiers with a positive cost post the invest message; free ones post nothing.
        if (fromStore
                && identifier.equals(Stat.JOB_STAT_IDENTIFIER)
                && (modifier.getCost() > 0.0)) {
            final String message = String.format(context.getString(R.string.job_stat_modifier_invest_message_format),
                    FormatHelper.money(modifier.getCost()));
            session.addEventMessage(new Message(context, String.format(
                    "<ic_job> %s", message)));
        }

        // The local variable above shadows the field, hence this.experience. The first education
        // modifier fills the main slot; every later one overwrites the extra slot, so it holds the
        // most recent.
        if (identifier.equals(Stat.EDUCATION_STAT_IDENTIFIER)) {
            if (this.experience == null) {
                setExperience(context, modifierExperience);
            } else {
                setExtraExperience(context, modifierExperience);
            }
        } else if (modifier instanceof SidejobModifier) {
            setExperience(context, modifierExperience);
            final SidejobModifier sidejobModifier = (SidejobModifier)modifier;
            final double salary = ExpressionParser.parseDoubleValue(context, sidejobModifier.getIncomeExpression());
            AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.SidejobApply, new HashMap<HGAnalyticsEventsParameters, Object>(){{
                put(HGAnalyticsEventsParameters.Id, modifier.getIdentifier());
                put(HGAnalyticsEventsParameters.Salary, (int) salary);
                put(HGAnalyticsEventsParameters.Months, sidejobModifier.getCycleCount());
            }});
        } else {
            // The previous job's cycle count, taken from the extra slot if filled, else the main
            // one, before the slots may be cleared below.
            int currentCycle = 0;
            boolean isJob = identifier.equals(Stat.JOB_STAT_IDENTIFIER);
            if (isJob) {
                //current cycle of last current job
                ModifierExperience lastCurrentJob = getExtraExperience();
                if (lastCurrentJob != null) {
                    currentCycle = lastCurrentJob.getCurrentCycle();
                } else {
                    lastCurrentJob = getExperience();
                    if (lastCurrentJob != null) {
                        currentCycle = lastCurrentJob.getCurrentCycle();
                    }
                }
            }

            // When the modifier's integer value differs from the stat's, both slots are cleared so
            // the new modifier replaces the old instead of sitting beside it. Example: stat 2 plus
            // a modifier worth 2.5 keeps the slots, and the 2.5 one goes to the extra slot. The
            // missing value counts as 0 here.
            if (modifier.getValueInt(context) != (int) getInstantValue()) {
                setExperience(context, null);
                setExtraExperience(context, null);
            }

            //Modifiers with a fractional value (e.g. 0.5) go to the extra experience slot
            if (FormatHelper.hasFractionalPart(modifier.getValue(context))) {
                setExtraExperience(context, modifierExperience);
            } else {
                setExperience(context, modifierExperience);
            }



            // The previous-time parameter is left out of the event when the count is 0.
            if (isJob) {
                final int finalPreviousExpirienceCycles = currentCycle;
                AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.NewJob, new HashMap<HGAnalyticsEventsParameters, Object>(){{
                    if (finalPreviousExpirienceCycles != 0) {
                        put(HGAnalyticsEventsParameters.TimeJobPrevious, finalPreviousExpirienceCycles);
                    }
                }});
            }
        }

        // A sidejob's value becomes its parsed income; other non-disposable modifiers set the
        // value to the larger of the two slot values. Disposable modifiers leave it unchanged,
        // since their effect is applied per cycle in handleModifiers.
        if (modifier instanceof SidejobModifier) {
            SidejobModifier sidejobModifier = (SidejobModifier) modifier;
            setValue(context, ExpressionParser.parseDoubleValue(context, sidejobModifier.getIncomeExpression()));
        } else if (!(modifier instanceof DisposableModifier)) {
            // At least one slot is filled here, because each branch above assigned the new
            // experience to a slot. Example: main 2 and extra 2.5 give 2.5.
            double increase;

            if (this.experience == null) {
                increase = this.extraExperience.getValue(context);
            } else if (this.extraExperience == null) {
                increase = this.experience.getValue(context);
            } else {
                increase = Math.max(this.extraExperience.getValue(context), this.experience.getValue(context));
            }

            getValue(context);

            setValue(context, increase);
        }

        session.updateHappinessMultiplierSubjectDescriptions(context);

        // Goals are rechecked on assignment only for stats that Goal tracks on set.
        if (Goal.isStatTrackedOnSet(identifier)) {
            session.checkGoalsForStat(context, identifier, false);
        }
    }

    /**
     * Appends without a duplicate check; addModifier looks the identifier up first.
     */
    private void addModifierExperience(ModifierExperience modifierExperience) {
        if (modifierExperiencesList == null) {
            modifierExperiencesList = new ArrayList<>();
        }

        modifierExperiencesList.add(modifierExperience);
    }

    /**
     * Advances the active experiences by one cycle and applies their effects.
     */
    public void handleModifiers(Context context) {
        // With neither slot filled there is nothing to advance.
        if (experience == null && extraExperience == null) {
            return;
        }

        //check if modifier experience exists
        if (experience != null && !getModifierExperiencesList().contains(experience)) {
            // When contains does not find the slot's object in the list, the slot is swapped for
            // the listed entry with the same identifier, so the cycle advanced below is the listed
            // one's; if none matches, the slot keeps its object.
            ModifierExperience sameModifierExperience = getModifierExperience(experience.getIdentifier());
            setExperience(context, sameModifierExperience != null ? sameModifierExperience : experience);
        }
        if (extraExperience != null && !getModifierExperiencesList().contains(extraExperience)) {
            ModifierExperience sameModifierExperience = getModifierExperience(extraExperience.getIdentifier());
            setExtraExperience(context, sameModifierExperience != null ? sameModifierExperience : extraExperience);
        }

        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) {
            return;
        }
        if (session.getCharacter() == null) {
            return;
        }

        // Caps the share offer at one per call even when both slots hold gainers.
        boolean shareOfferShown = false;

        // A snapshot of the slots, so stopModification clearing a slot inside the loop does not
        // change what is iterated.
        List<ModifierExperience> selectedModifiers = new ArrayList<>();
        if (experience != null) {
            selectedModifiers.add(experience);
        }
        if (extraExperience != null) {
            selectedModifiers.add(extraExperience);
        }

        for (ModifierExperience modifierExperience : selectedModifiers) {
            // The cycle is incremented before effects, so the completion checks below see the new
            // count.
            modifierExperience.incrementCycle();

            Modifier modifier = modifierExperience.getModifier(context);

            Stat moneyStat = session.getStat(MONEY_STAT_IDENTIFIER);
            if (modifier instanceof StandardModifier) {
                // The cost is negated to debit money: a cost of 500 moves money by -500. A zero
                // cost skips both the debit and the log.
                double cycleCost = -modifier.getCycleCost();
                if (cycleCost != 0) {
                    moneyStat.updateValue(context, cycleCost);
                    session.logJobModifier(modifier, (int) cycleCost);
                }
            } else if (modifier instanceof SidejobModifier) {
                // SIDEJOB
                SidejobModifier sidejobModifier = (SidejobModifier) modifier;

                Double healthMultiplier = sidejobModifier.getHealthMultiplier();
                if ((healthMultiplier != null) && (healthMultiplier != 0)) {
                    // Health per cycle is the multiplier times 100 spread over the sidejob's
                    // cycles: 0.3 over 6 cycles gives 30 / 6 = 5 each cycle.
                    double healthPerMonth = healthMultiplier * 100;
                    int monthsCount = (sidejobModifier.getCycleCount());

                    LifeEngine.getSharedEngine(context).getSession().getStat(Stat.HEALTH_STAT_IDENTIFIER).updateValue(context, healthPerMonth / monthsCount);
                }

                Double happinessMultiplier = sidejobModifier.getHappinessMultiplier();
                if ((happinessMultiplier != null) && (happinessMultiplier != 0)) {
                    // Same spread for happiness: 0.6 over 3 cycles gives 20 per cycle.
                    double happinessPerMonth = happinessMultiplier * 100 / (sidejobModifier.getCycleCount());

                    LifeEngine.getSharedEngine(context).getSession().getStat(Stat.HAPPINESS_STAT_IDENTIFIER).updateValue(context, happinessPerMonth);
                }
            } else if (modifier instanceof GainerModifier) {
                // Income is scaled by the purchased job bonus, where 0 means no bonus: 1000 with a
                // bonus of 1.5 pays 1500.
                double income = modifier.getIncome();

                double bonusValue = PurchaseManager.getSharedManager(context).bonusValueForStat(Stat.JOB_STAT_IDENTIFIER);
                if (bonusValue != 0) {
                    income *= bonusValue;
                }

                moneyStat.updateValue(context, income);
                session.getAnalyticsJobIncome().addJob(modifier.getIdentifier(), (int) income);

                // The share offer is readied when this experience's renewed cycle count is exactly
                // 1.
                if (!shareOfferShown && modifierExperience.getRenewedCycle() == 1) {
                    session.setShareOfferStatus(context, ShareOfferStatus.READY);
                    shareOfferShown = true;
                }
            } else if (modifier instanceof DisposableModifier) {
                // PRODUCT

                double usageValue = modifierExperience.getValue(context);

                if (identifier.equals(HAPPINESS_STAT_IDENTIFIER)) {
                    double multiplier = session.happinessMultiplierValue(context);
                    if (multiplier != 0) {
                        usageValue *= multiplier;
                        Log.i("Stat", String.format("Stat \"%s\" has multiplier \"%s\"", identifier, multiplier));
                    }
                }

                if (Arrays.asList(ELIXIR_STAT_IDENTIFIERS.split(" ")).contains(identifier)) {
                    double bonusValue = PurchaseManager.getSharedManager(context).bonusValueForStat(ELIXIR_STAT_IDENTIFIERS);
                    if (bonusValue != 0) {
                        usageValue /= bonusValue;
                    }
                }

                // Applied to this stat through updateValue, so the bounds hold.
                updateValue(context, usageValue);
            }

            if (modifier instanceof SidejobModifier) {
                SidejobModifier sidejobModifier = (SidejobModifier) modifier;

                // At completion the sidejob pays the stat's current value, its parsed income, into
                // money, adds any extra months to the life stat, posts a message, flags sidejobs
                // for reset, zeroes this stat and stops the modifier.
                if (sidejobModifier.getCycleCount() == modifierExperience.getRenewedCycle()) {
                    Stat stat = session.getStat(MONEY_STAT_IDENTIFIER);
                    // Read before setValue below zeroes it, so the payout and the message show the
                    // earned amount.
                    double sidejobValue = getValue(context);

                    stat.updateValue(context, sidejobValue);
                    session.getAnalyticsJobIncome().addSideJob(sidejobModifier.getIdentifier(), (int) sidejobValue);
                    if (sidejobModifier.getAdditionalMonth().intValue() != 0) {
                        session.getStat(LIFE_STAT_IDENTIFIER).updateValue(context, sidejobModifier.getAdditionalMonth().doubleValue());
                    }

                    String message = FormatHelper.money(sidejobValue);
                    String messageText = String.format(context.getString(R.string.sidejob_finished_message_format), message);
                    session.addEventMessage(new Message(context, messageText, Message.MessageType.POSITIVE));

                    session.getSettings().setNeedResetSidejobs(true);

                    // Zeroing after payout keeps the same amount from being paid twice.
                    setValue(context, 0.0);

                    stopModification(context, modifier.getIdentifier());
                }
            }

            // Any modifier whose current cycle reaches its cycle count is stopped non-silently, so
            // its final message may appear.
            if (modifier.getCycleCount() == modifierExperience.getCurrentCycle()) {
                stopModification(context, modifier.getIdentifier());
            }
        }

        //check goals that need to be checked only on stat cycle count
        if (Goal.isStatTrackedOnCycleCount(identifier, false)) {
            // Goals tracked only on cycle count are checked once per call, after both slots
            // advance.
            session.checkGoalsForStat(context, identifier, false);
        }
    }

    /**
     * Silently stops each filled slot; the extra slot is read again after the first stop.
     */
    public void stopModification(Context context) {
        if (experience != null) {
            stopModification(context, experience.getIdentifier(), true);
        }
        if (extraExperience != null) {
            stopModification(context, extraExperience.getIdentifier(), true);
        }
    }

    /**
     * Non-silent variant, so the final usage message may be posted.
     */
    public void stopModification(Context context, String modifierIdentifier) {
        stopModification(context, modifierIdentifier, false);
    }

    /**
     * Requires an experience with this identifier in the list, as its modifier is looked up before
     * anything else. Goals are checked first, only if the modifier is already completed. If
     * neither slot holds the identifier, it returns with no message or value change.
     */
    public void stopModification(Context context, String modifierIdentifier, boolean silent) {
        if (modifierIdentifier == null) {
            return;
        }

        Modifier modifier = getModifierExperience(modifierIdentifier).getModifier(context);

        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) {
            return;
        }

        if (Goal.isStatTrackedOnCycleCount(identifier, true)) {
            if (modifier.alreadyCompleted(context)) {
                session.checkGoalsForStat(context, identifier, true);
            }
        }

        // The main slot is checked first, so if both slots hold the identifier only the main one
        // is cleared.
        if (experience != null && experience.getIdentifier().equals(modifierIdentifier)) {
            setExperience(context, null);
        } else if (extraExperience != null && extraExperience.getIdentifier().equals(modifierIdentifier)) {
            setExtraExperience(context, null);
        } else {
            return;
        }

        String messageKey = modifier.getFinalUsageDescriptionKey();
        if (!silent && messageKey != null) {
            Message message = new Message(context, ResourceHelper.getLocalizedString(context, messageKey), Message.MessageType.POSITIVE);
            session.addEventMessage(message);
        }

        // Non-disposable stats fall back to the remaining slot values: main 3 with extra cleared
        // gives 3, both empty gives 0. Disposable values stay, as their effect was applied per
        // cycle.
        if (!(modifier instanceof DisposableModifier)) {
            double updatedValue;
            if ((experience != null) && (extraExperience == null)) {
                updatedValue = experience.getValue(context);
            } else if ((experience == null) && (extraExperience != null)) {
                updatedValue = extraExperience.getValue(context);
            } else if ((experience != null) && (extraExperience != null)) {
                updatedValue = Math.max(extraExperience.getValue(context), experience.getValue(context));
            } else {
                updatedValue = 0;
            }

            setValue(context, updatedValue);
        }

        LifeEngine.getSharedEngine(context).updateStatEvents(context, modifierIdentifier);
    }

    private void removeTransportModifierWithIdentifier(Context context, String modifierIdentifier) {
        ModifierExperience modifierExperience = getModifierExperience(modifierIdentifier);
        Modifier modifier = modifierExperience.getModifier(context);


        if (modifier.getStatIdentifier().equals(Stat.TRANSPORT_STAT_IDENTIFIER)) {
            Session session = LifeEngine.getSharedEngine(context).getSession();
            Stat moneyStat = session.getStat(Stat.MONEY_STAT_IDENTIFIER);
            // The refund is cost times the sales percent over 100: a cost of 20000 at 40 percent
            // returns 8000, logged to analytics as an int.
            double sellPrice = modifier.getCost() * GameManager.getSharedManager().getTransportSalesPercent() / 100;
            moneyStat.updateValue(context, sellPrice);

            session.getAnalyticsJobIncome().addOther(HGAnalyticsJobDefinedConstants.TransportSell.getValue(), (int) sellPrice);
        }

        if (!modifierExperience.getStatIdentifier().equals(Stat.TRANSPORT_STAT_IDENTIFIER)) {
            getModifierExperiencesList().remove(modifierExperience);
        }

        // Clears the slot, recomputes the value and may post the final message.
        stopModification(context, modifierIdentifier);
    }

    /**
     * Adds the cycle cost of both slots; an empty slot or an unresolved modifier counts as 0.
     */
    public double modifierCycleCost(Context context) {
        double result = 0;
        result += modifierCycleCost(context, this.experience);
        result += modifierCycleCost(context, this.extraExperience);

        return result;
    }

    private double modifierCycleCost(Context context, ModifierExperience modifierExperience) {
        if (modifierExperience == null) {
            return 0;
        }

        Modifier modifier = modifierExperience.getModifier(context);
        return modifier != null ? modifier.getCycleCost() : 0;
    }

    /**
     * Adds the income of both slots, with an empty slot or unresolved modifier counting as 0.
     */
    public double income(Context context) {
        double result = 0;
        result += modifierIncome(context, this.experience);
        result += modifierIncome(context, this.extraExperience);

        return result;
    }

    private double modifierIncome(Context context, ModifierExperience modifierExperience) {
        if (modifierExperience == null) {
            return 0;
        }

        Modifier modifier = modifierExperience.getModifier(context);
        return modifier != null ? modifier.getIncome() : 0;
    }

    /**
     * Reads only the main slot and, unlike modifierCycleCost, needs its modifier to resolve.
     */
    public double cycleCost(Context context) {
        if (experience == null) {
            return 0;
        }

        Modifier modifier = experience.getModifier(context);
        return modifier.getCycleCost();
    }

    @JsonIgnore
    public int getExperienceCycleCount(String modifierIdentifier) {
        for (ModifierExperience modifierExperience : getModifierExperiencesList()) {
            if (modifierExperience.getIdentifier().equals(modifierIdentifier)) {
                return modifierExperience.getCurrentCycle();
            }
        }

        return 0;
    }

    public String localizedTitle(Context context) {
        return ResourceHelper.getLocalizedString(context, titleKey);
    }

    /**
     * The slot's modifier identifier is used directly as the string key: main slot first, then
     * extra, else null.
     */
    public String localizedModifierTitle(Context context) {
        if (experience != null) {
            return ResourceHelper.getLocalizedString(context, experience.getIdentifier());
        } else if (extraExperience != null){
            return ResourceHelper.getLocalizedString(context, extraExperience.getIdentifier());
        } else {
            return null;
        }
    }

    /**
     * Uses the raw field, so it needs a non-null value; 5.0 with a unit set gives "5.0" followed
     * by a space and the unit.
     */
    public String formattedValue() {
        String result = value.toString();
        if (unit != null) {
            result = String.format("%s %s", result, unit);
        }

        return result;
    }

    /**
     * Wraps the identifier in single quotes, e.g. abc gives 'abc', or returns just the two quotes
     * when the slot is empty.
     */
    public String experienceId() {
        if (experience == null) {
            return "''";
        }
        return String.format("'%s'", experience.getIdentifier());
    }

    public String extraExperienceId() {
        if (extraExperience == null) {
            return "''";
        }
        return String.format("'%s'", extraExperience.getIdentifier());
    }

    /**
     * An identifier missing from nameMap passes a null key to ResourceHelper.
     */
    public static String nameForIdentifier(Context context, String identifier) {
        return ResourceHelper.getLocalizedString(context, nameMap.get(identifier));
    }

    /**
     * Wraps the stat's image name in angle brackets, the same tag form used in event messages such
     * as the transport sale.
     */
    public static String imageTagForIdentifier(String identifier) {
        return String.format("<%s>", GameData.getImageNameForStatWithIdentifier(identifier));
    }

    /**
     * Makes sure each filled slot's modifier, and what it depends on, has experience entries in
     * the lists.
     */
    public void restoreExperience(Context context) {
        if (experience != null) {
            Modifier modifier = experience.getModifier(context);
            checkModifierExperience(context, modifier);
        }

        if (extraExperience != null) {
            Modifier modifier = extraExperience.getModifier(context);
            checkModifierExperience(context, modifier);
        }
    }

    /**
     * Recursive: adds a missing entry for the modifier, then for each required-cycles key adds a
     * missing entry and recurses into that modifier, then for an education requirement adds the
     * matching education entry to the education stat. Reads the list field directly, so it must
     * already be non-null; a null modifier does nothing.
     */
    private void checkModifierExperience(Context context, Modifier modifier) {
        boolean exists;
        if (modifier != null) {
            exists = false;
            for (ModifierExperience modifierExperience : modifierExperiencesList) {
                if (modifierExperience.getIdentifier().equals(modifier.getIdentifier())) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                // The job stat restores at cycle 2; other modifiers at one short of their count,
                // so a 12-cycle modifier restores at 11.
                int cycleCount = identifier.equals(Stat.JOB_STAT_IDENTIFIER) ? 2 : modifier.getCycleCount() - 1;

                ModifierExperience modifierExperience = new ModifierExperience(identifier, modifier.getIdentifier(), cycleCount);
                modifierExperiencesList.add(modifierExperience);
            }
        }

        if (modifier != null && modifier.getRequiredCycles() != null) {
            Map<String, Integer> requiredCycles = modifier.getRequiredCycles();
            for (String key : requiredCycles.keySet()) {
                exists = false;
                for (ModifierExperience modifierExperience : modifierExperiencesList) {
                    if (modifierExperience.getIdentifier().equals(key)) {
                        exists = true;
                        break;
                    }
                }

                if (!exists) {
                    ModifierExperience modifierExperience = new ModifierExperience(identifier, key, requiredCycles.get(key));
                    modifierExperiencesList.add(modifierExperience);
                }

                // The required modifier is resolved within this stat's identifier before
                // recursing.
                Modifier requiredModifier = LifeEngine.getSharedEngine(context).getModifierWithIdentifier(key, identifier);
                checkModifierExperience(context, requiredModifier);
            }
        }

        if (modifier != null && modifier.getRequirements() != null) {
            Map<String, Double> requirements = modifier.getRequirements();
            if (requirements.containsKey(Stat.EDUCATION_STAT_IDENTIFIER)) {

                Double requiredValue = requirements.get(Stat.EDUCATION_STAT_IDENTIFIER);

                if (requiredValue != null) {
                    List<Modifier> modifiers = LifeEngine.getSharedEngine(context).statModifiersWithIdentifier(Stat.EDUCATION_STAT_IDENTIFIER);
                    Modifier requiredModifier = null;
                    for (Modifier item : modifiers) {
                        // Matches the first non-donate education modifier whose value equals the
                        // required value exactly.
                        if (item.getValue(context) == requiredValue && !item.getDonate()) {
                            requiredModifier = item;
                            break;
                        }
                    }

                    // With no matching education modifier the whole call ends here.
                    if (requiredModifier == null) {
                        return;
                    }

                    // Appends straight to the education stat's list, bypassing addModifier, so
                    // that stat's slots and value stay unchanged.
                    Stat educationStat = LifeEngine.getSharedEngine(context).getSession().getStat(Stat.EDUCATION_STAT_IDENTIFIER);
                    exists = false;
                    for (ModifierExperience modifierExperience : educationStat.modifierExperiencesList) {
                        if (modifierExperience.getIdentifier().equals(requiredModifier.getIdentifier())) {
                            exists = true;
                            break;
                        }
                    }

                    if (!exists) {
                        ModifierExperience modifierExperience = new ModifierExperience(Stat.EDUCATION_STAT_IDENTIFIER, requiredModifier.getIdentifier(), requiredModifier.getCycleCount());
                        educationStat.modifierExperiencesList.add(modifierExperience);
                    }
                }
            }
        }
    }

    public ModifierExperience getExperience() {
        return experience;
    }

    public ModifierExperience getExtraExperience() {
        return extraExperience;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Replaces the list wholesale; the slots are not checked against the new list.
     */
    public void setModifierExperiencesList(List<ModifierExperience> modifierExperiencesList) {
        this.modifierExperiencesList = modifierExperiencesList;
    }
}
