/*
 * Gives typed, non-null handles to every view of the stock exchange dialog, so callers do not need
 * to repeat id lookups and casts. Either inflate overload builds a view tree from
 * R.layout.dialog_stock_exchange and hands it to bind. bind resolves each required child by id and
 * either returns a fully populated binding or throws, naming the first view it could not find.
 * Once built, the binding does not change: all fields are final and point into the single view
 * tree whose root getRoot returns.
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
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeEditText;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

/**
 * Instances come only from bind, because the constructor is private, and holding one keeps every
 * view of the tree reachable.
 */
public final class DialogStockExchangeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same ConstraintLayout object as the public rootView field,
   * because bind passes the cast root into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextButton acceptButton;

  @NonNull
  public final AdaptiveSizeTextView betText;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextButton cancelButton;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final Guideline guidelineVDismissLeft;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftCenter;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightCenter;

  @NonNull
  public final Guideline guidelineVText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AdaptiveSizeEditText input;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView maxButton;

  @NonNull
  public final AdaptiveSizeTextView priceText;

  @NonNull
  public final AdaptiveSizeTextView priceValue;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Same instance as the private root. bind fills it from the local rootView_, which is just the
   * root cast to ConstraintLayout, not the result of a separate child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final ImageView separator2;

  @NonNull
  public final ImageView separator3;

  @NonNull
  public final AdaptiveSizeTextView symbText;

  @NonNull
  public final AdaptiveSizeTextView symbValue;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  private DialogStockExchangeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextButton acceptButton, @NonNull AdaptiveSizeTextView betText,
      @NonNull Space bottomSpace, @NonNull TextButton cancelButton, @NonNull ImageView dismiss,
      @NonNull Guideline guidelineVDismissLeft, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVLeftCenter, @NonNull Guideline guidelineVRight,
      @NonNull Guideline guidelineVRightCenter, @NonNull Guideline guidelineVText,
      @NonNull ImageView imageView, @NonNull AdaptiveSizeEditText input,
      @NonNull ImageView leftArrow, @NonNull ImageView maxButton,
      @NonNull AdaptiveSizeTextView priceText, @NonNull AdaptiveSizeTextView priceValue,
      @NonNull ImageView rightArrow, @NonNull ConstraintLayout rootView, @NonNull ImageView separator,
      @NonNull ImageView separator2, @NonNull ImageView separator3,
      @NonNull AdaptiveSizeTextView symbText, @NonNull AdaptiveSizeTextView symbValue,
      @NonNull AdaptiveSizeTextView titleText) {
    this.rootView_ = rootView_;
    this.acceptButton = acceptButton;
    this.betText = betText;
    this.bottomSpace = bottomSpace;
    this.cancelButton = cancelButton;
    this.dismiss = dismiss;
    this.guidelineVDismissLeft = guidelineVDismissLeft;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftCenter = guidelineVLeftCenter;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightCenter = guidelineVRightCenter;
    this.guidelineVText = guidelineVText;
    this.imageView = imageView;
    this.input = input;
    this.leftArrow = leftArrow;
    this.maxButton = maxButton;
    this.priceText = priceText;
    this.priceValue = priceValue;
    this.rightArrow = rightArrow;
    this.rootView = rootView;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.symbText = symbText;
    this.symbValue = symbValue;
    this.titleText = titleText;
  }

  /**
   * Hands back the root that bind received, so a dialog or parent can display it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Produces a detached tree: with no parent, the inflated root gets no layout params from a
   * container, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static DialogStockExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches on its own. The parent is still used to
    // build layout params for the root, and any attachment happens in the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_stock_exchange, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException, so callers
    // that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required view in a fixed order. A view found under the right id but of another
   * class fails with ClassCastException at its assignment, because the generic lookup result is
   * cast to the declared type there.
   */
  @NonNull
  public static DialogStockExchangeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Each step first records the id it is about to look up. When a lookup returns null, the
      // value left in id names exactly the view that was absent.
      id = R.id.accept_button;
      TextButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.bet_text;
      AdaptiveSizeTextView betText = ViewBindings.findChildViewById(rootView, id);
      if (betText == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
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

      id = R.id.guideline_v_left_center;
      Guideline guidelineVLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftCenter == null) {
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

      id = R.id.guideline_v_text;
      Guideline guidelineVText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input;
      AdaptiveSizeEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.max_button;
      ImageView maxButton = ViewBindings.findChildViewById(rootView, id);
      if (maxButton == null) {
        break missingId;
      }

      id = R.id.price_text;
      AdaptiveSizeTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_value;
      AdaptiveSizeTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Because this cast sits mid-sequence, a root that is not a ConstraintLayout throws
      // ClassCastException only after the earlier lookups have passed. The result becomes the
      // public rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      ImageView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      ImageView separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.symb_text;
      AdaptiveSizeTextView symbText = ViewBindings.findChildViewById(rootView, id);
      if (symbText == null) {
        break missingId;
      }

      id = R.id.symb_value;
      AdaptiveSizeTextView symbValue = ViewBindings.findChildViewById(rootView, id);
      if (symbValue == null) {
        break missingId;
      }

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object cast twice, so getRoot() and the
      // public rootView field always agree.
      return new DialogStockExchangeBinding((ConstraintLayout) rootView, acceptButton, betText,
          bottomSpace, cancelButton, dismiss, guidelineVDismissLeft, guidelineVLeft,
          guidelineVLeftCenter, guidelineVRight, guidelineVRightCenter, guidelineVText, imageView,
          input, leftArrow, maxButton, priceText, priceValue, rightArrow, rootView_, separator,
          separator2, separator3, symbText, symbValue, titleText);
    }
    // Example: if every view is present except bet_text, id still holds R.id.bet_text here. The
    // message then ends with its full resource name, in the form package:id/bet_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every field non-null, so callers that may lack a
    // view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
