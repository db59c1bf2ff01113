/*
 * Declares an empty class with no fields or methods.
 */
package com.zalmerio.zero2hero.manager.analytics.gameanalytics;

public class GameAnalyticsHelper {
}
