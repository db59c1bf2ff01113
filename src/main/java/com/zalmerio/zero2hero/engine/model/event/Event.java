/*
 * Holds one random event read from JSON and decides at call time whether it fires. isActive first
 * rolls a random number against probability, and only then evaluates the optional requirement
 * expression through ExpressionParser. getValue evaluates value_expression again on each call. The
 * optional boolean and count getters fall back to false or 0 and store that default back into the
 * field.
 */
package com.zalmerio.zero2hero.engine.model.event;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.engine.ExpressionParser;

import java.util.Random;

public class Event {
    @JsonProperty("probability")
    private Integer probability;

    @JsonProperty("requirement")
    private String requirement;

    @JsonProperty("ss_id")
    private String ssId;

    @JsonProperty("description_key")
    private String descriptionKey;

    @JsonProperty("stat_identifier")
    private String statIdentifier;

    @JsonProperty("positive")
    private Boolean positive;

    @JsonProperty("count")
    private Integer count;

    @JsonProperty("online_only")
    private Boolean onlineOnly;

    @JsonProperty("stopper")
    private Boolean stopper;

    @JsonProperty("value_expression")
    private String valueExpression;

    public boolean isActive(Context context) {
        // nextInt(99) yields 0..98, so randomNumber + 1 spans 1..99. With probability 30 the event
        // passes only on 1..29, which is 29 of 99 outcomes. probability is unboxed here, so it
        // must be present in the data.
        int randomNumber = new Random().nextInt(99);
        if (randomNumber + 1 >= probability) {
            Log.d("RandomEvents", "Probability not passed");
            return false;
        }

        // The requirement is evaluated only after the roll has passed, and a null requirement
        // means there is no further condition.
        if (requirement != null) {
            return ExpressionParser.parseBoolValue(context, requirement);
        }

        return true;
    }

    public boolean getOnlineOnly() {
        if (onlineOnly == null) {
            onlineOnly = false;
        }
        return onlineOnly;
    }

    public boolean getStopper() {
        if (stopper == null) {
            stopper = false;
        }
        return stopper;
    }

    public int getCount() {
        if (count == null) {
            count = 0;
        }
        return count;
    }

    public double getValue(Context context) {
        return ExpressionParser.parseDoubleValue(context, valueExpression);
    }

    public boolean getPositive() {
        if (positive == null) {
            positive = false;
        }
        return positive;
    }

    public void setPositive(boolean value) {
        positive = value;
    }

    public String getDescriptionKey() {
        return descriptionKey;
    }

    public String getSsId() {
        return ssId;
    }

    public String getStatIdentifier() {
        return statIdentifier;
    }
}
