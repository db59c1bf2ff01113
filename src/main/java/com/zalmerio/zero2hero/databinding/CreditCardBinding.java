/*
 * Binds the credit_card layout: an ImageView card_image, an AttributedTextView card_text and two
 * horizontal guidelines under a ConstraintLayout root. Inflation produces the tree, bind checks
 * the four children in declaration order, and the private constructor stores them, so every public
 * field is non-null once an instance exists. No state beyond these references is kept, and each
 * inflate call creates a new tree and a new binding.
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
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class CreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final AttributedTextView cardText;

  @NonNull
  public final Guideline guidelineHTextBottom;

  @NonNull
  public final Guideline guidelineHTextTop;

  private CreditCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage,
      @NonNull AttributedTextView cardText, @NonNull Guideline guidelineHTextBottom,
      @NonNull Guideline guidelineHTextTop) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardText = cardText;
    this.guidelineHTextBottom = guidelineHTextBottom;
    this.guidelineHTextTop = guidelineHTextTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The manual addView below does the attaching,
    // and bind runs after it, so when asked the caller gets the binding with the root already in
    // parent.
    View root = inflater.inflate(R.layout.credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_text;
      AttributedTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      // The two guidelines are checked after the image and text, so a layout missing both
      // card_text and a guideline reports card_text.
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

      return new CreditCardBinding((ConstraintLayout) rootView, cardImage, cardText,
          guidelineHTextBottom, guidelineHTextTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
