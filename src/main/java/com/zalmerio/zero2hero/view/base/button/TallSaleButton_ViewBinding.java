/*
 * Fills TallSaleButton's old and new price text fields from views under the given source and sets
 * them to null again on unbind. Both lookups are required, so building the binding throws if
 * either id is missing from the inflated layout. Unbind works once per binding and throws if
 * called again.
 */
package com.zalmerio.zero2hero.view.base.button;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class TallSaleButton_ViewBinding implements Unbinder {
  private TallSaleButton target;

  /**
   * The button inflates its own children, so it is the lookup source.
   */
  public TallSaleButton_ViewBinding(TallSaleButton target) {
    this(target, target);
  }

  public TallSaleButton_ViewBinding(TallSaleButton target, View source) {
    this.target = target;

    target.oldPriceView = Utils.findRequiredViewAsType(source, R.id.old_price_text, "field 'oldPriceView'", TextView.class);
    target.newPriceView = Utils.findRequiredViewAsType(source, R.id.new_price_text, "field 'newPriceView'", TextView.class);
  }

  @Override
  public void unbind() {
    TallSaleButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.oldPriceView = null;
    target.newPriceView = null;
  }
}
