/*
 * Holds typed references to the views of the dialog_casino_popup_win layout, so callers use fields
 * instead of repeated ID lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind looks up each required child by ID and stops at the first one
 * that is absent; otherwise it passes every child, with the root, to the private constructor.
 * getRoot returns the root ConstraintLayout that bind received, and all fields are final, so a
 * binding always reflects the tree it was created from.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.LeftIconButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * Every view field is non-null once an instance exists, because bind throws rather than construct
 * a binding when any lookup fails.
 */
public final class DialogCasinoPopupWinBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bubbleBack;

  @NonNull
  public final ConstraintLayout bubbleRoot;

  @NonNull
  public final AttributedTextView bubbleText;

  @NonNull
  public final LinearLayout buttonsRoot;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The Guideline fields are ConstraintLayout positioning anchors that draw nothing; moving one
   * shifts every view constrained to it.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final Guideline innerBottomGuide;

  @NonNull
  public final Guideline innerButtonTopGuide;

  @NonNull
  public final Guideline innerLeftBubbleGuide;

  @NonNull
  public final Guideline innerLeftButtonGuide;

  @NonNull
  public final Guideline innerRightGuide;

  @NonNull
  public final Guideline innerTopGuide;

  @NonNull
  public final LeftIconButton leftButton;

  @NonNull
  public final Guideline outerTopGuide;

  @NonNull
  public final LeftIconButton rightButton;

  @NonNull
  public final ImageView rightButtonDiscount;

  @NonNull
  public final Guideline starGuide;

  @NonNull
  public final AttributedTextView titleText;

  /**
   * Only bind calls this, after all lookups have succeeded. Nine parameters are Guidelines and
   * several are ImageViews or LeftIconButtons, so swapping two arguments of one type still
   * compiles but wires the wrong view to a field.
   */
  private DialogCasinoPopupWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bubbleBack, @NonNull ConstraintLayout bubbleRoot,
      @NonNull AttributedTextView bubbleText, @NonNull LinearLayout buttonsRoot,
      @NonNull ConstraintLayout contentView, @NonNull Guideline endGuide,
      @NonNull ImageView imageBack, @NonNull Guideline innerBottomGuide,
      @NonNull Guideline innerButtonTopGuide, @NonNull Guideline innerLeftBubbleGuide,
      @NonNull Guideline innerLeftButtonGuide, @NonNull Guideline innerRightGuide,
      @NonNull Guideline innerTopGuide, @NonNull LeftIconButton leftButton,
      @NonNull Guideline outerTopGuide, @NonNull LeftIconButton rightButton,
      @NonNull ImageView rightButtonDiscount, @NonNull Guideline starGuide,
      @NonNull AttributedTextView titleText) {
    this.rootView = rootView;
    this.bubbleBack = bubbleBack;
    this.bubbleRoot = bubbleRoot;
    this.bubbleText = bubbleText;
    this.buttonsRoot = buttonsRoot;
    this.contentView = contentView;
    this.endGuide = endGuide;
    this.imageBack = imageBack;
    this.innerBottomGuide = innerBottomGuide;
    this.innerButtonTopGuide = innerButtonTopGuide;
    this.innerLeftBubbleGuide = innerLeftBubbleGuide;
    this.innerLeftButtonGuide = innerLeftButtonGuide;
    this.innerRightGuide = innerRightGuide;
    this.innerTopGuide = innerTopGuide;
    this.leftButton = leftButton;
    this.outerTopGuide = outerTopGuide;
    this.rightButton = rightButton;
    this.rightButtonDiscount = rightButtonDiscount;
    this.starGuide = starGuide;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument; no new lookup is made.
    return rootView;
  }

  @NonNull
  public static DialogCasinoPopupWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached and without layout
    // params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCasinoPopupWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot is false here so that the inflater
    // returns the layout's own root rather than the parent, which bind must be able to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_casino_popup_win, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCasinoPopupWinBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing ID.
    // Reaching the return inside it means every view was found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.bubble_back;
      ImageView bubbleBack = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBack == null) {
        break missingId;
      }

      id = R.id.bubble_root;
      ConstraintLayout bubbleRoot = ViewBindings.findChildViewById(rootView, id);
      if (bubbleRoot == null) {
        break missingId;
      }

      id = R.id.bubble_text;
      AttributedTextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.buttons_root;
      LinearLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRoot == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.inner_bottom_guide;
      Guideline innerBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerBottomGuide == null) {
        break missingId;
      }

      id = R.id.inner_button_top_guide;
      Guideline innerButtonTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerButtonTopGuide == null) {
        break missingId;
      }

      id = R.id.inner_left_bubble_guide;
      Guideline innerLeftBubbleGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerLeftBubbleGuide == null) {
        break missingId;
      }

      id = R.id.inner_left_button_guide;
      Guideline innerLeftButtonGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerLeftButtonGuide == null) {
        break missingId;
      }

      id = R.id.inner_right_guide;
      Guideline innerRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerRightGuide == null) {
        break missingId;
      }

      id = R.id.inner_top_guide;
      Guideline innerTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerTopGuide == null) {
        break missingId;
      }

      id = R.id.left_button;
      LeftIconButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.outer_top_guide;
      Guideline outerTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (outerTopGuide == null) {
        break missingId;
      }

      id = R.id.right_button;
      LeftIconButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_button_discount;
      ImageView rightButtonDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonDiscount == null) {
        break missingId;
      }

      id = R.id.star_guide;
      Guideline starGuide = ViewBindings.findChildViewById(rootView, id);
      if (starGuide == null) {
        break missingId;
      }

      id = R.id.title_text;
      AttributedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup passed.
      return new DialogCasinoPopupWinBinding((ConstraintLayout) rootView, bubbleBack, bubbleRoot,
          bubbleText, buttonsRoot, contentView, endGuide, imageBack, innerBottomGuide,
          innerButtonTopGuide, innerLeftBubbleGuide, innerLeftButtonGuide, innerRightGuide,
          innerTopGuide, leftButton, outerTopGuide, rightButton, rightButtonDiscount, starGuide,
          titleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a tree
    // lacking bubble_text gives a message ending in id/bubble_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
