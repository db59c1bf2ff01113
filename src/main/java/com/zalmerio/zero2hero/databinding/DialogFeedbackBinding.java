/*
 * Binds the views of the dialog_feedback layout to typed fields for direct access. inflate builds
 * the layout and hands its root to bind, which looks up each child by id in a fixed order and
 * constructs the binding only once all were found, otherwise it throws naming the missing id. The
 * root appears twice: as the private rootView_ returned by getRoot and as the public rootView
 * field, both the same ConstraintLayout.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class DialogFeedbackBinding implements ViewBinding {
    /**
     * Root handed to bind and returned by getRoot; the public rootView field refers to this same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final AttributedTextView bottomText;

    @NonNull
    public final ImageView dismiss;

    @NonNull
    public final Guideline guidelineHTop;

    @NonNull
    public final Guideline guidelineVDismissLeft;

    @NonNull
    public final Guideline guidelineVLeft;

    @NonNull
    public final Guideline guidelineVRight;

    @NonNull
    public final Guideline guidelineVRightCenter;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextButton rightButton;

    /**
     * Not a looked-up child: bind fills it by casting the root itself, so it equals getRoot().
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView separator;

    @NonNull
    public final AttributedTextView topText;

    /**
     * Private, so only bind creates instances, passing the root first and then each view in field
     * declaration order.
     */
    private DialogFeedbackBinding(@NonNull ConstraintLayout rootView_,
            @NonNull Space bottomSpace, @NonNull AttributedTextView bottomText,
            @NonNull ImageView dismiss, @NonNull Guideline guidelineHTop,
            @NonNull Guideline guidelineVDismissLeft, @NonNull Guideline guidelineVLeft,
            @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVRightCenter,
            @NonNull ImageView imageView2, @NonNull TextButton rightButton,
            @NonNull ConstraintLayout rootView, @NonNull ImageView separator,
            @NonNull AttributedTextView topText) {
        this.rootView_ = rootView_;
        this.bottomSpace = bottomSpace;
        this.bottomText = bottomText;
        this.dismiss = dismiss;
        this.guidelineHTop = guidelineHTop;
        this.guidelineVDismissLeft = guidelineVDismissLeft;
        this.guidelineVLeft = guidelineVLeft;
        this.guidelineVRight = guidelineVRight;
        this.guidelineVRightCenter = guidelineVRightCenter;
        this.imageView2 = imageView2;
        this.rightButton = rightButton;
        this.rootView = rootView;
        this.separator = separator;
        this.topText = topText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The top-level view containing every bound child.
        return rootView_;
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even with a parent: the parent only supplies layout parameters, since
        // inflating with attach true would return the parent instead of the layout root that bind
        // needs.
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it; the root stays
        // attached even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labelled block with id holding the id just tried; the
        // block ends in a return, so the code after it runs only on a break.
        missingId: {
            // Lookups run in field order, so if both bottom_text and separator are missing the
            // error names bottom_text; findChildViewById searches only the root's descendants.
            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.bottom_text;
            AttributedTextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.dismiss;
            ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            id = R.id.guideline_h_top;
            Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHTop == null) {
                break missingId;
            }

            id = R.id.guideline_v_dismiss_left;
            Guideline guidelineVDismissLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVDismissLeft == null) {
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

            id = R.id.guideline_v_right_center;
            Guideline guidelineVRightCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVRightCenter == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.right_button;
            TextButton rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // The root is taken by a cast because the descendant search never returns it; if the
            // root is another kind of ViewGroup, ClassCastException is thrown here, only after
            // bottom_space through right_button were found.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.separator;
            ImageView separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.top_text;
            AttributedTextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the same root object is passed both as
            // rootView_ and as rootView2.
            return new DialogFeedbackBinding((ConstraintLayout) rootView, bottomSpace, bottomText,
                    dismiss, guidelineHTop, guidelineVDismissLeft, guidelineVLeft, guidelineVRight,
                    guidelineVRightCenter, imageView2, rightButton, rootView2, separator, topText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message names the missing view, such as one ending in :id/separator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
