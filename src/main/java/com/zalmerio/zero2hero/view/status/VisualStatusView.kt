/*
 * Builds the status screen from the status_visual layout: the session's character image, a credit
 * card view, and FB, VK and share buttons. Each social button shares the status when its network
 * is authorized. Otherwise it asks SocialNetManager to connect, and then refreshes the buttons'
 * selected state. The owner must assign a StatusActivity to activity before taps do anything. The
 * owner must also call updateStatus to fill the image and card, because init only sets the social
 * state.
 */
package com.zalmerio.zero2hero.view.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.social.SocialNetManager
import com.zalmerio.zero2hero.manager.social.SocialNetManager.ShareType
import com.zalmerio.zero2hero.manager.social.SocialNetManager.SocialNet
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.view.base.CreditCardView
import com.zalmerio.zero2hero.view.base.button.BaseImageButton
import com.zalmerio.zero2hero.view.game.StatusActivity

class VisualStatusView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
: ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These are looked up in init right after inflation, so they are set before any public method
     * can run.
     */
    lateinit var fbButton: BaseImageButton
    lateinit var vkButton: BaseImageButton

    lateinit var creditCard: CreditCardView
    lateinit var characterImageView: ImageView
    lateinit var shareButton: BaseImageButton

    /**
     * The host screen is needed for sharing, connecting and saving. While it is null, all three
     * buttons ignore taps.
     */
    var activity: StatusActivity? = null

    init {
        // Inflates into this layout itself, so the ids below are found among its own children.
        View.inflate(context, R.layout.status_visual, this)

        fbButton = findViewById(R.id.fbButton)
        vkButton = findViewById(R.id.vkButton)
        creditCard = findViewById(R.id.creditCard)
        characterImageView = findViewById(R.id.characterImageView)
        shareButton = findViewById(R.id.shareButton)

        fbButton.setOnClickListener {
            // The tap is dropped silently if the manager or the host activity is missing.
            val sharedManager = SocialNetManager.getSharedManager() ?: return@setOnClickListener
            val activity = activity ?: return@setOnClickListener
            if (sharedManager.isFbAuthorized()) {
                sharedManager.shareStatus(activity, SocialNet.FB)
            } else {
                // When the network is not yet authorized, this starts a connection with the BANNER
                // share type. The callback refreshes selection so the button shows the new login
                // state.
                sharedManager.toggleNetConnection(activity, SocialNet.FB, ShareType.BANNER) {
                    updateSocials()
                }
            }
        }

        vkButton.setOnClickListener {
            val sharedManager = SocialNetManager.getSharedManager() ?: return@setOnClickListener
            val activity = activity ?: return@setOnClickListener
            if (sharedManager.isVkAuthorized()) {
                sharedManager.shareStatus(activity, SocialNet.VK)
            } else {
                sharedManager.toggleNetConnection(activity, SocialNet.VK, ShareType.BANNER) {
                    updateSocials()
                }
            }
        }

        shareButton.setOnClickListener {
            activity?.let {
                // Saves the banner without checking either network's authorization. It is skipped
                // when no manager exists.
                SocialNetManager.getSharedManager()?.saveBanner(it)
            }
        }

        // Sets the initial selected state from the current authorization. The image and card stay
        // empty until updateStatus is called.
        updateSocials()
    }

    fun updateStatus() {
        // A missing session gives a null image name, which is passed on to ResourceHelper as it
        // is.
        val imageName: String? = LifeEngine.getSharedEngine(context).session?.getCharacterImageName(context)
        characterImageView.setImageResource(ResourceHelper.getDrawableResource(context, imageName))
        creditCard.refresh(context)
    }

    fun updateSocials() {
        // A selected button marks an authorized network. A null manager counts as not authorized,
        // because null == true is false.
        if (SocialNetManager.getSharedManager()?.isVkAuthorized() == true) {
            vkButton.isSelected = true
        } else {
            vkButton.isSelected = false
        }
        if (SocialNetManager.getSharedManager()?.isFbAuthorized() == true) {
            fbButton.isSelected = true
        } else {
            fbButton.isSelected = false
        }
    }


}
