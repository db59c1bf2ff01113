/*
 * Drives the main game screen under Robolectric and checks its header, life bar, day clock, ad
 * reward, the screens its buttons open, the health warning, the rename dialog and how ad dialogs
 * follow ad readiness. Every test starts from a reset set of singletons and a new session, then
 * opens the screen through openGame. It moves the main looper forward by whole multiples of the
 * manager's day length, so the screen's periodic tick runs a known number of times before the
 * assertions read session state.
 */
package com.zalmerio.zero2hero.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.router.Router;
import com.zalmerio.zero2hero.manager.router.Warning;
import com.zalmerio.zero2hero.manager.router.WarningType;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.view.base.dialog.DonateForAdDialog;
import com.zalmerio.zero2hero.view.base.dialog.WarningDialog;
import com.zalmerio.zero2hero.view.modifier.JobModifierActivity;
import com.zalmerio.zero2hero.view.modifier.ModifierActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GameActivityKtTest {

    /**
     * The application context, used by the engine, the managers and the string lookups.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private Session session;

    @Before
    public void setUp() throws Exception {
        // Shared managers are reset first, so tutorial progress, warnings and sessions from an
        // earlier test cannot leak into this one.
        Singletons.reset();
        // Kept in a field so tests can read and change stats of the same session the screen shows.
        session = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
    }

    private GameActivityKt openGame() {
        // setup() runs create, start and resume, so the binding and the screen's tick exist before
        // a test uses them.
        return Robolectric.buildActivity(GameActivityKt.class).setup().get();
    }

    @Test
    public void theScreenShowsTheLifeAndTheClockRunsWhileItIsUp() {
        GameActivityKt game = openGame();
        long start = session.getTime().getTimestamp();

        // Three day lengths of main-looper time make the tick run three times. Each tick advances
        // game time by one calendar day, so the timestamp must grow by exactly 3 * DAY_IN_MILLIS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * GameManager.getSharedManager().changableDayLength));

        assertEquals("Alex", game.binding.nameText.getText().toString());
        // After three days the age label still ends in 18, the starting age.
        assertTrue(game.binding.ageText.getText().toString().endsWith(" 18"));
        assertEquals(start + 3 * DateUtils.DAY_IN_MILLIS, (long) session.getTime().getTimestamp());
    }

    @Test
    public void theLifeBarFollowsTheLifeStat() {
        GameActivityKt game = openGame();
        // Set before the tick, so the next refresh of the bar reads the new value.
        session.getStat(Stat.LIFE_STAT_IDENTIFIER).setValue(context, 250.0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameManager.getSharedManager().changableDayLength));

        // The bar's maximum is fixed at 600, while its progress follows the stat's integer value.
        assertEquals(600, game.binding.lifeProgress.getMax());
        assertEquals(session.getStat(Stat.LIFE_STAT_IDENTIFIER).getValueInt(context), game.binding.lifeProgress.getProgress());
    }

    @Test
    public void theAdsButtonPaysTheAdRewardThroughTheStandIn() {
        GameActivityKt game = openGame();
        // Initializing the application with this screen prepares the ad layer. The idle runs its
        // posted callbacks before the button is tapped.
        ZTHApplication.getInstance().startInitialize(game);
        shadowOf(Looper.getMainLooper()).idle();
        Stat money = session.getStat(Stat.MONEY_STAT_IDENTIFIER);
        // The expected total is taken from current money plus the engine's reward sum, so the
        // amount is not hard-coded in the test.
        double expected = money.getValue(context) + LifeEngine.getSharedEngine(context).adRewardSum(context);

        game.binding.adsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(expected, money.getValue(context), 0.001);
        // shownAds records each ad shown. Exactly one rewarded entry means a single ad paid the
        // reward.
        assertEquals(Collections.singletonList("rewarded:rewarded"), AppLovinAd.shownAds);
    }

    @Test
    public void theDailyOfferButtonOpensTheShop() throws Exception {
        TutorialManager tutorial = TutorialManager.getSharedManager(context);
        // Finishes tutorial steps until isFreeGame reports true, so the screen opens with the
        // tutorial done.
        while (!tutorial.isFreeGame()) {
            tutorial.finishCurrentStep();
        }
        GameActivityKt game = openGame();

        game.binding.dailyOfferButton.performClick();

        // The shop starts asynchronously, so the test polls until an intent is queued instead of
        // reading it at once.
        Singletons.waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals(ShopActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aModifierButtonOpensThatStatsTable() {
        GameActivityKt game = openGame();
        // getNextStartedActivity consumes the queued intent, so the later job-button assertion
        // reads the job button's own intent and not the food one.
        game.binding.modifiersLeft.foodButton.performClick();
        Intent table = shadowOf(game).getNextStartedActivity();
        assertEquals(ModifierActivity.class.getName(), table.getComponent().getClassName());
        // The stat_identifier extra tells the table which stat's modifiers to list.
        assertEquals(Stat.FOOD_STAT_IDENTIFIER, table.getStringExtra("stat_identifier"));

        game.binding.modifiersLeft.jobButton.performClick();
        assertEquals(JobModifierActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void healthFallingLowWarnsOnceAndTheWarningOpensTheHealthTable() {
        GameActivityKt game = openGame();
        long day = GameManager.getSharedManager().changableDayLength;
        // 29 is low enough that the next tick raises the health warning.
        session.getStat(Stat.HEALTH_STAT_IDENTIFIER).setValue(context, 29.0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(day));

        DialogFragment warning = (DialogFragment) game.getFragmentManager().findFragmentByTag("dialog_warning");
        assertEquals(context.getString(R.string.character_stat_health_low),
                ((TextView) warning.getView().findViewById(R.id.text)).getText().toString().trim());
        // The right button is the one that opens the health table.
        warning.getView().findViewById(R.id.right_button).performClick();
        // Three more days pass with health still at 29, so any repeat of the warning would show up
        // by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * day));

        Intent table = shadowOf(game).getNextStartedActivity();
        assertEquals(ModifierActivity.class.getName(), table.getComponent().getClassName());
        assertEquals(Stat.HEALTH_STAT_IDENTIFIER, table.getStringExtra("stat_identifier"));
        // Still low days later, it doesn't warn again.
        assertNull(game.getFragmentManager().findFragmentByTag("dialog_warning"));
    }

    @Test
    public void theHealthWarningsCloseButtonStaysWhileNoAdIsReady() {
        GameActivityKt game = openGame();
        session.getStat(Stat.HEALTH_STAT_IDENTIFIER).setValue(context, 29.0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameManager.getSharedManager().changableDayLength));

        WarningDialog warning = (WarningDialog) game.getFragmentManager().findFragmentByTag("dialog_warning");
        // Reporting that no ad is ready must leave the close button usable.
        warning.onAvailabilityChanged(false);
        assertTrue(warning.getView().findViewById(R.id.left_button).isEnabled());
    }

    @Test
    public void theKeyboardSendsNoNameShorterThanTwoLetters() {
        GameActivityKt game = openGame();
        game.binding.nameText.performClick();
        // The idle lets the rename dialog's fragment transaction commit, so it can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        EditText edit = game.getFragmentManager().findFragmentByTag("dialog_name_change").getView().findViewById(R.id.editName);

        edit.setText("A");
        // A one-letter name is refused and the name stays unchanged. A two-letter name is
        // accepted.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("Alex", session.getCharacter().getName());
        edit.setText("Bo");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("Bo", session.getCharacter().getName());
    }

    @Test
    public void closedAdDialogsNoLongerFollowWhetherAnAdIsReady() {
        GameActivityKt game = openGame();
        // Queues a money warning through the router. The idle lets the screen show it as a dialog.
        Router.getSharedRouter().addWarning(new Warning(new Message(context, "No money"), WarningType.WarningTypeMoney));
        shadowOf(Looper.getMainLooper()).idle();
        WarningDialog warning = (WarningDialog) game.getFragmentManager().findFragmentByTag("dialog_warning");
        warning.getView().findViewById(R.id.dismiss).performClick();
        game.showDonateForAdDialog();
        // Commits the donate dialog at once, so the next lookup finds it.
        game.getFragmentManager().executePendingTransactions();
        DonateForAdDialog donate = (DonateForAdDialog) game.getFragmentManager().findFragmentByTag("dialog_donate_for_ad");
        donate.getView().findViewById(R.id.dismiss).performClick();
        game.getFragmentManager().executePendingTransactions();

        // Ad readiness changes only after both dialogs are closed. If a closed dialog still
        // listened, its button would turn enabled, so both must stay disabled.
        ZTHApplication.getInstance().startInitialize(game);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(warning.binding.leftButton.isEnabled());
        assertFalse(donate.binding.acceptButton.isEnabled());
    }
}
