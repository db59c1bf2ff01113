/*
 * Binds the item_store_chips layout, a ConstraintLayout root holding two nested ConstraintLayouts,
 * infoView and normalView. Beside these it has buttons, text views, a product image and several
 * guidelines. inflate creates the view tree, optionally adds it to a parent and calls bind. bind
 * resolves each of the eighteen looked-up views by id in alphabetical order within a labeled
 * block. The first null result breaks out to code that names the failing id in a
 * NullPointerException. The binding only stores references; showing or hiding either nested layout
 * is left to whoever holds it.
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
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;
import com.zalmerio.zero2hero.view.base.text.StrikeThroughTextView;

public final class ItemStoreChipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeInfoButton;

  @NonNull
  public final AdaptiveSizeTextView description;

  @NonNull
  public final Guideline guidelineFlipsideHTop;

  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHTextBottom;

  @NonNull
  public final Guideline guidelineHTextTop;

  @NonNull
  public final Guideline guidelineHTop;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final AttributedTextView infoText;

  @NonNull
  public final AdaptiveSizeTextView infoTitle;

  /**
   * A ConstraintLayout below the root, held separately from it. The same applies to normalView.
   * Changing one does not change the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final Guideline infoViewBottomGuideline;

  @NonNull
  public final ConstraintLayout normalView;

  @NonNull
  public final StrikeThroughTextView oldPriceText;

  @NonNull
  public final AdaptiveSizeTextView priceText;

  @NonNull
  public final ImageView productImage;

  /**
   * Same object as rootView. bind produces it by casting the root, not by searching for an id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  /**
   * Copies the nineteen references without validation. bind calls it only once every lookup has
   * returned a view.
   */
  private ItemStoreChipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeInfoButton, @NonNull AdaptiveSizeTextView description,
      @NonNull Guideline guidelineFlipsideHTop, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineHTextBottom, @NonNull Guideline guidelineHTextTop,
      @NonNull Guideline guidelineHTop, @NonNull ImageView infoButton,
      @NonNull AttributedTextView infoText, @NonNull AdaptiveSizeTextView infoTitle,
      @NonNull ConstraintLayout infoView, @NonNull Guideline infoViewBottomGuideline,
      @NonNull ConstraintLayout normalView, @NonNull StrikeThroughTextView oldPriceText,
      @NonNull AdaptiveSizeTextView priceText, @NonNull ImageView productImage,
      @NonNull ConstraintLayout root, @NonNull AdaptiveSizeTextView titleText) {
    this.rootView = rootView;
    this.closeInfoButton = closeInfoButton;
    this.description = description;
    this.guidelineFlipsideHTop = guidelineFlipsideHTop;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHTextBottom = guidelineHTextBottom;
    this.guidelineHTextTop = guidelineHTextTop;
    this.guidelineHTop = guidelineHTop;
    this.infoButton = infoButton;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.infoView = infoView;
    this.infoViewBottomGuideline = infoViewBottomGuideline;
    this.normalView = normalView;
    this.oldPriceText = oldPriceText;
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
  public static ItemStoreChipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params, and addView attaches
    // separately. attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_store_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreChipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // The block exits at the first null, so only the earliest missing id in alphabetical order is
    // reported. For example, if info_text and normal_view are both missing, id holds
    // R.id.info_text when the break fires and normal_view is never checked. Each result is cast to
    // its variable's type, so a view with the right id but another class, such as a plain TextView
    // at info_text, throws ClassCastException instead of reaching the missing-id path.
    missingId: {
      id = R.id.close_info_button;
      ImageView closeInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeInfoButton == null) {
        break missingId;
      }

      id = R.id.description;
      AdaptiveSizeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline_flipside_h_top;
      Guideline guidelineFlipsideHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFlipsideHTop == null) {
        break missingId;
      }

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

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      AttributedTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_title;
      AdaptiveSizeTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout like normalView below. A different layout class under this
      // id fails on assignment with ClassCastException.
      id = R.id.info_view;
      ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.info_view_bottom_guideline;
      Guideline infoViewBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (infoViewBottomGuideline == null) {
        break missingId;
      }

      id = R.id.normal_view;
      ConstraintLayout normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.old_price_text;
      StrikeThroughTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AdaptiveSizeTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after sixteen successful lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and root hold the same view.
      return new ItemStoreChipsBinding((ConstraintLayout) rootView, closeInfoButton, description,
          guidelineFlipsideHTop, guidelineHBottom, guidelineHTextBottom, guidelineHTextTop,
          guidelineHTop, infoButton, infoText, infoTitle, infoView, infoViewBottomGuideline,
          normalView, oldPriceText, priceText, productImage, root, titleText);
    }
    // Reached only via a break, with id holding the failed lookup. getResourceName renders it as
    // package:type/entry, such as a name ending in id/info_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
