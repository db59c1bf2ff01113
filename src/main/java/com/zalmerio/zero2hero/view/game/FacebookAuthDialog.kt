/*
 * Offers a Facebook sign-up dialog that can reward the player after a successful login.
 * onViewCreated binds the layout and wires the close button, which resumes the LifeEngine. It also
 * wires the tap area, which starts the login through SocialNetManager. The login callback resumes
 * the engine and, when FacebookAuthManager reports the flow done, applies the starter pack and
 * shows a success alert. A failed login shows an error alert instead.
 */
package com.zalmerio.zero2hero.view.game

import android.os.Bundle
import android.view.View
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogFbSignupBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.BoosterPacksManager
import com.zalmerio.zero2hero.manager.PackType
import com.zalmerio.zero2hero.manager.inapp.PurchaseManagerWrapper
import com.zalmerio.zero2hero.manager.social.SocialNetManager
import com.zalmerio.zero2hero.util.FacebookAuthManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.view.base.activity.BaseActivity
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface
import com.zalmerio.zero2hero.view.base.activity.BaseActivityKt
import com.zalmerio.zero2hero.view.base.dialog.BaseDialog

class FacebookAuthDialog(): BaseDialog() {

    lateinit var binding: DialogFbSignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * binding is only set when a view is passed, and every line below relies on it being set.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view?.let {
            binding = DialogFbSignupBinding.bind(it)
        }
        val triggers = FacebookAuthManager.INSTANCE.getActivatedTriggers(activity)
        // The email line is shown only when more than one trigger has been activated.
        if (triggers.size > 1) {
            binding.emailLine.visibility = View.VISIBLE
        }
        // Raising the elevation draws the button text above sibling views at the same level.
        binding.buttonTextRoot.elevation = 50.0f

        // Closing without logging in still resumes the engine, so the game continues.
        binding.closeButton.setOnClickListener {
            activity?.let { activity ->
                LifeEngine.getSharedEngine(activity).resume(activity)
            }
            dismiss()
        }

        binding.fbTapArea.setOnClickListener {
            // The close button stays disabled until the login callback fires, so the close path
            // cannot resume the engine while the login is still pending.
            binding.closeButton.isEnabled = false
            // The host activity must implement BaseActivityInterface, or this cast throws.
            SocialNetManager.sharedManager?.justAuthViaFacebook(activity as BaseActivityInterface) {
                success ->
                binding?.closeButton?.isEnabled = true
                activity?.let { activity ->
                    if (success) {
                        LifeEngine.getSharedEngine(activity).resume(activity)
                        // The bonus is granted only when FacebookAuthManager reports the flow
                        // done; otherwise a successful login just resumes the engine and closes
                        // the dialog.
                        if (FacebookAuthManager.INSTANCE.isDone(activity)) {
                            // Give bonus
                            val pack = BoosterPacksManager.getSharedManager(activity).packByType(PackType.STARTER_PACK)
                            // Applies the starter pack's booster to this activity, if the pack and
                            // its booster exist.
                            pack?.booster?.invoke(activity)

                            // Each product tied to the starter pack is used silently through
                            // PurchaseManagerWrapper.
                            pack?.relatedProducts?.forEach { product ->
                                PurchaseManagerWrapper.useProductSilent(activity, product, null, false, 5000.0, false)
                            }

                            finishWithOK()
                        }
                        // The check skips dismiss when the dialog is no longer showing.
                        if (dialog?.isShowing == true) {
                            dismiss()
                        }
                    } else {
                        // The dialog is not dismissed on failure, so the player can try again or
                        // close it.
                        finishWithError()
                    }
                }
            }
        }
    }

    /**
     * Shows the success alert through BaseActivityKt when the host is one, otherwise through
     * BaseActivity. The alert's OK button dismisses the dialog, and if the host is neither type no
     * alert appears.
     */
    fun finishWithOK() {
        val activityKt = activity as? BaseActivityKt
        if (activityKt != null) {
            activityKt.showAlert(ResourceHelper.getLocalizedString(activity, "alert_title_success"),
                ResourceHelper.getLocalizedString(activity, "alert_message_social_login_success_facebook"),
                ResourceHelper.getLocalizedString(activity, "button_title_ok"), {
                this.dismiss()
            })
        } else {
            (activity as? BaseActivity)?.showAlert(ResourceHelper.getLocalizedString(activity, "alert_title_success"),
                ResourceHelper.getLocalizedString(activity, "alert_message_social_login_success_facebook"),
                ResourceHelper.getLocalizedString(activity, "button_title_ok"), {
                this.dismiss()
            }, false)
        }
    }

    /**
     * Mirrors finishWithOK with the error strings and an empty OK handler, so the dialog stays
     * open.
     */
    fun finishWithError() {
        val activityKt = activity as? BaseActivityKt
        if (activityKt != null) {
            activityKt.showAlert(ResourceHelper.getLocalizedString(activity, "alert_title_error"),
                ResourceHelper.getLocalizedString(activity, "alert_message_social_login_error"),
                ResourceHelper.getLocalizedString(activity, "button_title_ok"), {
            })
        } else {
            (activity as? BaseActivity)?.showAlert(ResourceHelper.getLocalizedString(activity, "alert_title_error"),
                ResourceHelper.getLocalizedString(activity, "alert_message_social_login_error"),
                ResourceHelper.getLocalizedString(activity, "button_title_ok"), {
            }, false)
        }
    }

    /**
     * Supplies the layout that onViewCreated binds with DialogFbSignupBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_fb_signup
    }
}
