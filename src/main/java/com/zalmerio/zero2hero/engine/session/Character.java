/*
 * Holds one character's stats and profile data, and Jackson reads and writes it through the
 * annotated fields. The constructor takes the age offset from the age stat, adds a sidejob stat if
 * the list lacks one, and sorts the stats in the order given by GameData. Stats are found by
 * identifier through statWithIdentifier, which returns null when none matches. applyModifier
 * updates stats and money through the session's stats, then logs to the session, analytics,
 * statistics and daily quests. The income and age helpers read stats the same way.
 */
package com.zalmerio.zero2hero.engine.session;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.engine.GameData;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.event.Event;
import com.zalmerio.zero2hero.engine.model.modifier.DisposableModifier;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters;
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestsManager;
import com.zalmerio.zero2hero.manager.statistics.SessionStatisticsManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Character Class for JSON
 */
public class Character {
    @JsonProperty("stats")
    private List<Stat> stats;
    @JsonProperty("name")
    private String name;
    @JsonProperty("birthDateTimestamp")
    private Long birthDateTimestamp;
    @JsonProperty("birthDateString")
    private String birthDateString;
    @JsonProperty("plannedSpend")
    private Double plannedSpend;
    @JsonProperty("ageOffset")
    private Integer ageOffset;
    @JsonProperty("casinoState")
    private CharacterCasinoState casinoState;
    @JsonProperty("achievementIdentifiers")
    private Set<String> achievementIdentifiers;

    /**
     * Created on first access, so a character loaded without casinoState still gets a usable state
     * that is then kept.
     */
    public CharacterCasinoState getCasinoState() {
        if (casinoState == null) {
            casinoState = new CharacterCasinoState();
        }
        return casinoState;
    }

    /**
     * Empty constructor lets Jackson create the object before filling the annotated fields.
     */
    public Character() {
    }

    /**
     * Character constructor
     *
     * @param context Context to get data from resources
     * @param name    Character name
     * @param stats   List of stats to initialize character
     */
    public Character(Context context, String name, List<Stat> stats, Long timestamp) {
        this.name = name;
        this.birthDateTimestamp = timestamp;
        // The day-and-month string is formatted once here and stored.
        this.birthDateString = FormatHelper.dayMonthDateFormatter().format(timestamp);
        this.plannedSpend = 0d;
        Stat ageStat = null;

        for (Stat stat : stats) {
            // Unlike statWithIdentifier, this match ignores case.
            if (stat.getIdentifier().equalsIgnoreCase("age_stat")) {
                ageStat = stat;
                break;
            }
        }

        if (ageStat != null) {
            // The starting age value is truncated to an int; with no age stat the offset stays
            // null.
            this.ageOffset = (int) ageStat.getInstantValue();
        }

        // Runs before sorting so that an added sidejob stat is sorted with the rest.
        checkStatsVersion(context, stats);
        final List<String> sortedIdentifiers = GameData.getSortedStatIdentifiers();
        // Sorts the caller's list in place and keeps that same list. Identifiers missing from the
        // sorted list get index -1, so they come first.
        Collections.sort(stats, (o1, o2) -> Integer.compare(sortedIdentifiers.indexOf(o1.getIdentifier()), sortedIdentifiers.indexOf(o2.getIdentifier())));
        this.stats = stats;
        achievementIdentifiers = new HashSet<>();
    }

    /**
     * Returns false when the list already has a sidejob stat. Otherwise it appends the sidejob
     * stat from GameData's default stats, or else from defaultSidejobStat, and returns true even
     * if neither gave a stat.
     */
    private boolean checkStatsVersion(Context context, List<Stat> stats) {
        String sidejobStatId = "sidejob_stat";

        boolean hasSidejobStat = false;
        for (Stat stat : stats) {
            if (sidejobStatId.equals(stat.getIdentifier())) {
                hasSidejobStat = true;
                break;
            }
        }

        if (hasSidejobStat) {
            return false;
        }

        boolean foundSidejobStat = false;
        for (Stat stat : GameData.getDefaultStats(context)) {
            if (sidejobStatId.equals(stat.getIdentifier())) {
                stats.add(stat);
                foundSidejobStat = true;
                break;
            }
        }

        if (!foundSidejobStat) {
            Stat sidejobStat = GameData.defaultSidejobStat();
            if (sidejobStat != null) {
                stats.add(sidejobStat);
            }
        }

        return true;
    }

