/*
 * Jackson data model for casino balance settings: default chip values, ad and popup timings,
 * purchasable chip packs, daily bonuses, and per-job multipliers with bonus chips. Unknown JSON
 * keys are ignored at every level. Many fields carry defaults that stay in place when their key is
 * absent. Getters hand out the stored arrays and map themselves rather than copies.
 */
package com.zalmerio.zero2hero.view.casino;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.engine.session.CharacterCasinoState;

import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CasinoBalanceObject {

    /**
     * Starts dailyBonus empty, so a missing key yields a zero-length array; chips and jobsSettings
     * have no default and stay null when absent.
     */
    public CasinoBalanceObject() {
        dailyBonus = new CharacterCasinoState.Nominal[0][0];
    }

    @JsonProperty("chips")
    private Chips chips;

    @JsonProperty("dailyBonus")
    private CharacterCasinoState.Nominal[][] dailyBonus;

    /**
     * The JSON key and the field name differ: "multipliers" fills jobsSettings.
     */
    @JsonProperty("multipliers")
    private JobsSettings[] jobsSettings;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Chips {

        /**
         * Jackson writes the annotated fields directly, so these initial values remain only when
         * the key is missing.
         */
        @JsonProperty("availableByDefault")
        int[] chips = new int[] {1, 5, 10, 25, 50, 100};

        /**
         * The key must match the data exactly as spelled here; renaming it would stop this array
         * from being read.
         */
        @JsonProperty("availabledByAd")
        int[] adRewards = new int[] {5, 10, 50};

        @JsonProperty("adDelay")
        int adDelayInterval = 180;

        @JsonProperty("freeChipsPopupInterval")
        int freeChipsPopupInterval = 45;

        @JsonProperty("donatePacks")
        ChipsPackProduct[] donatePacks = new ChipsPackProduct[0];

        @JsonProperty("initial")
        CharacterCasinoState.Nominal[] initial = new CharacterCasinoState.Nominal[0];

        public int getAdDelayInterval() {
            return adDelayInterval;
        }

        public int[] getAdRewards() {
            return adRewards;
        }

        public int[] getChips() {
            return chips;
        }

        public ChipsPackProduct[] getDonatePacks() {
            return donatePacks;
        }

        public int getFreeChipsPopupInterval() {
            return freeChipsPopupInterval;
        }

        public CharacterCasinoState.Nominal[] getInitial() {
            return initial;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChipsPackProduct {

        /**
         * Left null when the pack has no "id" key.
         */
        @JsonProperty("id")
        String id;

        @JsonProperty("chips")
        public CharacterCasinoState.Nominal[] chips = new CharacterCasinoState.Nominal[0];

        public CharacterCasinoState.Nominal[] getChips() {
            return chips;
        }

        public String getId() {
            return id;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JobsSettings {

        @JsonProperty("jobIds")
        public String[] jobIds = new String[0];

        /**
         * Map keys are strings even when they hold numbers, as in defaultSettings.
         */
        @JsonProperty("balanceMultipliers")
        public HashMap<String, Double> multipliers = new HashMap<>();

        @JsonProperty("bonusChips")
        public CharacterCasinoState.Nominal[] bonusChips = new CharacterCasinoState.Nominal[0];

        /**
         * Builds settings with no job ids, the multipliers 200.0, 500.0 and 1000.0 under the keys
         * "2", "3" and "5", and no bonus chips.
         */
        public static JobsSettings defaultSettings() {
            JobsSettings result = new JobsSettings();
            result.jobIds = new String[0];
            result.multipliers = new HashMap<String, Double>() {{
                put("2", 200.0);
                put("3", 500.0);
                put("5", 1000.0);
            }};

            result.bonusChips = new CharacterCasinoState.Nominal[0];

            return result;
        }
    }

    public Chips getChips() {
        return chips;
    }

    public CharacterCasinoState.Nominal[][] getDailyBonus() {
        return dailyBonus;
    }

    public JobsSettings[] getJobsSettings() {
        return jobsSettings;
    }
}
