package com.zalmerio.zero2hero.manager.tutorial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmerio.zero2hero.engine.ExpressionParser
import com.zalmerio.zero2hero.engine.GameData
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters
import com.zalmerio.zero2hero.util.FacebookAuthManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.util.SharedPrefsHelper
import com.zalmerio.zero2hero.view.tutorial.TutorialOverlay
import java.lang.ref.WeakReference

/**
 * Leads the player through the tutorial sequences of TutorialData, one step at a time. The steps
 * and sequences done are kept in the life's settings, so each life has its own tutorial. The
 * current step is the first step not done of the first sequence not done whose expression holds
 * (an empty expression always holds).
 */
class TutorialManager private constructor(private val context: Context) {

    interface TutorialSupply {
        fun getParameters(step: String): TutorialParameters?
    }

    class STEPS {
        companion object {
            val MODIFIER_FIND_HOUSE = "modifier_find_house"
            val MODIFIER_FIND_JOB = "modifier_find_job"
            val MODIFIER_FIND_JOB_BACK = "modifier_find_job_back"
            val MODIFIER_FIND_SECOND_JOB = "modifier_find_second_job"
            val MODIFIER_FIND_SECOND_JOB_BACK = "modifier_find_second_job_back"
            val MODIFIER_APPLY_FOOD = "modifier_apply_food"
            val MODIFIER_APPLY_CLOTHES = "modifier_apply_clothes"
            val MODIFIER_APPLY_EDUCATION = "modifier_apply_education"
            val MODIFIER_APPLY_HEALTH = "modifier_apply_health"
            val MODIFIER_APPLY_HAPPINESS = "modifier_apply_happiness"
            val GAMESCREEN_FIND_SECOND_JOB = "gamescreen_find_second_job"
            val EXCHANGE_TRANSACTION_WAIT = "exchange_transaction_wait"
            val CASINO_V3_BACK_SPIN_RESULT = "casino_v3_back_spin_result"
            val CASINO_V3_WINNING_MULTIPLY = "casino_v3_winning_multiply"

            fun isCasinoSteps(step: String?): Boolean = step?.startsWith("casino_") == true

            fun isExchangeSteps(step: String?): Boolean = step?.startsWith("exchange_") == true
        }
    }

    private val tutorialData: TutorialData? by lazy { GameData.getTutorialData(context, false) }

    private var overlay: TutorialOverlay? = null
    private var overlayStep: String? = null
    private var overlayActivity = WeakReference<Activity>(null)

    val currentStep: String?
        get() = current()?.second?.id

    /**
     * Training on or off (the new game's checkbox), kept as education_completed, which the first
     * launch sets false; off, no step waits for the player.
     */
    var isTrainingEnabled: Boolean
        get() = !SharedPrefsHelper.getBoolean(context, SharedPrefsHelper.EDUCATION_COMPLETED, false)
        set(value) = SharedPrefsHelper.setBoolean(context, SharedPrefsHelper.EDUCATION_COMPLETED, !value)

    /**
     * True while no step of the main tutorial waits for the player (also when no life is loaded);
     * the casino and exchange steps wait for their own screens.
     */
    val isFreeGame: Boolean
        get() = currentStep.let { it == null || STEPS.isCasinoSteps(it) || STEPS.isExchangeSteps(it) }

    fun getStepData(step: String?): TutorialDataStep? {
        if (step == null) return null
        return tutorialData?.sequences?.flatMap { it.steps }?.firstOrNull { it.id == step }
    }

    fun isSequenceCompleted(sequenceId: String): Boolean =
        done(FINISHED_SEQUENCES_KEY)?.contains(sequenceId) == true

    /**
     * Shows the current step over the supplying screen, if the screen has something to show for
     * it. A step already shown on that screen is not shown again.
     */
    fun showIfNeeded(supply: TutorialSupply) {
        val activity = supply as? AppCompatActivity ?: return
        val step = currentStep ?: return
        if (overlay != null && overlayStep == step && overlayActivity.get() === activity) return
        val parameters = supply.getParameters(step) ?: return
        val stepData = getStepData(step)
        val text = stepData?.text?.let { ResourceHelper.getLocalizedStringSafe(activity, it) } ?: ""
        closeOverlay()
        val rootView = activity.findViewById<View>(android.R.id.content)
        overlay = TutorialOverlay(activity, rootView, text, parameters, null, stepData)
        overlayStep = step
        overlayActivity = WeakReference(activity)
    }

    fun finishCurrentStep() {
        val (sequence, step) = current() ?: return
        val doneSteps = done(FINISHED_STEPS_KEY) ?: return
        val doneSequences = done(FINISHED_SEQUENCES_KEY) ?: return
        if (overlayStep == step.id) closeOverlay()

        doneSteps.add(step.id)
        if (sequence.steps.all { doneSteps.contains(it.id) }) {
            doneSequences.add(sequence.id)
        }
        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.TutorialStep,
            mapOf(HGAnalyticsEventsParameters.TutorialStep to step.id))
        FacebookAuthManager.INSTANCE.checkTutorial(context)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_TUTORIAL_UPDATE))
    }

    private fun closeOverlay() {
        overlay?.close()
        overlay = null
        overlayStep = null
        overlayActivity = WeakReference(null)
    }

    private fun current(): Pair<TutorialDataSequence, TutorialDataStep>? {
        if (!isTrainingEnabled) return null
        val sequences = tutorialData?.sequences ?: return null
        val doneSequences = done(FINISHED_SEQUENCES_KEY) ?: return null
        val doneSteps = done(FINISHED_STEPS_KEY) ?: return null
        for (sequence in sequences) {
            if (doneSequences.contains(sequence.id) || !isActive(sequence)) continue
            val step = sequence.steps.firstOrNull { !doneSteps.contains(it.id) } ?: continue
            return Pair(sequence, step)
        }
        return null
    }

    private fun isActive(sequence: TutorialDataSequence): Boolean {
        if (sequence.expression.isEmpty()) return true
        return try {
            ExpressionParser.parseBoolValue(context, sequence.expression)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The ids done, kept in the current life's settings; null when no life is loaded.
     */
    @Suppress("UNCHECKED_CAST")
    private fun done(key: String): MutableList<Any?>? {
        val settings = LifeEngine.getSharedEngine(context).session?.settings ?: return null
        val list = settings.getValue(key) as? MutableList<Any?>
        if (list != null) return list
        return ArrayList<Any?>().also { settings.setValue(key, it) }
    }

    companion object {
        private const val FINISHED_SEQUENCES_KEY = "tutorial_finished_sequence"
        private const val FINISHED_STEPS_KEY = "tutorial_finished_steps"
        private const val ACTION_TUTORIAL_UPDATE = "com.zalmerio.zero2hero.ACTION_TUTORIAL_UPDATE"

        private var sharedManager: TutorialManager? = null

        @JvmStatic
        fun getSharedManager(context: Context): TutorialManager {
            return sharedManager ?: TutorialManager(context.applicationContext).also { sharedManager = it }
        }

        /**
         * Screens register for this to hear that a step was finished.
         */
        @JvmStatic
        fun getTutorialFilterIntent(): IntentFilter = IntentFilter(ACTION_TUTORIAL_UPDATE)
    }
}
