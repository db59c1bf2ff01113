/*
 * Decides when to show a Facebook auth dialog. Each check method arms needShowDialog with one
 * trigger, but only if no Facebook email is stored and that trigger type is not yet in the
 * persisted "activated_triggers" set. Once a trigger is pending, later checks do nothing until
 * showIfNeeded consumes it. showIfNeeded pauses the engine, records the trigger so it is not armed
 * again, asks the router's base activity to show the dialog and clears the pending value. Shared
 * state lives in the INSTANCE singleton and in SharedPrefsHelper.
 */
package com.zalmerio.zero2hero.util

import android.content.Context
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.GameManager
import com.zalmerio.zero2hero.manager.router.Router
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager

class FacebookAuthManager {

    companion object {
        val INSTANCE = FacebookAuthManager()
    }

    /**
     * Holds the pending trigger. While it is non-null, every check method returns early, so the
     * first trigger armed wins.
     */
    var needShowDialog: TriggerType? = null

    fun isDone(context: Context) = SharedPrefsHelper.isFBEmailExist(context)

    /**
     * Returns an empty set when nothing is stored. showIfNeeded adds to the result and writes it
     * back through setActivatedTriggers.
     */
    fun getActivatedTriggers(context: Context): MutableSet<String> =
        SharedPrefsHelper.getStringSet(context, "activated_triggers") ?: HashSet()

    fun setActivatedTriggers(context: Context, activated: Set<String>?) {
        SharedPrefsHelper.setStringSet(context, "activated_triggers", activated)
    }

    fun checkAfterJob(context: Context, jobId: String) {
        if (needShowDialog != null) {
            return
        }

        if (!isDone(context) && !getActivatedTriggers(context).contains(TriggerType.BY_JOB.value)) {
            if (jobId == GameManager.getSharedManager().fbJobTriggerId) {
                needShowDialog = TriggerType.BY_JOB
            }
        }
    }

    fun checkTutorial(context: Context) {
        if (needShowDialog != null) {
            return
        }

        if (!isDone(context) && !getActivatedTriggers(context).contains(TriggerType.TUTORIAL_FINISHED.value) && TutorialManager.getSharedManager(
                context
            ).isFreeGame) {
            val engine = LifeEngine.getSharedEngine(context)
            // A null session, settings map or list counts as size 0, which leaves the trigger
            // unarmed.
            val select = engine.session?.settings?.getValue("tutorial_finished_sequence") as ArrayList<*>?
            if (select?.size ?: 0 > 0) {
                needShowDialog = TriggerType.TUTORIAL_FINISHED
            }
        }
    }

    fun checkAfterRewardAds(context: Context) {
        if (needShowDialog != null) {
            return
        }

        if (!isDone(context) && !getActivatedTriggers(context).contains(TriggerType.AFTER_REWARD_ADS.value)) {
            // The reward-ads counter defaults to 0 and arms the trigger at 10 or more.
            if (SharedPrefsHelper.getInt(context, "ads_viewed_counter", 0) >= 10) {
                needShowDialog = TriggerType.AFTER_REWARD_ADS
            }
        }
    }

    fun checkAfterPurchase(context: Context) {
        if (needShowDialog != null) {
            return
        }

        if (!isDone(context) && !getActivatedTriggers(context).contains(TriggerType.AFTER_PURCHASE.value)) {
            // This trigger has no further condition, so any call made while not done and not yet
            // activated arms it.
            needShowDialog = TriggerType.AFTER_PURCHASE
        }
    }

    fun showIfNeeded(context: Context): Boolean {
        return if (needShowDialog != null) {
            LifeEngine.getSharedEngine(context).pause()
            needShowDialog?.apply {
                val activated = getActivatedTriggers(context)
                // The trigger is recorded before the dialog is requested, so it stays activated
                // even if the dialog never appears.
                activated.add(this.value)
                setActivatedTriggers(context, activated)
                // The !! throws if the router is null. A null baseActivityInterface skips the
                // dialog, yet the trigger is still recorded and cleared.
                Router.getSharedRouter()!!.baseActivityInterface?.showFacebookAuthDialog {

                }
            }
            needShowDialog = null
            true
        } else false
    }

    /**
     * The value strings are what the activated set stores, so changing one lets an already used
     * trigger fire again.
     */
    enum class TriggerType(val value: String) {
        BY_JOB("by_job"),
        TUTORIAL_FINISHED("by_tutorial"),
        AFTER_REWARD_ADS("by_reward_ads"),
        AFTER_PURCHASE("by_purchase")
    }
}
