/*
 * Gathers the views of the dialog_offer layout into one holder with a final field per view. They
 * include a background image, a credit card view, detail and time texts, a sale button, title
 * texts and guidelines. The inflate overloads create the layout and pass its root to bind. bind
 * looks up the fifteen required children in a fixed order, throws with the name of the first one
 * missing, and otherwise builds the holder.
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
import com.zalmerio.zero2hero.view.base.CreditCardView;
import com.zalmerio.zero2hero.view.base.button.SaleButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class DialogOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView background;

  @NonNull
  public final CreditCardView creditCard;

  @NonNull
  public final AttributedTextView detail1Text;

  @NonNull
  public final AttributedTextView detail2Text;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final Guideline guidelineVDismissLeft;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftCard;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightCard;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the layout root itself, the same object as rootView_. bind fills it by a cast instead of
   * an id lookup, so it can never be the view named in the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SaleButton saleButton;

  @NonNull
  public final AdaptiveSizeTextView subtitleText;

  @NonNull
  public final AttributedTextView timeText;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  private DialogOfferBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView background,
      @NonNull CreditCardView creditCard, @NonNull AttributedTextView detail1Text,
      @NonNull AttributedTextView detail2Text, @NonNull ImageView dismiss,
      @NonNull Guideline guidelineVDismissLeft, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVLeftCard, @NonNull Guideline guidelineVRight,
      @NonNull Guideline guidelineVRightCard, @NonNull ImageView imageView,
      @NonNull ConstraintLayout rootView, @NonNull SaleButton saleButton,
      @NonNull AdaptiveSizeTextView subtitleText, @NonNull AttributedTextView timeText,
      @NonNull AdaptiveSizeTextView titleText) {
    this.rootView_ = rootView_;
    this.background = background;
    this.creditCard = creditCard;
    this.detail1Text = detail1Text;
    this.detail2Text = detail2Text;
    this.dismiss = dismiss;
    this.guidelineVDismissLeft = guidelineVDismissLeft;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftCard = guidelineVLeftCard;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightCard = guidelineVRightCard;
    this.imageView = imageView;
    this.rootView = rootView;
    this.saleButton = saleButton;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater builds no layout params from the XML root's layout attributes,
   * and the result is left unattached.
   */
  @NonNull
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's top view; if attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id of the view that was not found.
    int id;
    missingId: {
      // The first lookup that returns null ends the block, so only the earliest missing view in
      // this order is reported; with both detail_1_text and time_text absent, the message names
      // detail_1_text.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.creditCard;
      CreditCardView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.detail_1_text;
      AttributedTextView detail1Text = ViewBindings.findChildViewById(rootView, id);
      if (detail1Text == null) {
        break missingId;
      }

      id = R.id.detail_2_text;
      AttributedTextView detail2Text = ViewBindings.findChildViewById(rootView, id);
      if (detail2Text == null) {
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

      id = R.id.guideline_v_left_card;
      Guideline guidelineVLeftCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftCard == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_card;
      Guideline guidelineVRightCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightCard == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Does no lookup of its own; a root that is not a ConstraintLayout fails here with
      // ClassCastException, after the earlier lookups have already succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sale_button;
      SaleButton saleButton = ViewBindings.findChildViewById(rootView, id);
      if (saleButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AdaptiveSizeTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AttributedTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order: the cast root goes first as
      // rootView_, and root goes into the rootView slot, so both fields hold the same view.
      return new DialogOfferBinding((ConstraintLayout) rootView, background, creditCard,
          detail1Text, detail2Text, dismiss, guidelineVDismissLeft, guidelineVLeft,
          guidelineVLeftCard, guidelineVRight, guidelineVRightCard, imageView, root, saleButton,
          subtitleText, timeText, titleText);
    }
    // getResourceName returns the package:type/entry form, so a missing sale_button gives a
    // message ending in id/sale_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
