/*
 * Kotlin extension helpers compiled into the ExtensionsKt class. They open store or web pages,
 * render a view to a bitmap, wrap click listeners, read a purchase's first SKU and run a two-half
 * Y-axis flip animation. They also format a count of seconds: formatTime produces an "hh:mm:ss"
 * string, and formatTimeString splits that string on ":" and pairs each part with a label.
 */
@file:JvmName("ExtensionsKt")

package com.zalmerio.zero2hero.util

import android.app.Fragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import com.android.billingclient.api.Purchase
import com.google.android.material.animation.AnimationUtils
import com.zalmerio.zero2hero.view.base.SafeClickListener
import java.util.concurrent.TimeUnit

fun AppCompatActivity.launchMarket(appPackage: String) {
    val intent = getMarketIntent(appPackage)
    try {
        startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
        startActivity(getWebMarketIntent(appPackage))
    }
}

fun Fragment.launchMarket(appPackage: String) {
    val intent = getMarketIntent(appPackage)
    try {
        startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
        startActivity(getWebMarketIntent(appPackage))
    }
}

private fun getWebMarketIntent(appPackage: String): Intent = Intent(
    Intent.ACTION_VIEW,
    "https://play.google.com/store/apps/details?id=$appPackage".toUri()
)

private fun getMarketIntent(appPackage: String): Intent {
    val uri: Uri
    try {
        uri = "market://details?id=$appPackage".toUri()
    } catch (anfe: ActivityNotFoundException) {
        return Intent(
            Intent.ACTION_VIEW,
            "https://play.google.com/store/apps/details?id=$appPackage".toUri()
        )
    }

    return Intent(Intent.ACTION_VIEW, uri)
}

fun Fragment.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
}

fun AppCompatActivity.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
}

/**
 * Measures and lays the view out as a square whose side is Visuals.getScreenWidth() for both width
 * and height, then draws it into a new ARGB_8888 bitmap of the same size.
 */
fun View.getBitmap(): Bitmap {
    measure(
        View.MeasureSpec.makeMeasureSpec(Visuals.getScreenWidth().toInt(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(Visuals.getScreenWidth().toInt(), View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, Visuals.getScreenWidth().toInt(), Visuals.getScreenWidth().toInt())
    val bitmap = Bitmap.createBitmap(
        Visuals.getScreenWidth().toInt(),
        Visuals.getScreenWidth().toInt(), Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The view is laid out again just before drawing, with the same square bounds as the first
    // layout call.
    layout(0, 0, Visuals.getScreenWidth().toInt(), Visuals.getScreenWidth().toInt())
    draw(canvas)
    return bitmap
}

/**
 * The caller's lambda runs only when SafeClickListener invokes it, so any filtering of clicks
 * happens there.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener { view ->
        onSafeClick(view)
    }
    setOnClickListener(safeClickListener)
}

const val DATE_FORMAT = "%02d:%02d:%02d"
const val DATE_DELIMITER = ":"

/**
 * componentsFormat needs at least as many ":" parts as formatTime yields, or indexing formatComp
 * fails. Example with "h:m:s": 125 gives "00:02:05", so the result is "02 m 05 s".
 */
fun Long.formatTimeString(componentsFormat: String): String {
    val dateComp: MutableList<String> = formatTime()
        .split(DATE_DELIMITER)
        .toMutableList()
    val formatComp = componentsFormat.split(DATE_DELIMITER)
    // Leading "00" components are left out of the result
    val clearedComp = dateComp.takeWhile { it == "00" }.size
    val result = ArrayList<String>()
    for (i in clearedComp until dateComp.size) {
        result.add("${dateComp[i]} ${formatComp[i]}")
    }

    return result.joinToString(" ")
}

fun View.flip(
    halfDuration: Long,
    setup: () -> Unit
) {
    // Rotating to 90 degrees turns the view edge-on. setup then changes its content while it is
    // not visible, and the view jumps to -90 degrees so the second half turns the new face into
    // view. The whole flip takes twice halfDuration.
    animate().withLayer().rotationY(90f).setDuration(halfDuration)
        .setInterpolator(AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
        .withEndAction {
            setup()
            rotationY = -90f
            animate().withLayer().rotationY(0f).setInterpolator(AnimationUtils.DECELERATE_INTERPOLATOR)
                .setDuration(halfDuration)
                .start()
        }.start()
}

/**
 * Returns an empty string when the purchase lists no SKUs.
 */
fun Purchase.getSku(): String = if (skus.size > 0) skus[0] else ""

fun View.flip(
    halfDuration: Long,
    startAnimation: ((() -> Unit) -> Boolean),
    endAnimation: () -> Unit,
    setup: () -> Unit
) {
    val anim: () -> Unit = {
        animate().withLayer().rotationY(90f).setDuration(halfDuration)
            .setInterpolator(AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
            .withEndAction {
                setup()
                rotationY = -90f
                animate().withLayer().rotationY(0f).setInterpolator(AnimationUtils.DECELERATE_INTERPOLATOR)
                    .setDuration(halfDuration)
                    .withEndAction {
                        endAnimation()
                    }
                    .start()
            }.start()
    }

    // startAnimation receives the flip and returns true if it will start it itself. When it
    // returns false, the flip runs at once. endAnimation runs only after the second half finishes.
    if (!startAnimation(anim)) {
        anim()
    }


}


/**
 * Example: 3725 gives 1 hour, 125 seconds left, then 2 minutes and 5 seconds, so the result is
 * "01:02:05". %02d sets only a minimum width, so 100 or more hours prints three digits.
 */
fun Long.formatTime(): String {
    val hours = TimeUnit.SECONDS.toHours(this)
    val leftSeconds = this - TimeUnit.HOURS.toSeconds(hours)
    val minutes = TimeUnit.SECONDS.toMinutes(leftSeconds)
    val seconds = leftSeconds - TimeUnit.MINUTES.toSeconds(minutes)
    return String.format(DATE_FORMAT, hours, minutes, seconds)
}
