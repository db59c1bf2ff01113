/*
 * Binds the views of the dialog_fb_signup layout to typed fields, giving callers direct references
 * to its text views, buttons, guidelines and nested layouts. inflate builds the layout and passes
 * its root to bind; bind looks up each child by id in a fixed order and constructs the binding
 * only after all were found, otherwise it throws with the resource name of the first id it could
 * not find. No public field holds the root; it is reachable only through getRoot.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;
import com.zalmerio.zero2hero.view.base.text.DialogFacebookTextLine;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so none is
 * ever null on a live instance.
 */
public final class DialogFbSignupBinding implements ViewBinding {
    /**
     * Top-level view of the layout, the same object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final Guideline buttonBottomGuide;

    @NonNull
    public final Guideline buttonInBottom;

    @NonNull
    public final Guideline buttonInEnd;

    @NonNull
    public final Guideline buttonInStart;

    @NonNull
    public final Guideline buttonInTop;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final LinearLayout buttonTextRoot;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final DialogFacebookTextLine emailLine;

    @NonNull
    public final ConstraintLayout fbButton;

    @NonNull
    public final Button fbTapArea;

    @NonNull
    public final Guideline leftGuide;

    @NonNull
    public final Guideline rightGuide;

    @NonNull
    public final AttributedTextView subtitleText;

    @NonNull
    public final AdaptiveSizeTextView titleText;

    @NonNull
    public final Guideline topGuide;

    /**
     * Parameters follow field declaration order, with the root first; bind passes them in exactly
     * this order.
     */
    private DialogFbSignupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView background, @NonNull Guideline buttonBottomGuide,
            @NonNull Guideline buttonInBottom, @NonNull Guideline buttonInEnd,
            @NonNull Guideline buttonInStart, @NonNull Guideline buttonInTop,
            @NonNull TextView buttonText, @NonNull LinearLayout buttonTextRoot,
            @NonNull ImageButton closeButton, @NonNull DialogFacebookTextLine emailLine,
            @NonNull ConstraintLayout fbButton, @NonNull Button fbTapArea,
            @NonNull Guideline leftGuide, @NonNull Guideline rightGuide,
            @NonNull AttributedTextView subtitleText, @NonNull AdaptiveSizeTextView titleText,
            @NonNull Guideline topGuide) {
        this.rootView = rootView;
        this.background = background;
        this.buttonBottomGuide = buttonBottomGuide;
        this.buttonInBottom = buttonInBottom;
        this.buttonInEnd = buttonInEnd;
        this.buttonInStart = buttonInStart;
        this.buttonInTop = buttonInTop;
        this.buttonText = buttonText;
        this.buttonTextRoot = buttonTextRoot;
        this.closeButton = closeButton;
        this.emailLine = emailLine;
        this.fbButton = fbButton;
        this.fbTapArea = fbTapArea;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topGuide = topGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFbSignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent-derived layout parameters, by delegating with a
        // null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFbSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here: the parent only supplies layout parameters, since inflating
        // with attach true would return the parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.dialog_fb_signup, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // the root stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root inflated from this layout; the root must be a ConstraintLayout and every
     * listed child must exist among its descendants, or an exception is thrown.
     */
    @NonNull
    public static DialogFbSignupBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labelled block with id still set to the id just
        // tried; the return at its end means the code after the block runs only on a break.
        missingId: {
            // Lookups run in field order, so when several views are absent the error names the
            // first in that order, e.g. background before close_button.
            id = R.id.background;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null if none matches.
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.button_bottom_guide;
            Guideline buttonBottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (buttonBottomGuide == null) {
                break missingId;
            }

            id = R.id.button_in_bottom;
            Guideline buttonInBottom = ViewBindings.findChildViewById(rootView, id);
            if (buttonInBottom == null) {
                break missingId;
            }

            id = R.id.button_in_end;
            Guideline buttonInEnd = ViewBindings.findChildViewById(rootView, id);
            if (buttonInEnd == null) {
                break missingId;
            }

            id = R.id.button_in_start;
            Guideline buttonInStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonInStart == null) {
                break missingId;
            }

            id = R.id.button_in_top;
            Guideline buttonInTop = ViewBindings.findChildViewById(rootView, id);
            if (buttonInTop == null) {
                break missingId;
            }

            id = R.id.button_text;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.button_text_root;
            LinearLayout buttonTextRoot = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextRoot == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.email_line;
            DialogFacebookTextLine emailLine = ViewBindings.findChildViewById(rootView, id);
            if (emailLine == null) {
                break missingId;
            }

            id = R.id.fb_button;
            ConstraintLayout fbButton = ViewBindings.findChildViewById(rootView, id);
            if (fbButton == null) {
                break missingId;
            }

            id = R.id.fb_tap_area;
            Button fbTapArea = ViewBindings.findChildViewById(rootView, id);
            if (fbTapArea == null) {
                break missingId;
            }

            id = R.id.left_guide;
            Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
            if (leftGuide == null) {
                break missingId;
            }

            id = R.id.right_guide;
            Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
            if (rightGuide == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AttributedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups; if it is a ViewGroup other than
            // ConstraintLayout, every lookup can succeed and this cast still throws
            // ClassCastException.
            return new DialogFbSignupBinding((ConstraintLayout) rootView, background,
                    buttonBottomGuide, buttonInBottom, buttonInEnd, buttonInStart, buttonInTop,
                    buttonText, buttonTextRoot, closeButton, emailLine, fbButton, fbTapArea,
                    leftGuide, rightGuide, subtitleText, titleText, topGuide);
        }
        // getResourceName maps the numeric id back to its package:type/entry name, so the thrown
        // NullPointerException names the view the layout lacks, such as one ending in
        // :id/fb_tap_area, instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
