/*
 * Gives typed access to the views of the activity_sessions layout, including a list view for
 * sessions and a back control. inflate creates the tree and passes its root to bind. bind looks up
 * each required descendant in turn, builds a nested ToolbarBinding for the toolbar view, and gives
 * all of them to the private constructor. A missing view makes bind throw, naming its ID.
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

public final class ActivitySessionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backTapAreaSide;

    @NonNull
    public final View backView;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final Guideline guidelineVLeft;

    @NonNull
    public final Guideline guidelineVRight;

    @NonNull
    public final RecyclerView sessionRecycler;

    /**
     * A nested binding created in bind from the toolbar view, not the view itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Looked up from the activity root, not from the toolbar's nested binding, and it is checked
     * only after that binding has been built.
     */
    @NonNull
    public final ImageView toolbarBack;

    /**
     * Called only from bind once every view is present, so each field is non-null.
     */
    private ActivitySessionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View backTapAreaSide, @NonNull View backView,
            @NonNull ConstraintLayout constraintRoot, @NonNull Guideline guidelineVLeft,
            @NonNull Guideline guidelineVRight, @NonNull RecyclerView sessionRecycler,
            @NonNull ToolbarBinding toolbar, @NonNull ImageView toolbarBack) {
        this.rootView = rootView;
        this.backTapAreaSide = backTapAreaSide;
        this.backView = backView;
        this.constraintRoot = constraintRoot;
        this.guidelineVLeft = guidelineVLeft;
        this.guidelineVRight = guidelineVRight;
        this.sessionRecycler = sessionRecycler;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySessionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySessionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root is returned; parent only supplies its
        // layout-params type.
        View root = inflater.inflate(R.layout.activity_sessions, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, and each found view must match the class of its field,
     * or a ClassCastException is thrown.
     */
    @NonNull
    public static ActivitySessionsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // A break exits this block to the throw with id on the lookup that failed. Trace: if
        // everything up to the toolbar is found but toolbar_back is not, ToolbarBinding.bind has
        // already run, and id = R.id.toolbar_back is reported.
        missingId: {
            id = R.id.back_tap_area_side;
            View backTapAreaSide = ViewBindings.findChildViewById(rootView, id);
            if (backTapAreaSide == null) {
                break missingId;
            }

            id = R.id.back_view;
            View backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            // The root itself, cast without a search, so constraintRoot and rootView are one
            // object.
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

            id = R.id.session_recycler;
            RecyclerView sessionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sessionRecycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only once the toolbar view is known to exist.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.toolbar_back;
            ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            return new ActivitySessionsBinding((ConstraintLayout) rootView, backTapAreaSide,
                    backView, constraintRoot, guidelineVLeft, guidelineVRight, sessionRecycler,
                    binding_toolbar, toolbarBack);
        }
        // Turns the failed int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning a partial binding, so no caller ever sees a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
