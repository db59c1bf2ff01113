/*
 * Binds the list view's RecyclerView from a source view and clears that field on unbind, rejecting
 * a second unbind.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class WinsListView_ViewBinding implements Unbinder {
  private WinsListView target;

  @UiThread
  public WinsListView_ViewBinding(WinsListView target) {
    // Uses the list view itself as the view that is searched.
    this(target, target);
  }

  @UiThread
  public WinsListView_ViewBinding(WinsListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WinsListView target = this.target;
    // target is cleared after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
