package com.zalmerio.heathergladeanalytics.network

import android.content.Context
import com.google.gson.JsonArray
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.net.URL

/**
 * Posts JSON to the server with the headers that the owner gives, and hands the response back.
 */
class NetworkConnection(context: Context, private val dataCallback: NetworkConnectionDataCallback) {

    interface NetworkConnectionDataCallback {
        fun getHeaders(): Map<String, String>
    }

    interface NetworkRequestCallback {
        fun onSuccess(response: Response)
        fun onFailed(exception: Exception)
    }

    private val client = OkHttpClient()

    fun SendData(url: URL, data: JsonArray, callback: NetworkRequestCallback) {
        val request = Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString()))
        dataCallback.getHeaders().forEach { (name, value) -> request.addHeader(name, value) }

        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onFailed(e)

            override fun onResponse(call: Call, response: Response) = callback.onSuccess(response)
        })
    }
}
