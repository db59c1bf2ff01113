/*
 * Builds the booster packs from game data and decides which ones are active or should be shown,
 * using the triggered-booster states in the session settings and the job_stat experience
 * modifiers. prepare loads the packs and starts a Handler loop that recomputes the active packs
 * about once a second and passes them to the registered listeners. showBoosterPack picks a pack
 * that the current experience triggers, records it as triggered in the settings, then runs its
 * show closure. One shared instance lives in the companion object, and productByPack maps a pack
 * type to its purchasable product.
 */
package com.zalmerio.zero2hero.manager

import android.content.Context
import android.os.Handler
import com.zalmerio.zero2hero.engine.GameData
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience
import com.zalmerio.zero2hero.manager.inapp.Product
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager
import com.zalmerio.zero2hero.manager.inapp.PurchaseManagerWrapper

class BoosterPacksManager private constructor(private val context: Context) {

    var packs: List<Pack> = emptyList()
    private val boostersListeners = ArrayList<BoostersStateUpdateListener>()
    /**
     * Handler() binds to the looper of the thread that builds the manager, so the check loop's
     * callbacks run on that thread.
     */
    val handler = Handler()
    /**
     * Set while a delayed check is pending, so only one loop exists at a time.
     */
    private var runnedCheck = false

    fun removeBoostersListener(listener: BoostersStateUpdateListener) {
        boostersListeners.remove(listener)
    }

    /**
     * Duplicates are ignored so each listener gets one notification per tick.
     */
    fun addBoostersListener(listener: BoostersStateUpdateListener) {
        if (boostersListeners.contains(listener)) {
            return
        }
        boostersListeners.add(listener)
    }

    fun packByType(packType: PackType): Pack? = packs.firstOrNull { it.packType == packType }

    private fun prepareBoosters() = GameData.getBoosters(context).map { Pack(it, context) }

    /**
     * A pack counts as active when its triggered state exists, is not hidden and ends after now.
     * If the pack has a boundary modifier, that modifier must also come after the current
     * experience modifier in the job_stat list. Example: modifiers [A, B, C] with current
     * experience B gives index 1, so boundary C (2) is kept and boundary A (0) is skipped. A
     * boundary that is not in the list gives -1 and is always skipped. The result is empty when
     * there is no session.
     */
    fun getActiveBoosters(): ArrayList<Pack> {
        val activeBoosters = ArrayList<Pack>()

        LifeEngine.getSharedEngine(context).apply {
            session?.let { session ->
                val settings = session.settings
                val now = System.currentTimeMillis()
                val modifiersWithIdentifier = statModifiersWithIdentifier("job_stat")
                val jobStat = session.getStat("job_stat")
                // extraExperience takes precedence over the base experience whenever it is set.
                val exp = jobStat.extraExperience ?: jobStat.experience
                var index = -1

                val identifier = exp?.identifier
                if (identifier != null) {
                    index = modifiersWithIdentifier.indexOfFirst { it.identifier == identifier }
                }

                for (pack in packs) {
                    val state = settings.getTriggeredBoosterState(pack.packType)

                    if (state != null && !state.hide && state.endTime > now) {
                        val boundary = pack.boundaryModifier

                        if (boundary != null) {
                            val packIndex = modifiersWithIdentifier.indexOfFirst { it.identifier == boundary }
                            if (packIndex <= index) {
                                continue
                            }
                        }

                        activeBoosters.add(pack)
                    }
                }
            }
        }

        return activeBoosters
    }

