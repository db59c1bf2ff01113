/*
 * A TabLayout whose tabs each show one icon and a separator that marks the selected tab. init
 * rebuilds the tabs from a list of drawable ids and installs a listener that plays a click sound,
 * toggles the separators and reports user selections to the delegate. selectTab changes the
 * selection from code and flags the tab so the delegate is not told.
 */
package com.zalmerio.zero2hero.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.media.AudioManager;

import java.util.List;

public class IconsTabView extends TabLayout
{
    public interface IconsTabDelegate
    {
        void tabDidSetWithIndex(Integer index);
    }

    IconsTabDelegate delegate;
    Integer index;

    public IconsTabView(Context context)
    {
        super(context);
    }

    public IconsTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public IconsTabView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * icons must not be empty. The first tab's separator is shown directly, because the first
     * added tab becomes selected before the listener below is registered, so onTabSelected does
     * not run for it.
     */
    public void init(Context context, List<Integer> icons)
    {
        index = 0;

        removeAllTabs();
        for (int icon : icons)
        {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent so that TabLayout can attach the view as the tab's custom
            // view.
            View view = layoutInflater.inflate(R.layout.icon_tab_selected, null, false);
            ImageView imageView = view.findViewById(R.id.image);
            imageView.setImageResource(icon);
            Tab tab = newTab();
            tab.setCustomView(view);
            addTab(tab);
        }
        addOnTabSelectedListener(new OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(Tab tab)
            {
                AudioManager.getInstance(getContext()).playClickSound();

                tab.getCustomView().findViewById(R.id.separator).setVisibility(View.VISIBLE);
                // A tag set by selectTab marks a selection made from code. The tag is cleared and
                // the delegate skipped, so the separator still updates but no callback goes back
                // to the caller.
                if (tab.getTag() != null)
                {
                    tab.setTag(null);
                    return;
                }

                if (delegate != null)
                {
                    delegate.tabDidSetWithIndex(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab)
            {
                tab.getCustomView().findViewById(R.id.separator).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(Tab tab)
            {
            }
        });

        getTabAt(0).getCustomView().findViewById(R.id.separator).setVisibility(View.VISIBLE);

        invalidate();
    }

    /**
     * An already selected tab is skipped because no selection event would follow to clear the
     * silent tag, which would then swallow the next user tap on that tab.
     */
    public void selectTab(int index)
    {
        Tab tab = this.getTabAt(index);
        if (!tab.isSelected())
        {
            tab.setTag("silent");
            tab.select();
        }
    }

    public void setDelegate(IconsTabDelegate delegate)
    {
        this.delegate = delegate;
    }
}
