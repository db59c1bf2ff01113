/*
 * Keeps one shared manager that signs the player in to Facebook or VK, links or unlinks that
 * social id with the game server, and shares or saves a rendered status image. A typical path
 * starts in toggleNetConnection, which stores the pending shareType and either starts a login or,
 * after a confirmation alert, sends a disconnect request. Login results come back through the
 * hosting activity, which must forward them to onFbResult or onVkResult; a successful login then
 * goes to onAuthorized, which posts the id to the server and handles the reply on the main thread.
 * The Facebook callbackManager is replaced by every login and every Facebook share, so results
 * reach only the most recent registration. init must run before any successful connect, because
 * the events logger is dereferenced there without a null check.
 */
package com.zalmerio.zero2hero.manager.social

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.network.Api
import com.zalmerio.zero2hero.network.ApiServiceJSONCallback
import org.json.JSONObject
import com.zalmerio.zero2hero.util.AppUtil
import com.zalmerio.zero2hero.util.getBitmap
import com.zalmerio.zero2hero.util.launchMarket
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface
import com.zalmerio.zero2hero.view.game.StatusActivity
import com.zalmerio.zero2hero.view.status.ShareStatusView
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKScope
import com.vk.sdk.VKSdk
import com.vk.sdk.api.VKError
import com.vk.sdk.api.photo.VKImageParameters
import com.vk.sdk.api.photo.VKUploadImage
import com.vk.sdk.dialogs.VKShareDialogBuilder
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap

/**
 * The single instance is reached through sharedManager, so shareType, callbackManager and the
 * logger are shared by every screen that uses it.
 */
class SocialNetManager {

    companion object {

        /**
         * A fixed name, so each saved banner replaces the previous one in the public Pictures
         * folder.
         */
        const val BANNER_FILE_NAME = "zerotohero.jpg"

        @JvmStatic
        var sharedManager: SocialNetManager? = null
            /**
             * The getter creates the manager on first read. The setter is private, so only this
             * getter ever assigns the field, and getSharedManager returns the same instance.
             */
            @JvmName("sharedManagerInstance") get() {
                if (field == null) {
                    field = SocialNetManager()
                }
                return field
            }
            private set

        @JvmStatic
        fun getSharedManager(): SocialNetManager? = sharedManager
    }

    enum class SocialNet {

        VK, FB;
    }

    /**
     * Chooses what shareOnAuth does after a login: NONE does nothing, STATUS renders and shares
     * the status view, and BANNER shares a given image.
     */
    enum class ShareType { NONE, STATUS, BANNER }

    /**
     * Holds the most recent Facebook registration only, since authViaFacebook and shareBitmapViaFB
     * each replace it. onFbResult forwards to it alone.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Assigned in init. The successful-connect branch of onAuthorized uses it with !!, so init
     * must be called before then.
     */
    var fbEventsLogger: AppEventsLogger? = null

    /**
     * Set by toggleNetConnection or justAuthViaFacebook and read later by shareOnAuth. Both null
     * and NONE mean nothing is shared.
     */
    internal var shareType: ShareType? = null

    /**
     * Only Facebook receives the callback. VK login reports back through onVkResult, which passes
     * a null callback, so callers waiting on it get no answer for VK.
     */
    private fun authViaSocialNet(activity: BaseActivityInterface, type: SocialNet, callback: ((Boolean) -> Unit)? = null) {
        when (type) {
            SocialNet.FB -> authViaFacebook(activity, callback)
            SocialNet.VK -> authViaVk(activity.get() as Activity)
        }
    }

    private fun authViaVk(activity: Activity) {
        // Any previous VK session is dropped before logging in again
        VKAccessToken.currentToken()
        VKSdk.logout()
        // Asks for the email, wall and photos scopes. The result reaches the activity's
        // onActivityResult and must be passed on to onVkResult.
        VKSdk.login(activity, VKScope.EMAIL, VKScope.WALL, VKScope.PHOTOS)
    }

