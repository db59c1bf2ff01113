/*
 * Binds the offer_boosters layout, exposing its LinearLayout root, an ImageView and an
 * AdaptiveSizeTextView as final fields. Both inflate overloads delegate to bind, which looks up
 * the two children in order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public final class OfferBoostersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AdaptiveSizeTextView timeLeftText;

  private OfferBoostersBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull AdaptiveSizeTextView timeLeftText) {
    this.rootView = rootView;
    this.image = image;
    this.timeLeftText = timeLeftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferBoostersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferBoostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams from the parent
    // without being added to it. The addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.offer_boosters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferBoostersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Example: with image present and timeLeftText absent, id still equals R.id.timeLeftText at
    // the break, so the message names that ID.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.timeLeftText;
      AdaptiveSizeTextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below it.
      // A root that is not a LinearLayout throws ClassCastException here.
      return new OfferBoostersBinding((LinearLayout) rootView, image, timeLeftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
