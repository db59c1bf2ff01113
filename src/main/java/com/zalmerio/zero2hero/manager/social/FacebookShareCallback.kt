/*
 * Receives the Facebook share dialog's outcome. The shared bitmap is recycled on success, cancel
 * and error alike, and completion runs only after a successful share.
 */
package com.zalmerio.zero2hero.manager.social

import android.graphics.Bitmap

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

internal class FacebookShareCallback(private val completion: Runnable?, private val image: Bitmap) : FacebookCallback<Sharer.Result> {
    override fun onSuccess(sharerResult: Sharer.Result) {
        completion?.run()
        image.recycle()
    }

    override fun onCancel() {
        image.recycle()
    }

    override fun onError(error: FacebookException) {
        image.recycle()
    }
}
