/*
 * Static helpers that turn game numbers into display text: money with US grouping, optionally
 * shortened to K or M, signed amounts, date formatters, a modifier's cost and monthly price, and
 * the age-and-mood suffix of clothes images. Two methods also report whether a network is
 * connected and which language the device uses.
 */
package com.zalmerio.zero2hero.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.ExpressionParser;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.SidejobModifier;
import com.zalmerio.zero2hero.engine.session.Session;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FormatHelper {

    public static boolean hasFractionalPart(Double value) {
        // Null counts as whole. 12.5 % 1 is 0.5, so 12.5 has a fractional part while 12.0 does
        // not.
        return value != null && value % 1 != 0;
    }

    /**
     * Grouped thousands, with cents only when there are any: 1,500 or 12.50.
     */
    public static String money(Double value) {
        // Locale.US fixes the comma grouping and the dot decimal separator on every device.
        return String.format(Locale.US, hasFractionalPart(value) ? "%,.2f" : "%,.0f", value);
    }

    /**
     * Shortened to K and M when asked: 1.5K, 2M.
     */
    public static String money(Double value, boolean shortened) {
        double abs = Math.abs(value);
        // Below 1,000, or when not shortened, the value gets full formatting.
        if (!shortened || abs < 1000) return money(value);
        // Dividing value rather than abs keeps the sign: -1,500 gives -1.5K, and 2,500,000 gives
        // 2.5M.
        double scaled = abs >= 1_000_000 ? value / 1_000_000 : value / 1000;
        return String.format(Locale.US, "%s%s", new java.text.DecimalFormat("#.#").format(scaled), abs >= 1_000_000 ? "M" : "K");
    }

    /**
     * Signed money, e.g. +500 or -1,200.
     */
    public static String styledMoney(Double value) {
        // Zero counts as positive and shows +0. Negatives already carry their minus from money.
        return (value >= 0 ? "+" : "") + money(value);
    }

    public static DateFormat fullDateFormatter() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.US);
    }

    public static DateFormat dayMonthDateFormatter() {
        return new SimpleDateFormat("dd.MM", Locale.US);
    }

    /**
     * Cost, then the monthly part: "1,000, 200/month".
     */
    public static String moneyDescription(Context context, Modifier modifier) {
        String description = moneyDescriptionWithoutTag(context, modifier);
        // The coin tag is added only when there is text to follow it.
        return description.isEmpty() ? description : "<ic_coins> " + description;
    }

    public static String moneyDescriptionWithoutTag(Context context, Modifier modifier) {
        String monthly = moneyDescriptionWithoutTagAndCost(context, modifier);
        // A cost of 0 or less shows only the monthly part, which may be empty.
        if (modifier.getCost() <= 0) return monthly;
        return monthly.isEmpty() ? money(modifier.getCost()) : money(modifier.getCost()) + ", " + monthly;
    }

    /**
     * Income as a signed amount per month, else the monthly cost. A side job shows its salary.
     */
    public static String moneyDescriptionWithoutTagAndCost(Context context, Modifier modifier) {
        if (modifier instanceof SidejobModifier) {
            return money(ExpressionParser.parseDoubleValue(context, ((SidejobModifier) modifier).getIncomeExpression()));
        }
        String format = context.getString(R.string.format_per_month);
        // Income is checked first, so a modifier with both income and a cycle cost shows only the
        // income.
        if (modifier.getIncome() > 0) return String.format(format, styledMoney(modifier.getIncome()));
        if (modifier.getCycleCost() > 0) return String.format(format, money(modifier.getCycleCost()));
        return "";
    }

    /**
     * Clothes pictures come per age group (1..3) and mood (1..5): "_2_4".
     */
    public static String clothesStatSuffix(Context context) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        // Without a session, the suffix is that of age group 1 and mood 5.
        if (session == null) return "_1_5";
        int age = session.getCharacter().age();
        // Age 35 falls in group 2, and 50 and over is group 3.
        int ageGroup = age < 30 ? 1 : age < 50 ? 2 : 3;
        // Each 20 points of happiness raise the mood by one, capped at 5. Happiness 45 gives 1 + 2
        // = 3, and 100 gives 6, capped to 5.
        int mood = Math.min(5, 1 + session.getStat("happiness_stat").getValueInt(context) / 20);
        return String.format(Locale.US, "_%d_%d", ageGroup, mood);
    }

    public static boolean isReachable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Same check as ConnectivityReceiver: a missing manager or no active network counts as
        // unreachable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String languageCode() {
        return Locale.getDefault().getLanguage();
    }
}
