/*
 * SessionStatisticsManager keeps named statistics groups in the session settings list. It hands
 * them out as wrappers, creating a group the first time its id is looked up. The shared instance
 * is reached through the shared engine's current session and is null while no session exists. The
 * main group cannot be removed; the other constants are the names and keys callers use for their
 * groups.
 */
package com.zalmerio.zero2hero.manager.statistics

import com.zalmerio.zero2hero.ZTHApplication
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.engine.session.Session

class SessionStatisticsManager(val session: Session) {
    fun setup() {}
    /**
     * This does a linear search that returns the first group with a matching id. Because a missing
     * group is appended, even a read-only lookup adds the group to the settings permanently.
     */
    fun findOrCreateStatisticsGroup(id: String): StatisticsGroup {
        var group: StatisticsGroup? =
            session.settings.statisticsGroups.firstOrNull { it.id == id }
        if (group == null) {
            group = StatisticsGroup()
            group.id = id
            session.settings.statisticsGroups.add(group)
        }
        return group
    }

    fun getMainStatisticsGroup(): StatisticsGroupWrapper {
        return findOrCreateStatisticsGroup(mainGroupName).wrapper
    }

    /**
     * A null id returns null without creating any group.
     */
    fun getStatisticsGroup(id: String?): StatisticsGroupWrapper? {
        if (id == null) return null
        return findOrCreateStatisticsGroup(id).wrapper
    }

    /**
     * The main group is protected from removal. removeAll deletes every group carrying the id, so
     * duplicate groups are removed too.
     */
    fun removeStatisticsGroup(id: String?) {
        if (id != null && id != mainGroupName) {
            session.settings.statisticsGroups.removeAll { it.id == id }
        }
    }

    companion object {
        val shared: SessionStatisticsManager?
            get() {
                val session =
                    LifeEngine.getSharedEngine(ZTHApplication.getInstance()).session ?: return null
                return session.statisticsManager
            }
        internal val mainGroupName = "mainGroup"

        val appliedModifiersIdsGroup = "appliedModifiersIds"
        val christmasGroup = "christmasGroup"
        val christmasCompletedFinallyGroup = "christmasCompletedGroup"
        val sessionLaunchesCount = "sessionLaunchesCount"
        val christmasCompletedActionEventsCount = "completedChristmasActionEventsCount"
        val christmasCompletedDailyQuestsCount = "completedChristmasDailyQuestsCount"
        val christmasRewardedAdViewedCount = "rewardedAdViewedCount"
        val christmasMoneyCount =  "moneyCount"

        var casinoStatisics =  "casino_statistics"
        var casinoStatisticsAdStep =  "ad_step"
    }
}

/**
 * Each access builds a new wrapper around the same group, so changes made through any wrapper land
 * in that one group.
 */
val StatisticsGroup.wrapper: StatisticsGroupWrapper
    get() = StatisticsGroupWrapper(this)
