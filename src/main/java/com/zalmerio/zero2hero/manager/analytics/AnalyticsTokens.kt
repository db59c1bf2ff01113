/*
 * Loads a raw JSON resource once into a map from event name to token string and answers lookups
 * from it. The single instance is built on the first sharedInstance call and keeps that call's
 * context; contexts passed later are ignored.
 */
package com.zalmerio.zero2hero.manager.analytics

import android.content.Context
import android.util.Log
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.engine.model.JsonSerializer
import java.io.IOException

class AnalyticsTokens private constructor(private val context: Context) {
    private var hashMap: HashMap<String, String>? = null

    init {
        setupTokens()
    }

    fun getToken(eventName: String): String {
        // Returns NilValue for an unknown name, and for every name when parsing failed.
        return hashMap?.get(eventName) ?: NilValue
    }

    private fun setupTokens() {
        val fileName = R.raw.analytics_tokens

        val jsonFile = JsonSerializer.parse(context, fileName)
        try {
            // If reading throws IOException the map stays null and the failure is only logged.
            hashMap = ObjectMapper().readValue(jsonFile, object : TypeReference<HashMap<String, String>>() {}) as HashMap<String, String>
        } catch (e: IOException) {
            Log.d("ANALYTICS TOKENS", "Failed parse file: \n" + (e.message ?: ""))
        }
    }

    companion object {
        private var instance: AnalyticsTokens? = null
        fun sharedInstance(context: Context): AnalyticsTokens {
            if (instance == null) {
                instance = AnalyticsTokens(context)
            }
            return instance!!
        }
    }
}
