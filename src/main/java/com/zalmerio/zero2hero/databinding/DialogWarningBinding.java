/*
 * Gives typed access to the views of the dialog_warning layout: a ConstraintLayout root holding
 * two text buttons, a dismiss image, an attributed text view, a dialog view, two spacers and nine
 * guidelines. Both inflate methods end in bind, and callers that already hold an inflated root can
 * call bind directly. bind looks up sixteen child ids in a fixed order and throws on the first one
 * it cannot find. A binding is therefore returned only with every field filled. getRoot and the
 * public rootView field both hand back the same root object.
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

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding never points at different views after it is created.
 */
public final class DialogWarningBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as the public rootView field, since bind passes the
   * one root view for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View dialogView;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final Guideline guidelineVButtonLeft;

  @NonNull
  public final Guideline guidelineVButtonRight;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftCenter;

  @NonNull
  public final Guideline guidelineVLeftInner;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightCenter;

  @NonNull
  public final Guideline guidelineVRightInner;

  @NonNull
  public final Guideline guidelineVRightInnerDismiss;

  @NonNull
  public final TextButton leftButton;

  @NonNull
  public final TextButton rightButton;

  /**
   * Same ConstraintLayout as rootView_. The private field's trailing underscore keeps the two
   * names from clashing in this class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributedTextView text;

  @NonNull
  public final Space topSpace;

  /**
   * Stores the views exactly as bind passes them. The first and sixteenth arguments are the same
   * root view, cast twice.
   */
  private DialogWarningBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull View dialogView, @NonNull ImageView dismiss, @NonNull Guideline guidelineVButtonLeft,
      @NonNull Guideline guidelineVButtonRight, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVLeftCenter, @NonNull Guideline guidelineVLeftInner,
      @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVRightCenter,
      @NonNull Guideline guidelineVRightInner, @NonNull Guideline guidelineVRightInnerDismiss,
      @NonNull TextButton leftButton, @NonNull TextButton rightButton,
      @NonNull ConstraintLayout rootView2, @NonNull AttributedTextView text,
      @NonNull Space topSpace) {
    this.rootView_ = rootView;
    this.bottomSpace = bottomSpace;
    this.dialogView = dialogView;
    this.dismiss = dismiss;
    this.guidelineVButtonLeft = guidelineVButtonLeft;
    this.guidelineVButtonRight = guidelineVButtonRight;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftCenter = guidelineVLeftCenter;
    this.guidelineVLeftInner = guidelineVLeftInner;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightCenter = guidelineVRightCenter;
    this.guidelineVRightInner = guidelineVRightInner;
    this.guidelineVRightInnerDismiss = guidelineVRightInnerDismiss;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rootView = rootView2;
    this.text = text;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the view
   * is added to a container elsewhere.
   */
  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than
   * parent, and the parent only supplies LayoutParams. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all sixteen ids. Each lookup's result is assigned to a
   * typed local, so a view found under the right id but of another class throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order. If several views are missing, only the first one in this order
      // is named in the exception.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      View dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.guideline_v_button_left;
      Guideline guidelineVButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVButtonLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_button_right;
      Guideline guidelineVButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVButtonRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_left;
      Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_left_center;
      Guideline guidelineVLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftCenter == null) {
        break missingId;
      }

      id = R.id.guideline_v_left_inner;
      Guideline guidelineVLeftInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftInner == null) {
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

      id = R.id.guideline_v_right_inner;
      Guideline guidelineVRightInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightInner == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_inner_dismiss;
      Guideline guidelineVRightInnerDismiss = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightInnerDismiss == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root is cast here, before text and top_space are checked. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when those later views are also
      // missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.text;
      AttributedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast again for the first
      // argument, which yields the same object as rootView2.
      return new DialogWarningBinding((ConstraintLayout) rootView, bottomSpace, dialogView, dismiss,
          guidelineVButtonLeft, guidelineVButtonRight, guidelineVLeft, guidelineVLeftCenter,
          guidelineVLeftInner, guidelineVRight, guidelineVRightCenter, guidelineVRightInner,
          guidelineVRightInnerDismiss, leftButton, rightButton, rootView2, text, topSpace);
    }
    // Only reached through a break, so id holds the view that was not found. The message carries
    // its full resource name, for example "com.zalmerio.zero2hero:id/top_space".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it, and it propagates to
    // whoever asked for the dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
