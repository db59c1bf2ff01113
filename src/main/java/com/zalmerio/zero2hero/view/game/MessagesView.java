/*
 * Shows the current session's event log in a ViewPager with a tab strip, one page per message. The
 * constructor inflates the layout, wires the two back taps, attaches the adapter and fills the
 * list. reload copies the engine's log into the messages list, and the adapter reads that list by
 * position. While the view is attached it listens for the log-update local broadcast and reloads
 * on each one; on detach it stops listening.
 */
package com.zalmerio.zero2hero.view.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.util.Visuals;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Second page of StatusBarPager: the event log, one message a page with the newest first, and a
 * back button to the status bar. It follows the log through its update broadcast.
 */
public class MessagesView extends ConstraintLayout {

    private final ViewPager pager;
    /**
     * The adapter's only data source; reload replaces its whole contents, so it keeps the log's
     * own order.
     */
    private final List<Message> messages = new ArrayList<>();
    /**
     * Null until setParentPager is called; until then both back taps do nothing.
     */
    private StatusBarPager parentPager;

    /**
     * Registered only between onAttachedToWindow and onDetachedFromWindow, so updates sent while
     * detached are missed.
     */
    private final BroadcastReceiver updateEventLogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    public MessagesView(Context context) {
        super(context);
        inflate(context, R.layout.messages_view, this);
        pager = findViewById(R.id.pager);

        // The button and its larger tap area share this one listener.
        OnClickListener back = v -> {
            if (parentPager != null) {
                parentPager.openFirstPage();
            }
        };
        findViewById(R.id.status_back_button).setOnClickListener(back);
        findViewById(R.id.status_back_tap_area).setOnClickListener(back);

        pager.setAdapter(new MessagesAdapter());
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        reload();
    }

    public void setParentPager(StatusBarPager parentPager) {
        this.parentPager = parentPager;
    }

    /**
     * An absent session or a null log leaves the list empty, so the pager shows zero pages.
     * ViewPager must be told after the count changes, or it throws on its next layout.
     */
    private void reload() {
        Session session = LifeEngine.getSharedEngine(getContext()).getSession();
        messages.clear();
        if (session != null && session.getEventLog() != null) {
            messages.addAll(session.getEventLog());
        }
        pager.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(updateEventLogReceiver, new IntentFilter(Session.ACTION_UPDATE_EVENTS_LOG));
        // Catches log changes made while detached, when no receiver was registered.
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here, paired with the attach, keeps the manager from holding this view
        // after it leaves the window.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateEventLogReceiver);
        super.onDetachedFromWindow();
    }

    private class MessagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is enough.
            return view == object;
        }

        /**
         * Without POSITION_NONE, a page whose index survives a reload would keep showing its old
         * message text.
         */
        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after every reload.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            Context context = getContext();
            AdaptiveSizeTextView view = new AdaptiveSizeTextView(context);
            view.setGravity(Gravity.CENTER);
            // Uses the same font size and spacing arguments as StatusActivity's events list, so
            // messages look alike in both.
            view.setText(messages.get(position).attributedString(context, (int) Visuals.getFontSize(1), 1.2f));
            collection.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // Removes exactly the view instantiateItem added for this position.
            collection.removeView((View) view);
        }
    }
}
