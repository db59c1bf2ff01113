/*
 * Connects a job row holder to its views: the constructor finds the check image, title text and
 * bottom line inside the row view by id and stores them on the holder, and unbind clears those
 * fields again.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class CasinoJobsListView$CasinoJobItemsAdapter$JobItemHolder_ViewBinding implements Unbinder {
  private CasinoJobsListView.CasinoJobItemsAdapter.JobItemHolder target;

  public CasinoJobsListView$CasinoJobItemsAdapter$JobItemHolder_ViewBinding(CasinoJobsListView.CasinoJobItemsAdapter.JobItemHolder target,
      View source) {
    this.target = target;

    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    CasinoJobsListView.CasinoJobItemsAdapter.JobItemHolder target = this.target;
    // Clearing the target before the fields makes any second unbind call fail here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkImage = null;
    target.titleText = null;
    target.bottomLine = null;
  }
}
