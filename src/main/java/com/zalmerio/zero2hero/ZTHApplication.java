/*
 * Application subclass that starts its SDKs in two stages. onCreate configures the network API,
 * the Facebook SDK, light mode, the Realm database, blur and VK. Everything else waits until an
 * activity calls startInitialize: the ads manager initializes AppLovin, and once it reports ready,
 * applovinReady runs on the main thread to start Adjust, Firebase, purchase verification and the
 * analytics entries. A static instance set in the constructor gives global access, and a lifecycle
 * callback keeps a weak reference to the resumed activity. The class also serves as the analytics
 * manager's statistics delegate, deciding whether an event was already sent in this session or on
 * this install.
 */
package com.zalmerio.zero2hero;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.purchase.ADJPConfig;
import com.adjust.sdk.purchase.AdjustPurchase;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.zalmerio.heathergladeanalytics.EServer;
import com.zalmerio.heathergladeanalytics.HGAnalytics;
import com.zalmerio.hgpurchaseverify.HGPurchaseVerify;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.manager.AppConfigurator;
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters;
import com.zalmerio.zero2hero.manager.analytics.providers.AdjustAnayticsEntry;
import com.zalmerio.zero2hero.manager.analytics.providers.FacebookAnalyticsEntry;
import com.zalmerio.zero2hero.manager.analytics.providers.FirebaseAnalyticsEntry;
import com.zalmerio.zero2hero.manager.analytics.providers.HeathergaldeAnalyticsEntry;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.manager.social.SocialNetManager;
import com.zalmerio.zero2hero.manager.statistics.SessionStatisticsManager;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.network.Api;
import com.zalmerio.zero2hero.util.DeviceUtil;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.modifier.BlurKit;
import com.vk.sdk.VKSdk;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ZTHApplication extends Application implements AnalyticsManager.IAnalyticsManagerStatisticsDelegate {

    /**
     * Set on the main thread only after applovinReady returns, so true means Adjust, activity
     * tracking and analytics are all set up.
     */
    private boolean isServicesInitialized = false;

    /**
     * Assigned in the constructor, before onCreate runs, so getInstance is non-null once the
     * process has created the application.
     */
    private static ZTHApplication instance;

    /**
     * Null until applovinReady registers the callbacks, before any activity has resumed, after the
     * tracked activity is destroyed, or once the weak reference has been cleared.
     */
    public Activity getCurrentActivity() {
        if (lifecycleCallbacks == null || lifecycleCallbacks.currentActivity == null) {
            return null;
        }
        return lifecycleCallbacks.currentActivity.get();
    }

    /**
     * Only an AppCompatActivity exposes the lifecycle checked here; any other activity type, or no
     * activity, reports false even if it is on screen.
     */
    public boolean isCurrentAcvtivityForeground() {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null && currentActivity instanceof AppCompatActivity) {
            return ((AppCompatActivity) currentActivity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
        }
        return false;
    }

    /**
     * Runs on the main thread from startInitialize once the ad SDK is ready; steps that depend on
     * Adjust, SocialNetManager or AppConfigurator come after their setup calls.
     */
    void applovinReady() {
        AppEventsLogger.activateApp(this);
        FirebaseApp.initializeApp(this);

        String appToken = getString(R.string.adjust_key);
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);

        if (AppConfigurator.currentAppType() == AppConfigurator.EAppType.CITYMAN) {
            long appSecretId = 1;
            long info1 = 0L;
            long info2 = 0L;
            long info3 = 0L;
            long info4 = 0L;
            config.setAppSecret(appSecretId, info1, info2, info3, info4);
        } else if (AppConfigurator.currentAppType() == AppConfigurator.EAppType.COMMUNIST) {
            long appSecretId = 1;
            long info1 = 0L;
            long info2 = 0L;
            long info3 = 0L;
            long info4 = 0L;
            config.setAppSecret(appSecretId, info1, info2, info3, info4);
        }

        // Attribution without a tracker token is ignored. The "first_traffic" flag is read before
        // logging and set afterwards, so IsFirst is 1 only for the first attribution logged on
        // this install and 0 for every later one.
        config.setOnAttributionChangedListener(attribution -> {
            if (attribution == null || attribution.trackerToken == null) {
                return;
            }

            boolean first_trafic_logged = SharedPrefsHelper.getBoolean(this, "first_traffic", false);

            AnalyticsManager.getInstance().logEvent(this, HGAnalyticsEvents.Attribution, new HashMap<HGAnalyticsEventsParameters, Object>() {
                {
                    put(HGAnalyticsEventsParameters.TrafficSource, attribution.trackerToken);
                    put(HGAnalyticsEventsParameters.TrafficSourceName, attribution.trackerName);
                    put(HGAnalyticsEventsParameters.TrafficNetwork, attribution.network);
                    put(HGAnalyticsEventsParameters.TrafficCampaign, attribution.campaign);
                    put(HGAnalyticsEventsParameters.TrafficAdGroup, attribution.adgroup);
                    put(HGAnalyticsEventsParameters.TrafficCreative, attribution.creative);
                    put(HGAnalyticsEventsParameters.TrafficClickLabel, attribution.clickLabel);
                    put(HGAnalyticsEventsParameters.TrafficAdId, attribution.adid);
                    put(HGAnalyticsEventsParameters.TrafficCostType, attribution.costType);
                    put(HGAnalyticsEventsParameters.TrafficCostAmount, attribution.costAmount);
                    put(HGAnalyticsEventsParameters.TrafficCostCurrency, attribution.costCurrency);
                    put(HGAnalyticsEventsParameters.IsFirst, !first_trafic_logged ? 1 : 0);
                }
            }, true);

            if (!first_trafic_logged) {
                SharedPrefsHelper.setBoolean(this, "first_traffic", true);
            }
        });

        Adjust.onCreate(config);
        // The callbacks are created only here, so activity tracking and Adjust resume and pause
        // forwarding start at this point. An activity that is already resumed is recorded only on
        // its next resume.
        lifecycleCallbacks = new AdjustLifecycleCallbacks();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // The purchase SDK reuses the app token and environment from the Adjust config.
        AdjustPurchase.init(new ADJPConfig(appToken, environment));

        AppConfigurator.getInstance().configureServices(this);
        SocialNetManager.getSharedManager().init(getApplicationContext(), AppEventsLogger.newLogger(this));

        // Logged after SocialNetManager.init so that its Facebook logger exists.
        SocialNetManager.getSharedManager().getFbEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
        initializeAnalyticsServices();
        Log.i("INITIALIZE", "FINISH INITIALIZE");
    }

    /**
     * Holds only setup that does not wait for the ad SDK; setupDb must finish before any code
     * opens the default Realm.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Api.getInstance().configure(this);

        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token));
        FacebookSdk.sdkInitialize(getApplicationContext());

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setupDb();
        BlurKit.init(this);
        VKSdk.initialize(getApplicationContext());
    }

    public ZTHApplication() {
        super();
        instance = this;
    }

    /**
     * The AppLovin listener may be called off the main thread, so the rest of startup is posted to
     * the main looper. The ready flag is set only after applovinReady completes.
     */
    public void startInitialize(Activity activity) {
        LifeEngine.getSharedEngine(this).getAdsManager(activity).Initialize(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.i("INITIALIZE", "AppLovinSdk initialized");
                (new Handler(Looper.getMainLooper())).post(() -> {
                    Log.i("INITIALIZE", "READY");
                    applovinReady();
                    isServicesInitialized = true;
                });
            }
        });
    }

    private AdjustLifecycleCallbacks lifecycleCallbacks;

    /**
     * Forwards resume and pause to Adjust for session tracking. A weak reference keeps a finished
     * activity from being held in memory.
     */
    private final static class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {
        WeakReference<Activity> currentActivity = new WeakReference<>(null);

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is the tracked one, so destroying a
            // background activity after another has resumed keeps the newer reference.
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    }

    /**
     * The key is "even_" plus the event name in the session's main statistics group. The first
     * call in a session stores 1 and returns false, and later calls return true. With no shared
     * session manager the method returns true every time, so the event counts as already sent.
     */
    @Override
    public boolean isSendInSession(Context context, HGAnalyticsEvents event) {
        String prmStr = "even_" + event.getEventName();

        SessionStatisticsManager manager = SessionStatisticsManager.Companion.getShared();
        if (manager != null) {
            if (manager.getMainStatisticsGroup().intValue(prmStr) != 0) {
                return true;
            }

            manager.getMainStatisticsGroup().setValue(1, prmStr);
            return false;
        }

        return true;
    }

    /**
     * Works like isSendInSession but keeps the flag in shared preferences, so only the first call
     * on this install returns false, across launches too.
     */
    @Override
    public boolean isSend(Context context, HGAnalyticsEvents event) {
        String prm_str = "even_" + event.getEventName();
        boolean isSended = SharedPrefsHelper.getBoolean(this, prm_str, false);
        if (isSended) {
            return true;
        } else {
            SharedPrefsHelper.setBoolean(this, prm_str, true);
        }
        return false;
    }

    /**
     * Server choice differs per service. Purchase verification uses ZTH only for CITYMAN and COMMI
     * for any other app type. Analytics defaults to CITYMAN and switches only for COMMUNIST.
     */
    private void initializeAnalyticsServices() {
        HGPurchaseVerify.instance().setDebug(false);

        HGPurchaseVerify.EServer server = AppConfigurator.currentAppType() == AppConfigurator.EAppType.CITYMAN ? HGPurchaseVerify.EServer.ZTH : HGPurchaseVerify.EServer.COMMI;
        HGPurchaseVerify.instance().setup(this, server);

        // The statistics delegate is registered before the entries, so the isSend and
        // isSendInSession checks are in place when providers start receiving events.
        AnalyticsManager.getInstance().registerStatistics(this);

        EServer esrv = EServer.CITYMAN;
        if (AppConfigurator.currentAppType() == AppConfigurator.EAppType.COMMUNIST) {
            esrv = EServer.COMMUNIST;
        }

        HGAnalytics.getInstance().setup(this, esrv, DeviceUtil.getUniqueDeviceID(this));

        AnalyticsManager.getInstance().registerEntry(AnalyticsManager.getAdjust(), new AdjustAnayticsEntry(this));
        AnalyticsManager.getInstance().registerEntry(AnalyticsManager.getFacebook(), new FacebookAnalyticsEntry(this));
        AnalyticsManager.getInstance().registerEntry(AnalyticsManager.getFirbase(), new FirebaseAnalyticsEntry(this));
        AnalyticsManager.getInstance().registerEntry(AnalyticsManager.getZalmerio(), new HeathergaldeAnalyticsEntry(this));

        AnalyticsManager.getInstance().registerActivityCallbacksInApplication(this);
    }

    public boolean isServicesInitialized() {
        return isServicesInitialized;
    }

    /**
     * Opens the current default configuration as a DynamicRealm, which needs no model classes, to
     * look for the SessionModel class. The instance is closed before deleteRealm because Realm
     * will not delete a file that still has open instances. The isClosed check avoids closing
     * twice. The default is then replaced with schema version 2, with reads and writes allowed on
     * the UI thread.
     */
    private void setupDb() {
        Realm.init(this);

        RealmConfiguration config = Realm.getDefaultConfiguration();

        // Databases with the old SessionModel schema are dropped
        DynamicRealm realm = DynamicRealm.getInstance(config);
        if (realm.getSchema().contains("SessionModel")) {
            realm.close();
            Realm.deleteRealm(config);
        }
        if (!realm.isClosed()) {
            realm.close();
        }

        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(2)
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build());
    }

    /**
     * MultiDex must be installed right after the base context is attached, before code loads
     * classes from secondary dex files on platforms without native multidex.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * The platform calls onTerminate only in emulated processes, so this cleanup does not run when
     * a real device kills the app.
     */
    @Override
    public void onTerminate() {
        AnalyticsManager.getInstance().onTerminate();
        AudioManager.getInstance(getApplicationContext()).release();
        AppConfigurator.getInstance().closeServices(this);
        PurchaseManager.getSharedManager(this).unregisterReceiver(this);
        super.onTerminate();
    }

    public static ZTHApplication getInstance() {
        return instance;
    }
}
