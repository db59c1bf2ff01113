/*
 * Gives typed access to the wheel_view layout, whose FrameLayout root is itself the wheel. bind
 * does no child lookup, so getRoot and the wheel field return the same object.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.zero2hero.R;

public final class WheelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout wheel;

  private WheelViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout wheel) {
    this.rootView = rootView;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done with addView below, so bind gets the FrameLayout root and not
    // the parent.
    View root = inflater.inflate(R.layout.wheel_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelViewBinding bind(@NonNull View rootView) {
    // Needed because no lookup follows: without it, casting null would succeed and the binding
    // would hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as wheel; a root of another type throws ClassCastException here.
    FrameLayout wheel = (FrameLayout) rootView;

    return new WheelViewBinding((FrameLayout) rootView, wheel);
  }
}
