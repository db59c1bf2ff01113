/*
 * StatisticsGroupWrapper reads straight from its group. Writes go through statisticsModel, which
 * returns the group only while the shared engine's session collects statistics. At other times,
 * writes are silently dropped.
 */
package com.zalmerio.zero2hero.manager.statistics

import com.zalmerio.zero2hero.ZTHApplication
import com.zalmerio.zero2hero.engine.LifeEngine

class StatisticsGroupWrapper(val model: StatisticsGroup) {

    fun setValue(value: Int?, key: String?) {
        statisticsModel?.setValue(value, key)
    }

    fun setValue(value: String?, key: String?) {
        statisticsModel?.setValue(value, key)
    }

    fun addEntry(value: String?) {
        statisticsModel?.addEntry(value)
    }

    /**
     * A missing key counts as 0, so the first increment stores 1. Like other writes, it is skipped
     * when statistics are not being collected.
     */
    fun incrementIntValue(key: String?) {
        setValue(intValue(key).inc(), key)
    }

    fun intValue(key: String?): Int {
        return model.getIntValue(key) ?: 0
    }

    fun stringValue(key: String?): String? {
        return model.getStringValue(key)
    }

    fun hasStringEntry(value: String?): Boolean {
        return model.hasStringEntry(value)
    }

    // Writes are only allowed while the current session collects statistics
    val statisticsModel: StatisticsGroup?
        get() {
            val session = LifeEngine.getSharedEngine(ZTHApplication.getInstance()).session
            return if (session != null && session.shouldCollectStatistics()) {
                model
            } else null
        }

}
