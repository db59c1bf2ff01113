/*
 * Binds the item_mod_donate layout, a ConstraintLayout holding sixteen required children: two
 * images, a plain background view, a spacer, a text button, four text views and seven guidelines.
 * inflate builds the tree and passes its root to bind. bind looks each child up below the root in
 * a fixed order and stops at the first one that is absent. The holder is built only when all
 * sixteen are found, so no partly bound instance is ever returned.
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
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class ItemModDonateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImageView2;

  /**
   * Typed as plain View, so any widget carrying the background id passes. Every other field
   * requires its exact class.
   */
  @NonNull
  public final View background;

  /**
   * Space draws nothing, but bind still requires it, and its absence ends binding like any other
   * missing view.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextButton button;

  @NonNull
  public final AttributedTextView detailText;

  @NonNull
  public final AttributedTextView endTimeLabel;

  /**
   * The seven Guideline fields only position other views, yet each must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final Guideline guidelineHTop;

  @NonNull
  public final Guideline guidelineHTopImage;

  @NonNull
  public final Guideline guidelineVButtonLeft;

  @NonNull
  public final Guideline guidelineVButtonRight;

  @NonNull
  public final Guideline guidelineVCenter;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final ImageView modifierImage;

  @NonNull
  public final AdaptiveSizeTextView price;

  @NonNull
  public final AdaptiveSizeTextView title;

  private ItemModDonateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageView2, @NonNull View background, @NonNull Space bottomSpace,
      @NonNull TextButton button, @NonNull AttributedTextView detailText,
      @NonNull AttributedTextView endTimeLabel, @NonNull Guideline guidelineHTop,
      @NonNull Guideline guidelineHTopImage, @NonNull Guideline guidelineVButtonLeft,
      @NonNull Guideline guidelineVButtonRight, @NonNull Guideline guidelineVCenter,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVRight,
      @NonNull ImageView modifierImage, @NonNull AdaptiveSizeTextView price,
      @NonNull AdaptiveSizeTextView title) {
    this.rootView = rootView;
    this.ImageView2 = ImageView2;
    this.background = background;
    this.bottomSpace = bottomSpace;
    this.button = button;
    this.detailText = detailText;
    this.endTimeLabel = endTimeLabel;
    this.guidelineHTop = guidelineHTop;
    this.guidelineHTopImage = guidelineHTopImage;
    this.guidelineVButtonLeft = guidelineVButtonLeft;
    this.guidelineVButtonRight = guidelineVButtonRight;
    this.guidelineVCenter = guidelineVCenter;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.modifierImage = modifierImage;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root rather than parent, which bind depends on.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mod_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModDonateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // ImageView2 is checked first. If it and later views are all absent, the message names
      // ImageView2.
      id = R.id.ImageView2;
      // findChildViewById returns its result as the assigned type. A view with the right id but a
      // different class throws ClassCastException here instead of reaching the missing-view
      // message.
      ImageView ImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView2 == null) {
        break missingId;
      }

      id = R.id.background;
      // Because the target type is View, no class mismatch is possible for this id.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.button;
      // A view with the button id that is not a TextButton throws ClassCastException on this
      // assignment.
      TextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AttributedTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.end_time_label;
      AttributedTextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabel == null) {
        break missingId;
      }

      // From here on, seven guideline lookups run back to back. Any one missing stops binding, and
      // views after it are not looked up.
      id = R.id.guideline_h_top;
      Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTop == null) {
        break missingId;
      }

      id = R.id.guideline_h_top_image;
      Guideline guidelineHTopImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTopImage == null) {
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

      id = R.id.guideline_v_center;
      Guideline guidelineVCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCenter == null) {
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

      id = R.id.modifier_image;
      ImageView modifierImage = ViewBindings.findChildViewById(rootView, id);
      if (modifierImage == null) {
        break missingId;
      }

      id = R.id.price;
      AdaptiveSizeTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // title is the last lookup. Getting past it means all sixteen children were found.
      id = R.id.title;
      AdaptiveSizeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root of another type therefore passes
      // all sixteen checks and then throws ClassCastException.
      return new ItemModDonateBinding((ConstraintLayout) rootView, ImageView2, background,
          bottomSpace, button, detailText, endTimeLabel, guidelineHTop, guidelineHTopImage,
          guidelineVButtonLeft, guidelineVButtonRight, guidelineVCenter, guidelineVLeft,
          guidelineVRight, modifierImage, price, title);
    }
    // Example: with bottom_space removed, ImageView2 and background are found, id becomes
    // R.id.bottom_space, the block exits, and the message ends with package:id/bottom_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