    fun onVkResult(activityIf: BaseActivityInterface, requestCode: Int, resultCode: Int, data: Intent?) {
        // VKSdk decides whether the result belongs to its login. On success only the user id is
        // forwarded, without any email and with no callback.
        VKSdk.onActivityResult(requestCode, resultCode, data, object : VKCallback<VKAccessToken>() {

            override fun onResult(res: VKAccessToken) {
                val loginResult = HashMap<String, String>()
                loginResult["userId"] = res.userId
                onAuthorized(activityIf, loginResult, SocialNet.VK, null)
            }

            override fun onError(error: VKError) {
                val activity = activityIf.get()
                activityIf.showAlert(
                    activity.getString(R.string.alert_title_error),
                    activity.getString(R.string.alert_message_social_login_error),
                    activity.getString(R.string.button_title_ok),
                    null,
                    false
                )
            }
        })
    }

    /**
     * Authorized means a current token exists and has not expired. userIdForSocialNetworkType
     * depends on this check.
     */
    fun isVkAuthorized(): Boolean {
        val vkAccessToken = VKAccessToken.currentToken()
        return vkAccessToken != null && !vkAccessToken.isExpired
    }

    fun isFbAuthorized(): Boolean {
        val acessToken = AccessToken.getCurrentAccessToken()
        return acessToken != null && !acessToken.isExpired
    }

