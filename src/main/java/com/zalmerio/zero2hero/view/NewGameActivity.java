/*
 * Collects a name and the training choice, starts a new life in the shared LifeEngine and opens
 * the game screen for a result. The training checkbox mirrors the TutorialManager flag: each tap
 * flips the stored flag and then reads it back, so the box shows what is stored rather than its
 * own toggled state. Start trims the name and refuses one shorter than two characters. In
 * onActivityResult, a result carrying a true exit extra closes this screen and hands the same data
 * back.
 */
package com.zalmerio.zero2hero.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.ActivityNewGameBinding;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.util.ResourceHelper;
import com.zalmerio.zero2hero.view.base.activity.BaseActivity;
import com.zalmerio.zero2hero.view.base.dialog.NameChangeDialog;
import com.zalmerio.zero2hero.view.game.GameActivityKt;

/**
 * The new game: the character's name, the training checkbox, and start, which begins a new life
 * and opens the game screen. The game screen's "exit" result is passed on to the menu.
 */
public class NewGameActivity extends BaseActivity {

    private ActivityNewGameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The image name is the fixed base plus the suffix from FormatHelper, and ResourceHelper
        // turns that name into a drawable id.
        binding.character.setImageResource(ResourceHelper.getDrawableResource(this,
                "clothes_stat_modifier_0" + FormatHelper.clothesStatSuffix(this)));
        // Typed text passes NameChangeDialog's filter and is cut off at 255 characters, so start
        // never sees a longer name.
        binding.editName.setFilters(new InputFilter[]{NameChangeDialog.nameFilter, new InputFilter.LengthFilter(255)});

        TutorialManager tutorial = TutorialManager.getSharedManager(this);
        binding.trainingCheckbox.setSelected(tutorial.isTrainingEnabled());
        binding.trainingCheckbox.setOnClickListener(v -> {
            tutorial.setTrainingEnabled(!tutorial.isTrainingEnabled());
            binding.trainingCheckbox.setSelected(tutorial.isTrainingEnabled());
        });

        binding.backButton.setOnClickListener(v -> finish());
        binding.buttonStart.setOnClickListener(v -> start());
    }

    /**
     * A name needs two characters after trimming, as NameChangeDialog accepts it.
     */
    private void start() {
        // A null Editable counts as an empty name. Trimming means a name of two spaces and one
        // letter, such as " a ", becomes "a" and is refused.
        String name = binding.editName.getText() == null ? "" : binding.editName.getText().toString().trim();
        if (name.length() < 2) {
            showAlertWithText(R.string.alert_message_empty_name, false);
            return;
        }
        // The session is started before the game screen is opened, so the new life is already in
        // the engine when that screen appears.
        LifeEngine.getSharedEngine(this).startNewSession(this, name);
        // Request code 0 is never checked when the result comes back; any returned intent with
        // exit set to true unwinds this screen.
        startActivityForResult(new Intent(this, GameActivityKt.class), 0);
    }

    /**
     * The game screen's "exit" unwinds this screen too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getBooleanExtra("exit", false)) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
