/*
 * Follows the Christmas action events through the game screen. The tap opens the event dialog, and
 * a chosen variant applies its result to money, the event log and the processed ids. The Christmas
 * timer then holds back the next event until its timing object ends. newLifeWithChristmasEvent
 * writes balance parameters with the event turned on before the session starts, and the game
 * screen built afterwards must show the tap.
 */
package com.zalmerio.zero2hero.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.JsonSerializer;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.engine.session.SessionSettings;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManager;
import com.zalmerio.zero2hero.network.FileHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActionEventDialogTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The Christmas tap shows the special event, whose chosen variant applies its result; the next
     * one waits on the Christmas timer, whose end is also when the notification is set to come.
     */
    @Test
    public void theChristmasTapShowsAnEventAndTheNextWhenTheTimerEnds() throws Exception {
        Session session = newLifeWithChristmasEvent();
        GameActivityKt game = Robolectric.buildActivity(GameActivityKt.class).setup().get();
        View tap = game.findViewById(R.id.christmas_event_tap);
        TextView timer = game.findViewById(R.id.christmas_event_timer);

        tap.performClick();
        // Runs the posted work that adds the dialog fragment, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View view = ((DialogFragment) game.getFragmentManager().findFragmentByTag(ActionEventDialog.TAG)).getView();
        assertEquals("A holiday visitor", ((TextView) view.findViewById(R.id.title_text)).getText().toString());
        // The third variant is an ad's, and none is loaded.
        assertFalse(view.findViewById(R.id.variant_button_3).isEnabled());
        Stat money = session.getStat(Stat.MONEY_STAT_IDENTIFIER);
        double before = money.getValue(context);

        // Choosing the first variant shows the processing view at once; a second of looper time
        // lets the result arrive.
        view.findViewById(R.id.variant_button_1).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.processing_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The first variant adds 1000 to money, and the changes text shows it in the app's money
        // format. It also marks action_event_995 as processed and puts the result text in the
        // first event log entry.
        assertEquals(before + 1000, money.getValue(context), 0.001);
        assertEquals("Inside is a crisp stack of banknotes.",
                ((TextView) view.findViewById(R.id.result_message_text)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.result_changes_text)).getText().toString()
                .contains(FormatHelper.styledMoney(1000.0)));
        assertTrue(session.getSettings().processedActionEventIds().contains("action_event_995"));
        assertTrue(session.getEventLog().get(0).attributedString(context).toString().contains("crisp stack"));
        // Finishing closes the dialog; the second of idling runs its removal.
        view.findViewById(R.id.finish_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(game.getFragmentManager().findFragmentByTag(ActionEventDialog.TAG));

        // The timer starts at two hours (7,200,000 ms), so it reads 02:00:00 or a few seconds
        // less. The alarm trigger is checked against the same end, within 2 s of the clock read
        // here.
        assertTrue(timer.getText().toString().matches("01:59:\\d\\d|02:00:00"));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(System.currentTimeMillis() + 7200_000, shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs(), 2000);
        // While the timer runs, a tap opens no dialog.
        tap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(game.getFragmentManager().findFragmentByTag(ActionEventDialog.TAG));

        // Marking the event's timing object as ended lets the next event through without waiting
        // two hours. After a second the timer text is empty, and a tap opens the second event.
        for (SessionSettings.TimingObject timing : session.getSettings().getTimingObjects()) {
            if (timing.id.equals("action_event_995")) timing.isEneded = true;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", timer.getText().toString());
        tap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view = ((DialogFragment) game.getFragmentManager().findFragmentByTag(ActionEventDialog.TAG)).getView();
        assertEquals("A snowy evening", ((TextView) view.findViewById(R.id.title_text)).getText().toString());
    }

    /**
     * This flavour's action events are the Christmas ones: the server's balance turns them on.
     */
    private Session newLifeWithChristmasEvent() throws Exception {
        // Shared state is reset before the parameters file is written and the session is started.
        Singletons.reset();
        // Starts from the bundled def_balance_params, so only christmas_event_enabled differs.
        JSONObject params = new JSONObject(JsonSerializer.parse(context, R.raw.def_balance_params));
        params.put("christmas_event_enabled", true);
        Files.writeString(FileHelper.Companion.defParamsPath(context).toPath(), params.toString());
        return LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
    }
}
