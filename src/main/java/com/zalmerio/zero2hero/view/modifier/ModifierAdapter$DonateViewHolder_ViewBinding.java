/*
 * Wires the donate row's holder, reusing the modifier row binding for the shared fields and adding
 * the detail text.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.view.View;

import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * Binds the donate row's detail text on top of the fields of a regular modifier row.
 */
public class ModifierAdapter$DonateViewHolder_ViewBinding extends ModifierAdapter$ModifierViewHolder_ViewBinding {
  private ModifierAdapter.DonateViewHolder target;

  public ModifierAdapter$DonateViewHolder_ViewBinding(ModifierAdapter.DonateViewHolder target,
      View source) {
    // The superclass binds the regular row's fields first, from the same source view.
    super(target, source);

    this.target = target;

    target.detailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'detailText'", AttributedTextView.class);
  }

  @Override
  public void unbind() {
    ModifierAdapter.DonateViewHolder target = this.target;
    // A second unbind throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailText = null;

    // Clears the superclass's fields after this class's own, in reverse order of binding.
    super.unbind();
  }
}
