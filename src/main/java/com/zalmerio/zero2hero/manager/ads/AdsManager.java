/*
 * Shows AppLovin rewarded ads that pay in-game rewards, and interstitials spaced out by a session
 * timing object, keeping one of each loaded. A rewarded show stores the ad type, an optional
 * callback and whether to resume the engine in pending fields; the rewarded listener reads them
 * when the user is rewarded and when the ad is hidden, then starts the next load. reward pays by
 * type through the shared LifeEngine session and the purchase helpers, counts the view and logs
 * analytics. Interstitials need tryShowInterstitial, which remembers the activity, before
 * showInterstitialAd.
 */
package com.zalmerio.zero2hero.manager.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.CharacterCasinoState;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.engine.session.SessionSettings;
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManagerWrapper;
import com.zalmerio.zero2hero.manager.notifications.NotificationsManager;
import com.zalmerio.zero2hero.manager.router.Router;
import com.zalmerio.zero2hero.manager.statistics.SessionStatisticsManager;
import com.zalmerio.zero2hero.manager.statistics.StatisticsGroupWrapper;
import com.zalmerio.zero2hero.util.FacebookAuthManager;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.casino.CasinoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rewarded and interstitial ads through AppLovin. A rewarded ad pays its reward when the user has
 * watched it; the next ad is loaded once the shown one is hidden.
 */
public class AdsManager {

    /**
     * Each constant's name is logged as the rewarded placement, so renaming one changes the
     * analytics value.
     */
    public enum AdType {
        FREE_MONEY, CASINO_TICKETS, CASINO_ADS_DOUBLE, PRIZE_MONEY, PRIZE_LIFE_ELIXIR, PRIZE_DOUBLE_SAlARY
    }

    public enum InterstitialSource {
        OtherScreens
    }

    public interface AdAvailabilityListener {
        void onAvailabilityChanged(boolean available);
    }

    private static final String REWARDED_AD_UNIT = "rewarded";
    private static final String INTERSTITIAL_AD_UNIT = "interstitial";
    /**
     * The timing object that keeps interstitials apart; LifeActivity listens for its end.
     */
    private static final String NEXT_INTERSTITIAL_TIMING = "next_interstitial_date";
    /**
     * Length given to the timing object that blocks interstitials, restarted after each shown
     * interstitial.
     */
    private static final long INTERSTITIAL_INTERVAL_SEC = 180;
    /**
     * The megabonus money is three rewards at once.
     */
    private static final int PRIZE_MONEY_MULTIPLIER = 3;

    private final Context context;
    /**
     * Told of rewarded availability on each load result and each show attempt; a listener is held
     * until removeListener is called.
     */
    private final List<AdAvailabilityListener> listeners = new ArrayList<>();
    private AppLovinAd rewardedAd;
    private AppLovinAd interstitialAd;
    /**
     * Set while a load is in flight so a second load is not started; either listener result clears
     * it.
     */
    private boolean rewardedLoading;
    private boolean interstitialLoading;
    /**
     * Set by tryShowInterstitial and read by showInterstitialAd; held weakly, so it reads null
     * once the activity is collected.
     */
    private WeakReference<Activity> interstitialActivity = new WeakReference<>(null);

    /**
     * Set just before a rewarded show and read by RewardedListener; type and reward are cleared
     * when the reward is paid, the resume flag only when the ad is hidden.
     */
    private AdType pendingType;
    private Runnable pendingReward;
    private boolean pendingResume;

