/*
 * Handles the server's JSON reply to a social-network disconnect. On a success code it stores the
 * token the server returns, signs out the VK or Facebook SDK session that matches type, runs the
 * optional follow-up and shows a warning alert through activityIf. A non-success code or malformed
 * JSON goes to failed instead, which skips both the follow-up and the logout.
 */
package com.zalmerio.zero2hero.manager.social

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.facebook.login.LoginManager
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.manager.AppManager
import com.zalmerio.zero2hero.network.ApiServiceJSONCallback
import com.zalmerio.zero2hero.util.SharedPrefsHelper
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface
import com.vk.sdk.VKSdk

import org.json.JSONException
import org.json.JSONObject

/**
 * type picks which SDK is logged out. A network type other than VK or FB only swaps the token.
 */
internal class DisconnectJsonCallback(val activity: AppCompatActivity, private val type: SocialNetManager.SocialNet, private val runnable: Runnable?, private val activityIf: BaseActivityInterface) : ApiServiceJSONCallback {
    override fun success(response: JSONObject) {
        try {
            val jsonObject = response.getJSONObject("response")
            val responseCode = jsonObject.getString("code")
            // The match is exact. Any other code is wrapped in a JSONException, so it takes the
            // same error path as a parse failure.
            if (responseCode == "success") {
                val dataJsonObject = jsonObject.getJSONObject("data")
                val token = dataJsonObject.getString("uk")
                // The reply carries a replacement token under data.uk, and it is stored before any
                // SDK logout happens.
                AppManager.getSharedManager(activity as Context).setToken(activity as Context, token)
                if (type == SocialNetManager.SocialNet.VK) {
                    VKSdk.logout()
                } else if (type == SocialNetManager.SocialNet.FB) {
                    SharedPrefsHelper.setFbEmail(activity as Context, "")
                    LoginManager.getInstance().logOut()
                }
                runnable?.run()
            } else {
                failed(JSONException(responseCode))
                // The return keeps a refused reply from falling through to the success alert
                // below.
                return
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            failed(e)
            return
        }

        // The logout-success alert appears only after a success code; other replies show the
        // error alert.
        val title = activity.getString(R.string.alert_title_warning)
        val message = activity.getString(R.string.alert_message_social_logout_success)
        val okTitle = activity.getString(R.string.button_title_ok)
        activityIf.showAlert(title, message, okTitle, null, false)
    }

    /**
     * The exception is ignored. Every failure, whether refused or unparsable, shows the same fixed
     * error alert.
     */
    override fun failed(anError: Exception) {
        val title = activity.getString(R.string.alert_title_error)
        val message = activity.getString(R.string.alert_message_social_login_error)
        val okTitle = activity.getString(R.string.button_title_ok)
        activityIf.showAlert(title, message, okTitle, null, false)
    }
}
