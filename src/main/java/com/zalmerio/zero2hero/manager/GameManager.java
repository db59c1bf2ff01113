/*
 * Loads the balance tables once into a process-wide instance and answers typed lookups from them,
 * each with a fallback default. Construction prefers the saved copy of the balance table over the
 * bundled resource. Any unparsable or missing JSON becomes an empty object or array, so every
 * getter then returns its default. Getters read the parsed JSON directly; only the day length is
 * copied into a field at construction, and the verification-ignore flag lives in memory only,
 * starting false.
 */
package com.zalmerio.zero2hero.manager;

import android.content.Context;
import android.text.format.DateUtils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.engine.model.JsonSerializer;
import com.zalmerio.zero2hero.manager.inapp.Product;
import com.zalmerio.zero2hero.network.FileHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Balance parameters of the whole game: the def_balance_params table (or the saved copy at
 * FileHelper.defParamsPath), fb_job_triggers and shop_money_lots.
 */
public class GameManager {

    public enum SimulatorType {
        STOCK
    }

    public enum EVerificationSystem {
        Adjust, Zalmerio
    }

    private static GameManager sharedManager;

    /**
     * Real milliseconds per game day.
     */
    public long changableDayLength;

    private final JSONObject params;
    private final JSONArray fbJobTriggers;
    private final JSONObject shopMoneyLots;
    private boolean adjustVerificationIgnore;

    /**
     * Built on the first call from the application instance. The method is synchronized so
     * concurrent first calls create only one instance.
     */
    public static synchronized GameManager getSharedManager() {
        if (sharedManager == null) {
            sharedManager = new GameManager(ZTHApplication.getInstance());
        }
        return sharedManager;
    }

    private GameManager(Context context) {
        File saved = FileHelper.Companion.defParamsPath(context);
        // A saved file that exists but reads back as null falls through to the bundled table.
        String json = saved.exists() ? FileHelper.Companion.readFile(saved) : null;
        params = object(json != null ? json : JsonSerializer.parse(context, R.raw.def_balance_params));
        JSONArray triggers;
        try {
            triggers = new JSONArray(JsonSerializer.parse(context, R.raw.fb_job_triggers));
        } catch (JSONException | NullPointerException e) {
            triggers = new JSONArray();
        }
        fbJobTriggers = triggers;
        shopMoneyLots = object(JsonSerializer.parse(context, R.raw.shop_money_lots));
        // Without a day_length entry, a game day lasts one real second.
        changableDayLength = params.optLong("day_length", DateUtils.SECOND_IN_MILLIS);
    }

    /**
     * The NullPointerException catch covers a null json string, and both failures yield an empty
     * object.
     */
    private static JSONObject object(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    public boolean isChristmasEventEnabled() {
        return params.optBoolean("christmas_event_enabled", false);
    }

    public double getTransportSalesPercent() {
        return params.optDouble("transport_sales_percent", 40);
    }

    public int getCasino_type() {
        return params.optInt("casino_type", 1);
    }

    public double getCasinoBonus() {
        return params.optDouble("casino_bonus", 0.1);
    }

    public float getTradingBonus() {
        return (float) params.optDouble("trading_bonus", 0.1);
    }

    public float getTradingProbabilityBonus() {
        return (float) params.optDouble("trading_probability_bonus", 0.05);
    }

    /**
     * Null when the table has no probability for the simulator.
     */
    public Double favorableProbabilityForType(Context context, SimulatorType type) {
        JSONObject probabilities = params.optJSONObject("favorable_probability");
        // The has check tells a missing entry, which returns null, apart from a present one;
        // optDouble alone would give NaN for a missing key.
        return probabilities == null || !probabilities.has(type.name()) ? null : probabilities.optDouble(type.name());
    }

    public double diffForType(SimulatorType type) {
        JSONObject diffs = params.optJSONObject("diff");
        // A missing table or entry counts as no difference, 0.
        return diffs == null ? 0 : diffs.optDouble(type.name(), 0);
    }

    public double getExchangePoints() {
        return params.optDouble("exchange_points", 10);
    }

    public double getExchangeProfitMultiplier() {
        return params.optDouble("exchange_profit_multiplier", 1);
    }

    public boolean isInterstitialByTimer() {
        return params.optBoolean("interstitial_by_timer", false);
    }

    public long getShopMegabonusInterval() {
        // Defaults to four hours in milliseconds.
        return params.optLong("shop_megabonus_interval", DateUtils.HOUR_IN_MILLIS * 4);
    }

    /**
     * The first job whose taking offers the Facebook login, or null.
     */
    public String getFbJobTriggerId() {
        // Only the first trigger is read, and an empty array gives null.
        return fbJobTriggers.optString(0, null);
    }

    /**
     * 1: MONEY products pay the amount shop_money_lots gives for their id.
     */
    public int getShopMoneyType() {
        return params.optInt("shop_money_type", 0);
    }

    public double getShopMoney(Context context, Product product) {
        // A product id missing from shop_money_lots pays the product's own bonus value.
        return shopMoneyLots.optDouble(product.getProductId(), product.getBonusValue());
    }

    public boolean isAdjustVerificationIgnore() {
        return adjustVerificationIgnore;
    }

    public void setAdjustVerificationIgnore(boolean adjustVerificationIgnore) {
        this.adjustVerificationIgnore = adjustVerificationIgnore;
    }

    public EVerificationSystem MainVerificationSystem() {
        // The stored name must match a constant exactly, or valueOf throws
        // IllegalArgumentException.
        return EVerificationSystem.valueOf(params.optString("main_verification_system", EVerificationSystem.Zalmerio.name()));
    }
}