    /**
     * Only the application context is kept, so the manager does not hold the activity.
     */
    public AdsManager(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    public void Initialize(Activity activity, AppLovinSdk.SdkInitializationListener listener) {
        // Until this callback runs both ads are null, so availability is false and every load and
        // show call returns without doing anything.
        AppLovinSdk.getInstance(context).initializeSdk(configuration -> {
            rewardedAd = AppLovinAd.rewarded(context, REWARDED_AD_UNIT);
            rewardedAd.setListener(new RewardedListener());
            interstitialAd = AppLovinAd.interstitial(context, INTERSTITIAL_AD_UNIT);
            interstitialAd.setListener(new InterstitialListener());
            downloadIfNotInProgress();
            loadInterstitial();
            // The caller's listener runs after both first loads have been started.
            if (listener != null) {
                listener.onSdkInitialized(configuration);
            }
        });
    }

    // region Rewarded

    public boolean isRewardedAdAvailable() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    public void addRewardedAdAvailabilityListener(AdAvailabilityListener listener) {
        // A listener already present by equals is not added again, so it is told once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AdAvailabilityListener listener) {
        listeners.remove(listener);
    }

    /**
     * Loads the next rewarded ad unless one is ready or already loading.
     */
    public void downloadIfNotInProgress() {
        // Example: right after a load fails, the flag is false and the ad is not ready, so this
        // call starts a new load; the listener itself does not retry.
        if (rewardedAd == null || rewardedLoading || rewardedAd.isReady()) {
            return;
        }
        rewardedLoading = true;
        rewardedAd.load();
    }

    public void showRewardedAd(AdType type) {
        showRewardedAd(type, null);
    }

    /**
     * The reward of the type is paid first, then onReward runs. Nothing happens when no ad is ready.
     */
    public void showRewardedAd(AdType type, Runnable onReward) {
        showRewarded(type, onReward, false);
    }

    /**
     * Same path as showRewardedAd without a callback; the megabonus amount comes from the type,
     * e.g. PRIZE_MONEY pays three ad reward sums.
     */
    public void showMegaBonusRewardedAd(AdType type) {
        showRewarded(type, null, false);
    }

    /**
     * From the money warning, which leaves the engine paused for the ad.
     */
    public void showFreeMoneyAd() {
        // The engine resumes when the ad closes, or at once when no ad can be shown.
        showRewarded(AdType.FREE_MONEY, null, true);
    }

    /**
     * From the casino loss warning: the ad refunds the roulette loss. The engine stays paused until
     * the ad is closed.
     */
    public void showCasinoLoseReward() {
        // No type is passed, so reward() skips the type payout and this callback does the refund,
        // logging placement CASINO_LOSE_REFUND.
        showRewarded(null, () -> {
            Session session = LifeEngine.getSharedEngine(context).getSession();
            if (session == null) return;
            SessionSettings settings = session.getSettings();
            Double amount = settings.getRouletteLoseAmount();
            // Example: a recorded loss of 500 adds 500 money; a null or non-positive amount adds
            // nothing, and the amount is reset to 0 either way.
            if (amount != null && amount > 0) {
                session.getStat(Stat.MONEY_STAT_IDENTIFIER).updateValue(context, amount);
            }
            settings.setRouletteLoseAmount(0.0);
        }, true);
    }

    private void showRewarded(AdType type, Runnable onReward, boolean resumeEngine) {
        Activity activity = currentActivity();
        // No ready ad or no screen means no reward and no callback, but an engine paused for the
        // ad is still resumed.
        if (!isRewardedAdAvailable() || activity == null) {
            if (resumeEngine) {
                LifeEngine.getSharedEngine(context).resume(context);
            }
            return;
        }
        // The pending values are set before show because the listener callbacks that read them
        // follow the show.
        pendingType = type;
        pendingReward = onReward;
        pendingResume = resumeEngine;
        // A refused show is not followed by onAdHidden here, so the pending state is cleared and
        // the engine resumed directly.
        if (!rewardedAd.show(activity)) {
            clearPending();
            if (resumeEngine) {
                LifeEngine.getSharedEngine(context).resume(context);
            }
        }
        // Listeners hear the current availability after every attempt that passed the check above.
        notifyAvailability();
    }

    private void clearPending() {
        pendingType = null;
        pendingReward = null;
        pendingResume = false;
    }

    private void reward(AdType type) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        // A null type (the casino refund) pays nothing here but still counts the view and logs
        // analytics below.
        if (type != null && session != null) {
            switch (type) {
                case FREE_MONEY:
                    addMoney(session, LifeEngine.getSharedEngine(context).adRewardSum(context));
                    break;
                case PRIZE_MONEY:
                    // Example: an ad reward sum of 1000 gives 3000 money here.
                    addMoney(session, LifeEngine.getSharedEngine(context).adRewardSum(context) * PRIZE_MONEY_MULTIPLIER);
                    break;
                case PRIZE_LIFE_ELIXIR:
                    PurchaseManagerWrapper.useProductSilent(context, PurchaseManagerWrapper.lifeElixir(context), null, false, 0);
                    break;
                case PRIZE_DOUBLE_SAlARY:
                    PurchaseManagerWrapper.useProductSilent(context, PurchaseManagerWrapper.salaryIncrease(context), null, false, 0);
                    break;
                case CASINO_TICKETS:
                    addCasinoChips(session);
                    break;
                case CASINO_ADS_DOUBLE:
                    // The caller doubles the win in its callback.
                    break;
            }
            // Only the three prize types count toward the prize counter.
            if (type == AdType.PRIZE_MONEY || type == AdType.PRIZE_LIFE_ELIXIR || type == AdType.PRIZE_DOUBLE_SAlARY) {
                SharedPrefsHelper.incrementInt(context, SharedPrefsHelper.PRIZE_ADS_VIEWED_COUNTER);
            }
        }
        if (session != null) {
            session.getStatisticsManager().getStatisticsGroup(SessionStatisticsManager.Companion.getChristmasGroup())
                    .incrementIntValue(SessionStatisticsManager.Companion.getChristmasRewardedAdViewedCount());
        }

        // The returned total is sent as the Id of the count event.
        int count = SharedPrefsHelper.incrementInt(context, SharedPrefsHelper.ADS_VIEWED_COUNTER);
        Map<HGAnalyticsEventsParameters, Object> params = new HashMap<>();
        params.put(HGAnalyticsEventsParameters.Placement, type == null ? "CASINO_LOSE_REFUND" : type.name());
        // This event is logged before Id is added, so it carries only the placement.
        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.AdRewardedFirstTime, params);
        params.put(HGAnalyticsEventsParameters.Id, count);
        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.AdRewardedCount, params);
        FacebookAuthManager.Companion.getINSTANCE().checkAfterRewardAds(context);
    }

    private void addMoney(Session session, double amount) {
        session.getStat(Stat.MONEY_STAT_IDENTIFIER).updateValue(context, amount);
    }

    /**
     * Each watch gives one chip of the next ad nominal. After the last nominal the steps start
     * over, once the ad delay has passed.
     */
    private void addCasinoChips(Session session) {
        CasinoManager casinoManager = LifeEngine.getSharedEngine(context).getCasinoManager();
        StatisticsGroupWrapper group = session.getStatisticsManager().getStatisticsGroup(SessionStatisticsManager.Companion.getCasinoStatisics());
        if (casinoManager == null || group == null || casinoManager.getAdRewardsNominal().length == 0) return;
        String stepKey = SessionStatisticsManager.Companion.getCasinoStatisticsAdStep();
        Integer[] nominals = casinoManager.getAdRewardsNominal();
        // The clamp keeps a stored step in range. Example: nominals 10, 50, 100 with step 0 give
        // one chip of 10 and store 1; step 2 gives 100, stores 0 and starts the delay; a stored 7
        // is treated as 2.
        int step = Math.min(group.intValue(stepKey), nominals.length - 1);

        CharacterCasinoState casinoState = session.getCharacter().getCasinoState();
        casinoState.changeNominalWithCount(nominals[step], 1);
        casinoState.notifyChange(context);

        if (step + 1 >= nominals.length) {
            group.setValue(0, stepKey);
            SessionSettings settings = session.getSettings();
            // Old timing objects with this id are removed first, so only the new delay is tracked.
            settings.getTimingObjects().removeIf(timing -> stepKey.equals(timing.id));
            settings.addTimingObject(stepKey, false, casinoManager.getAdDelayInterval());
            NotificationsManager.Companion.getInstance().scheduleFreeChipsNotification(context, casinoManager.getAdDelayInterval());
        } else {
            group.setValue(step + 1, stepKey);
        }
    }

    private class RewardedListener implements AppLovinAd.Listener {
        @Override
        public void onAdLoaded(AppLovinAd ad) {
            rewardedLoading = false;
            notifyAvailability();
        }

        @Override
        public void onAdLoadFailed(AppLovinAd ad, int errorCode) {
            rewardedLoading = false;
            notifyAvailability();
        }

        @Override
        public void onUserRewarded(AppLovinAd ad) {
            // Type and callback are taken and cleared before paying, so the callback runs at most
            // once per show; pendingResume stays for onAdHidden.
            AdType type = pendingType;
            Runnable onReward = pendingReward;
            pendingType = null;
            pendingReward = null;
            reward(type);
            if (onReward != null) {
                onReward.run();
            }
        }

        @Override
        public void onAdHidden(AppLovinAd ad) {
            // The engine resumes only once the ad is closed, not when the reward is paid.
            if (pendingResume) {
                LifeEngine.getSharedEngine(context).resume(context);
            }
            clearPending();
            // Starts loading the next rewarded ad.
            downloadIfNotInProgress();
        }
    }

    private void notifyAvailability() {
        boolean available = isRewardedAdAvailable();
        // Iterates over a copy so a listener may add or remove listeners while being told.
        for (AdAvailabilityListener listener : new ArrayList<>(listeners)) {
            listener.onAvailabilityChanged(available);
        }
    }

    // endregion

    // region Interstitial

    private void loadInterstitial() {
        // Same guard as the rewarded load: no second load while one is loading or ready.
        if (interstitialAd == null || interstitialLoading || interstitialAd.isReady()) {
            return;
        }
        interstitialLoading = true;
        interstitialAd.load();
    }

    /**
     * True when an interstitial may be shown on this screen now: one is loaded and the interval
     * since the last one has passed.
     */
    public boolean tryShowInterstitial(Activity activity, InterstitialSource source) {
        // The activity is stored even when this returns false; showInterstitialAd shows on the
        // last one stored here.
        interstitialActivity = new WeakReference<>(activity);
        // A missing interstitial starts a load so a later call may succeed.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            loadInterstitial();
            return false;
        }
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) {
            return false;
        }
        for (SessionSettings.TimingObject timing : session.getSettings().getTimingObjects()) {
            // Any unended timing object with the interstitial id blocks the show; with none
            // present the interval counts as passed.
            if (NEXT_INTERSTITIAL_TIMING.equals(timing.id) && !timing.isEneded) {
                return false;
            }
        }
        return true;
    }

    public void showInterstitialAd(InterstitialSource source) {
        Activity activity = interstitialActivity.get();
        // Nothing is timed, counted or logged unless the ad actually shows.
        if (activity == null || interstitialAd == null || !interstitialAd.show(activity)) {
            return;
        }
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session != null) {
            SessionSettings settings = session.getSettings();
            // The old timing object is removed first, so the new interval replaces any earlier
            // one.
            settings.getTimingObjects().removeIf(timing -> NEXT_INTERSTITIAL_TIMING.equals(timing.id));
            settings.addTimingObject(NEXT_INTERSTITIAL_TIMING, false, INTERSTITIAL_INTERVAL_SEC);
        }
        // The total goes out as Id with the count event; the first event carries only the screen.
        int count = SharedPrefsHelper.incrementInt(context, SharedPrefsHelper.INTERSTITIAL_AD_COUNTER);
        Map<HGAnalyticsEventsParameters, Object> params = new HashMap<>();
        params.put(HGAnalyticsEventsParameters.InterstitialScreen, source.name());
        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.AdInterstitialFirstTime, params);
        params.put(HGAnalyticsEventsParameters.Id, count);
        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.AdInterstitialCount, params);
    }

    private class InterstitialListener implements AppLovinAd.Listener {
        @Override
        public void onAdLoaded(AppLovinAd ad) {
            // Interstitial load results are not passed to availability listeners; only the loading
            // flag is cleared.
            interstitialLoading = false;
        }

        @Override
        public void onAdLoadFailed(AppLovinAd ad, int errorCode) {
            interstitialLoading = false;
        }

        @Override
        public void onAdHidden(AppLovinAd ad) {
            // Starts loading the next interstitial once this one closes.
            loadInterstitial();
        }
    }

    // endregion

    /**
     * The screen in front, which shows the ad.
     */
    private Activity currentActivity() {
        // The router's activity wins; the application's current activity is only a fallback, and
        // null means no ad is shown.
        Activity activity = Router.getSharedRouter().getActivity();
        if (activity == null && ZTHApplication.getInstance() != null) {
            activity = ZTHApplication.getInstance().getCurrentActivity();
        }
        return activity;
    }
}
