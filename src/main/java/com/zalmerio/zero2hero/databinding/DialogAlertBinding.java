/*
 * Wraps the views of the dialog_alert layout in one object with typed fields. They cover the
 * accept and cancel buttons, the title and message texts, an image, two Space views, seven
 * guidelines, the dialog's content view and its root. The inflate overloads build the tree and
 * pass it to bind, which looks up each required child by id in a fixed order. bind throws with the
 * name of the first missing child, so a returned instance always has every field set. dialogRoot
 * is not looked up like the other children but is the root view itself.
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

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton acceptButton;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextButton cancelButton;

  /**
   * Same object as rootView and the value getRoot returns. bind fills it by casting the root, not
   * by an id lookup, so no missing-id check guards it.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  /**
   * Declared as plain View, so bind accepts a view of any class under the dialogView id.
   */
  @NonNull
  public final View dialogView;

  @NonNull
  public final Guideline guidelineHCenter;

  @NonNull
  public final Guideline guidelineVButtonLeft;

  @NonNull
  public final Guideline guidelineVButtonRight;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftInner;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightInner;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AttributedTextView messageText;

  @NonNull
  public final AttributedTextView titleText;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so instances come only from bind. Parameters of equal type, such as the seven
   * Guidelines or the two TextButtons, must stay in the order bind passes them, because a swap
   * would compile but bind the wrong view.
   */
  private DialogAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextButton acceptButton, @NonNull Space bottomSpace,
      @NonNull TextButton cancelButton, @NonNull ConstraintLayout dialogRoot,
      @NonNull View dialogView, @NonNull Guideline guidelineHCenter,
      @NonNull Guideline guidelineVButtonLeft, @NonNull Guideline guidelineVButtonRight,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVLeftInner,
      @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVRightInner,
      @NonNull ImageView imageView, @NonNull AttributedTextView messageText,
      @NonNull AttributedTextView titleText, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.bottomSpace = bottomSpace;
    this.cancelButton = cancelButton;
    this.dialogRoot = dialogRoot;
    this.dialogView = dialogView;
    this.guidelineHCenter = guidelineHCenter;
    this.guidelineVButtonLeft = guidelineVButtonLeft;
    this.guidelineVButtonRight = guidelineVButtonRight;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftInner = guidelineVLeftInner;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightInner = guidelineVRightInner;
    this.imageView = imageView;
    this.messageText = messageText;
    this.titleText = titleText;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved. Use the three-argument
    // overload when the root's size or margins matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first child not
    // found, which is reported after the block.
    missingId: {
      id = R.id.acceptButton;
      TextButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast here, after the first three lookups and before the rest. If the root is
      // not a ConstraintLayout but those three children exist, this throws ClassCastException
      // before any later missing child can be reported.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.dialogView;
      View dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.guideline_h_center;
      Guideline guidelineHCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHCenter == null) {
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

      id = R.id.guideline_v_right_inner;
      Guideline guidelineVRightInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightInner == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageText;
      AttributedTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AttributedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and dialogRoot end up holding
      // the same object.
      return new DialogAlertBinding((ConstraintLayout) rootView, acceptButton, bottomSpace,
          cancelButton, dialogRoot, dialogView, guidelineHCenter, guidelineVButtonLeft,
          guidelineVButtonRight, guidelineVLeft, guidelineVLeftInner, guidelineVRight,
          guidelineVRightInner, imageView, messageText, titleText, topSpace);
    }
    // Converts the numeric id of the first missing child into its full package:type/entry name,
    // such as the topSpace entry when only topSpace is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
