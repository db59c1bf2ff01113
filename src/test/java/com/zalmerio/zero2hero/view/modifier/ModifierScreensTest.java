/*
 * Drives the modifier table screens through Robolectric against a fresh engine session named Alex.
 * It checks which modifier each stat ends up with, how money moves, which tutorial step follows
 * and how rows are laid out. Tests open a screen with the stat identifier as an intent extra, tap
 * a row's button by adapter position, and then act on the info dialog found by its tag. Time
 * advances in whole months by calling engine.handleNewDay until the calendar month of the session
 * time changes. Each helper that clicks or advances time idles the main looper afterwards, so
 * posted work has run before the assertions.
 */
package com.zalmerio.zero2hero.view.modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinAd;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.JsonSerializer;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.network.FileHelper;
import com.zalmerio.zero2hero.view.game.GameActivityKt;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ModifierScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LifeEngine engine;
    private Session session;

    /**
     * Singletons.reset runs before the shared engine is fetched and again after every test, so
     * that no test starts from another test's engine, session or tutorial state.
     */
    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        engine = LifeEngine.getSharedEngine(context);
        session = engine.startNewSession(context, "Alex");
    }

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
    }

    /**
     * setup() takes the activity through create, start, resume and visible; the idle then runs
     * posted work so the table's rows exist before a test looks them up.
     */
    private <T extends Activity> T open(Class<T> screen, String statIdentifier) {
        Intent intent = new Intent(context, screen).putExtra("stat_identifier", statIdentifier);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs only the tasks due at the looper's current time; delayed tasks wait until the clock
     * moves.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button of the table's row at the adapter position. */
    private static void tapRow(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // is scrolled to and the looper idled first. The idle after the click lets the dialog or
        // the state change land.
        recycler.scrollToPosition(position);
        idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button).performClick();
        idle();
    }

    private static View dialog(Activity activity) {
        // Gives null when no dialog with this tag is showing. The dialog is a framework
        // android.app DialogFragment, so it is found through getFragmentManager.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_modifier_info");
        return dialog == null ? null : dialog.getView();
    }

    private double money() {
        return session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context);
    }

    /**
     * Gives null while the stat has no experience set, otherwise the identifier of the modifier
     * now in place.
     */
    private String current(String statIdentifier) {
        Stat stat = session.getStat(statIdentifier);
        return stat.getExperience() == null ? null : stat.getExperience().getIdentifier();
    }

    /** Runs the game days until the next month has been processed, months times. */
    private void passMonths(int months) {
        // Each pass runs days until the calendar month of the session time changes. Starting in
        // January, passMonths(2) stops at the first day that reads March. The loop ends only once
        // handleNewDay has moved the time into a new month.
        for (int n = 0; n < months; n++) {
            int month = monthNow();
            while (monthNow() == month) {
                engine.handleNewDay();
            }
        }
        idle();
    }

    private int monthNow() {
        // Calendar.getInstance uses the default time zone, so the month is read in that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(session.getTime().getTimestamp());
        return calendar.get(Calendar.MONTH);
    }

    @Test
    public void aJobWithItsRequirementsMetBecomesCurrentAndOneLackingAShowsWhatItLacks() {
        JobModifierActivity screen = open(JobModifierActivity.class, "job_stat");

        // Position 0 is the first level's header; 1 and 2 are its first two jobs.
        tapRow(screen, 2);
        // The job at position 2 lacks requirements: its dialog keeps accept disabled and lists two
        // requirement rows, and cancelling leaves no job set.
        View requirements = dialog(screen);
        assertFalse(requirements.findViewById(R.id.accept_button).isEnabled());
        LinearLayout rows = requirements.findViewById(R.id.requirement_layout);
        assertEquals(2, rows.getChildCount());
        requirements.findViewById(R.id.cancel_button).performClick();
        idle();
        assertNull(current("job_stat"));

        // The requirements of the job at position 1 are met, so accepting it makes it current and
        // hides its row's button.
        tapRow(screen, 1);
        dialog(screen).findViewById(R.id.accept_button).performClick();
        idle();

        assertEquals("job_stat_modifier_1_1", current("job_stat"));
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        assertEquals(View.GONE, recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void theSecondJobTakenOnItsTableFinishesTheTutorialsStep() {
        TutorialManager tutorial = TutorialManager.getSharedManager(context);
        // Clothes and the first job are applied directly through the engine, and then two months
        // pass; the test expects this to qualify the player for the second job.
        engine.applyStatModifier(context, engine.getModifierWithIdentifier("clothes_stat_modifier_1", "clothes_stat"), true);
        engine.applyStatModifier(context, engine.getModifierWithIdentifier("job_stat_modifier_1_1", "job_stat"), true);
        passMonths(2);
        // Steps are finished one by one, and the loop ends only when the second-job step is
        // current.
        while (!"modifier_find_second_job".equals(tutorial.getCurrentStep())) {
            tutorial.finishCurrentStep();
        }
        idle();
        JobModifierActivity screen = open(JobModifierActivity.class, "job_stat");

        // Taken through its dialog before the table's spotlight shows.
        tapRow(screen, 2);
        dialog(screen).findViewById(R.id.accept_button).performClick();
        idle();

        assertEquals("job_stat_modifier_1_2", current("job_stat"));
        // Accepting the second job moves the tutorial on to the step ending in _back.
        assertEquals("modifier_find_second_job_back", tutorial.getCurrentStep());
    }

    @Test
    public void aServedBalanceThatSkipsAJobLevelOpensTheTableAtTheCurrentJob() throws Exception {
        // The bundled job list is read from the raw resource, each job whose value is 2 is
        // dropped, and the rest is written as the served balance file. The engine is then rebuilt,
        // so the new session loads that file.
        JSONArray jobs = new JSONArray(JsonSerializer.parse(context, R.raw.job_stat_modifiers));
        JSONArray skipped = new JSONArray();
        for (int n = 0; n < jobs.length(); n++) {
            if (jobs.getJSONObject(n).getInt("value") != 2) skipped.put(jobs.getJSONObject(n));
        }
        Files.writeString(new File(FileHelper.Companion.balanceDir(context), "job_stat_modifiers.json").toPath(), skipped.toString());
        Singletons.reset();
        engine = LifeEngine.getSharedEngine(context);
        session = engine.startNewSession(context, "Alex");
        engine.applyStatModifier(context, engine.getModifierWithIdentifier("job_stat_modifier_4_1", "job_stat"), true);

        JobModifierActivity screen = open(JobModifierActivity.class, "job_stat");

        // Levels 1 and 3 share the first section (header, three jobs, marker, two jobs): level 4's
        // header is row 7.
        assertEquals(View.GONE, row(screen, 8).findViewById(R.id.button).getVisibility());
    }

    @Test
    public void theHealthAndHappinessTablesOpenFromTheStatusBarWithTheirRowsLaidOut() {
        GameActivityKt game = Robolectric.buildActivity(GameActivityKt.class).setup().get();
        // For each bar, its button is clicked and the table is built from the intent the game
        // screen started.
        for (int bar : new int[]{R.id.health_progress, R.id.happiness_progress}) {
            game.binding.statusBarPager.statusBar.findViewById(bar).findViewById(R.id.button).performClick();
            ModifierActivity table = Robolectric.buildActivity(ModifierActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
            idle();

            RecyclerView recycler = table.findViewById(R.id.recycler);
            View row = recycler.findViewHolderForAdapterPosition(0).itemView;
            assertTrue(row.getHeight() > 0);
            // The first row is expected to be a fifth of the recycler's width, cut to an int: a
            // 1080-pixel recycler gives 216. The check above keeps a zero width from passing.
            assertEquals((int) (recycler.getWidth() * 0.2f), row.getHeight());
        }
    }

    @Test
    public void foodBoughtFromItsTableIsCurrentAndChargedEachMonth() {
        ModifierActivity screen = open(ModifierActivity.class, "food_stat");
        double before = money();

        // The food at row 0 is bought through its dialog; after one month, money is expected to be
        // exactly 80 below the value before.
        tapRow(screen, 0);
        dialog(screen).findViewById(R.id.accept_button).performClick();
        idle();

        assertEquals("food_stat_modifier_1", current("food_stat"));
        passMonths(1);
        assertEquals(before - 80, money(), 0.001);
    }

    @Test
    public void foodThePlayerCannotPayForIsRefused() {
        // With 50 money the first food cannot be paid for, so accept stays disabled and
        // food_stat_modifier_0 remains current.
        session.getStat(Stat.MONEY_STAT_IDENTIFIER).setValue(context, 50.0);
        ModifierActivity screen = open(ModifierActivity.class, "food_stat");

        tapRow(screen, 0);

        assertFalse(dialog(screen).findViewById(R.id.accept_button).isEnabled());
        assertEquals("food_stat_modifier_0", current("food_stat"));
    }

    @Test
    public void aSideJobAppliesAndPaysAtItsEndAndRefreshBringsNewOffers() {
        // The second side job wants the second job, which wants clothes.
        engine.applyStatModifier(context, engine.getModifierWithIdentifier("clothes_stat_modifier_1", "clothes_stat"), true);
        engine.applyStatModifier(context, engine.getModifierWithIdentifier("job_stat_modifier_1_2", "job_stat"), true);
        // The table opens on an offer list holding only the second side job; clearing the reset
        // flag keeps this list in place for the screen.
        session.getSettings().setActiveSideJobs(Collections.singletonList("sidejob_stat_modifier_2"));
        session.getSettings().setNeedResetSidejobs(false);
        SidejobModifierActivity screen = open(SidejobModifierActivity.class, "sidejob_stat");
        // Ads are initialised on this screen before the refresh row is used.
        engine.getAdsManager(screen).Initialize(screen, null);
        idle();

        // The offer, then the refresh row.
        tapRow(screen, 1);
        // Refreshing is expected to replace the offers with the first side job alone.
        assertEquals(Collections.singletonList("sidejob_stat_modifier_1"), session.getSettings().getActiveSideJobs());

        tapRow(screen, 0);
        assertEquals("sidejob_stat_modifier_1", current("sidejob_stat"));
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        // Once the side job is taken, the table is expected to shrink to a single row.
        assertEquals(1, recycler.getAdapter().getItemCount());

        double before = money();
        passMonths(2);
        // Expected gain over two months: 2 × (550 − 30) + 600 = 1640. After that, no side job is
        // current.
        assertEquals(before + 2 * (550 - 30) + 600, money(), 0.001);
        assertNull(current("sidejob_stat"));
    }

    @Test
    public void theEducationSpeedUpShowsAnAdAndTakesAMonthOffTheCourse() {
        engine.applyStatModifier(context, engine.getModifierWithIdentifier("education_stat_modifier_2", "education_stat"), true);
        ModifierActivity screen = open(ModifierActivity.class, "education_stat");
        engine.getAdsManager(screen).Initialize(screen, null);
        // The table refreshes on the month, with an ad ready.
        passMonths(1);
        // After one month the course shows 5 months left and the speed-up button in row 1 is
        // enabled. Tapping it shows one rewarded ad and the label drops to 4.
        assertEquals(String.format(context.getString(R.string.label_format_education_end), 5), monthsLeft(screen));
        assertTrue(row(screen, 1).findViewById(R.id.button).isEnabled());

        tapRow(screen, 1);

        assertEquals(Collections.singletonList("rewarded:rewarded"), AppLovinAd.shownAds);
        assertEquals(String.format(context.getString(R.string.label_format_education_end), 4), monthsLeft(screen));
    }

    private static View row(Activity activity, int position) {
        // There is no null check, so the row must already be laid out or this throws
        // NullPointerException.
        return ((RecyclerView) activity.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String monthsLeft(Activity activity) {
        // Reads the end-time label of row 1, the education row under test.
        return ((TextView) row(activity, 1).findViewById(R.id.end_time_label)).getText().toString();
    }
}
