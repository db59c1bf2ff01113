/*
 * Wraps the button_left_icon layout: a LinearLayout root with an icon container, an icon image and
 * a text view, each found by id under the root. Either inflate call hands the new tree to bind.
 * bind checks the three ids in order and throws a NullPointerException naming the first one that
 * is absent. Only when all three are present is the root cast and the binding built.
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
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class ButtonLeftIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id, separate from the private root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout iconRootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AttributedTextView textView;

  private ButtonLeftIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconRootView, @NonNull ImageView iconView,
      @NonNull AttributedTextView textView) {
    this.rootView = rootView;
    this.iconRootView = iconRootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLeftIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLeftIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_left_icon, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLeftIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconRootView;
      LinearLayout iconRootView = ViewBindings.findChildViewById(rootView, id);
      if (iconRootView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textView;
      AttributedTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type throws ClassCastException here, after all
      // lookups have passed.
      return new ButtonLeftIconBinding((LinearLayout) rootView, iconRootView, iconView, textView);
    }
    // Reached only by a break; for example, a layout lacking iconView reports that id, and
    // textView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
