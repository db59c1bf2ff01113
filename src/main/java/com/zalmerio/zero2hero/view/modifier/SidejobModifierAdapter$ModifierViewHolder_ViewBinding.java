/*
 * Connects a SidejobModifierAdapter.ModifierViewHolder to the views inside one inflated card
 * layout and later detaches them. The constructor looks up each view by resource id inside source
 * and stores it in the matching holder field; unbind nulls those same fields again. The calls must
 * come in that order, and the target reference doubles as the state that tells whether the
 * bindings are still live.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public class SidejobModifierAdapter$ModifierViewHolder_ViewBinding implements Unbinder
{
    private SidejobModifierAdapter.ModifierViewHolder target;

    public SidejobModifierAdapter$ModifierViewHolder_ViewBinding(SidejobModifierAdapter.ModifierViewHolder target, View source)
    {
        this.target = target;

        // Each lookup marked required throws an IllegalStateException when the id is missing from
        // the layout or the view has a different type, so a layout change that drops one of these
        // views fails at holder creation.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
        // End-time label is the only optional lookup: a layout without R.id.end_time_label leaves
        // the field null, which is why the adapter checks endTimeLabel for null before every use.
        target.endTimeLabel = Utils.findOptionalViewAsType(source, R.id.end_time_label, "field 'endTimeLabel'", AttributedTextView.class);
        target.acceptButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'acceptButton'", TextButton.class);
        target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TextView.class);
        target.health = Utils.findRequiredViewAsType(source, R.id.health, "field 'health'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.happiness = Utils.findRequiredViewAsType(source, R.id.happiness, "field 'happiness'", TextView.class);
        target.bets = Utils.findRequiredViewAsType(source, R.id.bets, "field 'bets'", TextView.class);
        target.betsRoot = Utils.findRequiredView(source, R.id.betsRoot, "field 'betsRoot'");
        target.ageCost = Utils.findRequiredViewAsType(source, R.id.ageCost, "field 'ageCost'", TextView.class);
        target.ageCostRoot = Utils.findRequiredView(source, R.id.ageCostRoot, "field 'ageCostRoot'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is copied and the field cleared before the holder fields are nulled, so a
        // second unbind call finds null and throws instead of clearing again.
        SidejobModifierAdapter.ModifierViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.background = null;
        target.endTimeLabel = null;
        target.acceptButton = null;
        target.salary = null;
        target.health = null;
        target.duration = null;
        target.happiness = null;
        target.bets = null;
        target.betsRoot = null;
        target.ageCost = null;
        target.ageCostRoot = null;
    }
}
