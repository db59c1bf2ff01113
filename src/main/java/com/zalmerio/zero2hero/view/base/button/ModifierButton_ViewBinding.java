/*
 * Butter Knife binding for ModifierButton. The constructor looks up each required view by id with
 * a type check and resolves two colors. unbind clears the view fields once and refuses a second
 * call.
 */
package com.zalmerio.zero2hero.view.base.button;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public class ModifierButton_ViewBinding implements Unbinder {
  private ModifierButton target;

  public ModifierButton_ViewBinding(ModifierButton target) {
    // The button is both the target and the view tree searched, because it inflates its layout
    // into itself.
    this(target, target);
  }

  public ModifierButton_ViewBinding(ModifierButton target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", AdaptiveSizeTextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'iconLayout'", ViewGroup.class);
    target.iconInfo = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'iconInfo'", ImageView.class);
    Context context = source.getContext();
    // Colors are stored as plain ints and are not cleared by unbind.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.white20 = ContextCompat.getColor(context, R.color.white_20);
  }

  @Override
  public void unbind() {
    ModifierButton target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.iconView = null;
    target.iconLayout = null;
    target.iconInfo = null;
  }
}
