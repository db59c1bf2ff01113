/*
 * Processes the server's reply to a social login. On a success code it saves the returned token
 * and, when isFbEmail is set, the Facebook email plus a remote session sync. It then reports true
 * through callback. Depending on manager.shareType, it either downloads a banner and passes it to
 * shareOnAuth on the UI thread, or calls shareOnAuth with no image. Refused codes and JSON errors
 * show an error alert and report false.
 */
package com.zalmerio.zero2hero.manager.social

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.AppManager
import com.zalmerio.zero2hero.manager.FormatHelper
import com.zalmerio.zero2hero.network.Api
import com.zalmerio.zero2hero.network.ApiServiceBitmapCallback
import com.zalmerio.zero2hero.network.ApiServiceJSONCallback
import com.zalmerio.zero2hero.util.SharedPrefsHelper
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * isFbEmail is read through a Ref, so its value when the reply arrives is what counts, not its
 * value at construction.
 */
internal class OnAuthorizedJsonCallback(private val activity: AppCompatActivity,
                                  private val isFbEmail: Ref.BooleanRef,
                                  private val paramsMap: Map<String, String?>,
                                  private val callback: ((success: Boolean)-> Unit)?,
                                  private val manager: SocialNetManager,
                                  private val activityIf: BaseActivityInterface,
                                  private val type: SocialNetManager.SocialNet) : ApiServiceJSONCallback {
    override fun success(response: JSONObject) {
        Log.i("AppConfigurator", "registerDevice(params) succeeded")
        try {
            val jsonObject = response.getJSONObject("response")
            val responseCode = jsonObject.getString("code")
            // Any other code, or a JSON error, leaves the stored token unchanged and is reported
            // as a failed login: no callback(true) and no share.
            if (responseCode == "success") {
                val dataJsonObject = jsonObject.getJSONObject("data")
                val token = dataJsonObject.getString("uk")
                AppManager.getSharedManager(activity as Context).setToken(activity as Context, token)
                if (isFbEmail.element) {
                    // If paramsMap lacks the facebook_email key, null is passed on as the email.
                    SharedPrefsHelper.setFbEmail(activity as Context, paramsMap["facebook_email"])
                    // The trailing lambda is empty, so nothing here reacts to the outcome of the
                    // sync.
                    LifeEngine.getSharedEngine(activity as Context).checkDownloadOrUploadRemoteSessions(activity as Context) {}
                }
            } else {
                failed(Exception("Social login refused: $responseCode"))
                return
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            failed(e)
            return
        }

        // Success is reported before any share starts, so a later banner failure does not change
        // what the caller was told.
        callback?.let { it(true) }
        if (manager.shareType == SocialNetManager.ShareType.BANNER) {
            val languageCode = FormatHelper.languageCode()
            val params = Api.wrapParameters(activity as Context)
            // The banner goes to shareOnAuth through runOnUiThread, so the share UI starts on the
            // main thread whichever thread delivers the bitmap.
            Api.getInstance().mainShareBanner(languageCode, params, object : ApiServiceBitmapCallback {
                override fun onResponse(bitmap: Bitmap) {
                    Log.i("AppConfigurator", "mainShareBanner succeeded")
                    activity.runOnUiThread { manager.shareOnAuth(activityIf, type, bitmap) }
                }

                // A failed banner download is only logged. No alert is shown and nothing is
                // shared.
                override fun onError(anError: Error) {
                    Log.i("AppConfigurator", "mainShareBanner failed")
                }
            })
        } else if (manager.shareType == SocialNetManager.ShareType.STATUS) {
            // A status share needs no image, so shareOnAuth is called at once with null. Any other
            // shareType shares nothing.
            manager.shareOnAuth(activityIf, type, null)
        }
    }

    /**
     * The error alert's text is fixed, so the exception's content is never shown. Callers receive
     * false.
     */
    override fun failed(anError: Exception) {
        val title = activity.getString(R.string.alert_title_error)
        val message = activity.getString(R.string.alert_message_social_login_error)
        val okTitle = activity.getString(R.string.button_title_ok)
        activityIf.showAlert(title, message, okTitle, null, false)
        callback?.let { it(false) }
    }
}
