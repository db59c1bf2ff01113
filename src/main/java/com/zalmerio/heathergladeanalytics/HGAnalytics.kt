/*
 * Queues analytics events as JSON objects in a QueueProcessor and uploads them in batches through
 * NetworkConnection. setup must run first: it stores the server, context and device id, reloads
 * the queue, registers activity lifecycle callbacks and starts a worker thread whose delayed check
 * keeps calling sendEvents. Each logged event holds bookkeeping fields at top level and its
 * payload under "data", and start and end calls are paired to compute a duration. sendEvents runs
 * on a new thread behind the isSendingInProgress flag, posts the ready events as one JSON array
 * and removes the sent ids only after a successful response.
 */
package com.zalmerio.heathergladeanalytics

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zalmerio.heathergladeanalytics.local.QueueProcessor
import com.zalmerio.heathergladeanalytics.network.NetworkConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.jvm.JvmStatic
import okhttp3.Credentials
import okhttp3.Response

class HGAnalytics : NetworkConnection.NetworkConnectionDataCallback, QueueProcessor.QueueProcessorCallback {

    /**
     * None makes a one-shot event that is ready at once, Start queues an event that waits for its
     * End, and End completes the newest open Start with the same name.
     */
    private enum class EContinusEventState { None, Start, End }

    companion object {
        /**
         * The single instance is created on first access, through the lazy delegate and the
         * private HOLDER object.
         */
        @JvmStatic
        val instance: HGAnalytics by lazy { HOLDER.INSTANCE }
    }

    private val KEY = "YOUR_API_USER"
    private val VALUE = "YOUR_API_PASSWORD"
    private val AUTHORIZATION = "Authorization"

    /**
     * Built once with okhttp's basic-credentials encoding and returned by getHeaders under the
     * Authorization key.
     */
    private val authToken = Credentials.basic(KEY, VALUE)
    /**
     * Stays CITYMAN_DEBUG until setup replaces it, and serverUrl reads it on every access.
     */
    private var server = EServer.CITYMAN_DEBUG

    private var queueProcessor: QueueProcessor? = null
    private var networkConnector: NetworkConnection? = null

    var isInitialized: Boolean = false
        private set
    /**
     * Set inside synchronized(this) but cleared without the lock from sender threads and network
     * callbacks, hence Volatile.
     */
    @Volatile
    private var isSendingInProgress = false
    var deviceId: String? = null
        private set

    /**
     * Milliseconds of the last batch actually posted; 0 lets the time rule pass on the first
     * check.
     */
    private var lastSendDate: Long = 0

    private var workerHandler: Handler? = null

    private var context: Context? = null

    val serverUrl: String
        get() {
            return when (server) {
                EServer.CITYMAN -> "https://prod.events.example/api/v1/event"
                EServer.CITYMAN_QA -> "https://qa.events.example/api/v1/event"

                EServer.COMMUNIST -> System.getProperty("zth.server")?.plus("/api/v1/event") ?: "https://alt.events.example/api/v1/event"
                EServer.COMMUNIST_DEBUG -> "https://alt.events.example/api/v1/event"
                EServer.COMMUNIST_QA -> "https://alt.events.example/api/v1/event"
                else -> "https://dev.events.example/api/v1/event"
            }
        }

    fun setup(
        context: Context,
        server: EServer,
        deviceId: String,
    ) {
        // Any later call is ignored, so server, context and device id cannot change after the
        // first setup.
        if (isInitialized) return

        this.server = server
        this.context = context
        this.deviceId = deviceId

        networkConnector = NetworkConnection(context, this)
        queueProcessor = QueueProcessor(context, this)
        // The events left from the last run (none on the first: no file yet) are sent too.
        try { queueProcessor?.initialized() } catch (e: Exception) { }

        // If applicationContext is not an Application, no callbacks are registered and the forced
        // send on going to the background never runs.
        val application = context.applicationContext as? Application
        application?.registerActivityLifecycleCallbacks(lifcycleCallback)

        // This looper only runs the periodic check; each send starts a thread of its own.
        val thread = HandlerThread("LifeEngineThread")
        thread.start()
        workerHandler = Handler(thread.looper)

        restartBackgroundCheck()

        // Set last, so an exception thrown while building the collaborators leaves it false and a
        // later setup runs again.
        isInitialized = true
    }

