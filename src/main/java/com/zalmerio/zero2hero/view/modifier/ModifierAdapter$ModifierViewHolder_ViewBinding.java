/*
 * Connects a ModifierViewHolder's view fields to the children of one item view, and clears them
 * again. The constructor looks up each child by id and assigns it to the holder. Required lookups
 * fail at once when the view is missing. Optional lookups and the plain findViewById call leave
 * the field null instead, which is why the adapter null-checks those fields. unbind drops the
 * target before clearing the fields, so a second call throws instead of repeating the work.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public class ModifierAdapter$ModifierViewHolder_ViewBinding implements Unbinder {
  private ModifierAdapter.ModifierViewHolder target;

  public ModifierAdapter$ModifierViewHolder_ViewBinding(ModifierAdapter.ModifierViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.modifier_image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // end_time_label, info_image and christmas_background may be absent from some item layouts, so
    // these three fields can stay null.
    target.endTimeLabel = Utils.findOptionalViewAsType(source, R.id.end_time_label, "field 'endTimeLabel'", AttributedTextView.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'acceptButton'", TextButton.class);
    target.infoImage = Utils.findOptionalViewAsType(source, R.id.info_image, "field 'infoImage'", ImageView.class);
    target.christmasBackground = source.findViewById(R.id.christmas_background);
  }

  @Override
  public void unbind() {
    ModifierAdapter.ModifierViewHolder target = this.target;
    // Clearing the target first makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.price = null;
    target.endTimeLabel = null;
    target.acceptButton = null;
    target.infoImage = null;
    target.christmasBackground = null;
  }
}
