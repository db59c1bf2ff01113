/*
 * Sends a purchase receipt to a remote verification service and turns the HTTP reply into one of
 * three results plus a test-data flag. Callers share one instance from instance() and must call
 * setup first: it stores the server and builds the NetworkConnection. Before setup,
 * networkConnection is null, so verifyPurchase sends nothing and never invokes its callback. The
 * instance also acts as the connection's data callback and supplies an empty header map. The
 * request URL combines host with the chosen server's value.
 */
package com.zalmerio.hgpurchaseverify

import android.content.Context
import android.util.Log

import com.google.gson.JsonObject
import com.zalmerio.hgpurchaseverify.network.NetworkConnection

import java.net.MalformedURLException
import java.net.URL

import okhttp3.Response

import org.json.JSONObject

class HGPurchaseVerify : NetworkConnection.NetworkConnectionDataCallback {

    companion object {

        /**
         * The nested object is initialised on first access to INSTANCE, so the shared instance is
         * created only when instance() is first called.
         */
        private object Holder {
            val INSTANCE = HGPurchaseVerify()
        }

        @JvmStatic
        fun instance(): HGPurchaseVerify = Holder.INSTANCE
    }

    var isDebug = false

    enum class EServer constructor(val value: String) {
        ZTH("zthcm"),
        COMMI("zthcommunist")
    }
    var server = EServer.ZTH
    var networkConnection: NetworkConnection? = null

    enum class EVerificationResult {
        Success,
        NotVerified,
        Failed
    }

    fun setup(context: Context, server: EServer) {
        this.server = server

        networkConnection = NetworkConnection(
            context,
            this
        )
    }

    @Throws(MalformedURLException::class)
    fun verifyPurchase(
        purchaseReciept: String,
        signature: String,
        details: String,
        callback: (result: EVerificationResult, isTestData: Boolean) -> Unit) {

        // A host without a valid scheme, for example one taken from the system property, makes
        // this throw MalformedURLException before anything is sent.
        val url = URL(sendUrl)
        val sendData = JsonObject().apply {
            addProperty("platform", "google")

            val receipt = JsonObject().apply {
                addProperty("json", purchaseReciept)
                addProperty("signature", signature)
                addProperty("skuDetails",details)
            }
            // The receipt object is added as a string, so the request carries it as escaped JSON
            // text rather than as a nested object.
            addProperty("receipt", receipt.toString())
            addProperty("isPurchaseHistorySupported", true)
        }

        Log.v("HGPurchaseVerify", "SEND VERIFY REQUEST $url:\n$sendData")
        networkConnection?.SendData(url, sendData, object : NetworkConnection.NetworkRequestCallback {
            override fun onSuccess(response: Response) {
                // The body is read once here; a null body becomes an empty string and is reported
                // as Failed below.
                val responseBody = (response.body()?.string() ?: "")
                Log.v("HGPurchaseVerify", "SUCCESS VERIFY REQUEST:\n${response.code()} | $responseBody")
                // Only status 200 with a non-empty body is parsed; any other code, including other
                // 2xx codes, is reported as Failed with isTestData false.
                if (response.code() != 200 || responseBody.isEmpty())
                    callback(EVerificationResult.Failed, false)
                else {
                    try {
                        val jResult = JSONObject(responseBody)
                        // getBoolean throws if "success" or "isTest" is missing or not a boolean,
                        // and that case ends in the Failed branch below.
                        val result = jResult.getBoolean("success")
                        val isTest = jResult.getBoolean("isTest")
                        callback(if (result) EVerificationResult.Success else EVerificationResult.NotVerified, isTest)
                    }
                    catch (e: Exception) {
                        callback(EVerificationResult.Failed, false)
                    }
                }
            }

            override fun onFailed(exception: Exception) {
                Log.v("HGPurchaseVerify", "FAILED VERIFY REQUEST:\n${exception.message}")
                callback(EVerificationResult.Failed, false)
            }

        })
    }

    //// Network
    override fun getHeaders(): Map<String, String> {
        return emptyMap()
    }

    //// URLs
    val sendUrl: String
        get() {
            return host + if (isDebug) {
                "/api/v2/project/${server.value}/purchase"
            }
            else {
                "/api/v2/project/${server.value}/purchase"
            }
        }

    val host: String
        get() = System.getProperty("zth.server") ?: if (isDebug) "https://cmdev.publisher.example" else "https://cm.publisher.example"
}