    fun restartBackgroundCheck() {
        // Clearing every pending callback keeps a single check scheduled. With
        // cacheEventsForSendTime at 10,000 ms, the next check runs 11 s later.
        workerHandler?.removeCallbacksAndMessages(null)
        workerHandler?.postDelayed({ runBackgroundCheck() }, cacheEventsForSendTime + 1000)
    }

    /**
     * Sends without forcing, then reschedules, so the check repeats about every 11 s.
     */
    fun runBackgroundCheck() {
        this.sendEvents(false)
        restartBackgroundCheck()
    }

    /**
     * Started minus stopped activities; reaching zero is treated as the app going to the
     * background.
     */
    var activitiesNumber = 0

    fun increaseActivites() {
        activitiesNumber++
        HGLogger.log(HGLogger.LogLevel.DEBUG, "Activity Started [$activitiesNumber]")
    }

    fun decreaseActivities() {
        activitiesNumber--
        HGLogger.log(HGLogger.LogLevel.DEBUG, "Activity Stopped [$activitiesNumber]")
        // The clamp runs after the decrement, so a stop with no matching start (count 0 to -1 to
        // 0) also triggers a forced send.
        if (activitiesNumber < 0) activitiesNumber = 0

        if (activitiesNumber == 0) {
            sendForced() // Send all while go background
        }
    }

    /**
     * Only the started and stopped callbacks act; the rest are empty.
     */
    val lifcycleCallback: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
        override fun onActivityPaused(activity: Activity) { }
        override fun onActivityResumed(activity: Activity) { }
        override fun onActivityDestroyed(activity: Activity) { }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

