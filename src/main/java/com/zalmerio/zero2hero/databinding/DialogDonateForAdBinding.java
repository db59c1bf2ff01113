/*
 * Binds the views of the dialog_donate_for_ad layout to typed fields, so callers reach each child
 * without their own lookups. A caller either gets an instance from inflate, which builds the
 * layout and hands its root to bind, or calls bind directly on a root inflated elsewhere. bind
 * resolves the children by id in a fixed order and calls the private constructor only after every
 * lookup succeeded, so any instance has every field set. The root is reachable both through
 * getRoot and through dialogRoot, while a separate child with id root_view is held in rootView.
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
import com.zalmerio.zero2hero.view.base.DonateCardView;
import com.zalmerio.zero2hero.view.base.button.LeftIconButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * Each view is a final field set once in the constructor, so a binding keeps pointing at the views
 * of the root it was built from.
 */
public final class DialogDonateForAdBinding implements ViewBinding {
    /**
     * Root handed to bind, cast to ConstraintLayout; getRoot returns it, and it is the same object
     * as dialogRoot.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    /**
     * Each public field below holds a child that bind found under the root by the layout id it
     * pairs with that field, except dialogRoot, which is the root itself; bind never builds an
     * instance with any of them null.
     */
    @NonNull
    public final LeftIconButton acceptButton;

    @NonNull
    public final ImageView arrow1;

    @NonNull
    public final ImageView arrow2;

    @NonNull
    public final ImageView arrow3;

    @NonNull
    public final DonateCardView card1;

    @NonNull
    public final DonateCardView card2;

    @NonNull
    public final DonateCardView card3;

    @NonNull
    public final ImageView dialogBack;

    @NonNull
    public final ConstraintLayout dialogRoot;

    @NonNull
    public final AdaptiveSizeTextView dialogText;

    @NonNull
    public final ImageView dismiss;

    @NonNull
    public final AttributedTextView fullDetailText;

    /**
     * Guidelines are required just as strictly as the visible views, so removing any of them from
     * the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineHBottom;

    @NonNull
    public final Guideline guidelineMegaBackBottom;

    @NonNull
    public final Guideline guidelineMegaBackLeft;

    @NonNull
    public final Guideline guidelineMegaBackRight;

    @NonNull
    public final Guideline guidelineMegaBackTop;

    @NonNull
    public final Guideline guidelineVDismissLeft;

    @NonNull
    public final Guideline guidelineVLeft;

    @NonNull
    public final Guideline guidelineVLeftOuter;

    @NonNull
    public final Guideline guidelineVRight;

    @NonNull
    public final Guideline guidelineVRightOuter;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ConstraintLayout megaBack;

    /**
     * A child with id root_view, distinct from the binding's own root in rootView_ and dialogRoot;
     * the trailing underscore on the private field keeps the two names apart.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdaptiveSizeTextView titleText;

    /**
     * Private, so instances come only from bind, which passes the root first and then each child
     * in the order the fields are declared.
     */
    private DialogDonateForAdBinding(@NonNull ConstraintLayout rootView_,
            @NonNull LeftIconButton acceptButton, @NonNull ImageView arrow1,
            @NonNull ImageView arrow2, @NonNull ImageView arrow3, @NonNull DonateCardView card1,
            @NonNull DonateCardView card2, @NonNull DonateCardView card3,
            @NonNull ImageView dialogBack, @NonNull ConstraintLayout dialogRoot,
            @NonNull AdaptiveSizeTextView dialogText, @NonNull ImageView dismiss,
            @NonNull AttributedTextView fullDetailText, @NonNull Guideline guidelineHBottom,
            @NonNull Guideline guidelineMegaBackBottom, @NonNull Guideline guidelineMegaBackLeft,
            @NonNull Guideline guidelineMegaBackRight, @NonNull Guideline guidelineMegaBackTop,
            @NonNull Guideline guidelineVDismissLeft, @NonNull Guideline guidelineVLeft,
            @NonNull Guideline guidelineVLeftOuter, @NonNull Guideline guidelineVRight,
            @NonNull Guideline guidelineVRightOuter, @NonNull ImageView imageView2,
            @NonNull ConstraintLayout megaBack, @NonNull ConstraintLayout rootView,
            @NonNull AdaptiveSizeTextView titleText) {
        this.rootView_ = rootView_;
        this.acceptButton = acceptButton;
        this.arrow1 = arrow1;
        this.arrow2 = arrow2;
        this.arrow3 = arrow3;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.dialogBack = dialogBack;
        this.dialogRoot = dialogRoot;
        this.dialogText = dialogText;
        this.dismiss = dismiss;
        this.fullDetailText = fullDetailText;
        this.guidelineHBottom = guidelineHBottom;
        this.guidelineMegaBackBottom = guidelineMegaBackBottom;
        this.guidelineMegaBackLeft = guidelineMegaBackLeft;
        this.guidelineMegaBackRight = guidelineMegaBackRight;
        this.guidelineMegaBackTop = guidelineMegaBackTop;
        this.guidelineVDismissLeft = guidelineVDismissLeft;
        this.guidelineVLeft = guidelineVLeft;
        this.guidelineVLeftOuter = guidelineVLeftOuter;
        this.guidelineVRight = guidelineVRight;
        this.guidelineVRightOuter = guidelineVRightOuter;
        this.imageView2 = imageView2;
        this.megaBack = megaBack;
        this.rootView = rootView;
        this.titleText = titleText;
    }

