/*
 * Connects ChipView's image, denomination and count fields to views found by ID, and clears them
 * on unbind. The single-argument constructor searches inside the ChipView itself. A second unbind
 * throws, because the target is already null.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class ChipView_ViewBinding implements Unbinder {
  private ChipView target;

  public ChipView_ViewBinding(ChipView target) {
    this(target, target);
  }

  public ChipView_ViewBinding(ChipView target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has a different type.
    target.chipImage = Utils.findRequiredViewAsType(source, R.id.chip, "field 'chipImage'", ImageView.class);
    target.denomText = Utils.findRequiredViewAsType(source, R.id.denom, "field 'denomText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count, "field 'countText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipImage = null;
    target.denomText = null;
    target.countText = null;
  }
}
