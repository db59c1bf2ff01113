/*
 * Drives the life engine through whole game months and direct stat changes, then checks money,
 * health, goals, causes of death, cooldowns, saving and expressions against the bundled balance.
 * Each test starts a fresh session on reset singletons. The helpers apply a modifier by its
 * identifier, read money, and move the game clock forward on the Robolectric main looper one day
 * length at a time until the month turns.
 */
package com.zalmerio.zero2hero.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.network.FileHelper;
import com.zalmerio.zero2hero.view.status.LifeState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LifeEngineTest {

    /**
     * The Robolectric application, used by the engine, the stats and the balance files both to
     * read and to write values.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private LifeEngine engine;
    private Session session;

    @Before
    public void setUp() throws Exception {
        // Clears the shared instances first, so no engine, session or manager from an earlier test
        // carries into this one.
        Singletons.reset();
        engine = LifeEngine.getSharedEngine(context);
        // Every test works on this session; a test that needs a different start calls setUp or
        // startNewSession again after changing the balance files.
        session = engine.startNewSession(context, "Alex");
    }

    private double money() {
        return session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context);
    }

    /**
     * Looks the modifier up by its own identifier and its stat's identifier, then applies it
     * through the engine.
     */
    private void apply(String statIdentifier, String modifierIdentifier) {
        engine.applyStatModifier(context, engine.getModifierWithIdentifier(modifierIdentifier, statIdentifier), true);
    }

    /**
     * Runs the game clock until the next month has been processed.
     */
    private void passMonth() {
        // The month comes from the session's game time, so the loop below ends on the first tick
        // that carries the timestamp into a new calendar month.
        int month = monthOf(session.getTime().getTimestamp());
        engine.resume(context);
        long day = GameManager.getSharedManager().changableDayLength;
        // The alive() check stops the loop when the life ends before the month turns, as in the
        // death tests, so it doesn't keep idling.
        while (monthOf(session.getTime().getTimestamp()) == month && session.alive()) {
            // Each step moves the looper on by one game day, so every tick scheduled in that day
            // runs before the month is read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(day));
        }
        // Pausing stops further ticks, so the asserts see the state just after the month.
        engine.pause();
    }

    /**
     * Both reads in passMonth use the JVM's default calendar and time zone, so only a change of
     * month counts.
     */
    private static int monthOf(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.MONTH);
    }

    @Test
    public void aNewLifeHasTheDefaultStatsAndThePlayersStart() {
        assertEquals(13, session.getCharacter().getStats().size());
        assertEquals(1000, money(), 0);
        assertEquals(100, session.getStat(Stat.HEALTH_STAT_IDENTIFIER).getValue(context), 0);
        assertEquals("education_stat_modifier_1", session.getStat(Stat.EDUCATION_STAT_IDENTIFIER).getModifierExperiencesList().get(0).getIdentifier());
        assertEquals("health_stat_modifier_0", session.getStat(Stat.HEALTH_STAT_IDENTIFIER).getExperience().getIdentifier());
        // The casino balance's initial chips: ten of 1 and four of 5
        assertEquals(30, session.getCharacter().getCasinoState().getAllAmount());
        assertTrue(session.alive());
    }

    @Test
    public void aDownloadedCasinoBalanceThatCantBeReadLeavesTheBundledOne() throws Exception {
        // A lone brace is not valid JSON, so the downloaded casino balance can't be parsed;
        // calling setUp again makes a new engine read it.
        Files.writeString(new File(FileHelper.Companion.balanceDir(context), "casino_balance.json").toPath(), "{");
        setUp();

        assertEquals(30, session.getCharacter().getCasinoState().getAllAmount());
    }

    @Test
    public void aMonthPaysTheSalaryChargesTheCostsAndWearsHealthDown() {
        apply("job_stat", "job_stat_modifier_1_1");
        apply("food_stat", "food_stat_modifier_1");
        double before = money();

        passMonth();

        // With the job and food modifiers above, one month adds 400 and takes 80, so money goes
        // from 1000 to 1320.
        assertEquals(before + 400 - 80, money(), 0.001);
        assertEquals(98, session.getStat(Stat.HEALTH_STAT_IDENTIFIER).getValue(context), 0.001);
        // The test expects one month to take one off the life stat, which leaves 599.
        assertEquals(599, session.getStat(Stat.LIFE_STAT_IDENTIFIER).getValue(context), 0.001);
    }

    @Test
    public void aReachedGoalPaysItsRewardOnce() {
        apply("transport_stat", "transport_stat_modifier_1");

        // Buying transport level 1 costs 300 and reaching its goal pays 500: 1000 - 300 + 500 =
        // 1200.
        assertEquals(1000 - 300 + 500, money(), 0.001);
        assertTrue(session.getCharacter().getAchievementIdentifiers().contains("goal_transport_level_1"));
        // Checking the goal again must find the achievement already recorded and pay nothing, so
        // money stays at 1200.
        session.checkGoalsForStat(context, "transport_stat", false);
        assertEquals(1200, money(), 0.001);
    }

    @Test
    public void servedPlayerParamsWithBigMoneyAndMissingStatsStartALife() throws Exception {
        // 3000000000 is larger than the int maximum of 2147483647, so money must be read as a
        // wider number; an empty job and missing stats must not stop the start.
        Files.write(new File(FileHelper.Companion.balanceDir(context), "player_params.json").toPath(),
                "{\"money_stat\": 3000000000, \"age\": 18, \"job_stat\": \"\", \"education_stat\": [\"education_stat_modifier_1\"]}".getBytes());
        session = engine.startNewSession(context, "Alex");

        assertEquals(3e9, money(), 0);
    }

    @Test
    public void healthRunningOutEndsTheLifeWithIllness() {
        // Health at 2 runs out during the month, so the engine ends the life and gives illness as
        // the cause.
        session.getStat(Stat.HEALTH_STAT_IDENTIFIER).setValue(context, 2.0);

        passMonth();

        assertFalse(session.alive());
        assertEquals(LifeState.GAME_OVER_ILLNESS, session.getLifeState());
    }

    @Test
    public void theEndOfItsMonthsEndsTheLifeOfOldAge() {
        // The life stat is at 1, so the month that passMonth runs ends the life of old age.
        session.getStat(Stat.LIFE_STAT_IDENTIFIER).setValue(context, 1.0);

        passMonth();

        assertEquals(LifeState.GAME_OVER_OLD_AGE, session.getLifeState());
    }

    @Test
    public void withoutMoneyThePaidStatIsDroppedAndAJobThatNeedsItIsLost() {
        apply("clothes_stat", "clothes_stat_modifier_1");
        apply("job_stat", "job_stat_modifier_1_2");
        // With money below zero the month can't pay for the clothes, so the engine drops that
        // modifier, marks the stat to blink, and takes away the job that needs them.
        session.getStat(Stat.MONEY_STAT_IDENTIFIER).setValue(context, -1000.0);

        passMonth();

        assertNull(session.getStat(Stat.CLOTHES_STAT_IDENTIFIER).getExperience());
        assertTrue(session.getSettings().getActiveBlinkStats().contains(Stat.CLOTHES_STAT_IDENTIFIER));
        assertNull(session.getStat(Stat.JOB_STAT_IDENTIFIER).getExperience());
    }

    @Test
    public void aProductWithACooldownWaitsItsDays() {
        Modifier product = engine.getModifierWithIdentifier("health_stat_modifier_2", Stat.HEALTH_STAT_IDENTIFIER);
        session.getStat(Stat.HEALTH_STAT_IDENTIFIER).setValue(context, 50.0);
        // canUseModifier gives -1 while the product may be used; after use it gives the days still
        // to wait, 7 here.
        assertEquals(-1, session.canUseModifier(product));

        engine.applyStatModifier(context, product, true);

        // The product adds 15 health (50 to 65) and costs 300 (1000 to 700).
        assertEquals(65, session.getStat(Stat.HEALTH_STAT_IDENTIFIER).getValue(context), 0);
        assertEquals(700, money(), 0);
        assertEquals(7, session.canUseModifier(product));
    }

    @Test
    public void aSavedLifeLoadsBackWithItsMoneyAgeAndModifiers() {
        apply("job_stat", "job_stat_modifier_1_1");
        session.getStat(Stat.MONEY_STAT_IDENTIFIER).setValue(context, 4321.0);
        // Saves and then unloads, so loadSession has to rebuild the life from the saved file
        // alone.
        engine.saveSession(context);
        String identifier = session.identifier;
        engine.unloadCurrentSession();

        assertTrue(engine.loadSession(context, identifier));
        Session loaded = engine.getSession();
        assertEquals(4321, loaded.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context), 0);
        assertEquals(18, (int) loaded.getCharacter().age());
        assertNotNull(loaded.getStat(Stat.JOB_STAT_IDENTIFIER).getExperience());
        assertEquals("job_stat_modifier_1_1", loaded.getStat(Stat.JOB_STAT_IDENTIFIER).getExperience().getIdentifier());
        // Only one life was started, so exactly one saved session is listed.
        assertEquals(1, engine.savedSessions(context).size());
    }

    @Test
    public void expressionsReadStatsAsVariables() {
        // Stats are read by identifier: money 1000 gives 1000 * 2 + 1 = 2001, and with health 100
        // the boolean holds; a new life has no job, so job_stat >= 1 is false.
        assertEquals(2001, ExpressionParser.parseDoubleValue(context, "money_stat * 2 + 1"), 0);
        assertTrue(ExpressionParser.parseBoolValue(context, "health_stat >= 100 && money_stat < 1001"));
        assertFalse(ExpressionParser.parseBoolValue(context, "job_stat >= 1"));
    }
}
