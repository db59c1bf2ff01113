/*
 * Attaches the title text and the LeftIconButton of a SidejobModifierAdapter.RefreshViewHolder to
 * views found by id in the refresh row layout, and clears them on unbind. Both lookups are
 * required and throw if the view is missing, and unbind may run only once per binding.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.LeftIconButton;

public class SidejobModifierAdapter$RefreshViewHolder_ViewBinding implements Unbinder
{
    private SidejobModifierAdapter.RefreshViewHolder target;

    public SidejobModifierAdapter$RefreshViewHolder_ViewBinding(SidejobModifierAdapter.RefreshViewHolder target, View source)
    {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.acceptButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'acceptButton'", LeftIconButton.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Nulling this.target before the holder fields makes any later unbind call hit the null
        // check and throw.
        SidejobModifierAdapter.RefreshViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.acceptButton = null;
    }
}
