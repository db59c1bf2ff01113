/*
 * Attaches the jobs list view to its recycler view. The constructor finds it by id inside the
 * given root; the one-argument form uses the view itself as the root. unbind clears the field and
 * the held target, so a second call throws.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class CasinoJobsListView_ViewBinding implements Unbinder {
  private CasinoJobsListView target;

  public CasinoJobsListView_ViewBinding(CasinoJobsListView target) {
    this(target, target);
  }

  public CasinoJobsListView_ViewBinding(CasinoJobsListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CasinoJobsListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
