/*
 * Binds the item_last_win_v2 layout, a LinearLayout row with a bet cell text view and a win amount
 * text view. inflate builds the row and passes it to bind. bind locates both children below the
 * root and keeps them, with the root, in final fields tied to that single row.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class ItemLastWinV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView betCell;

  /**
   * Same object as the private rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AttributedTextView winAmount;

  private ItemLastWinV2Binding(@NonNull LinearLayout rootView, @NonNull TextView betCell,
      @NonNull LinearLayout root, @NonNull AttributedTextView winAmount) {
    this.rootView = rootView;
    this.betCell = betCell;
    this.root = root;
    this.winAmount = winAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastWinV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastWinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row rather than parent, so bind receives the right view.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_last_win_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastWinV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // bet_cell is checked first, so when both children are missing only bet_cell is named.
      id = R.id.bet_cell;
      TextView betCell = ViewBindings.findChildViewById(rootView, id);
      if (betCell == null) {
        break missingId;
      }

      // Cast between the lookups: a non-LinearLayout root that has a bet_cell child throws
      // ClassCastException here before win_amount is looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.win_amount;
      AttributedTextView winAmount = ViewBindings.findChildViewById(rootView, id);
      if (winAmount == null) {
        break missingId;
      }

      return new ItemLastWinV2Binding((LinearLayout) rootView, betCell, root, winAmount);
    }
    // Example: if bet_cell is present but win_amount is not, id holds R.id.win_amount and the
    // message ends with package:id/win_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
