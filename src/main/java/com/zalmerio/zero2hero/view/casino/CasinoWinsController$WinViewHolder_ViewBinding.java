/*
 * Connects a win row holder to its views: the constructor finds the bet cell text and the win
 * amount text by id in the row and stores them on the holder, and unbind clears them.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public class CasinoWinsController$WinViewHolder_ViewBinding implements Unbinder {
  private CasinoWinsController.WinViewHolder target;

  public CasinoWinsController$WinViewHolder_ViewBinding(CasinoWinsController.WinViewHolder target,
      View source) {
    this.target = target;

    target.cellText = Utils.findRequiredViewAsType(source, R.id.bet_cell, "field 'cellText'", TextView.class);
    target.winAmount = Utils.findRequiredViewAsType(source, R.id.win_amount, "field 'winAmount'", AttributedTextView.class);
  }

  @Override
  public void unbind() {
    CasinoWinsController.WinViewHolder target = this.target;
    // Clearing the target before the fields makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellText = null;
    target.winAmount = null;
  }
}
