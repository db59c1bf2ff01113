/*
 * Follows the tutorial from the game screen to the job table in one Robolectric test. The main
 * sequence is finished and the first job applied, and the second job's spotlight is expected only
 * after clothes and two months. Taps go through tap(), which sends a down and an up touch to the
 * overlay holding the spotlight instead of clicking the view. The test thus expects the overlay to
 * let those touches open the job table from the game screen, and then apply the job from its row.
 */
package com.zalmerio.zero2hero.view.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.view.game.GameActivityKt;
import com.zalmerio.zero2hero.view.modifier.JobModifierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TutorialOverlayTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theGameScreensStepWaitsForTheSecondJobThenLeadsToTheJobTableWhereTheJobApplies() throws Exception {
        Singletons.reset();
        LifeEngine engine = LifeEngine.getSharedEngine(context);
        Session session = engine.startNewSession(context, "Alex");
        TutorialManager tutorial = TutorialManager.getSharedManager(context);
        // The loop ends only when the main sequence reports itself complete.
        while (!tutorial.isSequenceCompleted("tutorial_main")) {
            tutorial.finishCurrentStep();
        }
        // With a job, the second job's sequence begins on the game screen.
        engine.applyStatModifier(context, engine.getModifierWithIdentifier("job_stat_modifier_1_1", "job_stat"), true);

        ActivityController<GameActivityKt> controller = Robolectric.buildActivity(GameActivityKt.class).setup();
        GameActivityKt game = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The second job wants clothes and two months in the first.
        assertNull(game.getWindow().getDecorView().findViewById(R.id.tutorial_spotlight));

        engine.applyStatModifier(context, engine.getModifierWithIdentifier("clothes_stat_modifier_1", "clothes_stat"), true);
        // Counts each time the day count reads 1, checked before the next day runs, and stops at
        // the second such reading; handleNewDay runs as the for loop's update step.
        for (int months = 0; months < 2; engine.handleNewDay()) {
            if (session.getTime().daysCount() == 1) months++;
        }
        // The spotlight is looked up only after this pause and resume cycle and an idle, and is
        // then expected to show.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        View spotlight = game.getWindow().getDecorView().findViewById(R.id.tutorial_spotlight);
        assertEquals(context.getString(R.string.tutorial_gamescreen_find_second_job),
                ((TextView) spotlight.findViewById(R.id.description)).getText().toString());
        // The tap should finish the game screen's step, remove the spotlight and start the job
        // table.
        tap(game, game.binding.modifiersLeft.jobButton);

        assertEquals("modifier_find_second_job", tutorial.getCurrentStep());
        assertNull(game.getWindow().getDecorView().findViewById(R.id.tutorial_spotlight));
        Intent table = shadowOf(game).getNextStartedActivity();
        assertEquals(JobModifierActivity.class.getName(), table.getComponent().getClassName());

        JobModifierActivity jobs = Robolectric.buildActivity(JobModifierActivity.class, table).setup().get();
        // idleFor moves the looper clock 200 ms ahead and runs the tasks due by then, so delayed
        // work on the new table has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView recycler = jobs.findViewById(R.id.recycler);
        // Position 2 is the level's second job. The test expects it to become current through the
        // overlay tap and 500 ms of looper time, with no dialog accepted.
        tap(jobs, recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("job_stat_modifier_1_2", session.getStat("job_stat").getExperience().getIdentifier());
    }

    /** Touches the tutorial overlay over the view. */
    private static void tap(Activity activity, View view) {
        // The spotlight's parent is the overlay that receives the touches.
        View overlay = (View) activity.getWindow().getDecorView().findViewById(R.id.tutorial_spotlight).getParent();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch lands one pixel inside the view's top-left corner in window coordinates; both
        // times and the meta state are 0.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
    }
}
