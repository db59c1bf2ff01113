/*
 * Checks the character status screen in two cases: a live life, and a life ended while another
 * game screen is open. setUp resets the singletons and starts a session. apply buys modifiers
 * through the engine, and text reads a TextView inside a bound sub-view. In the second test, the
 * game screen requests the status screen for a result, and the status screen's close sends back an
 * exit flag that makes that game screen finish.
 */
package com.zalmerio.zero2hero.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LifeEngine engine;
    private Session session;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        engine = LifeEngine.getSharedEngine(context);
        session = engine.startNewSession(context, "Alex");
    }

    private void apply(String statIdentifier, String modifierIdentifier) {
        // Looks up a modifier by its identifier and stat, then applies it through the engine with
        // the flag set to true.
        engine.applyStatModifier(context, engine.getModifierWithIdentifier(modifierIdentifier, statIdentifier), true);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aLiveLifeShowsItsGoalsReachedAndItsBudget() {
        // One job, one food and one transport modifier together give the goal count and budget
        // total checked below.
        apply("job_stat", "job_stat_modifier_1_1");
        apply("food_stat", "food_stat_modifier_1");
        apply("transport_stat", "transport_stat_modifier_1");

        StatusActivity status = Robolectric.buildActivity(StatusActivity.class).setup().get();

        // One goal of six is reached, and the budget total is +300.
        assertEquals("Goals reached: 1 of 6", text(status.binding.goalView, R.id.top_title));
        assertEquals("+300", text(status.binding.budgetView, R.id.budget_total_text));
        // A living character shows no death reason.
        assertEquals(View.GONE, status.binding.deathReasonText.getVisibility());
    }

    @Test
    public void aLifeEndedOnAGameScreenShowsItsDeathReasonAndItsCloseUnwindsToTheMenu() {
        ShopActivity screen = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // Health at zero ends the life. The idle lets the shop react by requesting the status
        // screen.
        session.getStat(Stat.HEALTH_STAT_IDENTIFIER).setValue(context, 0.0);
        shadowOf(Looper.getMainLooper()).idle();

        // The shop starts the status screen for a result. That same intent builds it here, so it
        // carries the death reason.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class, request).setup().get();
        assertEquals("You died of illness.", status.binding.deathReasonText.getText().toString());

        status.binding.backButton.performClick();
        Intent result = shadowOf(status).getResultIntent();
        // The close finishes the status screen with exit set to true and clears the engine's
        // session.
        assertTrue(status.isFinishing() && result.getBooleanExtra("exit", false));
        assertNull(engine.getSession());
        // Feeding that result back to the shop makes it finish as well.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        assertTrue(screen.isFinishing());
    }
}
