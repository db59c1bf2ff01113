package com.zalmerio.zero2hero.engine.model.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The random events of one stat. They are rolled while that stat holds a modifier.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventGroup {
    @JsonProperty("stat_identifier")
    private String statIdentifier;

    @JsonProperty("events")
    private List<Event> events;

    public String getStatIdentifier() {
        return statIdentifier;
    }

    public List<Event> getEvents() {
        return events;
    }
}
