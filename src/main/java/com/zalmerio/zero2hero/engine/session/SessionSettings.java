package com.zalmerio.zero2hero.engine.session;

import android.text.format.DateUtils;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.manager.Pack;
import com.zalmerio.zero2hero.manager.PackType;
import com.zalmerio.zero2hero.manager.statistics.StatisticsGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Per-life state that is saved with the session and is not a stat: free values by key, timers,
 * boosters, side-job offers and the bookkeeping of the money and exchange.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class SessionSettings {

    public static class BoosterTriggerState {
        @JsonProperty("endTime")
        public long endTime;
        @JsonProperty("hide")
        public boolean hide;
    }

    /**
     * A timer running on the wall clock; TimingManager marks it ended.
     */
    public static class TimingObject {
        @JsonProperty("id")
        public String id;
        @JsonProperty("isEneded")
        public boolean isEneded;
        @JsonProperty("endTime")
        public long endTime;

        /**
         * Time left as HH:MM:SS.
         */
        public String formattedTime() {
            long left = Math.max(0, endTime - System.currentTimeMillis()) / DateUtils.SECOND_IN_MILLIS;
            return String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
        }
    }

    /**
     * What the player did on the exchange during the current job.
     */
    public static class JobStatistic {
        @JsonProperty("exchangeBets")
        public int exchangeBets;
        @JsonProperty("exchangeValue")
        public double exchangeValue;

        public void increaseExchangeBets() {
            exchangeBets++;
        }

        public void updateExchangeValue(double value) {
            exchangeValue += value;
        }
    }

    @JsonProperty("values")
    private HashMap<String, Object> values = new HashMap<>();
    @JsonProperty("monthMoneyChange")
    private double monthMoneyChange;
    @JsonProperty("needResetSidejobs")
    private boolean needResetSidejobs = true;
    @JsonProperty("activeSideJobs")
    private List<String> activeSideJobs;
    @JsonProperty("activeBlinkStats")
    private Set<String> activeBlinkStats = new HashSet<>();
    @JsonProperty("jobAnalyticsIndex")
    private int jobAnalyticsIndex;
    @JsonProperty("statisticsGroups")
    private List<StatisticsGroup> statisticsGroups = new ArrayList<>();
    @JsonProperty("triggeredBoosters")
    private Map<PackType, BoosterTriggerState> triggeredBoosters = new HashMap<>();
    @JsonProperty("timingObjects")
    private List<TimingObject> timingObjects = new ArrayList<>();
    @JsonProperty("processedActionEventIds")
    private Set<String> processedActionEventIds = new HashSet<>();
    @JsonProperty("rouletteLoseAmount")
    private Double rouletteLoseAmount = 0.0;
    @JsonProperty("exchangeBillsInMonth")
    private int exchangeBillsInMonth;
    @JsonProperty("currentJobStatistic")
    private JobStatistic currentJobStatistic = new JobStatistic();

    public Object getValue(String key) {
        return values.get(key);
    }

    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Money gained (positive) or spent (negative) this month.
     */
    public void updateMoney(Double delta) {
        monthMoneyChange += delta;
    }

    /**
     * Starts a new month of the money and exchange bookkeeping.
     */
    public void startMonth() {
        monthMoneyChange = 0;
        exchangeBillsInMonth = 0;
    }

    public boolean isNeedResetSidejobs() {
        return needResetSidejobs;
    }

    public void setNeedResetSidejobs(boolean needResetSidejobs) {
        this.needResetSidejobs = needResetSidejobs;
    }

    /**
     * The side jobs on offer; null before the first draw.
     */
    public Collection<String> getActiveSideJobs() {
        return activeSideJobs;
    }

    public void setActiveSideJobs(List<String> activeSideJobs) {
        this.activeSideJobs = activeSideJobs;
    }

    /**
     * Stats that lost their modifier for want of money, until the player picks a new one.
     */
    public Collection<String> getActiveBlinkStats() {
        return activeBlinkStats;
    }

    public void incrementJobAnalyticsIndex() {
        jobAnalyticsIndex++;
    }

    public List<StatisticsGroup> getStatisticsGroups() {
        return statisticsGroups;
    }

    public BoosterTriggerState getTriggeredBoosterState(PackType packType) {
        return triggeredBoosters.get(packType);
    }

    /**
     * The pack's offer runs for its duration from now.
     */
    public void registerTriggeredBooster(Pack pack) {
        BoosterTriggerState state = new BoosterTriggerState();
        state.endTime = System.currentTimeMillis() + pack.getDuration();
        triggeredBoosters.put(pack.getPackType(), state);
    }

    public List<TimingObject> getTimingObjects() {
        return timingObjects;
    }

    public void addTimingObject(String id, boolean ended, long durationSec) {
        TimingObject timingObject = new TimingObject();
        timingObject.id = id;
        timingObject.isEneded = ended;
        timingObject.endTime = System.currentTimeMillis() + durationSec * DateUtils.SECOND_IN_MILLIS;
        timingObjects.add(timingObject);
    }

    public void addProcessedActionEvent(String id) {
        processedActionEventIds.add(id);
    }

    public Set<String> processedActionEventIds() {
        return processedActionEventIds;
    }

    public void setProcessedActionEventIds(List<String> ids) {
        processedActionEventIds = new HashSet<>(ids);
    }

    /**
     * Money lost on the roulette, which a rewarded ad can give back.
     */
    public Double getRouletteLoseAmount() {
        return rouletteLoseAmount;
    }

    public void setRouletteLoseAmount(Double rouletteLoseAmount) {
        this.rouletteLoseAmount = rouletteLoseAmount;
    }

    public void incrementExchangeBillsInMonth() {
        exchangeBillsInMonth++;
    }

    public JobStatistic getCurrentJobStatistic() {
        return currentJobStatistic;
    }

    /**
     * A new job starts its statistic afresh.
     */
    public void resetCurrentJobStatistic() {
        currentJobStatistic = new JobStatistic();
    }
}
