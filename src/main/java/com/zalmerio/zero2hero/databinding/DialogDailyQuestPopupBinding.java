/*
 * Holds typed references to the views of the daily-quest popup layout: the inflated root, kept
 * privately for getRoot, and eleven child views exposed as public fields. inflate builds the tree
 * and passes it to bind. bind resolves each child by id in a fixed order and calls the private
 * constructor only after all of them are found; the first missing id ends the search with a
 * NullPointerException that names it. Two ConstraintLayouts are kept, and they are separate views:
 * the outer root and an inner layout found under the id root_view.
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
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class DialogDailyQuestPopupBinding implements ViewBinding {
  /**
   * The outer root, returned by getRoot. The trailing underscore keeps it apart from the public
   * rootView field, which holds a different, inner view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView background;

  @NonNull
  public final AttributedTextView bottomText;

  @NonNull
  public final TextButton button;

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

  /**
   * The inner layout found under the id root_view, not the root of the tree. Code that needs the
   * top of the tree should call getRoot instead.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final AttributedTextView topText;

  /**
   * Private, so instances come only from bind, after every lookup has passed and no argument is
   * null.
   */
  private DialogDailyQuestPopupBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView background, @NonNull AttributedTextView bottomText,
      @NonNull TextButton button, @NonNull Guideline guidelineHTop,
      @NonNull Guideline guidelineVDismissLeft, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVRightCenter,
      @NonNull ConstraintLayout rootView, @NonNull ImageView separator,
      @NonNull AttributedTextView topText) {
    this.rootView_ = rootView_;
    this.background = background;
    this.bottomText = bottomText;
    this.button = button;
    this.guidelineHTop = guidelineHTop;
    this.guidelineVDismissLeft = guidelineVDismissLeft;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightCenter = guidelineVRightCenter;
    this.rootView = rootView;
    this.separator = separator;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, the outer root, not the public rootView field.
    return rootView_;
  }

  @NonNull
  public static DialogDailyQuestPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyQuestPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only provides layout params; attaching happens
    // through the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_daily_quest_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyQuestPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Children are checked in field order, from background through top_text. After a break, id
    // names the first one that was missing.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      AttributedTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.button;
      TextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself. So this finds the inner layout, and it fails if only the outer root carries
      // the id root_view.
      id = R.id.root_view;
      ConstraintLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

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

      // The cast outer root goes to the private rootView_ field, and rootViewLayout goes to the
      // public rootView field. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogDailyQuestPopupBinding((ConstraintLayout) rootView, background, bottomText,
          button, guidelineHTop, guidelineVDismissLeft, guidelineVLeft, guidelineVRight,
          guidelineVRightCenter, rootViewLayout, separator, topText);
    }
    // getResourceName turns the failed id into its package:type/entry form, so the message ends
    // with something like package:id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
