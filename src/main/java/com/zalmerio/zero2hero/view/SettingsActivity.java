/*
 * Builds the settings screen from SharedPrefsHelper booleans and the shared SocialNetManager,
 * PurchaseManager and AppManager. Each switch reads and writes its own preference, defaulting to
 * on, and the music switch also drives AudioManager at once. Every network action goes through
 * toggleNet, which passes updateSocials as the completion callback. The buttons are therefore
 * redrawn from the manager's authorized flags after each connect or logout, and once in onCreate.
 * onActivityResult hands every result to both networks' handlers.
 */
package com.zalmerio.zero2hero.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.ActivitySettingsBinding;
import com.zalmerio.zero2hero.manager.AppManager;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.manager.social.SocialNetManager;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.ExtensionsKt;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.base.activity.BaseActivity;
import com.zalmerio.zero2hero.view.base.button.BaseImageButton;

/**
 * Settings: the music, sound, notifications and roulette animation switches (selected while on),
 * Facebook and VK connect and logout, restore purchases, the support key, and the privacy and
 * terms links.
 */
public class SettingsActivity extends BaseActivity {

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // One listener serves all four views: both toolbar controls and both side back areas close
        // the screen.
        View.OnClickListener back = v -> finish();
        binding.toolbar.backButton.setOnClickListener(back);
        binding.toolbar.backTapArea.setOnClickListener(back);
        binding.toolbarBack.setOnClickListener(back);
        binding.backTapAreaSide.setOnClickListener(back);

        // The four switches share setupSwitch; only the preference key differs.
        setupSwitch(binding.musicSwitch, SharedPrefsHelper.MUSIC_ENABLED);
        setupSwitch(binding.soundSwitch, SharedPrefsHelper.SOUNDS_ENABLED);
        setupSwitch(binding.notificationsSwitch, SharedPrefsHelper.NOTIFICATIONS_ENABLED);
        setupSwitch(binding.rouletteSwitch, SharedPrefsHelper.ROULETTE_ANIMATION_ENABLED);

        binding.facebook.setOnClickListener(v -> toggleNet(SocialNetManager.SocialNet.FB));
        binding.vk.setOnClickListener(v -> toggleNet(SocialNetManager.SocialNet.VK));
        // Logout acts on FB whenever FB is authorized and on VK otherwise, so with both connected
        // one tap acts on FB only.
        binding.logoutButton.setOnClickListener(v -> toggleNet(
                SocialNetManager.getSharedManager().isFbAuthorized() ? SocialNetManager.SocialNet.FB : SocialNetManager.SocialNet.VK));

        binding.restoreButton.setOnClickListener(v -> restorePurchases());
        // The support key shown is AppManager's token, set once when the screen is created.
        binding.supportKeyText.setText(AppManager.getSharedManager(this).getToken());
        binding.privacyButton.setOnClickListener(v -> ExtensionsKt.openUrl(this, getString(R.string.privacy_policy_url)));
        binding.termsButton.setOnClickListener(v -> ExtensionsKt.openUrl(this, getString(R.string.terms_of_use_url)));

        // Draws the initial social state; later changes arrive through toggleNet's callback.
        updateSocials();
    }

    /**
     * Every switch is on when its pref was never saved; music starts or pauses at once.
     */
    private void setupSwitch(BaseImageButton button, String pref) {
        button.setSelected(SharedPrefsHelper.getBoolean(this, pref, true));
        button.setOnClickListener(v -> {
            // The new value is the stored one flipped, not the button's state. For example, a
            // preference never saved reads true, so the first tap saves false and unselects the
            // button.
            boolean enabled = !SharedPrefsHelper.getBoolean(this, pref, true);
            SharedPrefsHelper.setBoolean(this, pref, enabled);
            button.setSelected(enabled);
            // Music is the only switch with a side effect; the other three only store their flag.
            if (pref.equals(SharedPrefsHelper.MUSIC_ENABLED)) {
                if (enabled) {
                    AudioManager.getInstance(this).playMusic();
                } else {
                    AudioManager.getInstance(this).pauseMusic();
                }
            }
        });
    }

    private void toggleNet(SocialNetManager.SocialNet type) {
        // ShareType.NONE asks for a connection change with nothing to share. updateSocials runs as
        // the completion callback.
        SocialNetManager.getSharedManager().toggleNetConnection(this, type, SocialNetManager.ShareType.NONE, this::updateSocials);
    }

    /**
     * A network button is selected while connected; logout is there only then.
     */
    private void updateSocials() {
        SocialNetManager social = SocialNetManager.getSharedManager();
        binding.facebook.setSelected(social.isFbAuthorized());
        binding.vk.setSelected(social.isVkAuthorized());
        // Logout stays enabled while either network is authorized.
        binding.logoutButton.setEnabled(social.isFbAuthorized() || social.isVkAuthorized());
    }

    private void restorePurchases() {
        PurchaseManager.getSharedManager(this).restorePurchases(new PurchaseManager.PurchaseRestoreListener() {
            @Override
            public void onPurchaseRestoreSuccess(int numberRestored) {
                // Every successful restore, whatever numberRestored is, shows the same success
                // alert.
                showAlertWithText(R.string.alert_message_restore_success, true);
            }

            @Override
            public void onPurchaseRestoreError() {
                // A failed restore shows the product-info error text in an error alert.
                showAlertWithText(R.string.alert_message_retrieve_product_info_error, false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handlers receive every result; telling apart which request a result belongs to is
        // left to each of them.
        SocialNetManager.getSharedManager().onFbResult(requestCode, resultCode, data);
        SocialNetManager.getSharedManager().onVkResult(this, requestCode, resultCode, data);
    }
}
