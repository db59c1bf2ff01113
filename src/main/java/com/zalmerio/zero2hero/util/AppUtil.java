/*
 * Static checks on the install and the device: which store installed this package, whether the
 * build properties look like an emulator, and whether another package is present. None of them
 * keeps any state between calls.
 */
package com.zalmerio.zero2hero.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class AppUtil {

    /**
     * The installer must equal one of these package names exactly, because List.contains compares
     * with equals, so case counts.
     */
    private static final List<String> VALID_INSTALLERS = Arrays.asList("com.android.vending", "com.google.android.feedback");

    /**
     * True when the app came from Google Play.
     */
    public static boolean isVerifiedInstaller(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer, where none was recorded, counts as not verified.
        return installer != null && VALID_INSTALLERS.contains(installer);
    }

    public static boolean isRunOnEmulator() {
        // Any single match is enough; for example, an emulator fingerprint that begins with
        // generic returns true.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, since the lookup only has to succeed; an absent
            // package throws and gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
