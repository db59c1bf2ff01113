/*
 * Exercises the Facebook sign-in offer and login against a local stub server. The SDK classes
 * answer from static test fields: LoginManager.testLoginResult gives the login outcome and
 * GraphRequest.testResponse the profile. One test reaches the offer through the tenth rewarded ad
 * and checks the starter-pack money and the social link the server stores; another reaches it by
 * taking a trigger job. Both also check that the offer is not shown again. The last checks that a
 * login the server refuses on the status screen ends in an error alert and sends no share request.
 */
package com.zalmerio.zero2hero.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.modifier.JobModifierActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FacebookAuthDialogTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LocalServer server;

    /**
     * Each test gets fresh singletons and its own server, whose URL goes into the zth.server
     * property.
     */
    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        server = LocalServer.start(0);
        System.setProperty("zth.server", server.url());
    }

    @After
    public void tearDown() {
        // The static login result, access token and profile response outlive a test, so they are
        // cleared here along with the server property.
        LoginManager.testLoginResult = null;
        AccessToken.setCurrentAccessToken(null);
        GraphRequest.testResponse = null;
        System.clearProperty("zth.server");
        server.stop();
    }

    /** A rewarded ad from the game screen; its (absent) ad screen covers the game while it plays. */
    private static void watchAd(ActivityController<GameActivityKt> controller) {
        // Clicking the ads button and then pausing and resuming the activity plays the ad's round
        // trip. Pending fragment transactions are executed, so a dialog added on resume can be
        // found at once.
        controller.get().binding.adsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        controller.get().getFragmentManager().executePendingTransactions();
    }

    @Test
    public void aFacebookLoginFromTheTenthAdsOfferGrantsTheStarterPackOnce() throws Exception {
        Session session = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
        ActivityController<GameActivityKt> controller = Robolectric.buildActivity(GameActivityKt.class).setup();
        GameActivityKt game = controller.get();
        // Services are started with the game screen as their activity, then posted work is run.
        ZTHApplication.getInstance().startInitialize(game);
        shadowOf(Looper.getMainLooper()).idle();
        // With the counter at 9, the ad watched next is the tenth.
        SharedPrefsHelper.setInt(context, SharedPrefsHelper.ADS_VIEWED_COUNTER, 9);

        watchAd(controller);
        DialogFragment offer = (DialogFragment) game.getFragmentManager().findFragmentByTag("dialog_fb_signup");
        // The login result (a token that never expires) and the profile response are set before
        // the offer is tapped.
        LoginManager.testLoginResult = new LoginResult(new AccessToken("fb-1", Collections.singleton("email"), new Date(Long.MAX_VALUE)));
        GraphRequest.testResponse = new JSONObject().put("email", "alex@example.com");
        Stat money = session.getStat(Stat.MONEY_STAT_IDENTIFIER);
        double before = money.getValue(context);
        offer.getView().findViewById(R.id.fb_tap_area).performClick();
        // waitFor polls until an alert dialog is added, which marks the end of the login flow
        // here.
        Singletons.waitFor(() -> game.getFragmentManager().findFragmentByTag("dialog_alert") != null);

        // The starter pack's money product is one of its related products.
        assertEquals(before + 35000, money.getValue(context), 0.001);
        // The server stored a social link carrying the email from the profile response.
        assertEquals("alex@example.com", server.socialLinks.values().iterator().next().get("facebook_email"));
        game.getFragmentManager().executePendingTransactions();
        assertNull(game.getFragmentManager().findFragmentByTag("dialog_fb_signup"));

        // A second ad must not bring the offer back.
        watchAd(controller);
        assertNull(game.getFragmentManager().findFragmentByTag("dialog_fb_signup"));
    }

    /**
     * Executes pending transactions so the offer is attached, closes it, and checks that it is
     * gone. If no offer is showing, this fails with a NullPointerException, so each call also
     * checks that the offer appeared.
     */
    private static void closeOffer(GameActivityKt game) {
        game.getFragmentManager().executePendingTransactions();
        DialogFragment offer = (DialogFragment) game.getFragmentManager().findFragmentByTag("dialog_fb_signup");
        offer.getView().findViewById(R.id.close_button).performClick();
        game.getFragmentManager().executePendingTransactions();
        assertNull(game.getFragmentManager().findFragmentByTag("dialog_fb_signup"));
    }

    @Test
    public void takingTheTriggerJobOffersTheSignInOnce() throws Exception {
        LifeEngine engine = LifeEngine.getSharedEngine(context);
        Session session = engine.startNewSession(context, "Alex");
        // Six months in job_stat_modifier_2_2, and the rest that job_stat_modifier_3_1 (fb_job_triggers.json) requires.
        engine.applyStatModifier(context, engine.getModifierWithIdentifier("job_stat_modifier_2_2", "job_stat"), true);
        session.getStat("job_stat").getExperience().setCurrentCycle(6);
        session.getStat(Stat.EDUCATION_STAT_IDENTIFIER).getModifierExperiencesList().add(new ModifierExperience("education_stat", "education_stat_modifier_3", 0));
        session.getStat("clothes_stat").setValue(context, 3.0);
        session.getStat("accommodation_stat").setValue(context, 2.0);
        TutorialManager tutorial = TutorialManager.getSharedManager(context);
        // Steps are finished one at a time until free play.
        while (!tutorial.isFreeGame()) {
            tutorial.finishCurrentStep();
        }
        ActivityController<GameActivityKt> controller = Robolectric.buildActivity(GameActivityKt.class).setup();
        GameActivityKt game = controller.get();
        // The finished tutorial's offer comes first.
        closeOffer(game);
        // The game stays paused while the job screen is in front, and is resumed after the job is
        // taken.
        controller.pause();

        JobModifierActivity jobs = Robolectric.buildActivity(JobModifierActivity.class,
                new Intent(context, JobModifierActivity.class).putExtra("stat_identifier", "job_stat")).setup().get();
        RecyclerView recycler = jobs.findViewById(R.id.recycler);
        // Headers at 0, 4 and 7: the first job of level 3 is at 8.
        recycler.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the job's button opens its info dialog, and accepting there takes the job, as
        // the experience identifier then shows.
        recycler.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) jobs.getFragmentManager().findFragmentByTag("dialog_modifier_info")).getView().findViewById(R.id.accept_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("job_stat_modifier_3_1", session.getStat("job_stat").getExperience().getIdentifier());

        // Resuming after taking the trigger job brings up the sign-in offer. Once it is closed, a
        // further pause and resume must not show it again.
        controller.resume();
        closeOffer(game);
        controller.pause().resume();
        game.getFragmentManager().executePendingTransactions();
        assertNull(game.getFragmentManager().findFragmentByTag("dialog_fb_signup"));
    }

    @Test
    public void aLoginTheServerRefusesOnTheStatusShareIsAnErrorAndSharesNothing() throws Exception {
        LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class).setup().get();
        // Services are started with the status screen as their activity before the Facebook button
        // is used.
        ZTHApplication.getInstance().startInitialize(status);
        shadowOf(Looper.getMainLooper()).idle();
        // With no user id the server links nothing and answers with an error code.
        LoginManager.testLoginResult = new LoginResult(new AccessToken("", Collections.emptySet(), new Date(Long.MAX_VALUE)));

        status.findViewById(R.id.fbButton).performClick();
        Singletons.waitFor(() -> status.getFragmentManager().findFragmentByTag("dialog_alert") != null);

        // The alert carries the social login error text, and the server's request log holds no
        // path containing /share/.
        DialogFragment alert = (DialogFragment) status.getFragmentManager().findFragmentByTag("dialog_alert");
        assertEquals(context.getString(R.string.alert_message_social_login_error),
                ((TextView) alert.getView().findViewById(R.id.messageText)).getText().toString());
        assertTrue(server.requests.stream().noneMatch(request -> request.contains("/share/")));
    }
}
