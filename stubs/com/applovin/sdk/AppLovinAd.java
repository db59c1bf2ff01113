// Stand-in for the AppLovin SDK (not available here): a rewarded or interstitial ad (API: AppLovinSdk).
package com.applovin.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No ad is fetched or put on screen: once AppLovinSdk reports initialized, every load succeeds,
 * and show only records the ad in shownAds and fires displayed, reward and hidden at once,
 * ignoring the activity.
 */
public class AppLovinAd {
    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final List<String> shownAds = new CopyOnWriteArrayList<>();

    public interface Listener {
        default void onAdLoaded(AppLovinAd ad) {}

        default void onAdLoadFailed(AppLovinAd ad, int errorCode) {}

        default void onAdDisplayed(AppLovinAd ad) {}

        default void onUserRewarded(AppLovinAd ad) {}

        default void onAdHidden(AppLovinAd ad) {}
    }

    private final Context context;
    private final String adUnitId;
    private final boolean rewarded;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Listener listener = new Listener() {};
    private boolean ready;

    private AppLovinAd(Context context, String adUnitId, boolean rewarded) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.rewarded = rewarded;
    }

    public static AppLovinAd rewarded(Context context, String adUnitId) { return new AppLovinAd(context, adUnitId, true); }

    public static AppLovinAd interstitial(Context context, String adUnitId) { return new AppLovinAd(context, adUnitId, false); }

    public void setListener(Listener listener) { this.listener = listener != null ? listener : new Listener() {}; }

    public void load() {
        main.post(() -> {
            if (!AppLovinSdk.getInstance(context).isInitialized()) {
                listener.onAdLoadFailed(this, ERROR_NOT_INITIALIZED);
                return;
            }
            ready = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isReady() { return ready; }

    public boolean show(Activity activity) {
        if (!ready) return false;
        ready = false;
        main.post(() -> {
            shownAds.add((rewarded ? "rewarded:" : "interstitial:") + adUnitId);
            listener.onAdDisplayed(this);
            if (rewarded) listener.onUserRewarded(this);
            listener.onAdHidden(this);
        });
        return true;
    }
}
