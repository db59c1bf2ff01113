/*
 * Gives typed access to the views of the activity_main layout so callers can use them without
 * their own lookups. inflate builds the view tree from the layout and passes its root to bind, and
 * bind can also be called on a tree that already exists. bind checks each needed descendant in a
 * fixed order, then passes them all to the private constructor, which stores them in final fields.
 * getRoot returns the top ConstraintLayout, which is also exposed as constraintRoot.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.BaseImageButton;
import com.zalmerio.zero2hero.view.base.button.ShadowedTextButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field has passed
 * bind's null checks and stays set for the life of the binding.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which is how the ViewBinding interface exposes
     * the top of the tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseImageButton buttonMusic;

    @NonNull
    public final BaseImageButton buttonSettings;

    @NonNull
    public final BaseImageButton buttonSound;

    @NonNull
    public final BaseImageButton buttonTournament;

    @NonNull
    public final AdaptiveSizeTextView connectText;

    /**
     * The same object as rootView, made public under its own name; bind takes it from the root
     * instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final ShadowedTextButton continueGameButton;

    @NonNull
    public final BaseImageButton fbButton;

    @NonNull
    public final Guideline guidelineHBottomHalf;

    @NonNull
    public final Guideline guidelineHBottomRocky;

    @NonNull
    public final Guideline guidelineVLeft;

    @NonNull
    public final Guideline guidelineVRight;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ShadowedTextButton newGameButton;

    @NonNull
    public final BaseImageButton vkButton;

    /**
     * Only stores its arguments; all presence and type checks happen in bind before this runs.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseImageButton buttonMusic, @NonNull BaseImageButton buttonSettings,
            @NonNull BaseImageButton buttonSound, @NonNull BaseImageButton buttonTournament,
            @NonNull AdaptiveSizeTextView connectText,
            @NonNull ConstraintLayout constraintRoot,
            @NonNull ShadowedTextButton continueGameButton,
            @NonNull BaseImageButton fbButton, @NonNull Guideline guidelineHBottomHalf,
            @NonNull Guideline guidelineHBottomRocky, @NonNull Guideline guidelineVLeft,
            @NonNull Guideline guidelineVRight, @NonNull ImageView logo,
            @NonNull ShadowedTextButton newGameButton, @NonNull BaseImageButton vkButton) {
        this.rootView = rootView;
        this.buttonMusic = buttonMusic;
        this.buttonSettings = buttonSettings;
        this.buttonSound = buttonSound;
        this.buttonTournament = buttonTournament;
        this.connectText = connectText;
        this.constraintRoot = constraintRoot;
        this.continueGameButton = continueGameButton;
        this.fbButton = fbButton;
        this.guidelineHBottomHalf = guidelineHBottomHalf;
        this.guidelineHBottomRocky = guidelineHBottomRocky;
        this.guidelineVLeft = guidelineVLeft;
        this.guidelineVRight = guidelineVRight;
        this.logo = logo;
        this.newGameButton = newGameButton;
        this.vkButton = vkButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with no parent and attachToParent false, the caller must place
     * getRoot() itself, for example by passing it to setContentView.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, so the returned View is
        // the layout's root and not parent; parent is still passed so the root's layout params are
        // built for that parent type.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new tree, so a layout that lacks one of the required IDs fails here
        // with the exception at the end of bind.
        return bind(root);
    }

    /**
     * Expects a tree whose root is a ConstraintLayout; any other root type makes the casts throw
     * ClassCastException. Each found view is also cast by its assignment, so a view with a
     * matching ID but a different class throws as well.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // break missingId skips the return and lands on the throw, with id still set to the ID
        // that failed. Trace: if button_music and button_settings are found but button_sound is
        // not, the third check breaks with id = R.id.button_sound, and the IDs after it are never
        // searched.
        missingId: {
            id = R.id.button_music;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // gives null when none of them has the ID.
            BaseImageButton buttonMusic = ViewBindings.findChildViewById(rootView, id);
            if (buttonMusic == null) {
                break missingId;
            }

            id = R.id.button_settings;
            BaseImageButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
            if (buttonSettings == null) {
                break missingId;
            }

            id = R.id.button_sound;
            BaseImageButton buttonSound = ViewBindings.findChildViewById(rootView, id);
            if (buttonSound == null) {
                break missingId;
            }

            id = R.id.button_tournament;
            BaseImageButton buttonTournament = ViewBindings.findChildViewById(rootView, id);
            if (buttonTournament == null) {
                break missingId;
            }

            id = R.id.connectText;
            AdaptiveSizeTextView connectText = ViewBindings.findChildViewById(rootView, id);
            if (connectText == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is cast and reused.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

            id = R.id.continue_game_button;
            ShadowedTextButton continueGameButton = ViewBindings.findChildViewById(rootView, id);
            if (continueGameButton == null) {
                break missingId;
            }

            id = R.id.fbButton;
            BaseImageButton fbButton = ViewBindings.findChildViewById(rootView, id);
            if (fbButton == null) {
                break missingId;
            }

            id = R.id.guideline_h_bottom_half;
            Guideline guidelineHBottomHalf = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHBottomHalf == null) {
                break missingId;
            }

            id = R.id.guideline_h_bottom_rocky;
            Guideline guidelineHBottomRocky = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHBottomRocky == null) {
                break missingId;
            }

            id = R.id.guideline_v_left;
            Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVLeft == null) {
                break missingId;
            }

            id = R.id.guideline_v_right;
            Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVRight == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.new_game_button;
            ShadowedTextButton newGameButton = ViewBindings.findChildViewById(rootView, id);
            if (newGameButton == null) {
                break missingId;
            }

            id = R.id.vkButton;
            BaseImageButton vkButton = ViewBindings.findChildViewById(rootView, id);
            if (vkButton == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the root is cast again for the
            // private rootView field.
            return new ActivityMainBinding((ConstraintLayout) rootView, buttonMusic, buttonSettings,
                    buttonSound, buttonTournament, connectText, constraintRoot,
                    continueGameButton, fbButton, guidelineHBottomHalf, guidelineHBottomRocky,
                    guidelineVLeft, guidelineVRight, logo, newGameButton, vkButton);
        }
        // id still holds the ID that was not found. getResourceName gives the full form, e.g.
        // "com.zalmerio.zero2hero:id/button_music".
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the missing view, which points straight at the
        // layout entry that lacks it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
