/*
 * Turns a view's current drawing into a blurred bitmap. The view's drawing cache is copied, shrunk
 * to half size and passed to BlurKit's shared instance, with a blur radius that defaults to 15.
 */
package com.zalmerio.zero2hero.view.modifier

import android.graphics.Bitmap
import android.view.View
import kotlin.math.roundToInt

object BlurUtils {

    @JvmStatic
    fun getBlurredBitmapFrom(view: View?): Bitmap? {
        // The tutorial overlay calls this shorthand, which is the same as passing a radius of 15.
        return getBlurredBitmapFrom(view, 15)
    }

    @JvmStatic
    fun getBlurredBitmapFrom(view: View?, blurRadius: Int): Bitmap? {
        if (view == null) return null

        // Null here means no cache could be drawn or copied, so callers must handle a missing
        // blur.
        val screenshot: Bitmap? = takeScreenshot(view)
        if (screenshot == null) {
            return null
        } else {
            return blurBitmap(screenshot, blurRadius)
        }
    }

    private fun takeScreenshot(screen: View): Bitmap? {
        screen.isDrawingCacheEnabled = true

        // A null drawing cache ends the capture with a null result.
        val cache: Bitmap = screen.drawingCache ?: return null
        var bitmap: Bitmap? = null
        try {
            // The copy separates the result from the cache, which is released when caching is
            // turned off below. A failed copy is swallowed and yields null.
            bitmap = Bitmap.createBitmap(cache)
        } catch (ignored: Exception) {
        }
        screen.isDrawingCacheEnabled = false
        return bitmap
    }

    // Downscales the bitmap by half before blurring
    private fun blurBitmap(bitmap: Bitmap, blurRadius: Int = 15): Bitmap {
        // A 1081x1920 view becomes 541x960, because roundToInt rounds 540.5 up. Passing false
        // turns off filtering while scaling.
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * 0.5f).roundToInt(), (bitmap.height * 0.5f).roundToInt(), false)
        // The full-size copy is not used after scaling, so its memory is freed here.
        bitmap.recycle()

        return BlurKit.getInstance().blur(scaled, blurRadius)
    }

}
