/*
 * Describes a goal loaded from JSON that pays a money reward once its condition holds.
 * checkIfAchieved tests the condition, grants the reward, records the identifier in the
 * character's achievement set, posts a positive event message and pushes the goal onto the
 * session's two most recent completions. isAchieved and getAttributedString later read that same
 * set to show the goal as reached. Flags missing from the JSON read as false, and a missing level
 * as zero, through getters that also store that default.
 */
package com.zalmerio.zero2hero.engine.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.ExpressionParser;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.List;
import java.util.Set;

/**
 * Unknown JSON keys are skipped, so goal data may carry fields this class does not map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Goal {
    @JsonProperty("level")
    private Integer level;

    @JsonProperty("identifier")
    private String identifier;

    @JsonProperty("stat_identifier")
    private String statIdentifier;

    @JsonProperty("reward")
    private Double reward;

    @JsonProperty("is_hidden")
    private Boolean isHidden;

    @JsonProperty("is_extension")
    private Boolean isExtension;

    @JsonProperty("on_ending")
    private Boolean onEnding;

    /**
     * Optional condition checked by isEnabled; null or empty means the goal is always enabled.
     */
    @JsonProperty("enabling_expression")
    private String enablingExpression;

    /**
     * Holds a boolean expression for ordinary goals, but a plain number, read with
     * Double.parseDouble, for the casino_simulator and exchange_simulator stats.
     */
    @JsonProperty("goal_expression")
    private String goalExpression;

    /**
     * Returns true only on the call that first grants the goal; once the identifier is in the
     * achievement set, later calls return false, so the reward is paid at most once per character.
     */
    public boolean checkIfAchieved(Context context, Session session) {
        boolean casinoGoal = statIdentifier.equals("casino_simulator"),
                exchangeGoal = statIdentifier.equals("exchange_simulator");

        if (!casinoGoal && !exchangeGoal) {
            // Goals flagged on_ending also need this stat's modifier experience with the goal's
            // identifier to exist and be completed before the expression is evaluated.
            if (getOnEnding()) {
                ModifierExperience experience = session.getStat(statIdentifier).getModifierExperience(identifier);
                if (experience == null || !experience.isCompleted(context)) {
                    return false;
                }
            }

            if (!ExpressionParser.parseBoolValue(context, goalExpression)) {
                return false;
            }
        } else {
            // Example: goal_expression "1000" on casino_simulator passes once roulette income
            // reaches 1000; an income of 999.5 returns false.
            double value = Double.parseDouble(goalExpression);

            if (casinoGoal) {
                if (session.getRouletteIncome().doubleValue() < value) {
                    return false;
                }
            } else {
                if (session.getExchangeIncome().doubleValue() < value) {
                    return false;
                }
            }
        }

        // The achievement check comes after the condition, so the condition is still evaluated for
        // goals already granted; the identifier is added to this set only after the reward below
        // is paid.
        Set<String> achievementIdentifiers = session.getCharacter().getAchievementIdentifiers();
        if (achievementIdentifiers.contains(identifier)) {
            return false;
        }

        // The reward is added to money_stat and logged to analytics as a truncated whole number,
        // so a reward of 250.7 is logged as 250.
        session.getStat("money_stat").updateValue(context, reward);
        session.getAnalyticsJobIncome().addGoals(identifier, reward.intValue() );
        achievementIdentifiers.add(identifier);


        // The localized string key is the identifier with surrounding whitespace trimmed and inner
        // spaces removed, e.g. " first car " becomes "firstcar".
        String name = identifier.trim().replace(" ", "");

        name = ResourceHelper.getLocalizedString(context, name);


        // The format receives the localized name and then the styled reward, in that order.
        String achieveFormat = context.getString(R.string.goal_achieved_format);
        String messageText = String.format(achieveFormat, name, FormatHelper.styledMoney(reward));
        Message message = new Message(context, messageText, Message.MessageType.POSITIVE);
        session.addEventMessage(message);

        // The newest completion goes first and the list is cut to two: [A, B] becomes [C, A, B],
        // then [C, A].
        List<Goal> lastGoals = session.getLastTwoCompletedGoals();
        lastGoals.add(0, this);
        if (lastGoals.size() > 2) {
            lastGoals.remove(2);
        }
        session.setLastTwoCompletedGoals(lastGoals);

        return true;
    }

    /**
     * Reads the achievement set of the shared engine's current session, the same set
     * checkIfAchieved adds to.
     */
    public boolean isAchieved(Context context) {
        return LifeEngine.getSharedEngine(context).getSession().getCharacter().getAchievementIdentifiers().contains(identifier);
    }

    public boolean isEnabled(Context context) {
        if (TextUtils.isEmpty(enablingExpression)) {
            return true;
        }
        return ExpressionParser.parseBoolValue(context, enablingExpression);
    }

    @JsonIgnore
    public SpannableStringBuilder getAttributedString(Context context, int forcedHeight) {
        String currentBarrierName = ResourceHelper.getLocalizedString(context, identifier);
        // Builds "name <ic_coins> reward", which goes through Message.attributedString with its
        // other tokens; achieved goals get the positive icon and others the neutral one, with the
        // right text scaled by 1.2.
        String text = String.format("%s <ic_coins> %s", currentBarrierName, FormatHelper.styledMoney(reward));

        Message.MessageType messageType = Message.MessageType.NEUTRAL;
        if (isAchieved(context)) {
            messageType = Message.MessageType.POSITIVE;
        }

        Message message = new Message(context, text, messageType);
        return message.attributedString(context, forcedHeight, 1.2f);
    }

    /**
     * Lazy default: a null from JSON becomes false and is stored, so later reads skip the check;
     * getLevel, getHidden and getExtension follow the same pattern.
     */
    public boolean getOnEnding() {
        if (onEnding == null) {
            onEnding = false;
        }
        return onEnding;
    }

    public int getLevel() {
        if (level == null) {
            level = 0;
        }
        return level;
    }

    public boolean getHidden() {
        if (isHidden == null) {
            isHidden = false;
        }
        return isHidden;
    }

    public boolean getExtension() {
        if (isExtension == null) {
            isExtension = false;
        }
        return isExtension;
    }

    /**
     * True only for job_stat and transport_stat; the match is exact and case sensitive.
     */
    static boolean isStatTrackedOnSet(String identifier) {
        boolean jobGoal = identifier.equals("job_stat"),
                transportGoal = identifier.equals("transport_stat");

        return jobGoal || transportGoal;
    }

    /**
     * With education set, only education_stat matches; otherwise accommodation_stat, marital_stat
     * or clothes_stat match and education_stat does not.
     */
    static boolean isStatTrackedOnCycleCount(String identifier, boolean education) {
        if (education) {
            return identifier.equals("education_stat");
        } else {
            return identifier.equals("accommodation_stat")
                    || identifier.equals("marital_stat")
                    || identifier.equals("clothes_stat");
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getStatIdentifier() {
        return statIdentifier;
    }

    public void setHidden(Boolean hidden) {
        isHidden = hidden;
    }
}
