/*
 * A two-page ViewPager that shows the game session's status messages on page 0 and its event log
 * on page 1, and keeps two outside indicator views in step with the page on screen. setup stores
 * the session and the indicators and then installs the adapter. The adapter builds each page when
 * needed, and building a page registers local broadcast receivers that refresh that page from the
 * session. The status page reruns statusUpdate on job change, status update and purchase timer
 * broadcasts, and the log page reruns processNewLog on event log broadcasts. All receivers are
 * unregistered when the view detaches.
 */
package com.zalmerio.zero2hero.view.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.Visuals;

import java.util.ArrayList;
import java.util.List;

public class SessionInfoPager extends ViewPager {
    /**
     * Right indicator. processNewLog enables it as a cue that the log text changed and disables it
     * when the filtered log is empty.
     */
    private View pagerRight;
    private Session session;
    /**
     * This field and the two views below stay null until the adapter builds their page, and
     * statusUpdate and processNewLog read them directly, so those methods can only run after page
     * creation.
     */
    private SessionInfoLayout sessionInfoLayout;
    private SessionInfoView sessionLogView;
    private SessionInfoView sessionStatusView;
    /**
     * Keeps the swipe sound to one play per gesture: set on the first settling state and cleared
     * when scrolling goes idle.
     */
    private boolean soundPlayed;
    /**
     * Set true only by createLogView, so onResume does nothing until the log page exists.
     */
    private boolean setup = false;

