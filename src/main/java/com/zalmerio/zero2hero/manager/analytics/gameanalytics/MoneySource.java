/*
 * Lists the categories that money can come from or go to, each paired with a fixed lowercase label
 * returned by getSourceValue. fromIdentifier maps a statistics identifier ending in "_stat" to one
 * of eight of these categories, so a caller holding a statistics key can get the matching label.
 */
package com.zalmerio.zero2hero.manager.analytics.gameanalytics;

public enum MoneySource {
    BALANCE("balance"),
    ADS("ads_reward"),
    DAILY("daily"),
    PURCHASE("purchase"),
    EVENT("event"),
    SALARY("salary"),
    EXPENSE("expense"),
    CASINO("casino"),
    EXCHANGE("exchange"),
    REFUND("refund"),
    CROSS_PROMO("cross_promo"),
    FEEDBACK("feedback"),
    HEALTH("health"),
    HAPPINESS("happiness"),
    TRANSPORT("transport"),
    FOOD("food"),
    CLOTHES("clothes"),
    ACCOMMODATION("accommodation"),
    MARITAL("marital"),
    JOB("job");

    private String source;

    /**
     * Switching on a String throws NullPointerException in Java when the argument is null, so
     * callers must pass a non-null identifier.
     */
    public static MoneySource fromIdentifier(String statisticsIdentifier) {
        switch (statisticsIdentifier) {
            case "accommodation_stat":
                return ACCOMMODATION;
            case "job_stat":
                return JOB;
            case "food_stat":
                return FOOD;
            case "health_stat":
                return HEALTH;
            case "marital_stat":
                return MARITAL;
            case "happiness_stat":
                return HAPPINESS;
            case "transport_stat":
                return TRANSPORT;
            case "clothes_stat":
                return CLOTHES;
        }

        // Any identifier not matched above, such as "salary_stat", falls back to JOB rather than
        // failing, so the result cannot tell an unknown key apart from "job_stat".
        return JOB;
    }

    MoneySource(String source) {
        this.source = source;
    }

    public String getSourceValue() {
        return source;
    }
}
