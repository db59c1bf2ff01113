/*
 * Binds the item_store layout into a holder of typed, final view references. inflate builds the
 * view tree and optionally adds it to a parent, then hands the root to bind. bind looks up each
 * required child by id in a fixed order inside a labeled block. Any null result breaks out of the
 * block, and the code after it turns the last recorded id into a resource name for a
 * NullPointerException. The class only holds references; it sets no text, images or listeners.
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
import com.zalmerio.zero2hero.view.base.text.StrikeThroughTextView;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdaptiveSizeTextView description;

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
  public final StrikeThroughTextView oldPriceText;

  @NonNull
  public final AdaptiveSizeTextView priceText;

  @NonNull
  public final ImageView productImage;

  /**
   * Same view as rootView. bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  /**
   * Stores the references without checking them. Only bind calls it, after every lookup has
   * returned non-null.
   */
  private ItemStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdaptiveSizeTextView description, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineHTextBottom, @NonNull Guideline guidelineHTextTop,
      @NonNull Guideline guidelineHTop, @NonNull ImageView infoButton,
      @NonNull StrikeThroughTextView oldPriceText, @NonNull AdaptiveSizeTextView priceText,
      @NonNull ImageView productImage, @NonNull ConstraintLayout root,
      @NonNull AdaptiveSizeTextView titleText) {
    this.rootView = rootView;
    this.description = description;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHTextBottom = guidelineHTextBottom;
    this.guidelineHTextTop = guidelineHTextTop;
    this.guidelineHTop = guidelineHTop;
    this.infoButton = infoButton;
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
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches. attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Lookups run in alphabetical id order and stop at the first null, so only the first missing
    // view is reported. For example, if guideline_h_text_top and title_text are both absent, id
    // still holds R.id.guideline_h_text_top when the break fires. A view found with the right id
    // but of another class throws ClassCastException on assignment instead.
    missingId: {
      id = R.id.description;
      AdaptiveSizeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, after nine lookups have already succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemStoreBinding((ConstraintLayout) rootView, description, guidelineHBottom,
          guidelineHTextBottom, guidelineHTextTop, guidelineHTop, infoButton, oldPriceText,
          priceText, productImage, root, titleText);
    }
    // Reached only through a break. getResourceName turns the recorded id into a
    // package:type/entry name, such as one ending in id/title_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
