/*
 * Shows a quest countdown and a badge. The countdown text arrives through local broadcasts whose
 * action comes from TimingManager for the DailyQuestsManager tracker key. The owner starts the
 * receiver; after that, window attach and detach register and unregister that same receiver. The
 * listenerRegistered flag keeps LocalBroadcastManager from being given the receiver twice or asked
 * to remove it when it is absent. Callers toggle the badge directly.
 */
package com.zalmerio.zero2hero.view.game.daily

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestsManager
import com.zalmerio.zero2hero.manager.inapp.TimingManager
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView

class DailyQuestButton : LinearLayout {

    var timeLeftText: AdaptiveSizeTextView? = null
    /**
     * Every constructor sets this through init, so hideBadge and showBadge are usable as soon as
     * the view exists.
     */
    lateinit var badge: ImageView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    fun hideBadge() {
        badge.visibility = INVISIBLE
    }

    fun showBadge() {
        badge.visibility = VISIBLE
    }

    private fun init() {
        val inflater = View.inflate(context, R.layout.daily_christmas_button, this)
        timeLeftText = inflater.findViewById(R.id.timeLeftText)
        badge = inflater.findViewById(R.id.badge)
        alpha = 0.75f
    }

    private var listener: BroadcastReceiver? = null
    /**
     * True only between a register and the next unregister; both helpers check it before acting.
     */
    private var listenerRegistered = false

    /**
     * Not called from init; the owner must call it. Each call replaces the previous receiver.
     */
    fun startListener() {

        // The old receiver must be unregistered before the field is overwritten; otherwise it
        // would stay registered with no reference left to remove it.
        unregisterListener()
        listener = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The text arrives already formatted in the "formatted" extra, so a missing extra
                // sets null text. The whole view is also made visible, even if a caller had hidden
                // it.
                intent ?: return
                val text = intent.getStringExtra("formatted")
                visibility = VISIBLE
                timeLeftText?.visibility = VISIBLE
                timeLeftText?.text = text
            }
        }
        registerListener()
    }

    private fun registerListener() {
        val receiver = listener ?: return
        if (listenerRegistered) return
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(TimingManager.timingIntentAction(DailyQuestsManager.timeTrackerKey)))
        listenerRegistered = true
    }

    private fun unregisterListener() {
        val receiver = listener ?: return
        if (!listenerRegistered) return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        listenerRegistered = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If startListener ran before attach, the receiver is already registered and the flag
        // makes this a no-op.
        registerListener()
    }

    override fun onDetachedFromWindow() {
        unregisterListener()
        super.onDetachedFromWindow()
    }
}
