/*
 * A dialog that pauses the life engine while it is shown and lays out the bonus days through
 * DailyBonusAdapter. The reward is the manager's bonusDay times 1000. A countdown listener from
 * DailyBonusManager drives the accept button's label and enabled state. Accepting with the force
 * flag set credits money, casino chips, analytics and an event message, then resumes the engine
 * and dismisses. Without the flag, accept and cancel both run a checkin first. That checkin either
 * calls accept again with force set or closes the dialog.
 */
package com.zalmerio.zero2hero.view.game.daily

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogDailyBonusBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.engine.model.Message
import com.zalmerio.zero2hero.manager.DailyBonusManager
import com.zalmerio.zero2hero.manager.FormatHelper
import com.zalmerio.zero2hero.manager.TimeListener
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.formatTimeString
import com.zalmerio.zero2hero.view.base.DividerItemDecoration
import com.zalmerio.zero2hero.view.base.dialog.BaseDialogKt

class DailyBonusDialog : BaseDialogKt() {
    /**
     * The binding is assigned in onViewCreated, after startListener has registered, and the
     * listener only reads it inside runOnUiThread.
     */
    private lateinit var binding: DialogDailyBonusBinding

    /**
     * The reward is currentDay times 1000, so day 0 gives a reward of 0, no collect runnable, and
     * no credit in consumeBonus.
     */
    var currentDay = 0
    private var reward = 0.0
    /**
     * The force flag starts from the fragment arguments and is overwritten by each checkin result
     * in checkFirst.
     */
    private var force = false
    /**
     * The flag is set to true once checkFirst starts a checkin, and the view's touch listener
     * returns it.
     */
    private var processing = false

    /**
     * This works as a latch: once the countdown reaches zero, later ticks are ignored and the
     * button stays enabled.
     */
    private var isZeroTimeReached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        force = arguments.getBoolean(ARG_FORCE, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogDailyBonusBinding.bind(view)

        // The engine stays paused while the dialog is open and is resumed on accept, on close and
        // in onDetach.
        LifeEngine.getSharedEngine(activity).pause()
        AudioManager.getInstance(activity).playWindowSound()

        startListener()

        val bonusManager = DailyBonusManager.getSharedManager(activity)
        currentDay = bonusManager.bonusDay
        reward = currentDay * 1000.0

        binding.recyclerView.layoutManager = GridLayoutManager(activity, SPAN_COUNT)
        // With a zero reward, the runnable is null and tapping the current day does nothing.
        val collectBonusRunnable = if (reward == 0.0) null else Runnable { onAcceptClicked() }
        val adapter = DailyBonusAdapter(activity, bonusManager.bonusDay, collectBonusRunnable)
        binding.recyclerView.adapter = adapter
        val divider = DividerItemDecoration(activity, R.drawable.separator, SPAN_COUNT)
        binding.recyclerView.addItemDecoration(divider)

        // Returning true consumes the touch, so taps on the dialog are swallowed while a checkin
        // is in progress.
        view.setOnTouchListener { _, _ -> processing }
    }

    private fun startListener() {
        val bonusManager = DailyBonusManager.getSharedManager(activity)
        bonusManager.setFullTimeListener(object : TimeListener {
            override fun onTime(newValue: Double) {
                // The listener removes itself once the fragment is no longer added, instead of
                // updating a detached view.
                if (!isAdded) {
                    bonusManager.setFullTimeListener(null)
                    return
                }

                if (isZeroTimeReached) {
                    return
                }

                // The value is truncated before the comparison, so 0.9 becomes 0 and counts as
                // reached.
                isZeroTimeReached = newValue.toInt() <= 0

                val date = when {
                    isZeroTimeReached -> getString(R.string.button_title_got)
                    else -> newValue.toLong().formatTimeString(activity.getString(R.string.daily_bonus_date_format))
                }

                activity?.runOnUiThread {
                    if (binding.acceptButton == null) return@runOnUiThread

                    // The button background stays half transparent, at 128, until the countdown
                    // reaches zero.
                    binding.acceptButton.background.alpha = if (isZeroTimeReached) 255 else 128
                    binding.acceptButton.label.text = date
                    binding.acceptButton.isEnabled = isZeroTimeReached

                    // When isReachable returns false, the button is enabled and labelled as
                    // collectible no matter what the countdown shows.
                    if (!FormatHelper.isReachable(activity)) {
                        binding.acceptButton.isEnabled = true
                        binding.acceptButton.alpha = 0.75f
                        binding.acceptButton.label.text = getString(R.string.button_title_got)
                    }
                }
            }
        })
    }

