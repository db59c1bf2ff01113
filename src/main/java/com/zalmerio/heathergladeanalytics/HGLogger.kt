/*
 * Prints messages to the Android log under one fixed tag, prefixed with the level name; ERROR
 * messages first get every live thread's stack trace appended.
 */
package com.zalmerio.heathergladeanalytics

import android.util.Log

class HGLogger {
    /**
     * Each constant carries the android.util.Log priority that log() passes to Log.println.
     */
    enum class LogLevel(val value: Int) {
        DEBUG(Log.DEBUG),
        VERBOS(Log.VERBOSE),
        ERROR(Log.ERROR)
    }

    companion object {
        fun log(level: LogLevel, message: String) {
            var textLog = message
            if (level == LogLevel.ERROR) {
                // Errors carry a dump of every thread's stack trace
                val stackTraces = Thread.getAllStackTraces()
                // Each thread becomes a tab-indented line with its name, followed by its frames on
                // doubly indented lines.
                val stackTracesText = stackTraces.map { "\n\t${it.key.name} -> ${it.value.joinToString("\n\t\t")}" }
                textLog = "$message\n${stackTracesText.joinToString("\n")}"
            }
            Log.println(level.value,"HGAnaltics", "[${level.name}]: $textLog")
        }
    }

}
