/*
 * Binds the custom_notification layout: a RelativeLayout root with two ImageViews (background,
 * imageView), two TextViews (titleText, messageText) and a LinearLayout root_linear. bind looks
 * them up in the order background, imageView, messageText, root_linear, titleText, and turns the
 * first absent one into a NullPointerException naming its id. Both inflate overloads funnel into
 * bind, and the resulting object just holds the six references for callers to read.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class CustomNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  /**
   * A LinearLayout nested inside rootView, distinct from it despite the name.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TextView titleText;

  private CustomNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView imageView, @NonNull TextView messageText,
      @NonNull LinearLayout rootLinear, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.background = background;
    this.imageView = imageView;
    this.messageText = messageText;
    this.rootLinear = rootLinear;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but never attached by the inflater; the flag below
    // decides attachment.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The id is root_linear while the field is rootLinear; error messages use the id form.
      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If the top-level view is not a RelativeLayout, this cast throws ClassCastException even
      // though every child was found.
      return new CustomNotificationBinding((RelativeLayout) rootView, background, imageView,
          messageText, rootLinear, titleText);
    }
    // With background and imageView found but messageText absent, id equals R.id.messageText here,
    // and titleText was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
