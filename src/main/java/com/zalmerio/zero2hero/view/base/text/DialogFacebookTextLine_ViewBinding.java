/*
 * Connects a DialogFacebookTextLine to its text and icon children and releases them again on
 * unbind.
 */
package com.zalmerio.zero2hero.view.base.text;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class DialogFacebookTextLine_ViewBinding implements Unbinder {
  private DialogFacebookTextLine target;

  public DialogFacebookTextLine_ViewBinding(DialogFacebookTextLine target) {
    // The view serves as its own lookup root.
    this(target, target);
  }

  public DialogFacebookTextLine_ViewBinding(DialogFacebookTextLine target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, so a layout change
    // shows up here at bind time.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogFacebookTextLine target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.iconView = null;
  }
}
