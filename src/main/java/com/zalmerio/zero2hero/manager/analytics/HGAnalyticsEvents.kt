/*
 * Lists every analytics event together with the name logEvent sends for it, and toString yields
 * that sent name. Several sent names differ from the constant: Attribution goes out as
 * TrafficSourceChange, StockEnter as MarketEnter and GamePaused as GameTimeStop. Code matching on
 * received names must therefore use eventName. AnalyticsManager limits the three FirstTime events
 * to once per install and NewJobLevel2 through NewJobLevel7 to once per session.
 */
package com.zalmerio.zero2hero.manager.analytics

enum class HGAnalyticsEvents(val eventName: String) {
    ApplicationLaunch("AppLaunch"),
    PlayerPassport("PlayerPassport"),
    NewJob("NewJob"),
    NewJobSpend("NewJobSpend"),
    NewJobIncome("NewJobIncome"),
    AdRewardedCount("AdRewardedCount"),
    AdInterstitialCount("AdInterstitialCount"),
    InAppPurchaseCompleted("InAppPurchaseCompleted"),

    Attribution("TrafficSourceChange"),
    QuestEvent("QuestEvent"),
    TutorialStep("TutorialStep"),
    CasinoEnter("CasinoEnter"),
    CasinoSpin("CasinoSpin"),
    CasinoExit("CasinoExit"),
    StockEnter("MarketEnter"),
    StockExit("MarketExit"),
    Death("Death"),

    HealthModifierApplied("HealthModifierApplied"),
    HappinessModifierApplied("HappinessModifierApplied"),
    DailyBonusReceived("DailyBonusReceived"),
    SidejobApply("SidejobApply"),

    AdInterstitialFirstTime("AdInterstitialFirstTime"),
    AdRewardedFirstTime("AdRewardedFirstTime"),
    NewJobLevel2("NewJobLevel2"),
    NewJobLevel3("NewJobLevel3"),
    NewJobLevel4("NewJobLevel4"),
    NewJobLevel5("NewJobLevel5"),
    NewJobLevel6("NewJobLevel6"),
    NewJobLevel7("NewJobLevel7"),
    InAppPurchaseCompletedFirstTime("InAppPurchaseCompletedFirstTime"),
    InAppPurchaseCompletedPackStarter("InAppPurchaseCompletedPackStarter"),
    InAppPurchaseCompletedPackBooster("InAppPurchaseCompletedPackBooster"),

    HGPurchaseVerification("HGPurchaseVerified"),
    GamePaused("GameTimeStop"),

    PurchaseCompleted("PurchaseCompleted"),
    PurchaseVerificationHG("PurchaseVerificationHG"),
    PurchaseVerificationAdjust("PurchaseVerificationAdjust"),
    LossJob("LossJob"),

    CalendarEnter("CalendarEnter"),
    CalendarExit("CalendarExit"),
    NewJobTime("NewJobTime"),
    MenuButtonClick("MenuButtonClick");

    override fun toString(): String {
        return this.eventName
    }

    companion object {
        @JvmStatic
        fun getEventByDisposableStat(stat: String): HGAnalyticsEvents {
            // Only the exact string "health_stat" maps to HealthModifierApplied; any other stat,
            // including an empty or differently cased one, maps to HappinessModifierApplied.
            return if (stat == "health_stat") HealthModifierApplied else HappinessModifierApplied
        }
    }
}
