/*
 * Tracks a character's casino holdings as a list of nominal values with counts, plus a spin
 * counter and winnings, all kept by Jackson through the annotated fields. changeNominalWithCount
 * edits the holdings, getAllAmount totals them, and notifyChange sends a local broadcast that
 * callers must trigger themselves after a change. Winnings are kept twice: winAmount can be
 * cleared with flushWinAmount while allWinAmount keeps the running total.
 */
package com.zalmerio.zero2hero.engine.session;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CharacterCasinoState {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Nominal {
        /**
         * Empty constructor lets Jackson create entries before setting the fields.
         */
        public Nominal() {

        }

        public Nominal(int nominal, int count) {
            this.nominal = nominal;
            this.count = count;
        }

        @JsonProperty("nominal")
        public int nominal;
        @JsonProperty("count")
        public int count;
    }

    @JsonProperty("nominals")
    protected ArrayList<Nominal> nominals = new ArrayList<>();
    @JsonProperty("spins")
    protected int spins = 0;
    @JsonProperty("winAmount")
    protected double winAmount;
    @JsonProperty("allWinAmount")
    protected double allWinAmount;

    /**
     * Sums value times count over all entries; holding 3 of 10 and 2 of 50 gives 130.
     */
    public int getAllAmount() {
        int allAmount = 0;
        for (Nominal nominal : nominals) {
            allAmount += nominal.count * nominal.nominal;
        }
        return allAmount;
    }

    public Nominal getNominal(int nominalValue) {
        for (Nominal nominal : nominals) {
            // Returns the first entry with this value, or null when there is none.
            if (nominal.nominal == nominalValue) {
                return nominal;
            }
        }

        return null;
    }

    public void notifyChange(Context pContext) {
        LocalBroadcastManager.getInstance(pContext).sendBroadcast(new Intent("com.zalmerio.zero2hero.ACTION_CHANGE_CASINO_NOMINAL"));
    }

    /**
     * An unknown value gets an entry only when the change is positive. Otherwise the count is
     * adjusted and clamped at zero, so a count of 2 changed by -5 becomes 0. An emptied entry
     * stays in the list.
     */
    public void changeNominalWithCount(int nominalValue, int changeValue) {
        Nominal nominal = getNominal(nominalValue);
        if (nominal == null) {
            if (changeValue > 0) {
                nominal = new Nominal();
                nominal.nominal = nominalValue;
                nominal.count = changeValue;
                nominals.add(nominal);
            }
            return;
        }
        nominal.count += changeValue;
        if (nominal.count < 0) {
            nominal.count = 0;
        }
    }

    public void addWinAmount(double addAmount) {
        // Zero or negative amounts are ignored, so neither total can go down here.
        if (addAmount <= 0) {
            return;
        }
        this.winAmount += addAmount;
        this.allWinAmount += addAmount;
    }

    public void flushWinAmount() {
        // Only the current winnings reset; allWinAmount is kept.
        winAmount = 0;
    }

    public Iterable<Nominal> getAllNominals() {
        return nominals;
    }

    public int getSpins() {
        return spins;
    }

    public double getWinAmount() {
        return winAmount;
    }

    public void setSpins(int spins) {
        this.spins = spins;
    }
}