    // Notifies listeners about active boosters once a second, rescheduling itself each time
    fun checkBoosters() {
        // Repeat calls from prepare or reset return here while a check is pending, so loops don't
        // stack.
        if (runnedCheck) {
            return
        }
        runnedCheck = true
        handler.postDelayed({
            // Same filter as getActiveBoosters. Listeners are notified only when a session exists.
            val activeBoosters = ArrayList<Pack>()

            LifeEngine.getSharedEngine(context).apply {
                session?.let { session ->
                    val settings = session.settings
                    val now = System.currentTimeMillis()
                    val modifiersWithIdentifier = statModifiersWithIdentifier("job_stat")
                    val jobStat = session.getStat("job_stat")
                    val exp = jobStat.extraExperience ?: jobStat.experience
                    var index = -1

                    val identifier = exp?.identifier
                    if (identifier != null) {
                        index = modifiersWithIdentifier.indexOfFirst { it.identifier == identifier }
                    }

                    for (pack in packs) {
                        val state = settings.getTriggeredBoosterState(pack.packType)

                        if (state != null && !state.hide && state.endTime > now) {
                            val boundary = pack.boundaryModifier

                            if (boundary != null) {
                                val packIndex = modifiersWithIdentifier.indexOfFirst { it.identifier == boundary }
                                if (packIndex <= index) {
                                    continue
                                }
                            }

                            activeBoosters.add(pack)
                        }
                    }

                    for (boostersListener in boostersListeners) {
                        boostersListener.onChangedActiveBoosters(activeBoosters)
                    }
                }
            }

            // The flag is cleared first so the call below passes the guard and posts the next run
            // about 1000 ms later.
            runnedCheck = false
            checkBoosters()
        }, 1000)
    }

    fun prepare() {
        packs = prepareBoosters()
        checkBoosters()
    }

    fun checkShowBooster(context: Context): Boolean {
        var booster = false
        val sharedEngine = LifeEngine.getSharedEngine(context)
        if (sharedEngine.session != null) {
            val jobStat = sharedEngine.session.getStat("job_stat")
            // `||` short-circuits, so extraExperience is tried only when the base experience
            // showed nothing, and at most one pack is shown per call.
            booster = showBoosterPack(jobStat.experience) || showBoosterPack(jobStat.extraExperience)
        }
        return booster
    }

    fun showBoosterPack(experience: ModifierExperience?): Boolean {
        if (experience == null) {
            return false
        }

        // Last pack triggered by this experience that has not been triggered yet
        val aPack = packs.lastOrNull {
            // The pack needs a matching trigger and a renewedCycle at least its delay, and must
            // not be triggered yet. Example: delay 3 fails at cycle 2 and passes at cycle 3.
            it.triggerModifier == experience.identifier &&
            it.triggerModifierDelay <= experience.renewedCycle &&
            LifeEngine.getSharedEngine(context).session?.settings?.getTriggeredBoosterState(it.packType) == null
        }

        if (aPack != null) {
            // The pack is registered before its closure runs, so the state check above excludes it
            // on later calls and it shows once.
            LifeEngine.getSharedEngine(context)?.session?.settings?.registerTriggeredBooster(aPack)
            aPack.showClosure.run()
            return true
        }

        return false
    }

    /**
     * Reloads the packs only if prepare has already filled them. Otherwise it does nothing.
     */
    fun reset(context: Context) {
        if (packs.isNotEmpty()) {
            prepare()
        }
    }

    interface BoostersStateUpdateListener {
        fun onChangedActiveBoosters(boosters: List<Pack>)
    }

    companion object {
        /**
         * Created lazily. The context from the first call is kept for the instance's lifetime.
         */
        private var sharedManager: BoosterPacksManager? = null

        @JvmStatic
        fun getSharedManager(context: Context): BoosterPacksManager {
            if (sharedManager == null) {
                sharedManager = BoosterPacksManager(context)
            }

            return sharedManager!!
        }

        /**
         * Packs 1 and 2 come from the wrapper, packs 3 to 6 index boosterPackProducts by the same
         * number, and any other type falls back to the starter pack.
         */
        fun productByPack(context: Context, packType: PackType): Product =
                when (packType) {
                    PackType.BOOSTER_PACK_1 -> PurchaseManagerWrapper.careerPack4Product(context)
                    PackType.BOOSTER_PACK_2 -> PurchaseManagerWrapper.careerPack9Product(context)
                    PackType.BOOSTER_PACK_3 -> PurchaseManager.getSharedManager(context).boosterPackProducts[3]
                    PackType.BOOSTER_PACK_4 -> PurchaseManager.getSharedManager(context).boosterPackProducts[4]
                    PackType.BOOSTER_PACK_5 -> PurchaseManager.getSharedManager(context).boosterPackProducts[5]
                    PackType.BOOSTER_PACK_6 -> PurchaseManager.getSharedManager(context).boosterPackProducts[6]
                    else -> PurchaseManagerWrapper.starterPackProduct(context)
                }
    }
}
