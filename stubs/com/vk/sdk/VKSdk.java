// Stand-in for the VK SDK 1.6 (not available here): sign-in is not rebuilt. login() starts the (absent)
// VK screen for result (LOGIN_ACTION, LOGIN_REQUEST_CODE); any result for that code is answered by
// onActivityResult with onError(VK_CANCELED): no one logs in. logout() clears the token.
package com.vk.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.vk.sdk.api.VKError;

public final class VKSdk {
    public static final String LOGIN_ACTION = "com.vk.sdk.LOGIN";
    public static final int LOGIN_REQUEST_CODE = 0x564b;
    public static boolean initialized;

    public static void initialize(Context context) { initialized = true; }

    public static void login(Activity activity, String... scope) {
        try {
            activity.startActivityForResult(new Intent(LOGIN_ACTION).putExtra("scope", scope), LOGIN_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No VK login screen on this device: nothing to wait for.
        }
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != LOGIN_REQUEST_CODE) return false;
        callback.onError(new VKError(VKError.VK_CANCELED));
        return true;
    }

    public static void logout() { VKAccessToken.current = null; }
}
