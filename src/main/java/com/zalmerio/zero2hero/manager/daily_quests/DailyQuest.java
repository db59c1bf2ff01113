/*
 * Describes one daily quest read from JSON: an id, a hint id, a money reward and a
 * DailyStatisticsCondition that names a statistics group and the value that completes the quest.
 * The status is never serialized; it starts IN_PROGRESS and is recomputed from the session
 * statistics by updateStatusAndShouldNotify, which checks the completed-finally group first and
 * then either an integer threshold or a string match. setCompletedFinally writes the quest id into
 * the completed-finally group, recomputes the status and informs DailyQuestsManager.
 * getIntValueCurrent reports progress toward the integer goal, clamped to that goal.
 */
package com.zalmerio.zero2hero.manager.daily_quests;

import android.content.Context;

import androidx.annotation.IntDef;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.statistics.SessionStatisticsManager;
import com.zalmerio.zero2hero.manager.statistics.StatisticsGroupWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unknown JSON properties are skipped on read, and null fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DailyQuest {
    /**
     * COMPLETED_ONLY means the condition is met; COMPLETED_FINALLY means the id is recorded in the
     * completed-finally group, and that check takes precedence over the condition.
     */
    public static final int IN_PROGRESS = 0;
    public static final int COMPLETED_ONLY = 1;
    public static final int COMPLETED_FINALLY = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({IN_PROGRESS, COMPLETED_ONLY, COMPLETED_FINALLY})
    public @interface DailyQuestStatus {
    }

    @JsonProperty("id")
    String id;

    @JsonProperty("hintId")
    String hintId;

    @JsonProperty("moneyReward")
    Integer moneyReward;

    @JsonProperty("statisticsCondition")
    DailyStatisticsCondition statisticsCondition;

    @JsonIgnore
    int getIntValueCurrent(Context context) {
        // Progress is clamped to the range from 0 to the goal: with a goal of 500, a stored 750
        // reads as 500 and a stored -3 reads as 0. A missing group or a missing intValueKey gives
        // 0.
        LifeEngine engine = LifeEngine.getSharedEngine(context);
        StatisticsGroupWrapper statisticsGroup = engine.getSession().getStatisticsManager().getStatisticsGroup(statisticsCondition.groupName);
        if (statisticsGroup == null) {
            return 0;
        }
        if (statisticsCondition.intValueKey != null) {
            return Math.max(Math.min(statisticsGroup.intValue(statisticsCondition.intValueKey), intValueGoal()), 0);
        }
        return 0;
    }

    /**
     * With no integer threshold the goal is Integer.MAX_VALUE, so the clamp in getIntValueCurrent
     * then bounds the value only from below.
     */
    int intValueGoal() {
        if (statisticsCondition != null && statisticsCondition.intValue != null) {
            return statisticsCondition.intValue;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * An integer threshold is shown as a money amount; otherwise the raw stringValue is returned,
     * which may be null.
     */
    public String formattedDescriptionArgument() {
        if (statisticsCondition.intValue != null) {
            return FormatHelper.money((double) statisticsCondition.intValue);
        } else {
            return statisticsCondition.stringValue;
        }
    }

    String formattedMoneyReward() {
        return FormatHelper.money((double) moneyReward);
    }

    /**
     * Not serialized, so after loading it stays IN_PROGRESS until a status update runs.
     */
    @JsonIgnore
    @DailyQuestStatus
    int status = IN_PROGRESS;

    /**
     * Returns true only when this call moves the status into COMPLETED_ONLY from some other
     * status; repeated calls while the quest is already complete return false. A missing
     * statistics manager or group leaves the status untouched.
     */
    boolean updateStatusAndShouldNotify() {
        ZTHApplication.getInstance();
        SessionStatisticsManager statisticsManager = SessionStatisticsManager.Companion.getShared();
        boolean neededNotify = false;
        if (statisticsManager == null) {
            return neededNotify;
        }
        StatisticsGroupWrapper conditionGroup = statisticsManager.getStatisticsGroup(statisticsCondition.groupName);
        StatisticsGroupWrapper completedFinallyGroup = statisticsManager.getStatisticsGroup(statisticsCondition.completedFinallyGroupName);
        if (conditionGroup == null || completedFinallyGroup == null) {
            return neededNotify;
        }

        @DailyQuestStatus int startStatus = status;

        // A finally completed quest returns early without notifying, even if its status changed on
        // this call.
        boolean completedFinally = completedFinallyGroup.hasStringEntry(id);
        if (completedFinally) {
            status = COMPLETED_FINALLY;
            return neededNotify;
        }

        Integer intValue = statisticsCondition.intValue;
        String intValueKey = statisticsCondition.intValueKey;
        // The integer rule wins whenever both intValue and intValueKey are present; reaching the
        // threshold exactly counts as completed, for example 500 of 500.
        if (intValue != null && intValueKey != null) {
            if (conditionGroup.intValue(intValueKey) < intValue) {
                status = IN_PROGRESS;
            } else {
                status = COMPLETED_ONLY;
            }
        } else {
            String stringValue = statisticsCondition.stringValue;
            String stringValueKey = statisticsCondition.stringValueKey;
            boolean completed;

            // With no value-and-key pair, completion means the group holds the entry named by
            // stringValueEntry.
            if (stringValue != null && stringValueKey != null) {
                completed = stringValue.equals(conditionGroup.stringValue(stringValueKey));
            } else {
                completed = conditionGroup.hasStringEntry(statisticsCondition.stringValueEntry);
            }

            if (completed) {
                status = COMPLETED_ONLY;
            } else {
                status = IN_PROGRESS;
            }
        }

        if (status != startStatus && status == COMPLETED_ONLY) {
            neededNotify = true;
        }
        return neededNotify;
    }

    void updateStatus() {
        updateStatusAndShouldNotify();
    }

    @JsonIgnore
    void setCompletedFinally(Context context) {
        // Returns silently if the session, its statistics manager or the completed-finally group
        // is missing.
        LifeEngine engine = LifeEngine.getSharedEngine(context);
        Session session = engine.getSession();
        if (session == null) return;

        SessionStatisticsManager statisticsManager = session.getStatisticsManager();
        if (statisticsManager == null) return;

        StatisticsGroupWrapper completedFinallyGroup = statisticsManager.getStatisticsGroup(statisticsCondition.completedFinallyGroupName);
        if (completedFinallyGroup == null) return;

        // The entry is added before updateStatus so that the status is already COMPLETED_FINALLY
        // when the manager is notified.
        completedFinallyGroup.addEntry(id);
        updateStatus();
        DailyQuestsManager.getSharedManager(context).notifyFinishQuest(this);
    }

    @JsonIgnore
    public String getHintId() {
        return hintId;
    }

    @JsonIgnore
    public String getId() {
        return id;
    }

    @JsonIgnore
    public Integer getMoneyReward() {
        return moneyReward;
    }

    @JsonIgnore
    public DailyStatisticsCondition getStatisticsCondition() {
        return statisticsCondition;
    }

    @JsonIgnore
    @DailyQuestStatus
    public int getStatus() {
        return status;
    }
}
