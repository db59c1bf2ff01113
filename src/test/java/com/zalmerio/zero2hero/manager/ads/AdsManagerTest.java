/*
 * Checks that a rewarded ad watched for free money adds the engine's reward sum to the money stat,
 * is recorded as shown, and leaves another rewarded ad ready.
 */
package com.zalmerio.zero2hero.manager.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.view.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so shared engine and manager instances neither come in
     * from other tests nor pass on to them.
     */
    @Before
    @After
    public void reset() throws Exception {
        Singletons.reset();
    }

    @Test
    public void aWatchedRewardedAdPaysItsRewardAndTheNextAdLoads() {
        LifeEngine engine = LifeEngine.getSharedEngine(context);
        Session session = engine.startNewSession(context, "Alex");
        // The ads manager needs an activity; idling the looper lets the splash screen's posted
        // work finish first.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdsManager ads = engine.getAdsManager(activity);
        Stat money = session.getStat(Stat.MONEY_STAT_IDENTIFIER);
        // Read before the ad is shown, so the expected value is the old money plus one reward.
        double expected = money.getValue(context) + engine.adRewardSum(context);

        ads.showRewardedAd(AdsManager.AdType.FREE_MONEY);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(expected, money.getValue(context), 0.001);
        // shownAds records each shown ad; a single entry shows the ad ran once.
        assertEquals(Collections.singletonList("rewarded:rewarded"), AppLovinAd.shownAds);
        assertTrue(ads.isRewardedAdAvailable());
    }
}