    /**
     * Passes the change to the stat's updateValue; callers pass negative values to subtract, as
     * with costs.
     */
    private void updateStatWithIdentifier(Context context, String statIdentifier, Double byValue) {
        statWithIdentifier(statIdentifier).updateValue(context, byValue);
    }

    /**
     * Apply new modifier or disposable modifier
     *
     * @param context        Context to get data from resources
     * @param modifier       Modifier model to apply
     * @param statIdentifier Identifier of the stat the modifier applies to
     */
    public void applyModifier(final Context context, Modifier modifier, String statIdentifier, boolean permanentSponsor) {
        if (statIdentifier == null || modifier == null) return;

        boolean disposable = modifier instanceof DisposableModifier;

        // The job level is taken before the change so it can be compared afterwards for level-up
        // events.
        int prevJobLevel = getJobLevel(context);

        Stat oldStat = statWithIdentifier("job_stat");
        // Records which job experience was active before the change; the extra experience takes
        // priority over the main one.
        String oldEx = null;
        if (oldStat != null) {
            ModifierExperience extraExp = oldStat.getExtraExperience();

            if (extraExp != null) {
                oldEx = extraExp.getIdentifier();

                int current = extraExp.getCurrentCycle();
                double oldEffect = extraExp.getModifier(context).getIncome();
            }

            ModifierExperience exp = oldStat.getExperience();

            if (exp != null) {
                if (oldEx == null) {
                    oldEx = exp.getIdentifier();
                }
                int current = exp.getCurrentCycle();
                double oldEffect = exp.getModifier(context).getIncome();
            }
        }

        if (statIdentifier.equals("job_stat")) {
            ModifierExperience experience;
            if (oldStat.getExtraExperience() != null) {
                experience = oldStat.getExtraExperience();
            } else {
                experience = oldStat.getExperience();
            }
            if (experience != null) {
                experience.getModifier(context);
            }
        }

        // A disposable modifier changes the target stat once by its value, pays its cost and logs
        // an analytics event chosen by stat. A persistent one is attached to the stat instead.
        if (disposable) {
            final double modifierValue = modifier.getValue(context);

            updateStatWithIdentifier(context, statIdentifier, modifierValue);
            double cost = -modifier.getCost();
            // The cast truncates toward zero, so a cost of -12.7 is logged as -12.
            int intCost = (int) cost;

            updateStatWithIdentifier(context, "money_stat", cost);
            AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.getEventByDisposableStat(statIdentifier), new HashMap<HGAnalyticsEventsParameters, Object>() {{
                put(HGAnalyticsEventsParameters.Id, modifier.getIdentifier());
                put(HGAnalyticsEventsParameters.Value, modifierValue);
            }});

            LifeEngine.getSharedEngine(context).getSession().logJobModifierApply(modifier, intCost);

        } else {
            Stat stat = statWithIdentifier(statIdentifier);

            stat.addModifier(context, modifier, permanentSponsor);
            double cost = -modifier.getCost();
            int intCost = (int) cost;

            // Money is only touched when the modifier has a nonzero cost.
            if (cost != 0) {
                updateStatWithIdentifier(context, "money_stat", cost);
            }

            LifeEngine.getSharedEngine(context).getSession().logJobModifierApply(modifier, intCost);
        }

        Stat newStat = statWithIdentifier("job_stat");

        Session session = LifeEngine.getSharedEngine(context).getSession();
        // Job analytics are logged and reset only when the modifier targets the job stat.
        if (statIdentifier.equals("job_stat")) {
            if (session != null) {
                session.logJobAnalyticsAndReset(context);
            }
        }

