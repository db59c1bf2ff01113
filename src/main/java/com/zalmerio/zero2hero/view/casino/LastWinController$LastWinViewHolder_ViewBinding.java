/*
 * ButterKnife binding that fills LastWinController's holder denomText from the denom view and
 * nulls it on unbind.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public class LastWinController$LastWinViewHolder_ViewBinding implements Unbinder {
  private LastWinController.LastWinViewHolder target;

  public LastWinController$LastWinViewHolder_ViewBinding(LastWinController.LastWinViewHolder target,
      View source) {
    this.target = target;

    // The denom view must be an AttributedTextView, or binding throws.
    target.denomText = Utils.findRequiredViewAsType(source, R.id.denom, "field 'denomText'", AttributedTextView.class);
  }

  @Override
  public void unbind() {
    LastWinController.LastWinViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the field is cleared, so a second unbind throws.
    this.target = null;

    target.denomText = null;
  }
}