        override fun onActivityStarted(activity: Activity) { increaseActivites() }
        override fun onActivityStopped(activity: Activity) { decreaseActivities() }
    }

    /**
     * SimpleDateFormat is not thread-safe, so every use below wraps it in
     * synchronized(dateFormatter).
     */
    @delegate:SuppressLint("SimpleDateFormat")
    val dateFormatter: SimpleDateFormat by lazy {
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH)
        } catch (ex: IllegalArgumentException) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ", Locale.ENGLISH)
        }
    }

    /**
     * The check uses a strict greater-than, so an unforced send by count needs at least 6 ready
     * events.
     */
    private val cacheEventsForSendCount = 5 // Send when more than N events are cached
    private val cacheEventsForSendTime: Long = 10 * 1000 // 10 sec

    val sendUrl: String get() = serverUrl
    /**
     * Each call builds a new map that holds only the basic-auth header.
     */
    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers[AUTHORIZATION] = authToken

        return headers
    }

    fun logEventRaw(event: String, parameters: Map<String, Any?>?) {
        logEventRaw(event, EContinusEventState.None, parameters)
    }

    fun logStartEvent(event: String, parameters: Map<String, Any?>?) {
        logEventRaw(event, EContinusEventState.Start, parameters)
    }

    fun logEndEvent(event: String, parameters: Map<String, Any?>?) {
        logEventRaw(event, EContinusEventState.End, parameters)
    }

    private fun logEventRaw(
        event: String,
        continuousEventState: EContinusEventState,
        parameters: Map<String, Any?>?,
    ) {
        when (continuousEventState) {
            EContinusEventState.End -> {
                // Find saved event and update it
                val allEvents = queueProcessor?.getAllEvents() ?: return
                // Matches the newest queued Start event with this name that has no duration yet. Its
                // duration is in whole seconds: a start at 1000 s and an end at 1042 s give 42.
                val savedEvent = allEvents.lastOrNull {
                    it.eventName == event && it.hasStartTime && !it.hasDuration
                }

                savedEvent?.let { event ->
                    val startTime = System.currentTimeMillis()
                    // Holds the end time. The duration subtracts the Start event's stored
                    // startTime, in seconds.
                    val startTimeSec = TimeUnit.MILLISECONDS.toSeconds(startTime)
                    val createdDate = synchronized(dateFormatter) { dateFormatter.format(Date(startTime)) }

                    // The finished event's created_at is overwritten with the end time.
                    event.triggeredTime = createdDate
                    event.duration = startTimeSec - event.startTime
                    // Only from now on does the event pass the readyForSend filter in sendEvents.
                    event.readyForSend = true

                    queueProcessor?.save()
                }

                // Runs only when no open Start matched, and the End call is then dropped, not
                // queued.
                savedEvent ?: HGLogger.log(HGLogger.LogLevel.ERROR, "No Start message for event $event")
            }
            else -> {
                // Create new event
                val newEvent = JsonObject()
                // A random id that sendEvents uses to remove exactly the events it posted.
                newEvent.uniqueId = UUID.randomUUID().toString()
                newEvent.eventName = event

                val startTime = System.currentTimeMillis()
                val startTimeSec = TimeUnit.MILLISECONDS.toSeconds(startTime)
                val createdDate = synchronized(dateFormatter) { dateFormatter.format(Date(startTime)) }

                newEvent.triggeredTime = createdDate

                when (continuousEventState) {
                    // Start events stay unready and keep their start time in whole seconds; every
                    // other event is ready at once.
                    EContinusEventState.Start -> newEvent.startTime = startTimeSec
                    else -> newEvent.readyForSend = true
                }

                // Before setup, queueProcessor is null, so addEvent below is skipped and the event
                // is lost.
                newEvent.eventObject.addProperty("user_id", deviceId)
                newEvent.addParametersObject(parameters)

                queueProcessor?.addEvent(newEvent)
            }
        }
    }

    fun sendForced() {
        sendEvents(true)
    }

    fun sendEvents(forced: Boolean) {
        thread {
            // A call that arrives while a send is in flight returns at once rather than waiting.
            synchronized(this) {
                if (isSendingInProgress) return@thread // wait for send next package

                isSendingInProgress = true
            }

            // Each early return clears the flag, or no later send could start.
            val processor = queueProcessor ?: run { isSendingInProgress = false; return@thread }

            // Get cached events
            val eventsForSend = processor.enqueue().filter {
                // Open Start events stay queued and are never posted.
                it.readyForSend == true
            }

            // Check count or time for send cached events
            val time = System.currentTimeMillis()

            // Example: 3 ready events, not forced and last sent 5 s ago, so nothing is sent.
            // Forced, or 11 s later, they are sent. An empty list is never sent, even when forced.
            if (eventsForSend.isEmpty() || !(forced
                            || eventsForSend.size > cacheEventsForSendCount
                            || time > lastSendDate+cacheEventsForSendTime)
            ) {
                isSendingInProgress = false
                return@thread
            }
            lastSendDate = time

            // Pushes the periodic check back, since a batch is going out now.
            restartBackgroundCheck()

            // Ids are captured now, so events queued while the request is in flight survive its
            // success.
            val checksList = eventsForSend.mapNotNull { it.uniqueId }.toHashSet()

            // Create json array for send
            val eventsJsonElements = eventsForSend.map {
                // The deep copy keeps "body" and "uuid" out of the queued data object. Top-level
                // bookkeeping such as _readyForSend and startTime is not posted.
                val copyObject = it.eventObject.deepCopy()
                val parameters = it.parameters
                copyObject.addProperty("body", parameters?.toString()) // Fill parameters as json string

                copyObject.addProperty("uuid", it.uniqueId)    // Add unique id property
                copyObject
            }

            val jsonArray = JsonArray()

            eventsJsonElements.forEach { jsonArray.add(it) }

            val requestId = UUID.randomUUID().toString()
            HGLogger.log(HGLogger.LogLevel.VERBOS, "Send request[$requestId|$sendUrl]:\n$jsonArray")
            val url = URL(sendUrl)

            // Both callbacks clear the flag, so the next send can start only after this request
            // ends.
            networkConnector?.SendData(url, jsonArray, object : NetworkConnection.NetworkRequestCallback {
                override fun onSuccess(response: Response) {

                    HGLogger.log(HGLogger.LogLevel.VERBOS, "Finish Request[$requestId]:\n$response")

                    // Success
                    if (response.isSuccessful) {
                        // isSuccessful means a 2xx code; on any other code, every event stays
                        // queued for the next attempt.
                        processor.removeEvents {
                            // Events without an id are kept.
                            val uniqueId = it.uniqueId ?: return@removeEvents false

                            // Delete the event if its unique id was in the sent set
                            return@removeEvents checksList.contains(uniqueId)
                        }
                    }

                    isSendingInProgress = false
                }

                override fun onFailed(exception: Exception) {
                    // Every event stays queued, and the next periodic check retries it.
                    HGLogger.log(HGLogger.LogLevel.ERROR, "Failed Request[$requestId]:\n${exception.message ?: "Unknown error"}")

                    // Failed. Just do nothing. Not delete any
                    isSendingInProgress = false
                }
            })
        }
    }

    /**
     * Unforced, so the count and time rules still decide whether anything is posted.
     */
    override fun onSaveCompleted(processor: QueueProcessor) {
        sendEvents(false)
    }

    /**
     * _uniqueId, _readyForSend, startTime and parameters live at top level; event, created_at and
     * duration live in the data object.
     */
    var JsonObject.uniqueId: String?
        get() = this["_uniqueId"]?.asString
        set(value) {
            addProperty("_uniqueId", value)
        }

    var JsonObject.readyForSend: Boolean
        get() = this["_readyForSend"]?.asBoolean ?: false
        set(value) {
            addProperty("_readyForSend", value)
        }

    var JsonObject.eventObject: JsonObject
        get() {
            // Reading it adds an empty data object when none exists, so a getter call can change
            // the event.
            val dataObject: JsonObject? = this["data"] as? JsonObject
            if (dataObject != null) return dataObject else {
                val newObject = JsonObject()
                this.add("data", newObject)
                return newObject
            }
        }
        set(value) {
            this.add("data", value)
        }

    var JsonObject.eventName: String?
        get() = this.eventObject["event"]?.asString
        set(value) {
            this.eventObject.addProperty("event", value)
        }

    var JsonObject.triggeredTime: String?
        get() = this.eventObject["created_at"]?.asString
        set(value) {
            this.eventObject.addProperty("created_at", value)
        }

    val JsonObject.hasStartTime: Boolean
        get() = this["startTime"] != null

    var JsonObject.startTime: Long
        get() = this["startTime"]?.asLong ?: 0
        set(value) {
            addProperty("startTime", value)
        }

    /**
     * Checks data.duration, while hasStartTime checks the top-level startTime; an End fills
     * duration, so an event is matched only once.
     */
    val JsonObject.hasDuration: Boolean
        get() = this.eventObject["duration"] != null

    var JsonObject.duration: Long
        get() = this.eventObject["duration"]?.asLong ?: 0
        set(value) {
            this.eventObject.addProperty("duration", value)
        }

    var JsonObject.parameters: JsonObject?
        get() = getAsJsonObject("parameters")
        set(value) {
            add("parameters", value)
        }

    fun JsonObject.addParametersObject(parameters: Map<String, Any?>?) {
        // With a null map no parameters field is set, and sendEvents then posts a null body.
        if (parameters == null) return

        val parametersObject = JsonObject()
        // Sorting keys gives a stable order. Values of other types, such as a List or null, have
        // no branch and are skipped.
        parameters.toSortedMap().forEach { (key, value) ->

            when (value) {
                is String -> parametersObject.addProperty(key, value)
                is Number -> parametersObject.addProperty(key, value)
                is Boolean -> parametersObject.addProperty(key, value)
                is Map<*, *> -> {
                    try {
                        // Sort by key
                        val mapValue = value.toSortedMap { o1, o2 ->
                            when {
                                // Null keys sort first, then keys compare by toString, so keys 1
                                // and "1" compare equal and only one survives.
                                o1 == o2 -> 0
                                o1 == null -> -1
                                o2 == null -> 1
                                else -> o1.toString().compareTo(o2.toString())
                            }
                        }
                        // If Gson fails on the nested map, that key is dropped and the other
                        // parameters are kept.
                        parametersObject.add(key, Gson().toJsonTree(mapValue))
                    } catch (ex: Exception) { /* Ignore */ }
                }
                is JsonElement -> parametersObject.add(key, value)
            }
        }

        // Replaces any parameters object already on the event.
        this.parameters = parametersObject
    }

    private object HOLDER {
        val INSTANCE = HGAnalytics()
    }
}
