package com.zalmerio.zero2hero.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalmerio.zero2hero.R;

/**
 * Scrollable row of text tabs, the title counterpart of IconsTabView.
 */
public class TitlesTabView extends FrameLayout
{
    public TitlesTabView(Context context)
    {
        this(context, null);
    }

    public TitlesTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflate(context, R.layout.title_tab, this);
    }
}
