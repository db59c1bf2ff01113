/*
 * Looks up the bet cell and win amount text views in the item view and assigns them to the
 * holder's fields; unbind clears both fields.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class WinsListView$WinItemsAdapter$WinItemHolder_ViewBinding implements Unbinder {
  private WinsListView.WinItemsAdapter.WinItemHolder target;

  public WinsListView$WinItemsAdapter$WinItemHolder_ViewBinding(WinsListView.WinItemsAdapter.WinItemHolder target,
      View source) {
    this.target = target;

    target.betValue = Utils.findRequiredViewAsType(source, R.id.bet_cell, "field 'betValue'", TextView.class);
    target.winAmount = Utils.findRequiredViewAsType(source, R.id.win_amount, "field 'winAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    WinsListView.WinItemsAdapter.WinItemHolder target = this.target;
    // Clearing target first makes a second unbind fail with an IllegalStateException instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betValue = null;
    target.winAmount = null;
  }
}
