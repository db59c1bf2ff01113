/*
 * Wraps the ads_reward_text_layout layout, whose root is itself the single TextView exposed as
 * progressStep2. No child lookup happens: bind only checks the root for null and casts it.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.zero2hero.R;

public final class AdsRewardTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView progressStep2;

  private AdsRewardTextLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView progressStep2) {
    this.rootView = rootView;
    this.progressStep2 = progressStep2;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsRewardTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsRewardTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_reward_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsRewardTextLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected here because casting null succeeds in Java and would yield a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the view, so progressStep2 and getRoot return the same object; a root that is
    // not a TextView throws ClassCastException.
    TextView progressStep2 = (TextView) rootView;

    return new AdsRewardTextLayoutBinding((TextView) rootView, progressStep2);
  }
}
