// Stand-in for the AppLovin SDK (not available here): initialises at once; its ads (AppLovinAd) "show"
// and complete at once, so the ad and reward paths run. API for AdsManager (callbacks on the main looper):
//   AppLovinSdk.getInstance(ctx).initializeSdk(listener) -> listener.onSdkInitialized(configuration);
//   AppLovinSdk.getInstance(ctx).isInitialized();
//   AppLovinAd ad = AppLovinAd.rewarded(ctx, "unit") or AppLovinAd.interstitial(ctx, "unit");
//   ad.setListener(AppLovinAd.Listener); ad.load(); ad.isReady(); boolean shown = ad.show(activity);
//   AppLovinAd.Listener (empty defaults): onAdLoaded(ad), onAdLoadFailed(ad, code), onAdDisplayed(ad),
//   onUserRewarded(ad) (rewarded ads, before hidden), onAdHidden(ad). A shown ad must be loaded again.
//   AppLovinAd.shownAds lists "rewarded:<unit>" / "interstitial:<unit>" per ad shown (for tests).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public boolean isInitialized() { return initialized; }
}
