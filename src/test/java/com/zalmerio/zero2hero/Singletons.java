/*
 * Resets process-wide state between Robolectric tests, and waits for conditions while driving the
 * main looper. reset clears each listed class's static fields whose type is that class itself. For
 * objects held in static finals it instead copies every instance field from a newly constructed
 * object onto the existing one. Before that copy, it quits the analytics worker's looper so the
 * worker's thread does not outlive the test.
 */
package com.zalmerio.zero2hero;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.zalmerio.heathergladeanalytics.HGAnalytics;
import com.zalmerio.hgpurchaseverify.HGPurchaseVerify;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.manager.AppConfigurator;
import com.zalmerio.zero2hero.manager.AppManager;
import com.zalmerio.zero2hero.manager.BoosterPacksManager;
import com.zalmerio.zero2hero.manager.DailyBonusManager;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager;
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestsManager;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.manager.router.Router;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.FacebookAuthManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

/**
 * Each test has its own application, so the singletons start afresh.
 */
public final class Singletons {

    public static void reset() throws Exception {
        for (Class<?> type : new Class<?>[]{LifeEngine.class, GameManager.class, PurchaseManager.class, TutorialManager.class,
                Router.class, BoosterPacksManager.class, DailyBonusManager.class, DailyQuestsManager.class, AppManager.class,
                AudioManager.class, AppConfigurator.class, AppLovinSdk.class, LocalBroadcastManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Only static fields typed as the class itself are cleared; any other statics in
                // these classes keep their values.
                if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // The handler is read before the copy below, which replaces it with a fresh instance's
        // value.
        Field worker = HGAnalytics.class.getDeclaredField("workerHandler");
        worker.setAccessible(true);
        Handler handler = (Handler) worker.get(HGAnalytics.getInstance());
        // A null handler means the instance never started its worker.
        if (handler != null) handler.getLooper().quit();
        // Held in static finals: their state is set back to a new instance's.
        for (Object shared : new Object[]{HGAnalytics.getInstance(), HGPurchaseVerify.instance(), AnalyticsManager.getInstance()}) {
            // Needs a declared no-argument constructor, private or not; a class without one makes
            // reset throw.
            Constructor<?> constructor = shared.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object fresh = constructor.newInstance();
            for (Field field : shared.getClass().getDeclaredFields()) {
                // Static fields are skipped, which keeps the static final instance itself in place
                // while its state is replaced.
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(shared, field.get(fresh));
                }
            }
        }
        // The remaining shared state, in billing, Facebook login and the shown-ads list, is reset
        // by hand.
        BillingClient.resetForTest();
        FacebookAuthManager.Companion.getINSTANCE().setNeedShowDialog(null);
        AppLovinAd.shownAds.clear();
    }

    /**
     * Runs the main looper until the condition holds (work on other threads included), for 5 s at most.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Worked: a condition that becomes true on the fourth check returns after about 60 ms of
        // sleep, while one that never does fails with timed out after 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that turns true right at the deadline
        // still passes.
        assertTrue("timed out", condition.call());
    }
}
