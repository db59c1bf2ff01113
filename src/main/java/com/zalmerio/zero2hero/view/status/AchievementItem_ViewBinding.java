/*
 * Wires an AchievementItem to its inflated layout. It finds the text, image and upgrade views by
 * id and assigns them to the item's fields, and sends upgrade clicks to onUpgradeClick; unbind
 * undoes all of this.
 */
package com.zalmerio.zero2hero.view.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

public class AchievementItem_ViewBinding implements Unbinder
{
    private AchievementItem target;

    /**
     * Keeps the upgrade view so unbind can remove its click listener after the item's field is
     * cleared.
     */
    private View view2131363213;

    public AchievementItem_ViewBinding(AchievementItem target)
    {
        // The item is its own view root, so it serves as both target and search source.
        this(target, target);
    }

    public AchievementItem_ViewBinding(final AchievementItem target, View source)
    {
        this.target = target;

        View view;
        target.achievementText = Utils.findRequiredViewAsType(source, R.id.achievement_text, "field 'achievementText'", TextView.class);
        target.achievementImage = Utils.findRequiredViewAsType(source, R.id.achievement_image, "field 'achievementImage'", ImageView.class);
        // Fetched as a plain View first because the same view both fills updateImage and carries
        // the click handler; a missing id fails here rather than later.
        view = Utils.findRequiredView(source, R.id.upgrade_view, "field 'updateImage' and method 'onUpgradeClick'");
        target.updateImage = Utils.castView(view, R.id.upgrade_view, "field 'updateImage'", ImageView.class);
        view2131363213 = view;
        // The debouncing listener drops rapid repeat taps, so one gesture does not call
        // showModifierActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onUpgradeClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        AchievementItem target = this.target;
        // A second unbind is rejected, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.achievementText = null;
        target.achievementImage = null;
        target.updateImage = null;

        view2131363213.setOnClickListener(null);
        view2131363213 = null;
    }
}
