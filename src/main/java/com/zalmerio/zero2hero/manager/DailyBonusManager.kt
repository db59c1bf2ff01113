/*
 * Tracks the daily bonus: the current day of the bonus cycle, whether a bonus can be claimed, and
 * the countdown to the next one. checkin asks the server, stores its bonus day and, when no bonus
 * is offered, starts a countdown from next_pick_time, while consumeBonus records a claim in shared
 * preferences. The countdown is a Timer that takes one second off the remaining time each second
 * and pushes the value to the time listeners and the countdown flag to the ready listener. Most
 * getters report empty values until a first-day claim is recorded, and that record expires after
 * two days while the server day is at most 1.
 */
package com.zalmerio.zero2hero.manager

import android.content.Context
import android.util.Log
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.notifications.NotificationsManager
import com.zalmerio.zero2hero.network.Api
import com.zalmerio.zero2hero.network.ApiServiceJSONCallback
import com.zalmerio.zero2hero.util.SharedPrefsHelper
import org.json.JSONException
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.roundToLong

class DailyBonusManager private constructor(private val context: Context) {

    private var timer: Timer? = null
    private var readyListener: BonusReadyListener? = null
    private var fullTimeListener: TimeListener? = null
    /**
     * The setter pushes the current remaining time at once, so a new listener doesn't wait for the
     * next tick.
     */
    var timeListener: TimeListener? = null
        set(value) {
            field = value
            value?.onTime(getRemainingTime())
        }
    /**
     * Seconds: each 1000 ms tick subtracts 1, and the notification delay multiplies it by 1000.
     */
    private var privateRemainingTime = 0.0
    private var showCountdownTime = false
    private var bonusEnabled = false

    fun setFullTimeListener(value: TimeListener?) {
        fullTimeListener = value
        value?.onTime(getRemainingTime())
    }

    /**
     * A server day lower than the stored one means the cycle restarted, so the claim record is
     * cleared and the bonus disabled. Example: stored 7, server 1.
     */
    fun setServerBonusDay(day: Int) {
        if (getServerBonusDay() > day) {
            bonusEnabled = false
            clearFirstDayConsume()
        }
        setInt("bonus_day", day)
    }

    fun getServerBonusDay() = getInt("bonus_day", 0)

    /**
     * Example: with no claim it returns 1. With a claim and server day 4 it returns 5, and server
     * day 15 stays capped at 15.
     */
    val bonusDay: Int get() {
        if (isFirstDayConsumed()) {
            return min(getServerBonusDay() + 1, DAY_COUNT)
        }
        return 1
    }

    private fun setPrivateRemainingTime(value: Double) {
        privateRemainingTime = value
        timeListener?.onTime(getRemainingTime())
        fullTimeListener?.onTime(getRemainingTime())
    }

    /**
     * Returns 0 while no claim is recorded, whatever privateRemainingTime holds.
     */
    fun getRemainingTime() = if (isFirstDayConsumed()) privateRemainingTime else 0.0

    /**
     * This is false only when the countdown is over, a claim is recorded and a bonus is enabled.
     */
    fun getNeedNextTime() = getRemainingTime() > 0 || !isFirstDayConsumed() || !bonusEnabled

    fun getShowCountdownTime() = if (isFirstDayConsumed()) showCountdownTime else false

    fun setShowCountdownTime(value: Boolean) {
        showCountdownTime = value
        readyListener?.onBonusReady(getShowCountdownTime())
    }

    /**
     * Example: 90.4 seconds schedules the notification 90400 ms ahead. Any running timer is
     * replaced.
     */
    fun setInitialRemainingTime(time: Double) {
        setPrivateRemainingTime(time)
        setShowCountdownTime(false)
        NotificationsManager.instance.scheduleDailyBonusNotification(context,(privateRemainingTime * 1000).roundToLong())
        startTimer()
    }