    /**
     * Registered by createStatusView for the purchase timer action; each broadcast reruns
     * statusUpdate.
     */
    private BroadcastReceiver timingManagerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            statusUpdate(context);
        }
    };

    private BroadcastReceiver jobChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // session is only assigned in setup, and statusUpdate reads it.
            if (session == null) {
                return;
            }

            statusUpdate(context);
        }
    };

    private BroadcastReceiver updateStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (session == null) {
                return;
            }

            statusUpdate(context);
        }
    };

    private BroadcastReceiver updateEventLogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (session == null) {
                return;
            }

            // Re-reads the whole event log from the session rather than from the intent, and
            // passes init false so the log sound plays.
            processNewLog(session.getEventLog(), false);
        }
    };

    public SessionInfoPager(Context context) {
        super(context);
    }

    public SessionInfoPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before any page exists, because setting the adapter at the end triggers page
     * creation, which reads session and pagerRight. Both indicators start disabled, with the left
     * one selected to match page 0.
     */
    public void setup(Session session, View pagerLeft, View pagerRight) {
        this.session = session;
        this.pagerRight = pagerRight;

        pagerLeft.setEnabled(false);
        pagerLeft.setSelected(true);
        pagerRight.setEnabled(false);
        pagerRight.setSelected(false);

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // SETTLING follows a finger lift mid-swipe and can repeat within one gesture;
                // soundPlayed lets only the first one play the sound.
                if (state == ViewPager.SCROLL_STATE_SETTLING && !soundPlayed) {
                    soundPlayed = true;
                    AudioManager.getInstance(SessionInfoPager.this.getContext()).playSwipeSound();
                }

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    soundPlayed = false;
                    // Landing on a page disables that page's own indicator (left for page 0, right
                    // for page 1) and moves the selection to it; the other indicator's enabled
                    // state is left as it was.
                    if (getCurrentItem() == 0) {
                        pagerLeft.setEnabled(false);
                        pagerLeft.setSelected(true);
                        pagerRight.setSelected(false);
                    } else {
                        pagerRight.setEnabled(false);
                        pagerLeft.setSelected(false);
                        pagerRight.setSelected(true);
                    }
                }
            }
        });
        setAdapter(new CustomPagerAdapter());
    }

    /**
     * Drops notification-bar-only messages, re-renders the log page and sets the right indicator.
     * For example, a log of two messages where one is bar-only renders one note, and if that
     * changes the text while page 0 is showing, the right indicator is enabled. An empty filtered
     * list shows the placeholder and disables the indicator. init true suppresses the sound during
     * page creation and resume.
     */
    private void processNewLog(List<Message> log, boolean init) {
        // Captured before re-rendering so the comparison below can tell whether the visible log
        // text actually changed.
        String oldNotes = sessionLogView.getText().toString();
        List<Message> messagesForSectionLog = new ArrayList<>();
        for (Message message : log) {
            if (!message.isNotificationBarOnly()) {
                messagesForSectionLog.add(message);
            }
        }

        if (messagesForSectionLog.isEmpty()) {
            sessionLogView.removeNotes();
            sessionLogView.showPlaceholder(true);
            pagerRight.setEnabled(false);
        } else {
            if (!init) {
                AudioManager.getInstance(getContext()).playLogMessageSound();
            }
            sessionLogView.replaceNotes(messagesForSectionLog);
            String newNotes = sessionLogView.getText().toString();
            // The cue is raised only while the status page is showing; on page 1 the log is
            // already in view.
            if (getCurrentItem() == 0 &&
                newNotes != null && !newNotes.equals(oldNotes)) {
                pagerRight.setEnabled(true);
            }
        }
    }

    /**
     * Re-syncs both pages with the session without the log sound, and returns early until the log
     * page has been built.
     */
    public void onResume() {
        if (!setup) {
            return;
        }
        statusUpdate(getContext());
        processNewLog(session.getEventLog(), true);
    }

    /**
     * Renders GAME-type status messages on the status page. It only ever hides the layout
     * placeholder and never shows it again.
     */
    private void statusUpdate(Context context) {
        List<Message> gameSessionStatus = session.statusMessagesWithType(context, Session.StatusMessagesType.GAME);
        sessionStatusView.replaceNotes(gameSessionStatus);

        // Either a status message or any stat modifier with a bonus counts as content.
        if ((gameSessionStatus != null && !gameSessionStatus.isEmpty())
                || PurchaseManager.getSharedManager(context).getStatModifiersWithBonus().size() != 0) {
            sessionInfoLayout.hidePlaceHolder();
        }
    }

    /**
     * Builds page 0 and keeps the layout and its status view in fields for later refreshes.
     * configure must come before statusUpdate, because configure resets the view to an empty
     * placeholder.
     */
    private View createStatusView(Context context) {
        sessionInfoLayout = new SessionInfoLayout(context);

        sessionStatusView = sessionInfoLayout.getStatusView();
        sessionStatusView.setPlaceholder(R.string.label_no_multipliers);
        sessionStatusView.setShowingStatus(true);
        sessionStatusView.configure();

        statusUpdate(context);

        // All three actions lead to statusUpdate; onDetachedFromWindow unregisters them.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(jobChangeReceiver, new IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_JOB"));
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(updateStatusReceiver, new IntentFilter("com.zalmerio.zero2hero.ACTION_UPDATE_STATUS"));
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(timingManagerReceiver, new IntentFilter("com.zalmerio.zero2hero.ACTION_PURCHASE_TIMER_UPDATE"));

        return sessionInfoLayout;
    }

    /**
     * Copies the event log into a new list so a null or empty log still gives an empty list. It
     * renders that list, then runs processNewLog with init true to set the placeholder and the
     * indicator without sound.
     */
    private View createLogView(Context context) {
        sessionLogView = new SessionInfoView(context);
        sessionLogView.setPlaceholder(R.string.label_no_events);
        sessionLogView.configure();
        List<Message> log = session.getEventLog();
        List<Message> messages = new ArrayList<>();
        if (log != null && !log.isEmpty()) {
            messages.addAll(log);
        }
        sessionLogView.replaceNotes(messages);

        processNewLog(messages, true);
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(updateEventLogReceiver, new IntentFilter("com.zalmerio.zero2hero.ACTION_UPDATE_EVENTS_LOG"));
        // Marks the pager ready for onResume once the log view exists.
        setup = true;
        return sessionLogView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Side padding is 12% of the measured width on tablets and 5% otherwise; a 1000 px wide
        // pager on a phone gets 50 px on each side.
        float percent = Visuals.isTablet() ? 0.12f : 0.05f;
        int margin = (int) (getMeasuredWidth() * percent);
        setPadding(margin, 0, margin, 0);
    }

    /**
     * A fixed count of two pages: index 0 builds the status page and any other index the log page.
     * Each page view is also its own key, which isViewFromObject relies on.
     */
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
                view = createStatusView(context);
            } else {
                view = createLogView(context);
            }

            collection.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregister all broadcast receivers
        Context context = getContext();
        // Each field is nulled after unregistering, so a repeat detach skips it.
        if (context != null) {
            if (jobChangeReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(jobChangeReceiver);
                jobChangeReceiver = null;
            }
            if (updateStatusReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(updateStatusReceiver);
                updateStatusReceiver = null;
            }
            if (updateEventLogReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(updateEventLogReceiver);
                updateEventLogReceiver = null;
            }
            if (timingManagerReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(timingManagerReceiver);
                timingManagerReceiver = null;
            }
        }
        super.onDetachedFromWindow();
    }
}
