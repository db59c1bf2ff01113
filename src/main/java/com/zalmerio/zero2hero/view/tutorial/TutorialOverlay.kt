/*
 * Builds and starts a Spotlight tutorial overlay over a blurred snapshot of the root view as soon
 * as it is constructed. When params lists focuses, each focus's border view is copied to a bitmap
 * along with its window position, and the first focus's action view sets the touch area. If there
 * are no focuses, or no border view yields a cache, a centred target with the whole screen as its
 * touch area is shown instead. A tap in the touch area plays a click, finishes the current
 * TutorialManager step, finishes the target and runs the completion block. Calling close dismisses
 * the current target and drops the spotlight.
 */
package com.zalmerio.zero2hero.view.tutorial

import android.app.DialogFragment
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalmerio.zero2hero.manager.tutorial.TutorialDataStep
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager
import com.zalmerio.zero2hero.manager.tutorial.TutorialParameters
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.Visuals
import com.zalmerio.zero2hero.view.modifier.BlurUtils
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.target.SimpleTarget
import java.lang.ref.WeakReference

class TutorialOverlay(
    activity: AppCompatActivity,
    rootView: View,
    private val text: String,
    private val params: TutorialParameters,
    dialog: DialogFragment? = null,
    val tutorialDataStep: TutorialDataStep? = null
) {

    /**
     * Set by createSpotlight and cleared by close, so calling close on an overlay that never
     * started does nothing.
     */
    private var spotlight: Spotlight? = null

    /**
     * Holds only weak references, so it does not keep the spotlight or the completion alive. Any
     * referent already collected when the tap arrives is skipped.
     */
    private class TouchListener(
        spotlight: Spotlight,
        completion: Runnable?
    ) : OnSpotlightListener {

        private val spotlightReference: WeakReference<Spotlight> = WeakReference(spotlight)
        private val completionReference: WeakReference<Runnable> = WeakReference(completion)

        override fun onTargetClicked() {
            spotlightReference.get()?.finishTarget()
            completionReference.get()?.run()
        }

    }

    init {
        val focuses = params.focuses
        if (!focuses.isNullOrEmpty()) {
            val bitmaps = mutableListOf<Bitmap>()
            val points = mutableListOf<PointF>()
            for (focus in focuses) {
                // Capture each border view as a bitmap via its drawing cache
                val view = focus.borderView
                view.isDrawingCacheEnabled = true
                // Measures at the view's current size with EXACTLY specs before building the
                // cache, so the capture matches its laid-out bounds.
                view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
                view.buildDrawingCache(true)
                // A view with no cache is skipped, so the bitmaps and points lists stay equal in
                // length and in the same order.
                val cache = view.drawingCache ?: continue
                val bitmap = Bitmap.createBitmap(cache)
                focus.borderView.isDrawingCacheEnabled = false
                val coords = IntArray(2)
                // A view at window position (40, 300) adds PointF(40, 300), which is where its
                // bitmap is placed.
                view.getLocationInWindow(coords)
                bitmaps.add(bitmap)
                points.add(PointF(coords[0].toFloat(), coords[1].toFloat()))
            }
            // No border view could be drawn, so the overlay falls back to the untargeted
            // spotlight.
            if (points.size == 0) {
                makeNoTargetSpotlight(activity, rootView, dialog, tutorialDataStep = tutorialDataStep)
            } else {
                // Only the first focus's action view accepts the tap, even when several focuses
                // are highlighted.
                var rect = createTouchRect(focuses.first().actionView)
                // During the EXCHANGE_TRANSACTION_WAIT step, the whole screen accepts the tap.
                if (TutorialManager.getSharedManager(activity).currentStep == TutorialManager.STEPS.EXCHANGE_TRANSACTION_WAIT) {
                    rect = Rect(0, 0, Visuals.getScreenWidth().toInt(), Visuals.getScreenHeight().toInt())
                }

                // The blur is taken before the overlay appears, so it shows the screen beneath. It
                // may be null.
                val blurredBitmap = BlurUtils.getBlurredBitmapFrom(rootView)
                // A description is set only when the overlay is not highlight-only and the text is
                // non-empty.
                val simpleTarget = SimpleTarget.Builder(activity)
                    .setPoints(points)
                    .setBitmaps(bitmaps)
                    .setTutorialDataStep(tutorialDataStep)
                    .setBlurBitmap(blurredBitmap)
                    .setTouchArea(rect)
                    .setDescription(if (!params.isHighlightOnly && text.isNotEmpty()) text else null)
                    .setFillBorderArea(params.isFillBorder)
                    .build()
                createSpotlight(activity, simpleTarget, dialog)
            }
        } else {
            makeNoTargetSpotlight(activity, rootView, dialog, tutorialDataStep = tutorialDataStep)
        }
    }

    /**
     * Gives the view's bounds in window space: a view at (100, 200) with a size of 50x40 gives
     * Rect(100, 200, 150, 240).
     */
    private fun createTouchRect(actionView: View): Rect {
        val coords = IntArray(2)
        actionView.getLocationInWindow(coords)
        val left = coords[0]
        val top = coords[1]
        val right = left + actionView.width
        val bottom = top + actionView.height

        return Rect(left, top, right, bottom)
    }

    /**
     * Centres a target at half the screen width and height, with no bitmap. Unlike the focused
     * path, this path still sets an empty text as the description when the overlay is not
     * highlight-only.
     */
    private fun makeNoTargetSpotlight(activity: AppCompatActivity, rootView: View, dialog: DialogFragment? = null, tutorialDataStep: TutorialDataStep?) {
        val blurredBitmap = BlurUtils.getBlurredBitmapFrom(rootView)
        // If the builder returns null, no spotlight starts.
        val simpleTarget = SimpleTarget.Builder(activity)
            .setPoint(Visuals.getScreenWidth() / 2, Visuals.getScreenHeight() / 2)
            .setBitmap(null)
            .setTutorialDataStep(tutorialDataStep)
            .setBlurBitmap(blurredBitmap)
            .setTouchArea(Rect(0, 0, Visuals.getScreenWidth().toInt(), Visuals.getScreenHeight().toInt()))
            .setDescription(if (!params.isHighlightOnly) text else null)
            .build() ?: return
        createSpotlight(activity, simpleTarget, dialog)
    }

    private fun createSpotlight(activity: AppCompatActivity, simpleTarget: SimpleTarget, dialog: DialogFragment? = null) {
        // Replaces any stored spotlight with a new one holding this single target.
        spotlight = Spotlight.with(activity, dialog).setTargets(simpleTarget)
        val listener = TouchListener(spotlight!!, params.completionBlock)
        // On a tap, the order is: click sound, then the TutorialManager step is finished, then the
        // target is finished and the completion block runs.
        spotlight?.setTouchListener {
            AudioManager.getInstance(activity).playClickSound()
            TutorialManager.getSharedManager(activity).finishCurrentStep()
            listener.onTargetClicked()
        }
        spotlight?.start()
    }

    /**
     * Closing only the current target ends the tutorial step shown. Clearing the field makes later
     * calls do nothing.
     */
    fun close() {
        spotlight?.closeCurrentTarget()
        spotlight = null
    }
}
