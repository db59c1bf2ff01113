/*
 * Passes each new vertical offset to OnScrollListener from onScrollChanged. startScrollerTask
 * polls the offset every CHECK_DELAY ms and calls OnScrollStoppedListener once two readings match.
 * Example: started at 300, the offset reads 420 after 100 ms, so polling goes on; it reads 420
 * again after 100 more ms, so the stop is reported. Polling then ends until startScrollerTask is
 * called again.
 */
package com.zalmerio.zero2hero.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll offset and, once startScrollerTask is called, the moment
 * the scrolling has stopped.
 */
public class StatusScrollView extends ScrollView
{
    public interface OnScrollListener
    {
        void onScroll(int scrollY);
    }

    public interface OnScrollStoppedListener
    {
        void onScrollStopped();
    }

    /**
     * Polling interval in milliseconds.
     */
    private static final int CHECK_DELAY = 100;

    private OnScrollListener listener;
    private OnScrollStoppedListener onScrollStoppedListener;
    private int initialPosition;

    /**
     * Checks every CHECK_DELAY ms whether the offset is unchanged since the last check.
     */
    private final Runnable scrollerTask = new Runnable()
    {
        @Override
        public void run()
        {
            // A match ends the chain without rescheduling, so the stop is reported once per start.
            if (initialPosition == getScrollY())
            {
                if (onScrollStoppedListener != null)
                {
                    onScrollStoppedListener.onScrollStopped();
                }
            }
            else
            {
                initialPosition = getScrollY();
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public StatusScrollView(Context context)
    {
        super(context);
    }

    public StatusScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setListener(OnScrollListener listener)
    {
        this.listener = listener;
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener listener)
    {
        this.onScrollStoppedListener = listener;
    }

    public void startScrollerTask()
    {
        initialPosition = getScrollY();
        // Removes any pending check so that repeated starts keep a single polling chain.
        removeCallbacks(scrollerTask);
        postDelayed(scrollerTask, CHECK_DELAY);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null)
        {
            // t is the new vertical offset. It is sent on every change, whether or not polling is
            // running.
            listener.onScroll(t);
        }
    }
}
