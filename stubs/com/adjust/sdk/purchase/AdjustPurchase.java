// Stand-in for the Adjust purchase add-on (not available here): verification needs Adjust's server, so
// every one answers NotVerified (main looper). Kept for tests: config, verified ("sku|token").
package com.adjust.sdk.purchase;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdjustPurchase {
    public static ADJPConfig config;
    public static final List<String> verified = new CopyOnWriteArrayList<>();

    public static void init(ADJPConfig adjpConfig) { config = adjpConfig; }

    public static void verifyPurchase(String sku, String purchaseToken, String developerPayload, OnADJPVerificationFinished callback) {
        verified.add(sku + "|" + purchaseToken);
        new Handler(Looper.getMainLooper()).post(() -> callback.onVerificationFinished(
                new ADJPVerificationInfo(ADJPVerificationState.ADJPVerificationStateNotVerified)));
    }
}
