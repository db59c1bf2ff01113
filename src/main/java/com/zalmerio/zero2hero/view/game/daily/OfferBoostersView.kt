/*
 * Shows the remaining time of the soonest-ending active booster pack. A
 * BoostersStateUpdateListener on the shared BoosterPacksManager receives the active pack list and
 * posts the work to the view. The posted work looks up each pack's triggered state in the
 * LifeEngine session settings and shows the smallest time left, or hides the view when no packs
 * are active. The listener is added at construction, removed on detach and recreated on the next
 * attach. boosterListener holds the current listener so that it can be removed.
 */
package com.zalmerio.zero2hero.view.game.daily

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.OfferBoostersBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.BoosterPacksManager
import com.zalmerio.zero2hero.manager.Pack
import com.zalmerio.zero2hero.util.formatTime

class OfferBoostersView : LinearLayout {

    private lateinit var binding: OfferBoostersBinding

    /**
     * Null after detach; while non-null, this listener is the one added to the manager.
     */
    private var boosterListener: BoosterPacksManager.BoostersStateUpdateListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.offer_boosters, this)
        binding = OfferBoostersBinding.bind(this)
        alpha = 0.75f
        startListener()
    }

    private fun startListener() {
        val bm = BoosterPacksManager.getSharedManager(context)
        val boosterListener = object : BoosterPacksManager.BoostersStateUpdateListener {
            override fun onChangedActiveBoosters(boosters: List<Pack>) {
                if (context == null) {
                    // Here this is the listener object, so only this listener is removed; the
                    // field still holds its reference.
                    bm.removeBoostersListener(this)
                    return
                }
                post {
                    if (boosters.isNotEmpty()) {
                        val engine = LifeEngine.getSharedEngine(context)
                        val boosterSettings = engine.session?.settings
                        val currentTime = System.currentTimeMillis()
                        // Stays at this sentinel when no pack had a state, which the check below
                        // uses to pick the branch.
                        var minimalLeftTime = Long.MAX_VALUE
                        for (pack in boosters) {
                            // Packs without a triggered state, or a missing session, are skipped.
                            // Example: end times 90,000 and 30,000 ms after now leave 30,000,
                            // shown as formatTime(30).
                            val bState = boosterSettings?.getTriggeredBoosterState(pack.packType) ?: continue
                            val timeLeft = bState.endTime - currentTime
                            if (timeLeft < minimalLeftTime) {
                                minimalLeftTime = timeLeft
                            }
                        }
                        alpha = 0.75f
                        visibility = VISIBLE
                        if (minimalLeftTime < Long.MAX_VALUE) {
                            binding.timeLeftText?.visibility = VISIBLE
                            binding.timeLeftText?.text = (minimalLeftTime / 1000).formatTime()
                        } else {
                            // Active packs exist but none had a state, so the view is shown
                            // without a timer.
                            binding.timeLeftText?.visibility = GONE
                        }
                    } else {
                        alpha = 1.0f
                        visibility = GONE
                    }
                }
            }
        }

        bm.addBoostersListener(boosterListener)
        this.boosterListener = boosterListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init already started a listener, so the first attach does nothing; after a detach, a new
        // listener is created here.
        if (boosterListener == null) {
            startListener()
        }
    }

    override fun onDetachedFromWindow() {
        // Removing the listener and nulling the field lets the next attach create a new one.
        boosterListener?.let { BoosterPacksManager.getSharedManager(context).removeBoostersListener(it) }
        boosterListener = null
        super.onDetachedFromWindow()
    }
}
