// Stand-in for the Facebook SDK (not available here): keeps the settings it is given.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static String applicationId;
    public static String clientToken;
    public static boolean initialized;
    public static boolean autoLogAppEventsEnabled = true;

    public static void setApplicationId(String id) { applicationId = id; }

    public static void setClientToken(String token) { clientToken = token; }

    public static void sdkInitialize(Context context) { initialized = true; }

    public static void setAutoLogAppEventsEnabled(boolean enabled) { autoLogAppEventsEnabled = enabled; }
}