    /**
     * Returns the layout's top-level view, the one to attach or show; every child held in the
     * public fields sits beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root gets no
     * parent-derived layout parameters and stays detached.
     */
    @NonNull
    public static DialogDonateForAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDonateForAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when a parent is given: the parent still supplies layout
        // parameters for the root, and inflating with attach true would return the parent instead
        // of the layout root that bind needs.
        View root = inflater.inflate(R.layout.dialog_donate_for_ad, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws because a child is missing, a root already added to the parent stays
        // attached there.
        return bind(root);
    }

    @NonNull
    public static DialogDonateForAdBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the id just
        // tried; the block ends in a return, so the code after it runs only on a break.
        missingId: {
            // Lookups go in field order, so the error names the earliest missing view in that
            // order; if both card2 and dismiss are absent, the message names card2.
            id = R.id.acceptButton;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and yields null when nothing matches.
            LeftIconButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.arrow1;
            ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
            if (arrow1 == null) {
                break missingId;
            }

            id = R.id.arrow2;
            ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
            if (arrow2 == null) {
                break missingId;
            }

            id = R.id.arrow3;
            ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
            if (arrow3 == null) {
                break missingId;
            }

            id = R.id.card1;
            DonateCardView card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card2;
            DonateCardView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.card3;
            DonateCardView card3 = ViewBindings.findChildViewById(rootView, id);
            if (card3 == null) {
                break missingId;
            }

            id = R.id.dialogBack;
            ImageView dialogBack = ViewBindings.findChildViewById(rootView, id);
            if (dialogBack == null) {
                break missingId;
            }

            // The root is taken by a cast because the descendant search never returns the root; if
            // the root is some other ViewGroup, ClassCastException is thrown here, once
            // acceptButton through dialogBack were found.
            ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

            id = R.id.dialogText;
            AdaptiveSizeTextView dialogText = ViewBindings.findChildViewById(rootView, id);
            if (dialogText == null) {
                break missingId;
            }

            id = R.id.dismiss;
            ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            id = R.id.fullDetailText;
            AttributedTextView fullDetailText = ViewBindings.findChildViewById(rootView, id);
            if (fullDetailText == null) {
                break missingId;
            }

            id = R.id.guideline_h_bottom;
            Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHBottom == null) {
                break missingId;
            }

            id = R.id.guideline_megaBack_bottom;
            Guideline guidelineMegaBackBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMegaBackBottom == null) {
                break missingId;
            }

            id = R.id.guideline_megaBack_left;
            Guideline guidelineMegaBackLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMegaBackLeft == null) {
                break missingId;
            }

            id = R.id.guideline_megaBack_right;
            Guideline guidelineMegaBackRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMegaBackRight == null) {
                break missingId;
            }

            id = R.id.guideline_megaBack_top;
            Guideline guidelineMegaBackTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMegaBackTop == null) {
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

            id = R.id.guideline_v_left_outer;
            Guideline guidelineVLeftOuter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVLeftOuter == null) {
                break missingId;
            }

            id = R.id.guideline_v_right;
            Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVRight == null) {
                break missingId;
            }

            id = R.id.guideline_v_right_outer;
            Guideline guidelineVRightOuter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVRightOuter == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.megaBack;
            ConstraintLayout megaBack = ViewBindings.findChildViewById(rootView, id);
            if (megaBack == null) {
                break missingId;
            }

            // The root_view child becomes the public rootView field; the local is named rootView2
            // because rootView already names the method parameter.
            id = R.id.root_view;
            ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.titleText;
            AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for rootView_,
            // giving the same object as dialogRoot.
            return new DialogDonateForAdBinding((ConstraintLayout) rootView, acceptButton, arrow1,
                    arrow2, arrow3, card1, card2, card3, dialogBack, dialogRoot, dialogText,
                    dismiss, fullDetailText, guidelineHBottom, guidelineMegaBackBottom,
                    guidelineMegaBackLeft, guidelineMegaBackRight, guidelineMegaBackTop,
                    guidelineVDismissLeft, guidelineVLeft, guidelineVLeftOuter, guidelineVRight,
                    guidelineVRightOuter, imageView2, megaBack, rootView2, titleText);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends in something like :id/card2 rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
