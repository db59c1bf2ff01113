/*
 * Binds the five view fields of a chip row holder to views found by ID in an inflated row, and
 * clears them again on unbind. The constructor fills the fields. unbind nulls each field and then
 * the target reference, so a second unbind throws IllegalStateException.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class ChipAdapterV2$ChipViewHolder_ViewBinding implements Unbinder {
  private ChipAdapterV2.ChipViewHolder target;

  public ChipAdapterV2$ChipViewHolder_ViewBinding(ChipAdapterV2.ChipViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent from the source view or has the wrong type,
    // so the row layout must contain all five IDs.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.chipImage = Utils.findRequiredViewAsType(source, R.id.chip, "field 'chipImage'", ImageView.class);
    target.denomText = Utils.findRequiredViewAsType(source, R.id.denom, "field 'denomText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count, "field 'countText'", TextView.class);
    target.imageRoot = Utils.findRequiredView(source, R.id.chip_image_root, "field 'imageRoot'");
  }

  @Override
  public void unbind() {
    ChipAdapterV2.ChipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.chipImage = null;
    target.denomText = null;
    target.countText = null;
    target.imageRoot = null;
  }
}
