/*
 * ButterKnife binding for ChipAdapter's holder: the constructor fills chipImage, denomText and
 * root from the item view, and unbind nulls all three.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

/**
 * Binds holder fields to views by id. A missing view or a wrong type throws at bind time.
 */
public class ChipAdapter$ChipViewHolder_ViewBinding implements Unbinder {
  private ChipAdapter.ChipViewHolder target;

  public ChipAdapter$ChipViewHolder_ViewBinding(ChipAdapter.ChipViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the view is missing or of the
    // wrong type.
    target.chipImage = Utils.findRequiredViewAsType(source, R.id.chip, "field 'chipImage'", ImageView.class);
    target.denomText = Utils.findRequiredViewAsType(source, R.id.denom, "field 'denomText'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after the binding's own reference is dropped.
    ChipAdapter.ChipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipImage = null;
    target.denomText = null;
    target.root = null;
  }
}
