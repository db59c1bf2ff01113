package com.zalmerio.zero2hero.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.ActivityMainBinding;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.manager.notifications.DeeplinkService;
import com.zalmerio.zero2hero.manager.social.SocialNetManager;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.base.activity.BaseActivity;
import com.zalmerio.zero2hero.view.game.GameActivityKt;

/**
 * The main menu: new game, the saved lives, settings, the music and sound toggles and the social
 * connections. The last life is offered once a launch. The game screen's "exit" result ends here.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.newGameButton.setOnClickListener(v ->
                startActivityForResult(new Intent(this, NewGameActivity.class), 0));
        binding.continueGameButton.setOnClickListener(v ->
                startActivityForResult(new Intent(this, SessionsActivity.class), 0));
        binding.buttonSettings.setOnClickListener(v ->
                startActivity(new Intent(this, SettingsActivity.class)));
        binding.buttonMusic.setOnClickListener(v -> toggleMusic());
        binding.buttonSound.setOnClickListener(v -> toggleSounds());
        binding.fbButton.setOnClickListener(v -> toggleNet(SocialNetManager.SocialNet.FB));
        binding.vkButton.setOnClickListener(v -> toggleNet(SocialNetManager.SocialNet.VK));

        // A recreated menu doesn't follow the link again.
        if (savedInstanceState != null || !openDeeplink(getIntent())) {
            offerLastSession();
        }
    }

    /**
     * A notification tapped while the menu is the app's current screen brings it to the front with
     * the notification's extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openDeeplink(intent);
    }

    /**
     * A notification's deep link (its "deep_link" extra, which the splash passes on) names the root
     * screen: for the game screen the last life is loaded and opened over the menu. Returns whether
     * the game screen was opened.
     */
    private boolean openDeeplink(Intent intent) {
        String deeplink = intent.getStringExtra("deep_link");
        if (deeplink == null || DeeplinkService.Companion.getRootActivity(deeplink) != DeeplinkService.EDeeplinkRootActivity.GameActivity) {
            return false;
        }
        String identifier = SharedPrefsHelper.getString(this, SharedPrefsHelper.LAST_SESSION);
        if (identifier == null || !LifeEngine.getSharedEngine(this).loadSession(this, identifier)) {
            return false;
        }
        startActivityForResult(new Intent(this, GameActivityKt.class), 0);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateButtons();
    }

    /**
     * Once a launch (AppConfigurator sets the flag at each start) the last life is offered; the
     * flag is cleared whether or not the player takes it.
     */
    private void offerLastSession() {
        if (!SharedPrefsHelper.getBoolean(this, SharedPrefsHelper.SHOULD_OFFER_LAST_SESSION, false)) {
            return;
        }
        SharedPrefsHelper.setBoolean(this, SharedPrefsHelper.SHOULD_OFFER_LAST_SESSION, false);
        String identifier = SharedPrefsHelper.getString(this, SharedPrefsHelper.LAST_SESSION);
        if (identifier == null) {
            return;
        }
        showAlert(getString(R.string.button_title_continue), getString(R.string.alert_message_continue_last_session),
                getString(R.string.button_title_continue), () -> {
                    if (LifeEngine.getSharedEngine(this).loadSession(this, identifier)) {
                        startActivityForResult(new Intent(this, GameActivityKt.class), 0);
                    }
                }, true);
    }

    private void toggleMusic() {
        boolean enabled = !SharedPrefsHelper.getBoolean(this, SharedPrefsHelper.MUSIC_ENABLED, true);
        SharedPrefsHelper.setBoolean(this, SharedPrefsHelper.MUSIC_ENABLED, enabled);
        if (enabled) {
            AudioManager.getInstance(this).playMusic();
        } else {
            AudioManager.getInstance(this).pauseMusic();
        }
        updateButtons();
    }

    private void toggleSounds() {
        boolean enabled = !SharedPrefsHelper.getBoolean(this, SharedPrefsHelper.SOUNDS_ENABLED, true);
        SharedPrefsHelper.setBoolean(this, SharedPrefsHelper.SOUNDS_ENABLED, enabled);
        updateButtons();
    }

    private void toggleNet(SocialNetManager.SocialNet type) {
        SocialNetManager.getSharedManager().toggleNetConnection(this, type, SocialNetManager.ShareType.NONE, this::updateButtons);
    }

    /**
     * A toggle is selected while its option is on, a network button while it is connected; the
     * connect text shows while neither network is.
     */
    private void updateButtons() {
        binding.buttonMusic.setSelected(SharedPrefsHelper.getBoolean(this, SharedPrefsHelper.MUSIC_ENABLED, true));
        binding.buttonSound.setSelected(SharedPrefsHelper.getBoolean(this, SharedPrefsHelper.SOUNDS_ENABLED, true));
        SocialNetManager social = SocialNetManager.getSharedManager();
        binding.fbButton.setSelected(social.isFbAuthorized());
        binding.vkButton.setSelected(social.isVkAuthorized());
        binding.connectText.setVisibility(social.isFbAuthorized() || social.isVkAuthorized() ? View.GONE : View.VISIBLE);
    }

    /**
     * The social logins answer here; the game screen's "exit" result leaves the menu up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialNetManager.getSharedManager().onFbResult(requestCode, resultCode, data);
        SocialNetManager.getSharedManager().onVkResult(this, requestCode, resultCode, data);
    }
}