        String newEx = null;
        // Compares the active job identifier before and after, extra experience first. If there
        // was none before, nothing is counted. If none remains, newEx is null and equalsIgnoreCase
        // returns false, so it counts as a change and advances the job analytics index.
        if (newStat != null && oldEx != null) {
            if (newStat.getExtraExperience() != null) {
                newEx = newStat.getExtraExperience().getIdentifier();
            }
            if (newEx == null && newStat.getExperience() != null) {
                newEx = newStat.getExperience().getIdentifier();
            }

            if (!oldEx.equalsIgnoreCase(newEx)) {
                session.getSettings().incrementJobAnalyticsIndex();
            }
        }

        int newJobLevel = getJobLevel(context);
        // Events cover levels 2 to 7 at index level - 2. For example, reaching level 4 logs
        // NewJobLevel4 at index 2, and level 8 or higher logs nothing.
        if (newJobLevel > prevJobLevel && newJobLevel > 1) {
            HGAnalyticsEvents[] jobStates = {
                    HGAnalyticsEvents.NewJobLevel2,
                    HGAnalyticsEvents.NewJobLevel3,
                    HGAnalyticsEvents.NewJobLevel4,
                    HGAnalyticsEvents.NewJobLevel5,
                    HGAnalyticsEvents.NewJobLevel6,
                    HGAnalyticsEvents.NewJobLevel7
            };
            int levelIndex = newJobLevel - 2;
            if (levelIndex < jobStates.length) {
                AnalyticsManager.getInstance().logEvent(context, jobStates[levelIndex], null);
            }
        }

        SessionStatisticsManager statisticsManager = session.getStatisticsManager();

        // Each application is counted by modifier identifier in two statistics groups.
        statisticsManager.getStatisticsGroup(SessionStatisticsManager.Companion.getChristmasGroup()).incrementIntValue(modifier.getIdentifier());
        statisticsManager.getStatisticsGroup(SessionStatisticsManager.Companion.getAppliedModifiersIdsGroup()).incrementIntValue(modifier.getIdentifier());

        // Quest statuses are recomputed after the stats and money have changed.
        DailyQuestsManager.getSharedManager(context).updateQuestStatuses();

        if (modifier != null) {
            if (statIdentifier.equals("happiness_stat")) {

            } else if (statIdentifier.equals("health_stat")) {
            }
        }

