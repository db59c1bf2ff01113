/*
 * Reacts to the VK share dialog's outcome. Each path recycles the bitmap, and only a completed
 * post marks the session's share offer as accepted through VK and runs completion.
 */
package com.zalmerio.zero2hero.manager.social

import android.content.Context
import android.graphics.Bitmap

import androidx.appcompat.app.AppCompatActivity

import com.zalmerio.zero2hero.engine.LifeEngine
import com.vk.sdk.api.VKError
import com.vk.sdk.dialogs.VKShareDialog

internal class VkShareListener(private val bitmap: Bitmap, private val activity: AppCompatActivity, private val completion: Runnable?) : VKShareDialog.VKShareDialogListener {
    override fun onVkShareComplete(postId: Int) {
        bitmap.recycle()
        LifeEngine.getSharedEngine(activity as Context).session?.let {
            // The enum's ordinal is stored, so reordering ShareOfferStatus changes the saved
            // value. If there is no session, nothing is stored.
            it.shareOfferStatus = ShareOfferStatus.ACCEPTED_VK.ordinal
        }
        completion?.run()
    }

    override fun onVkShareCancel() {
        bitmap.recycle()
    }

    override fun onVkShareError(error: VKError) {
        bitmap.recycle()
    }
}
