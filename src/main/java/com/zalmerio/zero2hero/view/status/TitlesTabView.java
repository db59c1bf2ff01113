/*
 * Builds a horizontal row of tappable text tabs from a list of titles and tracks one selected
 * index; the separator inside each tab is visible only on the selected one. A tap on an unselected
 * tab plays the click sound, moves the selection and then tells the delegate, while a tap on the
 * selected tab does nothing. Tabs exist only after init, so taps can happen only once init has
 * run.
 */
package com.zalmerio.zero2hero.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.media.AudioManager;

import java.util.List;

/**
 * Scrollable row of text tabs, the title counterpart of IconsTabView: a separator marks the
 * selected tab, taps are reported to the delegate, selections made through selectTab are not.
 */
public class TitlesTabView extends FrameLayout
{
    public interface TitlesTabDelegate
    {
        void tabDidSetWithIndex(Integer index);
    }

    TitlesTabDelegate delegate;
    private final LinearLayout titleList;
    /**
     * -1 means nothing is marked yet; init sets it to 0.
     */
    private int selected = -1;

    public TitlesTabView(Context context)
    {
        this(context, null);
    }

    public TitlesTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflate(context, R.layout.title_tab, this);
        titleList = findViewById(R.id.title_list);
    }

    /**
     * Replaces all tabs with one per title and marks tab 0 without a callback.
     */
    public void init(Context context, List<String> titles)
    {
        titleList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < titles.size(); i++)
        {
            // Inflated with attachToRoot false, so titleList's layout params apply, and added by
            // hand below.
            View tab = inflater.inflate(R.layout.tab_selected, titleList, false);
            ((TextView) tab.findViewById(R.id.text)).setText(titles.get(i));
            // Copied into a final local so each listener keeps its own tab's index.
            final int index = i;
            tab.setOnClickListener(v -> {
                if (index == selected)
                {
                    return;
                }
                AudioManager.getInstance(getContext()).playClickSound();
                selectTab(index);
                if (delegate != null)
                {
                    delegate.tabDidSetWithIndex(index);
                }
            });
            titleList.addView(tab);
        }
        // With an empty list there are no children, so no separator changes, yet selected still
        // becomes 0.
        selectTab(0);
    }

    public void selectTab(int index)
    {
        selected = index;
        for (int i = 0; i < titleList.getChildCount(); i++)
        {
            // An index outside the tab range hides every separator. INVISIBLE rather than GONE
            // keeps each tab the same height whether it is marked or not.
            titleList.getChildAt(i).findViewById(R.id.separator)
                    .setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setDelegate(TitlesTabDelegate delegate)
    {
        this.delegate = delegate;
    }
}
