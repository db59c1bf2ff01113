/*
 * Gives typed access to the views of the activity_new_game layout, among them a name field, a
 * start button and a training checkbox. inflate creates the tree from the layout and hands its
 * root to bind. bind finds each required descendant in turn, casting each one to the type of its
 * field, and gives them to the private constructor, which stores them in final fields. If any
 * lookup fails, bind throws instead of returning a partly filled binding. getRoot and
 * constraintRoot both give the same top ConstraintLayout.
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
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeEditText;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

/**
 * Only bind can create an instance, because the constructor is private, so each public field is
 * non-null once a binding exists.
 */
public final class ActivityNewGameBinding implements ViewBinding {
    /**
     * Returned by getRoot; constraintRoot holds the same reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final AdaptiveSizeTextView backLabel;

    @NonNull
    public final ShadowedTextButton buttonStart;

    /**
     * Typed as a plain ImageView; bind only checks that a view with this ID exists and is an
     * ImageView.
     */
    @NonNull
    public final ImageView character;

    /**
     * Assigned from the root in bind without a search, so it is never a separate child view.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    /**
     * The only editable text view in this binding; its class is AdaptiveSizeEditText, not the
     * AdaptiveSizeTextView used by the labels.
     */
    @NonNull
    public final AdaptiveSizeEditText editName;

    @NonNull
    public final Guideline guidelineHBack;

    @NonNull
    public final Guideline guidelineHBottom;

    @NonNull
    public final Guideline guidelineHTop;

    @NonNull
    public final Guideline guidelineVCheckbox;

    @NonNull
    public final Guideline guidelineVLeft;

    @NonNull
    public final Guideline guidelineVRight;

    @NonNull
    public final AdaptiveSizeTextView name;

    /**
     * Typed as BaseImageButton, not as a CompoundButton, so it holds no checked state of its own;
     * any checked state must be kept elsewhere.
     */
    @NonNull
    public final BaseImageButton trainingCheckbox;

    @NonNull
    public final AdaptiveSizeTextView trainingText;

    /**
     * Stores what bind found; all validation has happened before this call.
     */
    private ActivityNewGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull AdaptiveSizeTextView backLabel,
            @NonNull ShadowedTextButton buttonStart, @NonNull ImageView character,
            @NonNull ConstraintLayout constraintRoot,
            @NonNull AdaptiveSizeEditText editName, @NonNull Guideline guidelineHBack,
            @NonNull Guideline guidelineHBottom, @NonNull Guideline guidelineHTop,
            @NonNull Guideline guidelineVCheckbox, @NonNull Guideline guidelineVLeft,
            @NonNull Guideline guidelineVRight, @NonNull AdaptiveSizeTextView name,
            @NonNull BaseImageButton trainingCheckbox,
            @NonNull AdaptiveSizeTextView trainingText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.backLabel = backLabel;
        this.buttonStart = buttonStart;
        this.character = character;
        this.constraintRoot = constraintRoot;
        this.editName = editName;
        this.guidelineHBack = guidelineHBack;
        this.guidelineHBottom = guidelineHBottom;
        this.guidelineHTop = guidelineHTop;
        this.guidelineVCheckbox = guidelineVCheckbox;
        this.guidelineVLeft = guidelineVLeft;
        this.guidelineVRight = guidelineVRight;
        this.name = name;
        this.trainingCheckbox = trainingCheckbox;
        this.trainingText = trainingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the tree unattached: the caller must add getRoot() somewhere, for example with
     * setContentView.
     */
    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the result is the layout's root and not parent; a
        // non-null parent still lets the root get layout params of the matching type.
        View root = inflater.inflate(R.layout.activity_new_game, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout without one of the required IDs fails here, inside bind, with a
        // NullPointerException.
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout or the casts throw ClassCastException. Each found view
     * is cast by its assignment too, so, for example, an ImageView carrying the ID edit_name would
     * throw rather than be stored.
     */
    @NonNull
    public static ActivityNewGameBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Each break jumps past the return to the throw, with id still on the ID just looked up.
        // Trace: if back_button, back_label and button_start are found but character is not, id =
        // R.id.character when the block exits, and edit_name and the rest are never searched.
        missingId: {
            id = R.id.back_button;
            // findChildViewById looks among the descendants of rootView and returns null when no
            // descendant has the ID.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.back_label;
            AdaptiveSizeTextView backLabel = ViewBindings.findChildViewById(rootView, id);
            if (backLabel == null) {
                break missingId;
            }

            id = R.id.button_start;
            ShadowedTextButton buttonStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }

            id = R.id.character;
            ImageView character = ViewBindings.findChildViewById(rootView, id);
            if (character == null) {
                break missingId;
            }

            // Sits between lookups without a null check, since it is the root itself, cast to its
            // layout type.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

            id = R.id.edit_name;
            AdaptiveSizeEditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            // All six guidelines are required like any other view, so a layout without one of them
            // fails binding, even though a guideline draws nothing.
            id = R.id.guideline_h_back;
            Guideline guidelineHBack = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHBack == null) {
                break missingId;
            }

            id = R.id.guideline_h_bottom;
            Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHBottom == null) {
                break missingId;
            }

            id = R.id.guideline_h_top;
            Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHTop == null) {
                break missingId;
            }

            id = R.id.guideline_v_checkbox;
            Guideline guidelineVCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVCheckbox == null) {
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

            id = R.id.name;
            AdaptiveSizeTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.training_checkbox;
            BaseImageButton trainingCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (trainingCheckbox == null) {
                break missingId;
            }

            id = R.id.training_text;
            AdaptiveSizeTextView trainingText = ViewBindings.findChildViewById(rootView, id);
            if (trainingText == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; rootView is cast again for the
            // private root field.
            return new ActivityNewGameBinding((ConstraintLayout) rootView, backButton, backLabel,
                    buttonStart, character, constraintRoot, editName, guidelineHBack,
                    guidelineHBottom, guidelineHTop, guidelineVCheckbox, guidelineVLeft,
                    guidelineVRight, name, trainingCheckbox, trainingText);
        }
        // getResourceName turns the int into its full name, e.g.
        // "com.zalmerio.zero2hero:id/edit_name".
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message names the missing view's resource, so the failing layout entry can be
        // found from the log.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
