/*
 * Device helpers: an identifier that falls back to a generated one kept in the preferences, and a
 * dp to pixel conversion based on the display density.
 */
package com.zalmerio.zero2hero.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.UUID;

public class DeviceUtil {

    private static final String DEVICE_ID = "device_id";

    /**
     * The device's ANDROID_ID; where there is none, a random id kept in the preferences.
     */
    public static String getUniqueDeviceID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String deviceId = SharedPrefsHelper.getString(context, DEVICE_ID, "");
        // The fallback is made once and saved, so later calls return the same UUID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SharedPrefsHelper.setString(context, DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi over 160; for example, 10 dp at 480 dpi gives 30 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
