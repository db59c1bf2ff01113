/*
 * A two-page ViewPager whose first page is a single shared StatusBar and whose second is a
 * MessagesView that holds a reference back to the pager. setup must be called with the enabled
 * state for the stat progress bars. It installs the adapter, creates the status bar and jumps to
 * page 0 without animation. The open methods switch pages, and the animated ones also play the
 * swipe sound.
 */
package com.zalmerio.zero2hero.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmerio.zero2hero.media.AudioManager;

public class StatusBarPager extends ViewPager {
    private boolean statusButtonsEnabled;
    /**
     * Created once and reused, so building page 0 again returns the same instance.
     */
    public StatusBar statusBar;

    public StatusBarPager(Context context) {
        super(context);
    }

    public StatusBarPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(boolean statusButtonsEnabled) {
        this.statusButtonsEnabled = statusButtonsEnabled;
        setAdapter(new CustomPagerAdapter());
        // Makes sure statusBar is set when setup returns; a later instantiateItem(0) reuses it.
        createStatusBar(getContext());
        openFirstPageForce();
    }

    public void openFirstPage() {
        AudioManager.getInstance(getContext()).playSwipeSound();
        setCurrentItem(0, true);
    }

    public void openFirstPageForce() {
        setCurrentItem(0, false);
    }

    public void openSecondPage() {
        AudioManager.getInstance(getContext()).playSwipeSound();
        setCurrentItem(1, true);
    }

    public class CustomPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            Context context = getContext();
            View view;
            if (position == 0) {
                view = createStatusBar(context);
            } else {
                view = createMessagesView(context);
            }

            collection.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }
    }

    /**
     * Creates the bar lazily. statusButtonsEnabled is applied only at creation, so it must be set
     * before the first call.
     */
    private View createStatusBar(Context context) {
        if (statusBar == null) {
            statusBar = new StatusBar(context);
            statusBar.setProgressEnabled(statusButtonsEnabled);
        }

        return statusBar;
    }

    /**
     * Unlike the status bar, a new messages view is made each time this page is built.
     */
    private View createMessagesView(Context context) {
        MessagesView messagesView = new MessagesView(context);
        messagesView.setParentPager(this);
        return messagesView;
    }

    /**
     * Moves the pager below a display cutout by setting its top margin to the safe top inset; the
     * layout params must be MarginLayoutParams for the cast to succeed.
     */
    public void adjustForInsets(DisplayCutout cutout) {
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        params.topMargin = cutout.getSafeInsetTop();
        setLayoutParams(params);
    }
}
