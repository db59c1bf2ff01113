/*
 * Holds the JSON completion rule for a DailyQuest: an integer threshold under intValueKey, or else
 * a string equality or the presence of a string entry, plus the name of the group that records
 * final completion.
 */
package com.zalmerio.zero2hero.manager.daily_quests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DailyStatisticsCondition {
    @JsonProperty("groupName")
    String groupName;

    @JsonProperty("intValueKey")
    String intValueKey;

    @JsonProperty("intValue")
    Integer intValue;

    @JsonProperty("stringValueKey")
    String stringValueKey;

    @JsonProperty("stringValue")
    String stringValue;

    /**
     * The JSON key is "stringValueEntire" while the field is stringValueEntry, so data must use
     * that key spelling.
     */
    @JsonProperty("stringValueEntire")
    String stringValueEntry;

    @JsonProperty("completedFinallyGroupName")
    String completedFinallyGroupName;
}