        // The log marks disposable modifiers as APPLIED and persistent ones as ADDED.
        session.logMessage(modifier.getIdentifier(), disposable ? "APPLIED" : "ADDED");
    }

    /**
     * Apply new event
     *
     * @param context Context to get data from resources
     * @param event   Event model to apply
     */
    public void applyEvent(Context context, Event event) {
        // The event's value goes straight into money; a negative value lowers it. The logged
        // amount is truncated to an int.
        double moneyMod = event.getValue(context);

        updateStatWithIdentifier(context, "money_stat", moneyMod);

        LifeEngine.getSharedEngine(context).getSession().logJobEvent(event.getSsId(), (int) moneyMod);
    }

    /**
     * Helper to get one stat by identifier
     *
     * @param identifier Stat identifier
     * @return Stat or null
     */
    Stat statWithIdentifier(String identifier) {
        // Linear search with an exact, case-sensitive match; the first match wins.
        for (Stat stat : stats) {
            if (stat.getIdentifier().equals(identifier)) return stat;
        }

        Log.i("CharacterModel", "There's no stat with identifier " + identifier);
        return null;
    }

    /**
     * Increment age stat
     *
     * @param context Context to get data from resources
     */
    public void incrementAgeStat(Context context) {
        updateStatWithIdentifier(context, "age_stat", 1d);
    }

    /**
     * Increment age stat by some number
     *
     * @param context Context to get data from resources
     * @param age     Number of years to add
     */
    public void incrementAgeStat(Context context, Integer age) {
        updateStatWithIdentifier(context, "age_stat", age.doubleValue());
    }

    /**
     * Update planned spend on all experiences
     *
     * @param context Context to get data from resources
     */
    public void updatePlannedSpend(Context context) {
        // Sums the cycle cost of every stat's modifiers and stores the total, replacing the old
        // planned spend.
        Double planned = 0D;
        for (Stat stat : stats) {
            planned += stat.modifierCycleCost(context);
        }
        plannedSpend = planned;

        Log.i("Character", String.format("Planned spend %f", planned));
    }

    /**
     * Get age as Integer
     *
     * @return age value
     */
    public Integer age() {
        Stat stat = statWithIdentifier("age_stat");
        // The instant value is truncated, so 25.9 gives 25.
        return (int) stat.getInstantValue();
    }

    /**
     * Get age as String
     *
     * @param context Context to get data from resources
     * @return Age value as String
     */
    public String age(Context context) {
        Stat stat = statWithIdentifier("age_stat");
        return String.valueOf(stat.getValue(context));
    }

    /**
     * Get money value
     *
     * @param context Context to get data from resources
     * @return formatted money value
     */
    public String money(Context context) {
        Stat stat = statWithIdentifier("money_stat");
        double money = stat.getValue(context);

        return String.format("%s", FormatHelper.money(money));
    }

    /**
     * Return current job income
     *
     * @param context Context to get data from resources
     * @return job income value
     */
    public double income(Context context) {
        // Adds the main and extra job incomes; with neither present the result is 0.
        Stat stat = statWithIdentifier("job_stat");
        double income = 0;

        if (stat.getExperience() != null) {
            income += stat.getExperience().getModifier(context).getIncome();
        }

        if (stat.getExtraExperience() != null) {
            income += stat.getExtraExperience().getModifier(context).getIncome();
        }

        return income;
    }

    public double sidejobIncome(Context context) {
        Stat stat = statWithIdentifier("sidejob_stat");
        double income = 0;

        if (stat.getExperience() != null) {
            Modifier modifier = stat.getExperience().getModifier(context);
            // Each sidejob income is spread over its cycles, and a count of zero or less is
            // treated as 1 so the division is always defined. Example: income 600 over 3 cycles
            // adds 200.
            int cycleCount = modifier.getCycleCount();
            if (cycleCount <= 0) {
                cycleCount = 1;
            }
            income += modifier.getIncome() / cycleCount;
        }

        if (stat.getExtraExperience() != null) {
            Modifier modifier = stat.getExtraExperience().getModifier(context);
            int cycleCount = modifier.getCycleCount();
            if (cycleCount <= 0) {
                cycleCount = 1;
            }
            income += modifier.getIncome() / cycleCount;
        }

        return income;
    }

    public int getJobLevel(final Context pContext) {
        final Stat jobStat = statWithIdentifier("job_stat");
        if (jobStat == null) {
            // No job stat means level 0, which keeps the comparison in applyModifier defined.
            return 0;
        }
        return jobStat.getValueInt(pContext);
    }


    public void actualizeStats(final Context context) {
        // Sorts again only when checkStatsVersion reports that it changed the list.
        if (checkStatsVersion(context, stats)) {
            final List<String> sortedIdentifiers = GameData.getSortedStatIdentifiers();
            Collections.sort(stats, (o1, o2) -> Integer.compare(sortedIdentifiers.indexOf(o1.getIdentifier()), sortedIdentifiers.indexOf(o2.getIdentifier())));
        }
    }

    public String birthDayAndMonth() {
        return this.birthDateString;
    }

    public void changeName(String name) {
        this.name = name;
    }

    /**
     * Returns the live set; it stays null if the character was deserialized without this field.
     */
    public Set<String> getAchievementIdentifiers() {
        return achievementIdentifiers;
    }

    public Integer getAgeOffset() {
        return ageOffset;
    }

    public Long getBirthDateTimestamp() {
        return birthDateTimestamp;
    }

    public String getName() {
        return name;
    }

    public Double getPlannedSpend() {
        return plannedSpend;
    }

    public List<Stat> getStats() {
        return stats;
    }

    public void setAgeOffset(Integer ageOffset) {
        this.ageOffset = ageOffset;
    }
}