    /**
     * Builds the server request from the login data. For example, FB with userId 42 and email a@b
     * gives facebook_id=42 and facebook_email=a@b and sets hasEmail. VK gives only vkontakte_id,
     * and any email is ignored.
     */
    private fun onAuthorized(
        activityIf: BaseActivityInterface,
        loginResult: Map<String, String>,
        type: SocialNet,
        callback: ((Boolean) -> Unit)?
    ) {

        val activity = activityIf.get()
        val socialId = HashMap<String, String>()

        val idKey = if (type == SocialNet.FB) "facebook_id" else "vkontakte_id"
        // A missing userId is sent as an empty string rather than leaving the key out.
        socialId[idKey] = loginResult["userId"] ?: ""

        // A mutable holder, so the same flag is handed to OnAuthorizedJsonCallback and also read
        // in the success branch below.
        val hasEmail = Ref.BooleanRef()

        if (loginResult.containsKey("email") && type == SocialNet.FB) {
            socialId["facebook_email"] = loginResult["email"] ?: ""
            if (!socialId["facebook_email"].isNullOrEmpty()) {
                hasEmail.element = true
            }
        }

        val queryParams = Api.wrapParameters(activity, socialId)
        // This is logged before the server replies, so it is recorded even when the connect later
        // fails.
        FirebaseAnalytics.getInstance(activity).logEvent("join_group", Bundle().apply { putString("group_id", if (type == SocialNet.FB) "fb" else "vk") })

        Api.getInstance().connectSocial(queryParams, onMainThread(activity, object : ApiServiceJSONCallback {
            override fun success(data: JSONObject) {
                // The token, the Facebook email and a pending share are kept by OnAuthorizedJsonCallback.
                OnAuthorizedJsonCallback(activity, hasEmail, socialId, null, this@SocialNetManager, activityIf, type).success(data)
                // A reply counts as success only when response.code equals "success". A missing
                // response or code yields null, and then the callback is never called, neither
                // with true nor with false.
                val statusStr =
                    data.optJSONObject("response")?.optString("code")
                val success = "success" == statusStr
                if (success) {
                    fbEventsLogger!!.logEvent(
                        AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,
                        Bundle().apply { putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, (if (type == SocialNet.FB) "facebook" else "vkontakte")) }
                    )
                    fbEventsLogger!!.flush()
                    FirebaseAnalytics.getInstance(activity).logEvent(
                        AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,
                        Bundle().apply { putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, (if (type == SocialNet.FB) "facebook" else "vkontakte")) }
                    )
                    // A Facebook login that produced no email still succeeds, but the player is
                    // shown a hint about the email.
                    if (!hasEmail.element && type == SocialNet.FB){
                        Toast.makeText(activity, R.string.facebook_email_issue_help_text, Toast.LENGTH_LONG).show()
                    }

                    if (callback != null) {
                        callback(true)
                    }
                }
            }

            // A transport failure shows the generic login error and reports false to the caller.
            override fun failed(error: Exception) {
                activityIf.showAlert(
                    activity.getString(R.string.alert_title_error),
                    activity.getString(R.string.alert_message_social_login_error),
                    activity.getString(R.string.button_title_ok),
                    null,
                    false
                )
                if (callback != null) {
                    callback(false)
                }
            }
        }))

    }

    /**
     * The game API answers on its own thread; the social replies show alerts and toasts and call
     * back into the screens, so they are passed on on the main thread.
     */
    private fun onMainThread(activity: Activity, callback: ApiServiceJSONCallback) = object : ApiServiceJSONCallback {
        // runOnUiThread runs the call at once when already on the UI thread, and otherwise posts
        // it there.
        override fun success(data: JSONObject) = activity.runOnUiThread { callback.success(data) }

        override fun failed(error: Exception?) = activity.runOnUiThread { callback.failed(error) }
    }

    /**
     * Renders a fresh ShareStatusView to a bitmap and stores it as the banner file.
     */
    fun saveBanner(activity: StatusActivity) {

        val bitmap = ShareStatusView(activity).getBitmap()
        saveImageToExternalStorage(activity, bitmap)
    }

    private fun saveImageToExternalStorage(activity: StatusActivity, finalBitmap: Bitmap) {

        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        val context: Context = activity

        // Without write permission the request is raised and nothing is saved on this call. The
        // answer reaches the activity under BANNER_PERMISSION_REQUEST.
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), StatusActivity.BANNER_PERMISSION_REQUEST);
        } else {

            val myFile = File(root, BANNER_FILE_NAME)
            // Deleting first makes the write replace any earlier banner.
            if (myFile.exists()) {
                myFile.delete()
            }

            // The image is written as JPEG at quality 90. On any exception the stack trace is
            // printed and the method returns, with no toast and no media scan.
            try {
                FileOutputStream(myFile).use { out ->
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    out.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            Toast.makeText(context, R.string.progress_hud_save_success, Toast.LENGTH_SHORT).show()

            // The scan makes the new file visible to gallery apps; its callback only logs the
            // result.
            MediaScannerConnection.scanFile(context, arrayOf(myFile.toString()), null) { path, uri ->
                Log.d("ExternalStorage", "Scanned ${path}:")
                Log.d("ExternalStorage", "-> uri=${uri}")
            }
        }
    }

    /**
     * Acts on the stored shareType once a login is done. Facebook sharing requires the native app
     * package, and without it an alert offers to open the store instead.
     */
    internal fun shareOnAuth(activityIf: BaseActivityInterface, type: SocialNet, bannerImage: Bitmap?) {

        val activity = activityIf.get()

        if (type == SocialNet.FB && !AppUtil.isPackageInstalled(activity, "com.facebook.katana")) {
            activityIf.showAlert(
                activity.getString(R.string.alert_title_error),
                activity.getString(R.string.alert_message_facebook_share_no_app),
                activity.getString(R.string.button_title_install),
                Runnable { activity.launchMarket("com.facebook.katana") },
                false)
            return
        }

        when (shareType) {
            ShareType.STATUS -> shareStatus(activityIf, type)
            ShareType.BANNER -> {
                // Used as the share completion: VK passes it to VkShareListener and Facebook runs
                // it only after a successful share. With no image it runs at once.
                val runnable = Runnable {
                    activityIf.showAlert(
                        activity.getString(R.string.alert_title_success),
                        activity.getString(R.string.alert_title_success),
                        activity.getString(R.string.button_title_ok),
                        null,
                        false
                    )
                }

                if (bannerImage != null) {
                    shareBanner(activityIf, bannerImage, type, runnable)
                } else {
                    runnable.run()
                }
            }
            else -> {
            }
        }

    }

    /**
     * Clears shareType first, so a later shareOnAuth shares nothing after this login.
     */
    fun justAuthViaFacebook(activityIf: BaseActivityInterface, callback: ((Boolean) -> Unit)? = null) {

        shareType = ShareType.NONE
        authViaFacebook(activityIf, callback)
    }

    /**
     * Forces a fresh login by dropping any current token. It then registers a new callbackManager,
     * which onFbResult must receive the activity result through.
     */
    fun authViaFacebook(activityIf: BaseActivityInterface, callback: ((Boolean) -> Unit)? = null) {
        val activity = activityIf.get()
        val loginManager = LoginManager.getInstance()
        loginManager.loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK

        if (AccessToken.getCurrentAccessToken() != null) {
            loginManager.logOut()
            AccessToken.setCurrentAccessToken(null)
        }

        callbackManager = CallbackManager.Factory.create()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {

            override fun onSuccess(loginResult: LoginResult) {
                // The Graph call for the email is made only when the email permission was granted.
                // Otherwise the id alone is sent.
                if (loginResult.accessToken.permissions.contains("email")) {
                val userId = loginResult.accessToken.userId
                val accessToken = loginResult.accessToken
                    GraphRequest(
                        accessToken,
                        "me",
                        Bundle().apply {
                            putString("fields", "email")
                        },
                        HttpMethod.GET,
                        GraphRequest.Callback {
                            // An absent or empty email falls back to the same id-only call as the
                            // branch without the email permission.
                            if (it.jsonObject != null && it.jsonObject?.optString("email", "") != "") {
                                onAuthorized(
                                    activityIf,
                                    mapOf("email" to (it.jsonObject?.optString("email", "") ?: ""), "userId" to userId),
                                    SocialNet.FB,
                                    callback
                                )
                            } else {
                                onAuthorized(activityIf, mapOf("userId" to loginResult.accessToken.userId), SocialNet.FB, callback)

                            }
                        }
                    ).executeAsync()
                } else {
                    onAuthorized(activityIf, mapOf("userId" to loginResult.accessToken.userId), SocialNet.FB, callback)
                }
            }

            // Both cancel and error show the generic login alert and report false.
            override fun onCancel() {
                activityIf.showAlert(
                    activity.getString(R.string.alert_title_error),
                    activity.getString(R.string.alert_message_social_login_error),
                    activity.getString(R.string.button_title_ok),
                    null,
                    false
                )
                if (callback != null) {
                    callback(false)
                }
            }

            override fun onError(exception: FacebookException) {
                activityIf.showAlert(
                    activity.getString(R.string.alert_title_error),
                    activity.getString(R.string.alert_message_social_login_error),
                    activity.getString(R.string.button_title_ok),
                    null,
                    false
                )
                if (callback != null) {
                    callback(false)
                }
            }
        })

        // The login starts only after the callback is registered above, so its result finds a
        // listener.
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("email"))
    }

    /**
     * Results are forwarded only to the latest callbackManager. Before any login or share none
     * exists, and the result is ignored.
     */
    fun onFbResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Shares the rendered status with no completion, so no success alert follows.
     */
    fun shareStatus(activityIf: BaseActivityInterface, type: SocialNet) {
        val view = ShareStatusView(activityIf.get())
        val statusImage: Bitmap
        statusImage = view.getBitmap()
        shareBanner(activityIf, statusImage, type, null)
    }

    /**
     * VK needs the whole interface for its listener, while Facebook needs only the activity.
     */
    private fun shareBanner(
        activity: BaseActivityInterface,
        bitmap: Bitmap,
        type: SocialNet,
        completion: Runnable?
    ) {
        when (type) {
            SocialNet.FB -> shareBitmapViaFB(activity.get(), bitmap, completion)
            SocialNet.VK -> shareBitmapViaVK(activity, bitmap, completion)
        }
    }

    private fun shareBitmapViaVK(
        activityIf: BaseActivityInterface,
        bitmap: Bitmap,
        completion: Runnable?
    ) {
        val activity = activityIf.get()
        val builder = VKShareDialogBuilder()
            .setText("#FromZeroToHero")
            .setAttachmentImages(
                arrayOf(
                    VKUploadImage(
                        bitmap,
                        VKImageParameters.pngImage()
                    )
                )
            )
            // Records the accepted VK share in the life and recycles the image.
            .setShareDialogListener(VkShareListener(bitmap, activity, completion))

        // The dialog is shown only while the activity is alive. Exceptions from show are logged
        // and otherwise dropped.
        if (activity != null
            && !activity.isFinishing
            && !activity.isDestroyed
        ) {
            try {
                builder.show(activity.fragmentManager, "VK_SHARE_DIALOG")
            } catch (e: Exception) {
                Log.d("VKShare", "Exc:", e)
            }

        }
    }

    /**
     * Shares a single user-generated photo through ShareDialog.
     */
    private fun shareBitmapViaFB(
        activity: AppCompatActivity,
        image: Bitmap,
        completion: Runnable?
    ) {
        val photo = SharePhoto.Builder()
            .setBitmap(image)
            .setUserGenerated(true)
            .build()

        val content = SharePhotoContent.Builder()
            .addPhoto(photo)
            .build()

        val shareDialog = ShareDialog(activity)

        // Replacing callbackManager here sends the next onFbResult to this share instead of any
        // earlier login.
        callbackManager = CallbackManager.Factory.create()
        // completion runs only after a successful share; every outcome recycles the image.
        shareDialog.registerCallback(callbackManager!!, FacebookShareCallback(completion, image))

        shareDialog.show(content)
    }

    /**
     * Without an authorized id it starts a login and runs runnable only on a true callback, which
     * only the Facebook path delivers. With an id it asks for confirmation and then disconnects.
     * shareType is stored in either case.
     */
    fun toggleNetConnection(
        activityIf: BaseActivityInterface,
        type: SocialNet,
        shareType: ShareType?,
        runnable: Runnable?
    ) {

        this.shareType = shareType
        val userId = userIdForSocialNetworkType(type)

        if (TextUtils.isEmpty(userId)) {
            authViaSocialNet(activityIf, type, {
                if (it) {
                    runnable?.run()
                }
            })

            return
        }

        val activity = activityIf.get()
        val logoutRunnable = Runnable {
            val socialId = HashMap<String, String>()

            val idKey = if (type == SocialNet.FB) "facebook_id" else "vkontakte_id"
            // userId is non-empty here, because the empty case returned above.
            socialId[idKey] = userId!!

            val queryParams = Api.wrapParameters(activity, socialId)
            // The reply's token replaces the stored one; the Facebook email is cleared and the SDK
            // logs out only when the server reports success.
            Api.getInstance().disconnectSocial(queryParams, onMainThread(activity, DisconnectJsonCallback(activity, type, runnable, activityIf)))
        }
        activityIf.showAlert(
            activity.getString(R.string.alert_title_warning),
            activity.getString(R.string.alert_message_social_logout),
            activity.getString(R.string.button_title_ok),
            logoutRunnable,
            true
        )
    }

    /**
     * Returns null when the network's token is missing or expired, and the token's user id
     * otherwise.
     */
    private fun userIdForSocialNetworkType(type: SocialNet): String? {
        return if (type == SocialNet.FB) {
            if (!isFbAuthorized()) return null
            AccessToken.getCurrentAccessToken()?.userId
        } else {
            if (!isVkAuthorized()) return null
            VKAccessToken.currentToken().userId
        }
    }

    /**
     * Stores the logger used to record completed registrations after a successful connect.
     */
    fun init(context: Context, fbLogger: AppEventsLogger) {
        fbEventsLogger = fbLogger
    }
}