    /**
     * The old timer is cancelled so only one decrements the time. TimerTask runs on the Timer's
     * own thread, so the listeners are called from that thread.
     */
    private fun startTimer() {
        timer?.cancel()
        timer = null
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask()
            {
                override fun run() {
                    updateRemainingTimeBySec()
                }
            }, 1000, 1000)
        }
    }

    /**
     * Example: 1.5 becomes 0.5. The next tick would give -0.5, so the time is set to 0.0 and the
     * timer stops.
     */
    private fun updateRemainingTimeBySec() {
        val remainingTime = privateRemainingTime - 1
        if (remainingTime > 0) {
            setPrivateRemainingTime(remainingTime)
        } else {
            setPrivateRemainingTime(0.0)
            timer?.cancel()
            timer = null
        }
        // toInt truncates, so 0.5 counts as zero. The flag is cleared once at zero and set while
        // whole seconds remain.
        if (getRemainingTime().toInt() == 0 && getShowCountdownTime()) {
            setShowCountdownTime(false)
        } else if (getRemainingTime().toInt() > 0) {
            setShowCountdownTime(true)
        }
    }

    /**
     * bonus_day is stored first and may clear the claim record. next_pick_time is used only when
     * no bonus field is present.
     */
    fun checkin(resultCallback: (bonusEnabled: Boolean) -> Unit) {
        val apiService = Api.getInstance()
        val engine = LifeEngine.getSharedEngine(context)
        apiService.checkInSession(context, engine.session, object : ApiServiceJSONCallback {
            override fun success(response: JSONObject) {
                Log.d("AppConfigurator", "checkInSession(params) succeeded")
                try {
                    val responseIn = response.getJSONObject("response")
                    if (responseIn.getString("code") == "success") {
                        val dataIn = responseIn.getJSONObject("data")
                        Log.d("Check-in response", dataIn.toString())
                        if (dataIn.has("bonus_day")) {
                            setServerBonusDay(dataIn.getInt("bonus_day"))
                        }
                        if (dataIn.has("next_pick_time")) {
                            if (!dataIn.has("bonus")) {
                                val nextPickTime = dataIn.getDouble("next_pick_time")
                                setInitialRemainingTime(nextPickTime)
                            }
                        }
                        if (dataIn.has("bonus")) {
                            setBonusEnabled(true)
                        } else {
                            setBonusEnabled(false)
                        }
                    } else {
                        setBonusEnabled(false)
                    }
                } catch (e: JSONException) {
                    // Malformed responses are treated as no bonus offered.
                    setBonusEnabled(false)
                    e.printStackTrace()
                }
                // getBonusEnabled is also true when no claim is recorded, so an unclaimed first
                // day reports true even after a failure.
                resultCallback(getBonusEnabled())
            }

            override fun failed(e: Exception?) {
                setBonusEnabled(false)
                resultCallback(getBonusEnabled())
            }
        })
    }

    /**
     * True if the server offered a bonus or no first-day claim is recorded, including one that has
     * expired.
     */
    fun getBonusEnabled(): Boolean {
        if (bonusEnabled) return true
        return !isFirstDayConsumed()
    }

    fun consumeBonus() {
        bonusEnabled = false
        // The timestamp is written only when it is zero, so later claims keep the earliest time
        // and don't extend the expiry window.
        if (0L == getConsumeFirstDayTimestamp()) setConsumeFirstDayTimestamp(System.currentTimeMillis())
        setBoolean("consume_first_day", true)
    }

    fun clearFirstDayConsume() {
        setConsumeFirstDayTimestamp(0L)
        setBoolean("consume_first_day", false)
    }

    fun isFirstDayConsumed(): Boolean {
        var consumed = getBoolean("consume_first_day", false)
        // A recorded claim expires when the server day is at most 1 and more than dayLength has
        // passed since the claim. Expiry writes the cleared state back to preferences.
        if (consumed && (getServerBonusDay() <= 1) && (System.currentTimeMillis() - getConsumeFirstDayTimestamp()) > dayLength()) {
            clearFirstDayConsume()
            consumed = false
        }
        return consumed
    }

    /**
     * This is two days, not one.
     */
    private fun dayLength() = TimeUnit.DAYS.toMillis(2)


    private fun getInt(param: String?, def: Int) = SharedPrefsHelper.getInt(context, param, def)

    private fun setInt(param: String?, value: Int) = SharedPrefsHelper.setInt(context, param, value)

    private fun getLong(param: String?, def: Long) = SharedPrefsHelper.getLong(context, param, def)

    private fun setLong(param: String?, value: Long) = SharedPrefsHelper.setLong(context, param, value)

    private fun getBoolean(param: String?, def: Boolean) = SharedPrefsHelper.getBoolean(context, param, def)

    private fun setBoolean(param: String?, value: Boolean) = SharedPrefsHelper.setBoolean(context, param, value)

    fun getConsumeFirstDayTimestamp() = getLong("consume_first_day_timestamp", 0L)

    private fun setConsumeFirstDayTimestamp(value: Long) = setLong("consume_first_day_timestamp", value)

    private fun setBonusEnabled(bonusEnabled: Boolean) {
        this.bonusEnabled = bonusEnabled
    }

    fun getReadyListener(): BonusReadyListener? {
        return readyListener;
    }

    fun setReadyListener(value: BonusReadyListener?) {
        this.readyListener = value;
        value?.onBonusReady(getShowCountdownTime());
    }

    fun getFullTimeListener(): TimeListener? {
        return fullTimeListener;
    }

    companion object {

        private var sharedManager: DailyBonusManager? = null

        /**
         * Upper bound applied to bonusDay.
         */
        const val DAY_COUNT = 15

        /**
         * Created lazily. The context from the first call is kept for the instance's lifetime.
         */
        @JvmStatic
        fun getSharedManager(context: Context): DailyBonusManager {
            if (sharedManager == null) sharedManager = DailyBonusManager(context)
            return sharedManager!!
        }
    }
}
