/*
 * Holds one group of keyed statistics in three collections that Jackson maps to snake_case JSON
 * keys: integer values, string values, and a list of distinct string entries. Setters treat a null
 * value as removal, lookups return null or false for a null key, and the entry list keeps
 * insertion order while refusing duplicates.
 */
package com.zalmerio.zero2hero.manager.statistics;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Unknown JSON keys are skipped when reading, and a null id is left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StatisticsGroup {
    @JsonProperty("id")
    String id;
    @JsonProperty("int_values")
    protected HashMap<String, Integer> intValues = new HashMap<>();
    @JsonProperty("string_values")
    protected HashMap<String, String> stringValues = new HashMap<>();
    @JsonProperty("string_entries")
    protected ArrayList<String> stringEntries = new ArrayList<>();

    /**
     * A null value deletes the key instead of storing null, so this method never puts a null into
     * int_values, and a null key changes nothing.
     */
    @JsonIgnore
    public void setValue(Integer value, String key) {
        if (key == null)
            return;
        if (value != null) {
            intValues.put(key, value);
        } else {
            intValues.remove(key);
        }
    }

    @JsonIgnore
    public void setValue(String value, String key) {
        if (key == null)
            return;
        if (value != null) {
            stringValues.put(key, value);
        } else {
            stringValues.remove(key);
        }
    }

    /**
     * Returns null both for a null key and for a key that is absent, so callers cannot tell the
     * two apart.
     */
    @JsonIgnore
    public Integer getIntValue(String key) {
        if (key == null)
            return null;
        return intValues.get(key);
    }

    @JsonIgnore
    public String getStringValue(String key) {
        if (key == null)
            return null;
        return stringValues.get(key);
    }

    @JsonIgnore
    public Boolean hasStringEntry(String key) {
        if (key != null) {
            return stringEntries.contains(key);
        }
        return false;
    }

    /**
     * The contains check makes the list act as an ordered set: adding "a" twice leaves ["a"]. Each
     * add is a linear scan of the list.
     */
    @JsonIgnore
    public void addEntry(String key) {
        if ((key != null) && (!stringEntries.contains(key))) {
            stringEntries.add(key);
        }
    }

    /**
     * Hands out the field itself, so additions made through it skip the duplicate check in
     * addEntry.
     */
    @JsonIgnore
    public ArrayList<String> getStringEntries() {
        return stringEntries;
    }
}
