/*
 * Binds LegendView's fields to views from its inflated layout and fills its three mark colors from
 * resources, and unbind sets the view fields back to null. The required-view helpers fail at once
 * when an id is missing or a view has another type, so the layout and these fields must change
 * together. The colors are plain ints, so unbind leaves them as they are. Each binder unbinds
 * once, and a second call throws.
 */
package com.zalmerio.zero2hero.view.stock;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class LegendView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  private LegendView target;

  /**
   * The view inflates legend_view into itself, so it is the lookup source.
   */
  public LegendView_ViewBinding(LegendView target) {
    // The legend is both the owner of the fields and the view tree searched for them.
    this(target, target);
  }

  public LegendView_ViewBinding(LegendView target, View source) {
    this.target = target;

    // The quoted text only names the field in the error thrown when the view is absent or has the
    // wrong type.
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label_1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label_2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label_3, "field 'label3'", TextView.class);
    target.label4 = Utils.findRequiredViewAsType(source, R.id.label_4, "field 'label4'", TextView.class);
    target.label5 = Utils.findRequiredViewAsType(source, R.id.label_5, "field 'label5'", TextView.class);
    target.currentMarkView = Utils.findRequiredViewAsType(source, R.id.mark, "field 'currentMarkView'", ImageView.class);
    target.currentMarkText = Utils.findRequiredViewAsType(source, R.id.mark_text, "field 'currentMarkText'", TextView.class);
    // The layouts and the line are bound as plain View, with no type check.
    target.currentMarkLayout = Utils.findRequiredView(source, R.id.mark_layout, "field 'currentMarkLayout'");
    target.transactionMarkView = Utils.findRequiredViewAsType(source, R.id.transaction_mark, "field 'transactionMarkView'", ImageView.class);
    target.transactionMarkText = Utils.findRequiredViewAsType(source, R.id.transaction_mark_text, "field 'transactionMarkText'", TextView.class);
    target.transactionMarkLayout = Utils.findRequiredView(source, R.id.transaction_mark_layout, "field 'transactionMarkLayout'");
    target.transactionLine = Utils.findRequiredView(source, R.id.transaction_line, "field 'transactionLine'");

    // The colors are read once, at bind time, from the source view's context.
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColor(context, R.color.mark_green);
    target.redColor = ContextCompat.getColor(context, R.color.mark_red);
    target.neutralColor = ContextCompat.getColor(context, R.color.mark_neutral);
  }

  @Override
  public void unbind() {
    LegendView target = this.target;
    // Guards against a second unbind on the same binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.label4 = null;
    target.label5 = null;
    target.currentMarkView = null;
    target.currentMarkText = null;
    target.currentMarkLayout = null;
    target.transactionMarkView = null;
    target.transactionMarkText = null;
    target.transactionMarkLayout = null;
    target.transactionLine = null;
  }
}
