/*
 * Holds one life's state: the character, game clock, settings, event log, income totals, modifier
 * cooldowns and job analytics, and is read and written as JSON through its @JsonProperty fields.
 * Stat and goal lookups go through the character and the shared LifeEngine, whose goals and
 * happiness multipliers the session evaluates against itself. Ending a life sets lifeState, which
 * alive() and statistics collection read, and then pauses the engine. Job analytics build up
 * through the logJob methods until logJobAnalyticsAndReset sends them and starts the next job's
 * totals.
 */
package com.zalmerio.zero2hero.engine.session;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Goal;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.Time;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.engine.model.multiplier.Multiplier;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.action_events.ActionEvent;
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager;
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManagerKt;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters;
import com.zalmerio.zero2hero.manager.social.ShareOfferStatus;
import com.zalmerio.zero2hero.manager.statistics.SessionStatisticsManager;
import com.zalmerio.zero2hero.manager.statistics.StatisticsGroupWrapper;
import com.zalmerio.zero2hero.view.status.LifeState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One life: the character, the game clock, the settings and the event log. Saved as one JSON file
 * by LifeEngine.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Session {

    public enum StatusMessagesType {
        GAME
    }

    /**
     * Local broadcast action sent each time an event message is added, so views showing the log
     * can reload it.
     */
    public static final String ACTION_UPDATE_EVENTS_LOG = "com.zalmerio.zero2hero.ACTION_UPDATE_EVENTS_LOG";

    @JsonProperty("identifier")
    public String identifier;
    @JsonProperty("character")
    private Character character;
    @JsonProperty("time")
    private Time time;
    @JsonProperty("settings")
    private SessionSettings settings = new SessionSettings();
    @JsonProperty("eventLog")
    private List<Message> eventLog = new ArrayList<>();
    @JsonProperty("lastTwoCompletedGoals")
    private List<Goal> lastTwoCompletedGoals = new ArrayList<>();
    @JsonProperty("lifeState")
    private LifeState lifeState;
    /**
     * Stores a ShareOfferStatus ordinal: the typed setter converts the enum, and the int setter
     * takes the raw value.
     */
    @JsonProperty("shareOfferStatus")
    private int shareOfferStatus;
    /**
     * Running total of roulette winnings, raised by updateRouletteNewValue.
     */
    @JsonProperty("rouletteIncome")
    private Float rouletteIncome = 0f;
    @JsonProperty("exchangeIncome")
    private Float exchangeIncome = 0f;
    /**
     * Game time at which each modifier was last used, for cooldowns.
     */
    @JsonProperty("modifierUseTimes")
    private Map<String, Long> modifierUseTimes = new HashMap<>();
    /**
     * Game time at which the current job began. It is null for a session loaded without it, and
     * the job-time analytics then report 0 months.
     */
    @JsonProperty("jobStartTimestamp")
    private Long jobStartTimestamp;

    /**
     * These private fields carry no JSON name, and getter detection is off, so they are not saved
     * and start afresh whenever a session is loaded.
     */
    private AnalyticsSessionIncomeJobTypes analyticsJobIncome = new AnalyticsSessionIncomeJobTypes();
    private AnalyticsSessionSpendJobTypes analyticsJobSpend = new AnalyticsSessionSpendJobTypes();
    private SessionStatisticsManager statisticsManager;
    private List<Message> happinessMessages;

    /**
     * Needed by Jackson to build a session from JSON before filling its fields.
     */
    public Session() {
    }

    /**
     * Starts a new life, and the first job's duration counts from the given game time.
     */
    public Session(String identifier, Character character, Time time) {
        this.identifier = identifier;
        this.character = character;
        this.time = time;
        this.jobStartTimestamp = time.getTimestamp();
    }

    public Stat getStat(String identifier) {
        return character.statWithIdentifier(identifier);
    }

    public Character getCharacter() {
        return character;
    }

    public Time getTime() {
        return time;
    }

    public SessionSettings getSettings() {
        return settings;
    }

    /**
     * Newest first.
     */
    public void addEventMessage(Message message) {
        // Inserting at index 0 keeps the list newest first. The broadcast goes through the
        // application instance, so it needs no caller context.
        eventLog.add(0, message);
        LocalBroadcastManager.getInstance(ZTHApplication.getInstance()).sendBroadcast(new Intent(ACTION_UPDATE_EVENTS_LOG));
    }

    public List<Message> getEventLog() {
        return eventLog;
    }

    public void logMessage(String text, String tag) {
        Log.d("Session", String.format("[%s] %s", tag, text));
    }

    public AnalyticsSessionIncomeJobTypes getAnalyticsJobIncome() {
        return analyticsJobIncome;
    }

    public SessionStatisticsManager getStatisticsManager() {
        // Created on first use and never saved, so each loaded session builds a new one around
        // itself.
        if (statisticsManager == null) {
            statisticsManager = new SessionStatisticsManager(this);
        }
        return statisticsManager;
    }

    /**
     * Pays every goal of this stat that is enabled, not yet achieved and checked at this moment
     * (on a course's ending or not).
     */
    public void checkGoalsForStat(Context context, String statIdentifier, boolean onEnding) {
        for (Goal goal : LifeEngine.getSharedEngine(context).getGoals()) {
            // Skipping goals already in the achievement list keeps a goal from paying twice.
            // isEnabled runs only after the cheaper comparisons pass.
            if (goal.getStatIdentifier().equals(statIdentifier)
                    && goal.getOnEnding() == onEnding
                    && !character.getAchievementIdentifiers().contains(goal.getIdentifier())
                    && goal.isEnabled(context)) {
                goal.checkIfAchieved(context, this);
            }
        }
    }

    /**
     * Rebuilds the status lines of the happiness multipliers that hold now.
     */
    public void updateHappinessMultiplierSubjectDescriptions(Context context) {
        List<Message> messages = new ArrayList<>();
        for (Multiplier multiplier : LifeEngine.getSharedEngine(context).getHappinessMultipliers()) {
            // Only multipliers whose getValue is non-null, meaning one of their clauses holds, get
            // a line.
            if (multiplier.getValue(context) != null) {
                messages.add(new Message(context, multiplier));
            }
        }
        // Replaces the cached list that statusMessagesWithType returns.
        happinessMessages = messages;
    }

    /**
     * The product of the multipliers that hold, or 0 when none does.
     */
    public double happinessMultiplierValue(Context context) {
        double result = 0;
        for (Multiplier multiplier : LifeEngine.getSharedEngine(context).getHappinessMultipliers()) {
            Double value = multiplier.getValue(context);
            if (value != null) {
                // The first satisfied value turns the 0 start into 1 before multiplying. For
                // values 1.5 and 2: 1 × 1.5 = 1.5, then 1.5 × 2 = 3.0.
                result = (result == 0 ? 1 : result) * value;
            }
        }
        return result;
    }

    public List<Message> statusMessagesWithType(Context context, StatusMessagesType type) {
        // The list is built only on the first request, and later calls return the cache until
        // updateHappinessMultiplierSubjectDescriptions runs again.
        if (happinessMessages == null) {
            updateHappinessMultiplierSubjectDescriptions(context);
        }
        return happinessMessages;
    }

    public boolean alive() {
        // A life is alive exactly while no end reason is set.
        return lifeState == null;
    }

    public LifeState getLifeState() {
        return lifeState;
    }

    /**
     * Ends the life once; the clock stops with it.
     */
    public void endWithReason(Context context, LifeState reason) {
        // Because of this guard, only the first reason sticks and the death event is logged once.
        if (!alive()) return;
        // Set before the analytics and the pause, so alive() and shouldCollectStatistics() are
        // already false for any code run after this line.
        lifeState = reason;
        Map<HGAnalyticsEventsParameters, Object> params = new HashMap<>();
        params.put(HGAnalyticsEventsParameters.DeathReason, AnalyticsManagerKt.ToAnalytics(reason).toString());
        params.put(HGAnalyticsEventsParameters.DeathMaxJob, character.getJobLevel(context));
        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.Death, params);
        LifeEngine.getSharedEngine(context).pause();
    }

    /**
     * Money plus what the current modifiers cost.
     */
    public Double totalCapital(Context context) {
        double capital = getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context);
        for (Stat stat : character.getStats()) {
            // The job stat is left out, and stats with no experience or no current modifier add
            // nothing. Money of 500 plus a modifier costing 1,000 gives 1,500.
            if (stat.getExperience() != null && !stat.getIdentifier().equals(Stat.JOB_STAT_IDENTIFIER)) {
                Modifier modifier = stat.getExperience().getModifier(context);
                capital += modifier == null ? 0 : modifier.getCost();
            }
        }
        return capital;
    }

    /**
     * The character in the current clothes, e.g. "clothes_stat_modifier_2_1_4".
     */
    public String getCharacterImageName(Context context) {
        ModifierExperience clothes = getStat(Stat.CLOTHES_STAT_IDENTIFIER).getExperience();
        // Without a clothes experience the base falls back to clothes_stat_modifier_0, still
        // followed by the age and mood suffix.
        String base = clothes == null ? "clothes_stat_modifier_0" : clothes.getIdentifier();
        return base + FormatHelper.clothesStatSuffix(context);
    }

    private boolean achievedGoalOf(Context context, String statIdentifier) {
        for (Goal goal : LifeEngine.getSharedEngine(context).getGoals()) {
            // Any reached goal tied to the stat is enough.
            if (goal.getStatIdentifier().equals(statIdentifier) && character.getAchievementIdentifiers().contains(goal.getIdentifier())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A trader is a pro once an exchange goal is reached.
     */
    public boolean isTradingPro(Context context) {
        return achievedGoalOf(context, "exchange_simulator");
    }

    public boolean isCasinoPro(Context context) {
        return achievedGoalOf(context, "casino_simulator");
    }

    public String currentJobId() {
        Stat job = getStat(Stat.JOB_STAT_IDENTIFIER);
        // An extra experience, when set, wins over the regular one. The result is null when
        // neither is set.
        ModifierExperience experience = job.getExtraExperience() != null ? job.getExtraExperience() : job.getExperience();
        return experience == null ? null : experience.getIdentifier();
    }

    /**
     * -1 when the modifier can be used, else the days of cooldown left.
     */
    public int canUseModifier(Modifier modifier) {
        Long lastUse = modifierUseTimes.get(modifier.getIdentifier());
        // A modifier with a cooldown of 0, or one never used, is always available.
        if (modifier.getCoolDown() == 0 || lastUse == null) return -1;
        // Integer division counts only whole game days. With a 3-day cooldown used 1.5 days ago,
        // daysPassed is 1 and 2 is returned. Once 3 or more days have passed, left is 0 or less
        // and -1 is returned.
        long daysPassed = (time.getTimestamp() - lastUse) / android.text.format.DateUtils.DAY_IN_MILLIS;
        long left = modifier.getCoolDown() - daysPassed;
        return left > 0 ? (int) left : -1;
    }

    public void registerModifierUse(Modifier modifier) {
        // Overwrites any earlier use, so the cooldown always runs from the latest one.
        modifierUseTimes.put(modifier.getIdentifier(), time.getTimestamp());
    }

    public boolean shouldCollectStatistics() {
        return alive();
    }

    public void setShareOfferStatus(Context context, ShareOfferStatus status) {
        shareOfferStatus = status.ordinal();
    }

    public int getShareOfferStatus() {
        return shareOfferStatus;
    }

    public void setShareOfferStatus(int shareOfferStatus) {
        this.shareOfferStatus = shareOfferStatus;
    }

    public Float getRouletteIncome() {
        return rouletteIncome;
    }

    public Float getExchangeIncome() {
        return exchangeIncome;
    }

    public void setExchangeIncome(Context context, float exchangeIncome) {
        this.exchangeIncome = exchangeIncome;
        // The income is stored first so that the exchange goals checked next see the new value.
        checkGoalsForStat(context, "exchange_simulator", false);
    }

    /**
     * A closed deal's result, counted in the statistics.
     */
    public void updateExchangeNewValue(double value) {
        addToStatistics("exchange_income", value);
    }

    /**
     * A spin's winnings add to the roulette income.
     */
    public void updateRouletteNewValue(double value) {
        // The float total keeps fractions, while the statistics entry gets the value truncated to
        // an int.
        rouletteIncome += (float) value;
        addToStatistics("roulette_income", value);
    }

    private void addToStatistics(String key, double value) {
        StatisticsGroupWrapper group = getStatisticsManager().getMainStatisticsGroup();
        // Adds to the stored integer. The cast drops fractions toward zero, so 12.7 adds 12 and
        // -3.9 adds -3.
        group.setValue(group.intValue(key) + (int) value, key);
    }

    public List<Goal> getLastTwoCompletedGoals() {
        return lastTwoCompletedGoals;
    }

    public void setLastTwoCompletedGoals(List<Goal> lastTwoCompletedGoals) {
        this.lastTwoCompletedGoals = lastTwoCompletedGoals;
    }

    public void logJobModifier(Modifier modifier, int cost) {
        analyticsJobSpend.addRent(modifier);
    }

    public void logJobModifierApply(Modifier modifier, int cost) {
        analyticsJobSpend.addPurchase(modifier);
    }

    public void logJobEvent(String ssId, int change) {
        // Each event is recorded in both the income and the spend accumulator.
        analyticsJobIncome.addRandomEvent(ssId, change);
        analyticsJobSpend.addRandomEvent(ssId, change);
    }

    public void logJobActionEvent(ActionEvent event, int change) {
        analyticsJobIncome.addQuestEvent(event, change);
        analyticsJobSpend.addQuestEvent(event, change);
    }

    public void logJobExchange(int change) {
        analyticsJobIncome.addExchangeIncome(change);
        analyticsJobSpend.addExchangeSpent(change);
    }

    /**
     * Sends what the last job earned, cost and lasted, then starts the new job's totals.
     */
    public void logJobAnalyticsAndReset(Context context) {
        Map<HGAnalyticsEventsParameters, Object> income = new HashMap<>();
        // All three events are sent before the reset below; sending them after it would report
        // empty totals.
        income.put(HGAnalyticsEventsParameters.Value, analyticsJobIncome.sum());
        income.put(HGAnalyticsEventsParameters.Data, analyticsJobIncome.toAnalytics());
        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.NewJobIncome, income);

        Map<HGAnalyticsEventsParameters, Object> spend = new HashMap<>();
        spend.put(HGAnalyticsEventsParameters.Value, analyticsJobSpend.sum());
        spend.put(HGAnalyticsEventsParameters.Data, analyticsJobSpend.toAnalytics());
        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.NewJobSpend, spend);

        Map<HGAnalyticsEventsParameters, Object> months = new HashMap<>();
        // Months from the job's start to the current game time, or 0 when the start was never
        // recorded.
        months.put(HGAnalyticsEventsParameters.Months, jobStartTimestamp == null ? 0 : time.monthCount(jobStartTimestamp));
        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.NewJobTime, months);

        // Fresh accumulators, a new start time and a cleared per-job exchange statistic begin the
        // next job.
        analyticsJobIncome = new AnalyticsSessionIncomeJobTypes();
        analyticsJobSpend = new AnalyticsSessionSpendJobTypes();
        jobStartTimestamp = time.getTimestamp();
        settings.resetCurrentJobStatistic();
    }
}
