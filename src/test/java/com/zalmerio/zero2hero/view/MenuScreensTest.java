/*
 * Clicks through the menu screens on Robolectric: starting a new game, continuing and deleting a
 * saved life, the music switch, and linking and then unlinking Facebook in the settings. Screens
 * are chained by building the activity the previous one asked for. Alerts are found as the dialog
 * fragment tagged dialog_alert, and list rows need a manual measure and layout before they exist.
 * Each test starts from reset singletons and a fresh engine.
 */
package com.zalmerio.zero2hero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.zalmerio.stubserver.LocalServer;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.game.GameActivityKt;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LifeEngine engine;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        engine = LifeEngine.getSharedEngine(context);
    }

    /** Builds the screen that the given one asked for, which must be of the given type. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the started intent from the shadow, checks its target class, and builds that
        // activity with the same intent, so the extras pass through.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertGameScreenAsked(Activity from) {
        // Only the request is checked; the game screen itself is not built.
        assertEquals(GameActivityKt.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static View firstItem(SessionsActivity sessions) {
        RecyclerView list = sessions.findViewById(R.id.session_recycler);
        // The list has no view holders until it is measured and laid out, here at a fixed 1000 by
        // 2000; after that, row 0 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static DialogFragment alert(Activity activity) {
        // A dialog shown by a click is added through a pending transaction, which must run before
        // the tag lookup can find it.
        activity.getFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_alert");
    }

    @Test
    public void aNewGameWithANameOpensTheGameScreenWithThatLife() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.new_game_button).performClick();
        NewGameActivity newGame = next(menu, NewGameActivity.class);

        ((EditText) newGame.findViewById(R.id.edit_name)).setText("Alex");
        newGame.findViewById(R.id.button_start).performClick();

        assertGameScreenAsked(newGame);
        Session session = engine.getSession();
        assertEquals("Alex", session.getCharacter().getName());
        assertTrue(session.alive());
    }

    @Test
    public void anEmptyNameIsRefusedWithAnAlert() {
        NewGameActivity newGame = Robolectric.buildActivity(NewGameActivity.class).setup().get();

        newGame.findViewById(R.id.button_start).performClick();

        // An empty name shows the alert, starts no life and opens no screen.
        assertNotNull(alert(newGame));
        assertNull(engine.getSession());
        assertNull(shadowOf(newGame).getNextStartedActivity());
    }

    @Test
    public void continueLoadsTheLastLife() {
        // Starting and then unloading leaves one saved life on disk, which the sessions list shows
        // as its first row.
        String identifier = engine.startNewSession(context, "Alex").identifier;
        engine.unloadCurrentSession();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.continue_game_button).performClick();
        SessionsActivity sessions = next(menu, SessionsActivity.class);

        firstItem(sessions).findViewById(R.id.load_button).performClick();

        assertEquals(identifier, engine.getSession().identifier);
        assertGameScreenAsked(sessions);
    }

    @Test
    public void deletingALifeRemovesItsFile() {
        String identifier = engine.startNewSession(context, "Alex").identifier;
        engine.unloadCurrentSession();
        // Saved lives are files named by their identifier in the sessions folder under the app's
        // files dir.
        File file = new File(new File(context.getFilesDir(), "sessions"), identifier + ".json");
        assertTrue(file.exists());
        SessionsActivity sessions = Robolectric.buildActivity(SessionsActivity.class).setup().get();

        firstItem(sessions).findViewById(R.id.trashCan).performClick();
        TextButton cancel = alert(sessions).getView().findViewById(R.id.cancelButton);
        // The cancel button must carry the cancel title; pressing accept then deletes the life.
        assertEquals(context.getString(R.string.button_title_cancel), cancel.label.getText().toString());
        alert(sessions).getView().findViewById(R.id.acceptButton).performClick();

        assertFalse(file.exists());
        // The adapter is emptied as well as the file.
        assertEquals(0, ((RecyclerView) sessions.findViewById(R.id.session_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void theMusicSwitchTurnsTheMusicOffAndOn() throws Exception {
        // Gives every media source a 60 second duration so Robolectric's media player can prepare
        // and play.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling runs the posted work so the music is playing before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(musicPlaying());

        settings.findViewById(R.id.music_switch).performClick();
        // With a default of true, this passes only if false was stored.
        assertFalse(SharedPrefsHelper.getBoolean(context, SharedPrefsHelper.MUSIC_ENABLED, true));
        assertFalse(musicPlaying());

        settings.findViewById(R.id.music_switch).performClick();
        // Here the default is false, so true must have been stored.
        assertTrue(SharedPrefsHelper.getBoolean(context, SharedPrefsHelper.MUSIC_ENABLED, false));
        assertTrue(musicPlaying());
    }

    @Test
    public void facebookDisconnectedInTheSettingsDropsTheEmailAndTheServersLink() throws Exception {
        LocalServer server = LocalServer.start(0);
        System.setProperty("zth.server", server.url());
        try {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            ZTHApplication.getInstance().startInitialize(settings);
            // The login result and the graph response are static test hooks, given a token that
            // never expires and an email.
            LoginManager.testLoginResult = new LoginResult(new AccessToken("fb-1", Collections.singleton("email"), new Date(Long.MAX_VALUE)));
            GraphRequest.testResponse = new JSONObject().put("email", "alex@example.com");
            settings.findViewById(R.id.facebook).performClick();
            // Linking is done once the email is saved; the server's socialLinks then holds the
            // facebook id under the one linked entry.
            Singletons.waitFor(() -> SharedPrefsHelper.isFBEmailExist(context));
            Map<String, String> links = server.socialLinks.values().iterator().next();
            assertEquals("fb-1", links.get("facebook_id"));

            // A second click on the linked switch asks for confirmation, and accepting unlinks.
            settings.findViewById(R.id.facebook).performClick();
            alert(settings).getView().findViewById(R.id.acceptButton).performClick();
            Singletons.waitFor(() -> !SharedPrefsHelper.isFBEmailExist(context));
            // links is the same map read above, so its being empty shows the server removed the
            // link.
            assertTrue(links.isEmpty());
            assertFalse(settings.findViewById(R.id.facebook).isSelected());
        } finally {
            // These statics, the token, the property and the server outlive the test, so they are
            // reset even when it fails.
            LoginManager.testLoginResult = null;
            GraphRequest.testResponse = null;
            AccessToken.setCurrentAccessToken(null);
            System.clearProperty("zth.server");
            server.stop();
        }
    }

    private boolean musicPlaying() throws Exception {
        // The media player holder is private, and isPlaying is called through reflection because
        // its type is not visible here.
        Field holder = AudioManager.class.getDeclaredField("mediaPlayerHolder");
        holder.setAccessible(true);
        Object player = holder.get(AudioManager.getInstance(context));
        return (boolean) player.getClass().getMethod("isPlaying").invoke(player);
    }
}
