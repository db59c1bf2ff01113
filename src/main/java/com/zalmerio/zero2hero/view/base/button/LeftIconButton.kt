/*
 * Custom button that inflates a text-plus-icon layout and reads its settings from XML attributes:
 * label, icon, line count, icon weight, font ratio and timer flag. It sizes its text from the
 * measured height on every measure pass. Touches start a pair of scale animators, clicks play a
 * sound, and setEnabled dims the text. In timer mode the title is formatted from the day end time
 * held by AppManager and refreshed by a local broadcast. The receiver is unregistered on detach
 * and registered again on attach, tracked by timerTracking and receiverRegistered.
 */
package com.zalmerio.zero2hero.view.base.button

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.manager.AppManager
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.view.base.text.AttributedTextView

@Suppress("LeakingThis", "MemberVisibilityCanBePrivate")
open class LeftIconButton : FrameLayout {

    @JvmOverloads
    constructor(context: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        // Property initializers, including valueChangeReceiver and the default
        // fontHeightPercentage, run before this body, so init can register the receiver and
        // override the ratio.
        init(context, attrs)
    }

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * init assigns both names of each pair, so label and textView are the same view, as are icon
     * and iconView, and iconRoot and iconRootView.
     */
    lateinit var textView: AttributedTextView

    lateinit var icon: ImageView

    lateinit var iconRootView: LinearLayout
    lateinit var iconRoot: View

    lateinit var label: AttributedTextView
    lateinit var iconView: ImageView

    var title: String? = null
        set(value) {
            field = value
            // Copying into text makes onMeasure keep rendering the new title as a spannable sized
            // to the height; the plain text set below only shows until the next measure pass.
            text = value

            value?.let { textView?.text = it }
        }

    /**
     * Fraction of the measured height, less 4 px, used as the text size in pixels; the XML value
     * overrides this default.
     */
    var fontHeightPercentage: Float = 0.3f

    val textSize: Float
        get() = textView?.textSize ?: 0f

    private var timeString: String? = null

    private var padding: Int = 0
    /**
     * When non-null, this is rendered again through ResourceHelper on every measure; it is set
     * from XML or by the title setter.
     */
    private var text: String? = null

    private var scaleDownAnimator: Animator? = null
    private var scaleUpAnimator: Animator? = null

    private var timerTracking = false
    private var receiverRegistered = false

    /**
     * Unregistered in onDetachedFromWindow and registered again when a timer-mode button is
     * reattached.
     */
    private var valueChangeReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (context != null) {
                // The broadcast carries the new time string under extra_value, which becomes the
                // argument of the daily offer title format.
                setTimeString(intent.getStringExtra("extra_value"))
            }
        }
    }

    private fun setTimeString(value: String?) {
        timeString = value
        val titleFormat = context.getString(R.string.button_title_daily_offer_format)
        title = String.format(titleFormat, timeString)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.button_left_icon, this)

        textView = findViewById(R.id.textView)
        iconView = findViewById(R.id.iconView)
        iconRootView = findViewById(R.id.iconRootView)

        label = textView

        // breakStrategy exists only from API 23, so older devices keep the default line breaking.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            label.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        }

        icon = iconView
        iconRoot = iconRootView

        var timerMode = false

        attrs?.let {
            val styledAttributes = context
                    .obtainStyledAttributes(it, R.styleable.LeftIconButton)

            // Indices follow the order of the LeftIconButton styleable array; each getter falls
            // back to the given default when the attribute is absent.
            text = styledAttributes.getString(3)
            fontHeightPercentage = styledAttributes.getFloat(4, 0.3f)

            // -1 marks an absent line count, which keeps the layout's own setting.
            val lines = styledAttributes.getInt(2, -1)
            if (lines != -1) {
                textView.setLines(lines)
            }

            val params = iconRootView.layoutParams as LinearLayout.LayoutParams
            // Edits the icon container's existing LinearLayout params in place; the weight
            // defaults to 2.
            params.weight = styledAttributes.getFloat(1, 2f)

            val icon = styledAttributes.getDrawable(0)

            iconView.setImageDrawable(icon)

            // Timer mode can only be turned on from XML; a button built without attrs keeps it
            // false.
            timerMode = styledAttributes.getBoolean(5, false)

            // The TypedArray must be recycled after the last read.
            styledAttributes.recycle()
        }

        val shadowSize = resources.getDimension(R.dimen.text_shadow_radius)
        textView.setShadowLayer(shadowSize, 1f, 4f, ContextCompat.getColor(context, R.color.colorPrimaryDark))

        scaleDownAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_scale_down)

        scaleDownAnimator?.setTarget(this)

        scaleUpAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_scale_up)

        scaleUpAnimator?.setTarget(this)

        // The listener only animates and returns false, so the view's own touch handling still
        // runs and delivers clicks; a disabled button gets no animation.
        setOnTouchListener { _, event ->

            if (!isEnabled) {
                return@setOnTouchListener false
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> scaleDownAnimator?.start()
                // Cancel also scales back, so a touch that slides off does not leave the button
                // shrunk.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scaleUpAnimator?.start()
            }
            return@setOnTouchListener false
        }

        if (timerMode) {
            setTimeTracker()
        }
    }

    override fun performClick(): Boolean {
        // The sound plays before super runs the click listener.
        AudioManager.getInstance(context).playClickSound()
        return super.performClick()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Disabled buttons show the dimmed white_20 text.
        textView.setTextColor(ContextCompat.getColor(context,
                if (enabled) R.color.white else R.color.white_20))
    }

    private fun setTimeTracker() {
        // Sets the title at once from the stored day end time, before any broadcast arrives.
        setTimeString(AppManager.getSharedManager(context).dayEndTime)

        val receiver = valueChangeReceiver ?: return

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_DAY_END"))
        // timerTracking stays true after detach so onAttachedToWindow knows to register again;
        // receiverRegistered prevents a second registration while attached.
        timerTracking = true
        receiverRegistered = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach this is skipped, because init already registered the receiver.
        if (timerTracking && !receiverRegistered) {
            setTimeTracker()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example: a 104 px tall button with ratio 0.3 gets (104 - 4) * 0.3 = 30 px text.
        val textSize = (measuredHeight - 4) * fontHeightPercentage

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        text?.let { text ->
            val spannable = ResourceHelper.formSpannableString(context, text, textSize.toInt())
            textView.setAttributedText(spannable)
        }
    }

    override fun onDetachedFromWindow() {
        // This runs whenever the receiver exists, in or out of timer mode; clearing
        // receiverRegistered lets a reattach register it again.
        valueChangeReceiver?.let {
            LocalBroadcastManager.getInstance(context)
                    .unregisterReceiver(it)

            receiverRegistered = false
        }

        super.onDetachedFromWindow()
    }
}
