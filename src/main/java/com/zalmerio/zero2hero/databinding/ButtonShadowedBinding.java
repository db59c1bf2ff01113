/*
 * Holds typed references to the views of the button_shadowed layout: a RelativeLayout root with an
 * ImageView under id shadow and a TextButton under id text. Both inflate overloads build the view
 * tree and hand it to bind, which resolves the two children once, so callers read the public
 * fields instead of calling findViewById.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;

public final class ButtonShadowedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextButton text;

  private ButtonShadowedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shadow,
      @NonNull TextButton text) {
    this.rootView = rootView;
    this.shadow = shadow;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonShadowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonShadowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attach is forced to false. The inflater can then
    // build the root's layout params from parent without adding it, and the add happens below only
    // when asked.
    View root = inflater.inflate(R.layout.button_shadowed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonShadowedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.text;
      TextButton text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ButtonShadowedBinding((RelativeLayout) rootView, shadow, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
