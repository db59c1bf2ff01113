/*
 * Resolves the text shadow colour once, when the binding is built, and stores it in the target's
 * shadowColor field; unbind only drops the reference to the target.
 */
package com.zalmerio.zero2hero.view.base.text;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.zalmerio.zero2hero.R;

/**
 * Reads AdaptiveSizeTextView's bound color. There are no views, so unbind only guards against a
 * second call.
 */
public class AdaptiveSizeTextView_ViewBinding implements Unbinder {
  private AdaptiveSizeTextView target;

  public AdaptiveSizeTextView_ViewBinding(AdaptiveSizeTextView target) {
    // Passing the target as its own source resolves the colour from the view's own context.
    this(target, target);
  }

  public AdaptiveSizeTextView_ViewBinding(AdaptiveSizeTextView target, View source) {
    this.target = target;

    Context context = source.getContext();
    target.shadowColor = ContextCompat.getColor(context, R.color.text_shadow);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
