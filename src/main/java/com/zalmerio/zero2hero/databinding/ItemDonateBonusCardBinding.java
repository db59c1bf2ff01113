/*
 * Binds the item_donate_bonus_card layout, whose root is itself the card container. inflate builds
 * the tree and passes its root to bind. bind casts the root to ConstraintLayout, then looks up a
 * detail text, a title text and three guidelines below it. Guidelines are required like any other
 * child, so removing one from the layout makes bind throw. Every view ends up in a final field.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class ItemDonateBonusCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final AttributedTextView detailText;

  /**
   * Guidelines draw nothing and only position other views, yet bind still requires all three to
   * exist.
   */
  @NonNull
  public final Guideline guidelineHCenter;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  private ItemDonateBonusCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull AttributedTextView detailText,
      @NonNull Guideline guidelineHCenter, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVRight, @NonNull AdaptiveSizeTextView titleText) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.detailText = detailText;
    this.guidelineHCenter = guidelineHCenter;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonateBonusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonateBonusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater a source for layout params. false keeps the returned view
    // the card root rather than parent, which bind relies on. attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_donate_bonus_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonateBonusCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root gets no lookup because ViewBindings.findChildViewById searches only below the
      // view it is given. This cast also runs before any lookup, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      // Lookups run in this order and the first null ends the block. When several views are
      // missing, only the first in this order is named, starting with detailText.
      id = R.id.detailText;
      AttributedTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.guideline_h_center;
      Guideline guidelineHCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHCenter == null) {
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

      id = R.id.titleText;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemDonateBonusCardBinding((ConstraintLayout) rootView, cardRoot, detailText,
          guidelineHCenter, guidelineVLeft, guidelineVRight, titleText);
    }
    // id holds the lookup that failed. For a layout lacking guideline_v_left, the message ends
    // with package:id/guideline_v_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
