/*
 * Gives typed access to the views of the activity_modifier layout. inflate creates the tree and
 * hands its root to bind. bind looks up each required descendant, wraps the toolbar view in its
 * own ToolbarBinding, and passes everything to the private constructor. A missing view makes bind
 * throw, naming the failed ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.game.StatusBarPager;

public final class ActivityModifierBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backTapAreaSide;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final Guideline guidelineVLeft;

    @NonNull
    public final Guideline guidelineVRight;

    @NonNull
    public final View notchPatch;

    /**
     * The list view of this screen; this class only finds it and does not attach an adapter.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final StatusBarPager statusBarPager;

    @NonNull
    public final ImageView statusBorder;

    /**
     * A nested binding rather than a plain view, built in bind from the view with ID toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Reached only from bind after every check has passed, so none of these fields is null.
     */
    private ActivityModifierBinding(@NonNull ConstraintLayout rootView, @NonNull View backTapAreaSide,
            @NonNull ConstraintLayout constraintRoot, @NonNull Guideline guidelineVLeft,
            @NonNull Guideline guidelineVRight, @NonNull View notchPatch,
            @NonNull RecyclerView recycler, @NonNull StatusBarPager statusBarPager,
            @NonNull ImageView statusBorder, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.backTapAreaSide = backTapAreaSide;
        this.constraintRoot = constraintRoot;
        this.guidelineVLeft = guidelineVLeft;
        this.guidelineVRight = guidelineVRight;
        this.notchPatch = notchPatch;
        this.recycler = recycler;
        this.statusBarPager = statusBarPager;
        this.statusBorder = statusBorder;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned; parent only shapes its
        // layout params, and attaching is done below by hand.
        View root = inflater.inflate(R.layout.activity_modifier, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the casts throw ClassCastException; a found view of
     * the wrong class also throws when it is assigned.
     */
    @NonNull
    public static ActivityModifierBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Any break lands after this block with id left on the failed lookup. Trace: if
        // back_tap_area_side, both guidelines, notch_patch and recycler are found but
        // status_bar_pager is not, id = R.id.status_bar_pager and the last two IDs are never
        // searched.
        missingId: {
            id = R.id.back_tap_area_side;
            View backTapAreaSide = ViewBindings.findChildViewById(rootView, id);
            if (backTapAreaSide == null) {
                break missingId;
            }

            // Not searched: the root is cast, so constraintRoot and rootView are one object.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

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

            id = R.id.notch_patch;
            View notchPatch = ViewBindings.findChildViewById(rootView, id);
            if (notchPatch == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.status_bar_pager;
            StatusBarPager statusBarPager = ViewBindings.findChildViewById(rootView, id);
            if (statusBarPager == null) {
                break missingId;
            }

            id = R.id.status_border;
            ImageView statusBorder = ViewBindings.findChildViewById(rootView, id);
            if (statusBorder == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Typed as plain View because the toolbar is exposed through its own binding type, not
            // as a widget field.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view is known to exist; ToolbarBinding.bind then works
            // on that subtree alone.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new ActivityModifierBinding((ConstraintLayout) rootView, backTapAreaSide,
                    constraintRoot, guidelineVLeft, guidelineVRight, notchPatch, recycler,
                    statusBarPager, statusBorder, binding_toolbar);
        }
        // id holds the ID that failed, e.g. "com.zalmerio.zero2hero:id/notch_patch" once
        // resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
