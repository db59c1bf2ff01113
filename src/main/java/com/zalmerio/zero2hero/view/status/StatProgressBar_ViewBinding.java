/*
 * Wires StatProgressBar's progress bar, text, button and icon to their views by id. Clicks on both
 * the progress bar and the button go to onProgressClicked. The two clickable views are kept in
 * fields so that unbind can remove their listeners after clearing the bar's fields.
 */
package com.zalmerio.zero2hero.view.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class StatProgressBar_ViewBinding implements Unbinder
{
    private StatProgressBar target;

    /**
     * Holds the progress view so unbind can remove its click listener.
     */
    private View view2131362902;
    /**
     * Holds the button view so unbind can remove its click listener.
     */
    private View view2131362056;

    public StatProgressBar_ViewBinding(StatProgressBar target)
    {
        this(target, target);
    }

    public StatProgressBar_ViewBinding(final StatProgressBar target, View source)
    {
        this.target = target;

        View view;
        // Looked up as a plain View because it both fills a field and receives a listener;
        // castView then checks that it is a ProgressBar.
        view = Utils.findRequiredView(source, R.id.progress, "field 'progress' and method 'onProgressClicked'");
        target.progress = Utils.castView(view, R.id.progress, "field 'progress'", ProgressBar.class);
        view2131362902 = view;
        // Both clickable views call the same method, which returns early while the bar is
        // disabled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onProgressClicked();
            }
        });
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onProgressClicked'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", ImageView.class);
        view2131362056 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onProgressClicked();
            }
        });
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        StatProgressBar target = this.target;
        // A second unbind fails because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.text = null;
        target.button = null;
        target.icon = null;

        // Removing the listeners stops the views from calling into the bar after unbind.
        view2131362902.setOnClickListener(null);
        view2131362902 = null;
        view2131362056.setOnClickListener(null);
        view2131362056 = null;
    }
}
