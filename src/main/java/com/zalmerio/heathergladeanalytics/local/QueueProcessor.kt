/*
 * Keeps queued analytics events as a JSON array under the "events" key of an in-memory object,
 * mirrored to events.json in a private app directory. initialized() reads that file back and
 * replaces the in-memory object. Every access to the object locks on the instance. Changes are
 * written out on background threads by rewriting the whole file. After each write, the weakly held
 * callback is notified on yet another thread.
 */
package com.zalmerio.heathergladeanalytics.local

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.concurrent.thread

class QueueProcessor constructor(context : Context, callback : QueueProcessorCallback) {
    private var context : Context = context
    var saveStructure : JsonObject = JsonObject()
    private var filePath : File = File(context.getDir("hganalytics", Context.MODE_PRIVATE), "events.json")
    /**
     * Held weakly, so a callback with no other strong reference may be collected and then silently
     * not notified.
     */
    var callback : WeakReference<QueueProcessor.QueueProcessorCallback>? = WeakReference(callback)

    interface QueueProcessorCallback {
        fun onSaveCompleted(processor: QueueProcessor)
    }

    fun getAllEvents() : List<JsonObject> {
        return synchronized(this) {
            saveStructure.getAsJsonArray(getEventsKeys())?.map { it as JsonObject } ?: listOf()
        }
    }

    @Throws(IOException::class)
    fun initialized() {
        synchronized(this) {
            // Replaces the whole structure, so events added before this call are lost; a missing
            // file throws.
            File(filePath.absolutePath).inputStream().bufferedReader().use {
                this.saveStructure = JsonParser.parseString(it.readText()).asJsonObject
            }
        }
    }

    fun save() {
        thread {
            _save()
        }
    }

    private fun _save() {
        synchronized(this) {
            val jsonString = this.saveStructure.toString()
            // Writing while holding the lock keeps the file consistent with one snapshot of the
            // structure.
            File(filePath.absolutePath).outputStream().writer().use {
                it.write(jsonString)
            }
        }
        // The callback is notified on its own thread once the file is written
        thread {
            callback?.get()?.onSaveCompleted(this)
        }

    }

    fun addEvent(event : JsonObject) {
        thread {
            synchronized(this) {
                var events = saveStructure.getAsJsonArray(getEventsKeys())
                // The array is created lazily on the first added event.
                if (events == null)
                {
                    events = JsonArray()
                    saveStructure.add(getEventsKeys(), events)
                }
                events.add(event)
            }
            // Saving runs on the same background thread after the lock is released; _save takes
            // the lock again for the write.
            _save()
        }
    }

    fun removeEvents(where: (JsonObject) -> Boolean) {
        val needAppend = synchronized(this) {
            val events = saveStructure.getAsJsonArray(getEventsKeys())
            // removeAll yields true only when at least one event matched; a missing array yields
            // false.
            events?.removeAll { where(it as JsonObject) } ?: false
        }
        // Only rewrite the file when something was actually removed
        if (needAppend) {
            thread {
                _save()
            }
        }
    }

    fun enqueue() : List<JsonObject> {
        return synchronized(this) {
            val events = saveStructure.getAsJsonArray(getEventsKeys())
            // Unlike getAllEvents, which casts every element, this skips any elements that are not
            // JSON objects.
            events?.filterIsInstance<JsonObject>() ?: listOf()
        }
    }

    private fun getEventsKeys() : String {
        return "events"
    }
}
