/*
 * Binds the daily_bonus layout: a LinearLayout root holding an ImageView image and an
 * AdaptiveSizeTextView timeLeftText. inflate builds the tree from R.layout.daily_bonus and bind
 * resolves the two children. bind throws a NullPointerException naming the first missing id, so a
 * returned binding always has both fields set.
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

public final class DailyBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AdaptiveSizeTextView timeLeftText;

  private DailyBonusBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull AdaptiveSizeTextView timeLeftText) {
    this.rootView = rootView;
    this.image = image;
    this.timeLeftText = timeLeftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout; bind casts the root to this type, so the layout's top-level element
    // must be a LinearLayout.
    return rootView;
  }

  @NonNull
  public static DailyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Checked only after image, so if both are missing the error names image, not timeLeftText.
      id = R.id.timeLeftText;
      AdaptiveSizeTextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      // Stores the same View instances found above; the binding keeps references rather than
      // copies.
      return new DailyBonusBinding((LinearLayout) rootView, image, timeLeftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
