/*
 * Checks the booster offer view on the game screen. With the tutorial finished, the view stays
 * hidden until a starter pack is registered as triggered. After the next once-a-second pack check
 * it becomes visible, and tapping it opens the shop on its boosters section. Each looper advance
 * of one second lets exactly one pack check run before the visibility assertion.
 */
package com.zalmerio.zero2hero.view.game.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.BoosterPacksManager;
import com.zalmerio.zero2hero.manager.PackType;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.view.game.GameActivityKt;
import com.zalmerio.zero2hero.view.game.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OfferBoostersViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aRunningBoosterOfferShowsOnTheGameScreenAndOpensTheShopsBoosters() throws Exception {
        Singletons.reset();
        Session session = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
        TutorialManager tutorial = TutorialManager.getSharedManager(context);
        // Finishes tutorial steps until isFreeGame reports true, so the screen opens in free play.
        while (!tutorial.isFreeGame()) {
            tutorial.finishCurrentStep();
        }
        GameActivityKt game = Robolectric.buildActivity(GameActivityKt.class).setup().get();
        // The packs are checked once a second: none runs yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, game.binding.offerBoosterView.getVisibility());

        // Registering the pack is the only change between the two checks, so it alone makes the
        // view appear.
        session.getSettings().registerTriggeredBooster(BoosterPacksManager.getSharedManager(context).packByType(PackType.STARTER_PACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, game.binding.offerBoosterView.getVisibility());

        game.binding.offerBoosterView.performClick();
        // The shop starts asynchronously, so the test polls until an intent is queued.
        Singletons.waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent shop = shadowOf(game).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // The section extra carries the enum ordinal. The default of -1 makes a missing extra fail
        // the assertion.
        assertEquals(ShopActivity.ShopSection.BOOSTERS.ordinal(), shop.getIntExtra("section", -1));
    }
}
