/*
 * Wraps the button_modifier layout: a LinearLayout root holding an icon, an image container, an
 * info image and a text view. bind looks the four ids up under the root in order and reports the
 * first absent one by resource name in a NullPointerException. It casts the root only after every
 * lookup has passed.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public final class ButtonModifierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * icon and infoImage are both ImageViews, so the constructor tells them apart only by argument
   * position.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final AdaptiveSizeTextView text;

  private ButtonModifierBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView infoImage,
      @NonNull AdaptiveSizeTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageLayout = imageLayout;
    this.infoImage = infoImage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_modifier, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonModifierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.text;
      AdaptiveSizeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Arguments go in the order icon, imageLayout, infoImage, text to match the constructor. The
      // root is cast last, so a wrong root type throws ClassCastException only when every child
      // exists.
      return new ButtonModifierBinding((LinearLayout) rootView, icon, imageLayout, infoImage, text);
    }
    // Reached only by a break; for example, a layout lacking info_image reports that id, and text
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
