/*
 * Binds the item_purchase layout: a CreditCardView, a product image, price and title text and four
 * horizontal guidelines, held beside the ConstraintLayout root. inflate creates the root and calls
 * bind, which looks up each child id in turn. bind throws at the first absent id, naming it, and
 * otherwise hands every view to the private constructor. The public root field is the root view
 * itself, not a child.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.CreditCardView;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreditCardView creditCard;

  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHTextBottom;

  @NonNull
  public final Guideline guidelineHTextTop;

  @NonNull
  public final Guideline guidelineHTop;

  /**
   * A plain AppCompatTextView, while titleText is an AdaptiveSizeTextView; each lookup casts to
   * its own declared class, so the layout must use a compatible view class for each id.
   */
  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final ImageView productImage;

  /**
   * Same object as rootView and what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  private ItemPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreditCardView creditCard, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineHTextBottom, @NonNull Guideline guidelineHTextTop,
      @NonNull Guideline guidelineHTop, @NonNull AppCompatTextView priceText,
      @NonNull ImageView productImage, @NonNull ConstraintLayout root,
      @NonNull AdaptiveSizeTextView titleText) {
    this.rootView = rootView;
    this.creditCard = creditCard;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHTextBottom = guidelineHTextBottom;
    this.guidelineHTextTop = guidelineHTextTop;
    this.guidelineHTop = guidelineHTop;
    this.priceText = priceText;
    this.productImage = productImage;
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This id is camelCase, unlike the others, so it is reported as
      // "com.zalmerio.zero2hero:id/creditCard" when missing.
      id = R.id.creditCard;
      CreditCardView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      // Checks run in field-name order; with guideline_h_top and product_image both absent,
      // guideline_h_top is the one reported.
      id = R.id.guideline_h_bottom;
      Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_text_bottom;
      Guideline guidelineHTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTextBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_text_top;
      Guideline guidelineHTextTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTextTop == null) {
        break missingId;
      }

      id = R.id.guideline_h_top;
      Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTop == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The root is cast before the title_text lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here even if title_text is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as root, and every other argument passed its null
      // check above.
      return new ItemPurchaseBinding((ConstraintLayout) rootView, creditCard, guidelineHBottom,
          guidelineHTextBottom, guidelineHTextTop, guidelineHTop, priceText, productImage, root,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
