// Stand-in for the Adjust SDK 4 (not available here): nothing is sent (its servers can't be reached).
// Kept for tests: config (from onCreate), trackedEvents (after onCreate only), resumes, pauses. No
// attribution arrives (a test may call config.onAttributionChangedListener); getAdid() is null.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {
    public static AdjustConfig config;
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();
    public static int resumes;
    public static int pauses;

    public static void onCreate(AdjustConfig adjustConfig) { config = adjustConfig; }

    public static void onResume() { resumes++; }

    public static void onPause() { pauses++; }

    public static String getAdid() { return null; }

    public static void trackEvent(AdjustEvent event) { if (config != null) trackedEvents.add(event); }
}
