/*
 * Loads casino balance settings and exposes them as chip nominals, ad and popup timings, daily
 * bonus tables and per-job payout multipliers. reset reloads the JSON, preferring a downloaded
 * file in the balance directory over the bundled resource. setup then copies the parsed values
 * over the built-in defaults. Job lookups fall back to JobsSettings.defaultSettings when no
 * settings entry lists the job. The companion parses chip strings into Nominal pairs.
 */
package com.zalmerio.zero2hero.view.casino

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.engine.model.JsonSerializer
import com.zalmerio.zero2hero.engine.session.CharacterCasinoState.Nominal
import com.zalmerio.zero2hero.network.FileHelper
import java.io.File
import java.util.Locale

class CasinoManager(val engine: LifeEngine) {

    /**
     * Built-in defaults, replaced by setup only when the parsed balance has a chips section.
     */
    var nominals: Array<Int> = arrayOf(1, 5, 10, 25, 50, 100, 250, 500)
        private set

    var dailyBonus: Array<Array<Nominal>>? = null

    var adRewardsNominal = arrayOf(25, 50, 100)
    var adDelayInterval = 180L

    var freeChipsPopupInterval = 45L

    var balanceObject: CasinoBalanceObject? = null

    fun reset(context: Context) {
        load(context)
    }

    private fun load(context: Context) {
        val balanceFile = File(FileHelper.balanceDir(context), "casino_balance.json")

        val content = if (balanceFile.exists()) {
            FileHelper.readFile(balanceFile)
        } else {
            null
        }

        val json = content ?: JsonSerializer.parse(context, R.raw.casino_balance)

        // On a parse failure the previous balanceObject is kept. On the first load a bad downloaded
        // file falls back to the bundled config; if that fails too, it stays null and the field
        // defaults remain.
        fun parse(json: String?): CasinoBalanceObject {
            val mapper = ObjectMapper()

            return mapper.readValue(json, object : TypeReference<CasinoBalanceObject>() {})
        }
        try {
            balanceObject = parse(json)
        } catch (e: Exception) {
            // keep the previous balance if the JSON can't be parsed
            if (content != null && balanceObject == null) {
                balanceObject = try { parse(JsonSerializer.parse(context, R.raw.casino_balance)) } catch (e2: Exception) { null }
            }
        }

        setup()
    }

    private fun setup() {
        balanceObject?.chips?.let { chipsObject ->
            nominals = chipsObject.chips.toTypedArray()
            adDelayInterval = chipsObject.adDelayInterval.toLong()
            adRewardsNominal = chipsObject.adRewards.toTypedArray()
            freeChipsPopupInterval = chipsObject.freeChipsPopupInterval.toLong()
        }

        // Unlike the chip fields, this is overwritten even when balanceObject is null.
        dailyBonus = balanceObject?.dailyBonus
    }

    fun getJobSettingsByJobId(jobId: String): CasinoBalanceObject.JobsSettings {
        balanceObject?.jobsSettings?.let { jobsSettings ->
            val result = jobsSettings.firstOrNull { it.jobIds.contains(jobId) }

            if (result != null) {
                return result
            }
        }

        return CasinoBalanceObject.JobsSettings.defaultSettings()
    }

    fun formattedStringForNominal(nominal: Nominal, colorized: Boolean = true): String {
        // An unknown nominal falls back to index 0. The index wraps every 6 to pick one of six
        // chip images, so with the default nominals 250 (index 6) uses chip_01.
        val index = nominals.indexOfFirst { it == nominal.nominal }

        val chipValue = if (index < 0) 0 else index
        val chipIndex = chipValue % 6
        val chipImageIndex = chipIndex + 1


        // The count is shown as, for example, x3, wrapped as [!>x3] when colorized and placed
        // after a non-breaking space.
        var chipNodeName = String.format("x%d", nominal.count)

        if (colorized) {
            chipNodeName = "[!>$chipNodeName]"
        }

        return String.format(
                Locale.ENGLISH,
                "<chip_%02d_inactive>\u00A0%s",
                chipImageIndex,
                chipNodeName
        )
    }

    fun getDefaultMultiplierForJob(jobId: String, value: Double = 0.0): Double {
        val multipliers = getJobSettingsByJobId(jobId).multipliers

        // Every key must parse as an Int; a non-integer key throws here.
        val map = multipliers.entries.associate { it.key.toInt() to it.value }

        // Checks thresholds from the largest key down and returns the first one reached. With
        // {"2":100,"3":500}, 600 gives 3.0, 200 gives 2.0, and 50 falls through to 1.0.
        map.keys.sorted().reversed().forEach {
            if (map.getValue(it) <= value) {
                return it.toDouble()
            }
        }

        return 1.0
    }

    companion object {

        /**
         * Parses "25:3,100:1" into Nominal(25,3) and Nominal(100,1). Pieces without exactly one
         * colon, or with non-integer parts, are dropped, and an empty string yields an empty list.
         */
        fun chipsForValue(value: String): List<Nominal> {
            val elements = value.split(",")
            val chips = ArrayList<Nominal>()
            for (element in elements) {
                val chipData = element.split(":")
                if (chipData.count() == 2) {
                    try {
                        val nominal = chipData[0].toInt()
                        val count = chipData[1].toInt()
                        chips.add(Nominal(nominal, count))
                    } catch (e: Exception) {
                        // skip malformed entries
                    }

                }
            }
            return chips
        }
    }
}
