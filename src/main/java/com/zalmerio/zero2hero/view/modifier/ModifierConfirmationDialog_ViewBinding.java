/*
 * Finds the confirmation layout's six views in the source view and stores them on the dialog's
 * fields; unbind clears them again. Binding and unbinding must alternate, because the target is
 * dropped after the first unbind.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * Binds the views of the confirmation layout included in dialog_modifier_confirmation_wrapper.
 * BaseDialog binds it from onViewCreated and unbinds it in onDestroyView.
 */
public class ModifierConfirmationDialog_ViewBinding implements Unbinder {
  private ModifierConfirmationDialog target;

  public ModifierConfirmationDialog_ViewBinding(ModifierConfirmationDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all six ids.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The price is shown in the view with the subtitle id.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'priceText'", AttributedTextView.class);
    target.modifierValueImageView = Utils.findRequiredViewAsType(source, R.id.modifier_value_image, "field 'modifierValueImageView'", ImageView.class);
    target.modifierValueText = Utils.findRequiredViewAsType(source, R.id.modifier_value_text, "field 'modifierValueText'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
    target.coolDownText = Utils.findRequiredViewAsType(source, R.id.cool_down_text, "field 'coolDownText'", AttributedTextView.class);
  }

  @Override
  public void unbind() {
    ModifierConfirmationDialog target = this.target;
    // Unbinding twice throws, because this.target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.priceText = null;
    target.modifierValueImageView = null;
    target.modifierValueText = null;
    target.iconImageView = null;
    target.coolDownText = null;
  }
}
