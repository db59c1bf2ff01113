/*
 * Butter Knife binding that looks up ShadowedTextButton's text and shadow views by id with a type
 * check; unbind clears them and throws if called twice.
 */
package com.zalmerio.zero2hero.view.base.button;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class ShadowedTextButton_ViewBinding implements Unbinder {
  private ShadowedTextButton target;

  public ShadowedTextButton_ViewBinding(ShadowedTextButton target) {
    this(target, target);
  }

  public ShadowedTextButton_ViewBinding(ShadowedTextButton target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextButton.class);
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadowView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShadowedTextButton target = this.target;
    // After the first unbind target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.shadowView = null;
  }
}