    override val layoutId get() = R.layout.dialog_daily_bonus

    /**
     * In the non-force path, checkFirst calls this method again with force set to the checkin
     * result.
     */
    override fun onAcceptClicked() {
        if (force) {
            consumeBonus()

            LifeEngine.getSharedEngine(activity).resume(activity)

            super.onAcceptClicked()
        } else {
            checkFirst(true)
        }
    }

    fun close() {
        super.onCancelClicked()

        if (activity != null) {
            LifeEngine.getSharedEngine(activity).resume(activity)
        }
    }

    /**
     * Cancel also runs a checkin, so a successful checkin credits the bonus even when the user
     * cancels.
     */
    override fun onCancelClicked() {
        checkFirst(true)
    }

    private fun checkFirst(close: Boolean) {
        val engine = LifeEngine.getSharedEngine(activity)
        // Without a session, nothing happens and the dialog stays open.
        if (engine?.session == null) return
        processing = true
        val bonusManager = DailyBonusManager.getSharedManager(activity)
        // On success, force becomes true and onAcceptClicked consumes the bonus; otherwise the
        // dialog closes.
        bonusManager.checkin { success ->
            force = success
            if (force) {
                onAcceptClicked()
            } else {
                close()
            }
        }
    }

    override fun onDetach() {
        LifeEngine.getSharedEngine(activity).resume(activity)
        super.onDetach()
    }

    private fun consumeBonus() {
        if (activity == null) {
            return
        }

        AudioManager.getInstance(activity).playClickSound()

        // The click sound has already played, so a zero reward only skips the crediting.
        if (reward == 0.0) return

        DailyBonusManager.getSharedManager(activity).consumeBonus()

        val session = LifeEngine.getSharedEngine(activity).session ?: return

        // The money stat is raised by the reward, for example 3000.0 on day 3.
        val stat = session.getStat("money_stat")
        val casinoState = session.character.casinoState

        stat.updateValue(activity, reward)

        session.analyticsJobIncome.addDailyBonus(currentDay, reward.toInt())
        AnalyticsManager.getInstance().logEvent(activity, HGAnalyticsEvents.DailyBonusReceived,
                mapOf(HGAnalyticsEventsParameters.Day to currentDay))

        val text = FormatHelper.money(reward)
        val messageText = getString(R.string.label_daily_bonus_format)

        var fullText = messageText.format(text)
        val casinoManager = LifeEngine.getSharedEngine(activity).casinoManager
        if (casinoManager != null) {
            // The entry index is currentDay minus 1, the same index the adapter used for this
            // day's cell; a missing entry or a null list adds no chips.
            for (nominalCount in casinoManager.dailyBonus?.getOrNull(currentDay - 1)
                    ?: emptyArray()) {
                val formattedString = casinoManager.formattedStringForNominal(nominalCount)
                fullText += " $formattedString"
                // Each nominal is added to the character's casino state with its count, and its
                // formatted text is appended to the message.
                casinoState.changeNominalWithCount(nominalCount.nominal, nominalCount.count)
            }
        }

        val message = Message(
            activity,
            fullText,
            text,
            Message.MessageType.POSITIVE
        )
        LifeEngine.getSharedEngine(activity).session?.addEventMessage(message)

        val bonusManager = DailyBonusManager.getSharedManager(activity)
        // A second checkin runs after consuming, with an empty callback.
        bonusManager.checkin {}
    }

    companion object {
        /**
         * The grid is three columns wide, and the divider decoration uses the same count.
         */
        private const val SPAN_COUNT = 3

        private const val ARG_FORCE = "force"

        /**
         * Storing the flag in the arguments Bundle keeps it across fragment recreation, and
         * onCreate reads it back.
         */
        @JvmStatic
        fun newInstance(forceBonus: Boolean): DailyBonusDialog {
            val dialog = DailyBonusDialog()
            val args = Bundle()
            args.putBoolean(ARG_FORCE, forceBonus)
            dialog.arguments = args

            return dialog
        }
    }
}
