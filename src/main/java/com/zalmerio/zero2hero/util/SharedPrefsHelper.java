/*
 * Reads and writes app settings and counters in one private SharedPreferences file. Every setter
 * opens a fresh editor and calls apply(), so the in-memory value changes at once while the disk
 * write happens in the background. Keys are the public constants, a few literals fixed inside the
 * helper methods, and templates containing %s that callers fill in before use. Typed getters take
 * a caller default, while the named helpers fix their own defaults.
 */
package com.zalmerio.zero2hero.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SharedPrefsHelper {
    /**
     * File name shared by every read and write here; changing it leaves all values stored under
     * the old name unread.
     */
    private static final String PREF_FILE = "appPreference";

    public static final String FIRST_LAUNCH = "first_launch";
    public static final String STARTER_PACK_SHOWN = "starter_pack_shown";
    public static final String UPGRADE_PACK_1_SHOWN = "update_pack_1_shown";
    public static final String UPGRADE_PACK_2_SHOWN = "update_pack_2_shown";
    public static final String EDUCATION_COMPLETED = "education_completed";
    public static final String INTERSTITIAL_AD_COUNTER = "interstitial_ad_counter";
    public static final String ADS_VIEWED_COUNTER = "ads_viewed_counter";
    public static final String PRIZE_ADS_VIEWED_COUNTER = "prize_ads_viewed_counter";
    public static final String INTERSTITIAL_ALL_AD_COUNTER = "interstitial_ad_counter";
    public static final String ADS_ENABLED = "ads_enabled";
    public static final String HAS_PURCHASES = "has_purchases";
    public static final String BONUS_LAST_CLAIMED_DAY = "bonus_last_claimed_day";
    public static final String BONUS_REWARD = "bonus_reward";
    public static final String BONUS_DAY = "bonus_day";
    /**
     * Template key: the %s must be filled, for example with String.format, before use, giving one
     * stored value per filled-in argument.
     */
    public static final String MEGA_BONUS_DATE = "mega_bonus_date_%s";
    public static final String LAST_SESSION = "last_session";
    public static final String SHOULD_OFFER_LAST_SESSION = "should_offer_last_session";
    public static final String GAME_CENTER_DISABLED = "game_center_disabled";
    /**
     * Same %s template pattern as MEGA_BONUS_DATE.
     */
    public static final String PASSPORT_ISSUED = "passport_issued_%s";
    public static final String SUPPORT_KEY = "support_key";

    public static final String CAPITALIST_APP = "capitalist_app";
    public static final String ZTH_COMMI_CROSS_PROMO_APP = "zth_commi_cross_promo_app";
    public static final String LAST_PURCHASED_PRODUCT = "last_purchased_product";
    public static final String PRO_SPINS_LEFT = "pro_spins_left";
    public static final String PRO_BETS_LEFT = "pro_bets_left";

    public static final String FIRST_PURCHASE_TRACKED = "first_purchase_tracked";
    public static final String FIRST_AD_TRACKED = "first_ad_tracked";
    public static final String FIRST_INTERSTITIAL_AD_TRACKED = "first_interestial_ad_tracked";

    public static final String BALANCE_VERSION = "balance_version";
    public static final String BALANCE_PATH = "balance_path";
    public static final String BALANCE_MARKER = "balance_marker";

    public static final String LAUNCH_SESSIONS_COUNT = "launch_sessions_count";
    public static final String ROULETTE_ANIMATION_ENABLED = "roulette_animation_enabled";
    public static final String SOUNDS_ENABLED = "sounds_enabled";
    public static final String MUSIC_ENABLED = "music_enabled";
    public static final String NOTIFICATIONS_ENABLED = "notifications_enabled";

    /**
     * Same %s template pattern, one stored value per filled-in argument.
     */
    public static final String LAST_OFFERED_JOB = "last_offered_job_%s";

    /**
     * apply() returns without waiting for the file write; a later getter in the same process
     * already sees the new value.
     */
    public static void setString(Context pContext, String pName, String pValue) {
        getEditor(pContext).putString(pName, pValue).apply();
    }

    public static void setInt(Context pContext, String pName, int pValue) {
        getEditor(pContext).putInt(pName, pValue).apply();
    }

    public static void setBoolean(Context pContext, String pName, boolean pValue) {
        getEditor(pContext).putBoolean(pName, pValue).apply();
    }

    public static void setLong(Context pContext, String pName, long pValue) {
        getEditor(pContext).putLong(pName, pValue).apply();
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(Context pContext, String pName) {
        return getString(pContext, pName, null);
    }

    public static String getString(Context pContext, String pName, String pDefaultValue) {
        return getPreferences(pContext).getString(pName, pDefaultValue);
    }

    public static int getInt(Context pContext, String pName, int pDefaultValue) {
        return getPreferences(pContext).getInt(pName, pDefaultValue);
    }

    public static boolean getBoolean(Context pContext, String pName, boolean pDefaultValue) {
        return getPreferences(pContext).getBoolean(pName, pDefaultValue);
    }

    public static long getLong(Context pContext, String pName, long pDefaultValue) {
        return getPreferences(pContext).getLong(pName, pDefaultValue);
    }

    public static float getFloat(Context pContext, String pName, float pDefaultValue) {
        return getPreferences(pContext).getFloat(pName, pDefaultValue);
    }

    /**
     * An absent key yields a new empty HashSet rather than null.
     */
    public static Set<String> getStringSet(final Context context, final String name) {
        return getPreferences(context).getStringSet(name, new HashSet<>());
    }

    public static void setStringSet(Context pContext, String pName, Set<String> pValue) {
        getEditor(pContext).putStringSet(pName, pValue).apply();
    }

    public static void removeKey(Context pContext, String pName) {
        getEditor(pContext).remove(pName).apply();
    }

    /**
     * Clears every key in this file, including the balance, e-mail and tutorial values, not just
     * the public constants.
     */
    public static void reset(Context pContext) {
        getEditor(pContext).clear().apply();
    }

    public static String getBalanceVersion(Context context) {
        return getPreferences(context).getString(BALANCE_VERSION, null);
    }

    public static void setBalanceVersion(Context context, String version) {
        getEditor(context).putString(BALANCE_VERSION, version).apply();
    }

    public static String getBalanceMarker(Context context) {
        return getPreferences(context).getString(BALANCE_MARKER, null);
    }

    /**
     * True only when the stored marker is exactly "DEFAULT"; an absent marker gives null and so
     * false, with no exception because the literal is on the left.
     */
    public static boolean isDefaultBalance(Context context) {
        return "DEFAULT".equals(getBalanceMarker(context));
    }

    public static void setBalanceMarker(Context context, String version) {
        getEditor(context).putString(BALANCE_MARKER, version).apply();
    }

    public static String getBalancePath(Context context) {
        return getPreferences(context).getString(BALANCE_PATH, null);
    }

    public static void setBalancePath(Context context, String version) {
        getEditor(context).putString(BALANCE_PATH, version).apply();
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences getPreferences(Context pContext) {
        return pContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context pContext) {
        return getPreferences(pContext).edit();
    }

    public static void setBalanceFailReason(Context context, String message) {
        getEditor(context).putString("balance_fail_reason", message).apply();
    }

    /**
     * Falls back to "none" when no reason was stored.
     */
    public static String getBalanceFailReason(Context context) {
        return getPreferences(context).getString("balance_fail_reason", "none");
    }

    public static void setBalanceConnection(Context context, String message) {
        getEditor(context).putString("balance_connection", message).apply();
    }

    /**
     * Reads "unknown" until a connection state is stored.
     */
    public static String getBalanceConnection(Context context) {
        return getPreferences(context).getString("balance_connection", "unknown");
    }

    public static String fbEmail(Context context) {
        return getPreferences(context).getString("fb_email", "");
    }

    /**
     * Null is stored as an empty string, so isFBEmailExist can call isEmpty on values written here
     * without a null check.
     */
    public static void setFbEmail(Context context, String email) {
        if (email == null) {
            email = "";
        }
        getEditor(context).putString("fb_email", email).apply();
    }

    /**
     * True only for a non-empty stored address; absent and empty both count as no address.
     */
    public static boolean isFBEmailExist(Context context) {
        return !fbEmail(context).isEmpty();
    }

    /**
     * A missing key starts at 0, so the first call stores and returns 1; each call returns the
     * value it just stored.
     */
    public static int incrementInt(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        int count = preferences.getInt(key, 0);
        count++;
        preferences.edit().putInt(key, count).apply();
        return count;
    }

    public static void setDisableLogPurchases(Context context, boolean disabled) {
        getEditor(context).putBoolean("disable_log_purchases", disabled).apply();
    }

    public static boolean isDisabledLogPurchases(Context context) {
        return getPreferences(context).getBoolean("disable_log_purchases", false);
    }

    /**
     * False until SetTuturialReseted has stored true.
     */
    public static boolean IsTuturialReseted(Context context) {
        return getPreferences(context).getBoolean("is_tutorial_reseted", false);
    }

    /**
     * Always stores true; removeKey or reset clear it again.
     */
    public static void SetTuturialReseted(Context context) {
        getEditor(context).putBoolean("is_tutorial_reseted", true).apply();
    }
}
