/*
 * Names each parameter an event can carry and the key it is sent under. AnalyticsManager's
 * logEvent converts keys to parameterName and treats only PurchasePrice specially. Unlike the
 * other analytics enums, toString here returns the constant name, so string conversion gives
 * "UserId" while the sent key is "user_id".
 */
package com.zalmerio.zero2hero.manager.analytics

enum class HGAnalyticsEventsParameters(val parameterName: String) {
    AppVersion("appVer"),
    BundleVersion("bundleVersion"),
    TimeZone("timeZone"),
    CountryTimeZone("countryTimeZone"),
    UserId("user_id"),
    DeviceOS("deviceOS"),
    SessionsCount("sessionNumber"),
    BalanceVer("balanceVer"),
    IsDefaultBalance("isDefaultBalance"),
    TrafficSource("trafficSource"),
    TrafficSourceName("trafficSourceName"),
    TrafficNetwork("network"),
    TrafficCampaign("campaign"),
    TrafficAdGroup("adgroup"),
    TrafficCreative("creative"),
    TrafficClickLabel("clickLabel"),
    TrafficAdId("adid"),
    TrafficCostType("costType"),
    TrafficCostAmount("costAmount"),
    TrafficCostCurrency("costCurrency"),

    IsFirst("isFirst"),
    JobCode("jobCode"),
    TimeJobPrevious("timeJobPrevious"),
    Placement("placement"),
    /**
     * InterstitialScreen and Screen share the key "screen", as CasinoTime and CalendarTime share
     * "time"; passing both of a pair in one map keeps only one value.
     */
    InterstitialScreen("screen"),
    Screen("screen"),
    Duration("duration"),
    Id("id"),
    /**
     * A Number value here is sent as a two-decimal string such as "0.99"; any other type passes
     * through unchanged.
     */
    PurchasePrice("price"),
    PurchaseCurrency("currency"),

    GameMonth("gameMonth"),
    MoneyBalance("moneyBalance"),
    CasinoChipsAmount("casinoChips"),
    TotalPurchaseCount("totalPurchasesAmount"),
    HealthLevel("healthLevel"),
    HappyLevel("happinessLevel"),
    CountryCode("countryCode"),

    QuestEventId("questId"),
    QuestEventAtionIndex("answerVariant"),
    QuestEventActionType("type"),
    TutorialStep("step"),
    CasinoBetValue("betValue"),
    CasinoBetChips("betChips"),
    CasinoResult("isWin"),
    CasinoProfit("profit"),
    CasinoTime("time"),
    CalendarTime("time"),

    DeathReason("reason"),
    DeathMaxJob("maxJob"),

    Value("value"),
    Data("data"),

    Day("day"),
    Salary("salary"),
    Months("months"),
    TransactionId("transactionId"),
    IsSuccess("isSuccess")
    ;

    override fun toString() : String {
        return this.name
    }
}
