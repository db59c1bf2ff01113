/*
 * Plays roulette in CasinoActivityV2 through touches on the cloth and checks how bets, payouts,
 * chips and money move. setUp starts a new life and zeroes every chip nominal. openCasino then
 * gives a count of 5-chips, builds the activity and pauses the engine, so only the casino changes
 * the money. Bets are placed by touching a point inside a number's cell, and the wheel is spun to
 * a chosen number. The win dialog's buttons then collect the payout, either directly or doubled
 * through a rewarded ad.
 */
package com.zalmerio.zero2hero.view.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinAd;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.JsonSerializer;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.CharacterCasinoState;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.network.FileHelper;
import com.zalmerio.zero2hero.view.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CasinoActivityV2Test {

    /**
     * Every bet in these tests uses 5-chips, so each expected payout is the bet type's multiplier
     * times 5, plus the 5 staked.
     */
    private static final int CHIP = 5;
    /** A straight-up bet pays 35 to 1 and gives the stake back. */
    private static final int STRAIGHT_UP_WIN = Bet.Companion.multiplierForType(Bet.BetType.STRAIGHT_UP) * CHIP + CHIP;

    private final Context context = RuntimeEnvironment.getApplication();
    private Session session;
    private CharacterCasinoState chips;
    private CasinoActivityV2 casino;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        // Each test gets a new life from a reset engine; the casino state read from its character
        // is the one the activity later uses.
        session = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
        chips = session.getCharacter().getCasinoState();
        // Without the new life's initial chips, each test holds only the chips it gives
        for (CharacterCasinoState.Nominal nominal : chips.getAllNominals()) nominal.count = 0;
    }

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
    }

    private void openCasino(int chipsOfFive) {
        // Chips are added before the activity is built, on top of the zeroed nominals from setUp.
        chips.changeNominalWithCount(CHIP, chipsOfFive);
        casino = Robolectric.buildActivity(CasinoActivityV2.class).setup().get();
        // The game clock stands still, so only the casino moves the money
        LifeEngine.getSharedEngine(context).pause();
        // Lets layout and posted work settle before the first touch.
        idle(Duration.ofMillis(100));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private double money() {
        return session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context);
    }

    /** Taps the cloth in the middle of the number's cell. */
    private void tapNumber(int number) {
        tapNumber(number, 0.5f, 0.5f);
    }

    /** Taps the cloth at the given fractions of the number's cell width and height. */
    private void tapNumber(int number, float across, float down) {
        // The touch point is the cell's position in its parent plus the given fraction of its
        // size, and it is sent to the cloth rather than the cell. For a 40 by 40 cell at (100,
        // 60), across 0.1 and down 0.9 give (104, 96).
        View cell = (View) casino.getBinding().betGrid.betViewWithNumber(number).getParent();
        float x = cell.getX() + cell.getWidth() * across;
        float y = cell.getY() + cell.getHeight() * down;
        View cloth = casino.getBinding().clothView;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make one tap. The idle that follows
        // lets the bet land before the next tap.
        cloth.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        cloth.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(Duration.ofMillis(100));
    }

    /** Spins to the chosen number and waits for the wheel to stop. */
    private void spinTo(int number) {
        casino.getRouletteSimulator().spin(number);
        // Seven seconds of looper time is the wait for the wheel to stop and the result to show.
        idle(Duration.ofSeconds(7));
    }

    private void tapWinDialogButton(int id) {
        // This throws a NullPointerException if the win dialog is not showing, so every call also
        // checks that the spin was won.
        DialogFragment dialog = (DialogFragment) casino.getFragmentManager().findFragmentByTag("dialog_casino_win");
        dialog.getView().findViewById(id).performClick();
        idle(Duration.ofMillis(500));
    }

    @Test
    public void aBetOnTheNumberThatComesUpPaysItsTypeAndABetOnAnotherIsLost() {
        openCasino(2);
        double before = money();

        // Two bets on different numbers use both chips. Only 17 comes up, so the bet on 20 is lost
        // and the money rises by one straight-up win, not two.
        tapNumber(17);
        tapNumber(20);
        assertEquals(2 * CHIP, casino.getRouletteSimulator().getTotalBet());
        spinTo(17);
        tapWinDialogButton(R.id.left_button);

        assertEquals(before + STRAIGHT_UP_WIN, money(), 0.001);
        // Both chips were staked, so none is left, whatever the spin paid.
        assertEquals(0, chips.getNominal(CHIP).count);
        assertEquals(STRAIGHT_UP_WIN, casino.getWinList().lastItem().value);
    }

    @Test
    public void aCellsBottomEdgeBetsTheSplitBelowAndTwosTopLeftCornerTheStreetWithOne() {
        openCasino(2);
        double before = money();

        // A touch near the bottom edge of 5's cell places a split that the spin to 8 wins. A touch
        // near the top left corner of 2's cell places a street that the spin to 1 wins. The money
        // then rises by one split win plus one street win.
        tapNumber(5, 0.5f, 0.9f);
        spinTo(8);
        tapWinDialogButton(R.id.left_button);
        tapNumber(2, 0.1f, 0.1f);
        spinTo(1);
        tapWinDialogButton(R.id.left_button);

        int split = Bet.Companion.multiplierForType(Bet.BetType.SPLIT) * CHIP + CHIP;
        int street = Bet.Companion.multiplierForType(Bet.BetType.STREET) * CHIP + CHIP;
        assertEquals(before + split + street, money(), 0.001);
    }

    @Test
    public void aProsLostSpinPaysNoNegativeBonus() {
        // With this achievement in the character's list, a spin that loses both bets must still
        // record 0 in the win list.
        session.getCharacter().getAchievementIdentifiers().add("goal_casino_simulator");
        openCasino(2);

        tapNumber(17);
        tapNumber(20);
        spinTo(1);

        assertEquals(0, casino.getWinList().lastItem().value);
    }

    @Test
    public void aBetTheChipsCantCoverIsRefused() {
        // Only one 5-chip is given, so the second tap cannot be covered: the total stays at one
        // chip and the lack-of-money notice shows.
        openCasino(1);

        tapNumber(17);
        tapNumber(20);

        assertEquals(CHIP, casino.getRouletteSimulator().getTotalBet());
        assertEquals(View.VISIBLE, casino.getBinding().lackMoney.getVisibility());
    }

    @Test
    public void withMoneyTheTableTakesNoBetBeyondTheMoneyThoughTheIncomeCoversIt() throws Exception {
        // A money casino (casino type 0); the job's income is far above the money
        JSONObject params = new JSONObject(JsonSerializer.parse(context, R.raw.def_balance_params)).put("casino_type", 0);
        // The parameters are written to the path FileHelper names, and only then is setUp run
        // again, so the fresh session is started after the file exists.
        Files.writeString(FileHelper.Companion.defParamsPath(context).toPath(), params.toString());
        setUp();
        LifeEngine engine = LifeEngine.getSharedEngine(context);
        // Taking the first job gives an income far above the money; the money is then set to 1.
        engine.applyStatModifier(context, engine.getModifierWithIdentifier("job_stat_modifier_1_1", "job_stat"), true);
        session.getStat(Stat.MONEY_STAT_IDENTIFIER).setValue(context, 1.0);
        // No chips at all. At this table the two taps bring the total bet only to 1, the money
        // held.
        openCasino(0);

        tapNumber(17);
        tapNumber(20);

        assertEquals(1, casino.getRouletteSimulator().getTotalBet());
    }

    @Test
    public void theChipsAndTheWheelShowAndATappedChipIsSelected() {
        chips.changeNominalWithCount(1, 1);
        openCasino(1);
        // Each item in the chip row, and the wheel, must have a non-zero size after layout. The
        // item at position 1 is the one selected first.
        View one = chip(0);
        assertTrue(one.getWidth() > 0 && one.getHeight() > 0);
        assertTrue(casino.getBinding().wheelView.getWidth() > 0 && casino.getBinding().wheelView.getHeight() > 0);
        // The highest chip the player holds is selected at first
        assertTrue(chip(1).findViewById(R.id.chip_image_root).isSelected());

        // Tapping the chip at position 0 moves the selection to it and off the other.
        one.performClick();
        idle(Duration.ofMillis(100));

        assertTrue(chip(0).findViewById(R.id.chip_image_root).isSelected());
        assertFalse(chip(1).findViewById(R.id.chip_image_root).isSelected());
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position the RecyclerView has not laid
     * out, which would throw here.
     */
    private View chip(int position) {
        RecyclerView row = casino.getBinding().chipRecycler;
        return row.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void afterAClearTheSameChipCanBeBetAgain() {
        openCasino(1);

        tapNumber(17);
        // Clearing the table gives the single chip back, so it covers the bet on 20 and the total
        // is again one chip.
        casino.getBinding().resetButton.performClick();
        tapNumber(20);

        assertEquals(CHIP, casino.getRouletteSimulator().getTotalBet());
    }

    /** The splash starts the services (the ads among them); the tutorial is played out. */
    private void startServices() {
        // Building the splash starts the services. The tutorial steps are then finished one by one
        // until free play.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(Duration.ofMillis(100));
        TutorialManager tutorial = TutorialManager.getSharedManager(context);
        while (!tutorial.isFreeGame()) {
            tutorial.finishCurrentStep();
        }
    }

    @Test
    public void aWinDoubledThroughTheAdPaysTwice() {
        startServices();
        openCasino(1);
        double before = money();

        tapNumber(17);
        spinTo(17);
        // The right button goes through the rewarded ad, recorded in AppLovinAd.shownAds. The
        // payout is then doubled, both in money and in the win list.
        tapWinDialogButton(R.id.right_button);

        assertTrue(AppLovinAd.shownAds.contains("rewarded:rewarded"));
        assertEquals(before + 2 * STRAIGHT_UP_WIN, money(), 0.001);
        assertEquals(2 * STRAIGHT_UP_WIN, casino.getWinList().lastItem().value);
    }

    @Test
    public void aLostSpinWarnsAndTheWarningsAdPaysTheStakeBack() {
        startServices();
        openCasino(1);
        double before = money();

        tapNumber(17);
        // A losing spin brings up the warning dialog. Its right button pays one chip's worth back
        // as money, while the chip itself stays spent.
        spinTo(20);
        DialogFragment warning = (DialogFragment) casino.getFragmentManager().findFragmentByTag("dialog_warning");
        warning.getView().findViewById(R.id.right_button).performClick();
        idle(Duration.ofMillis(500));

        assertEquals(before + CHIP, money(), 0.001);
        assertEquals(0, chips.getNominal(CHIP).count);
    }
}
