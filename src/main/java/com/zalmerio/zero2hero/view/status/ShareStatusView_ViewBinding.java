/*
 * Connects ShareStatusView's three fields to views found by id in its layout, and sets them back
 * to null on unbind; there are no click handlers to manage.
 */
package com.zalmerio.zero2hero.view.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class ShareStatusView_ViewBinding implements Unbinder
{
    private ShareStatusView target;

    public ShareStatusView_ViewBinding(ShareStatusView target)
    {
        // The view searches its own hierarchy.
        this(target, target);
    }

    public ShareStatusView_ViewBinding(ShareStatusView target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or has another type, so layout mismatches show
        // up at bind time.
        target.characterImageView = Utils.findRequiredViewAsType(source, R.id.characterImageView, "field 'characterImageView'", ImageView.class);
        target.cardImageView = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImageView'", ImageView.class);
        target.cardText = Utils.findRequiredViewAsType(source, R.id.offer_text, "field 'cardText'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ShareStatusView target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.characterImageView = null;
        target.cardImageView = null;
        target.cardText = null;
    }
}
