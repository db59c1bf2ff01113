package com.zalmerio.zero2hero.view.status;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmerio.zero2hero.R;

/**
 * Titled text block of the status screen (budget, events, goal).
 */
public class StatusTextView extends ConstraintLayout
{
    public StatusTextView(Context context)
    {
        this(context, null);
    }

    public StatusTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflate(context, R.layout.status_text_view, this);
    }
}
