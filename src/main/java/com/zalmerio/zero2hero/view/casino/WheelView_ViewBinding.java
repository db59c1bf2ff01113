/*
 * Binds the wheel field of a WheelView to the FrameLayout with id wheel found under the source
 * view, and clears that field again on unbind.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class WheelView_ViewBinding implements Unbinder {
  private WheelView target;

  /**
   * The view inflates wheel_view into itself, so it is the lookup source.
   */
  public WheelView_ViewBinding(WheelView target) {
    this(target, target);
  }

  public WheelView_ViewBinding(WheelView target, View source) {
    this.target = target;

    // Butter Knife's lookup fails at once if no view with this id is found or it is not a
    // FrameLayout.
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WheelView target = this.target;
    // Target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheel = null;
  }
}
