/*
 * Button that inflates a text-plus-icon layout, reads its icon, line count and text from XML, and
 * sizes its text to 30 percent of the measured height on each measure pass. Touches start
 * scale-down and scale-up animators that target the button, and clicks play a sound before the
 * listener runs. setEnabled dims the text. Unlike LeftIconButton it has no timer mode and keeps
 * its child views nullable.
 */
package com.zalmerio.zero2hero.view.base.button

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.view.base.text.AttributedTextView

@Suppress("LeakingThis")
open class LoadButton : FrameLayout {

    @JvmOverloads
    constructor(context: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    var textView: AttributedTextView? = null
    var iconView: ImageView? = null

    var title: String? = null
        set(value) {
            field = value
            // Only the view text changes. text keeps the XML value, and whenever that is non-null
            // the next onMeasure replaces this title with it.
            value?.let { textView?.text = it }
        }

    private var text: String? = null
    private var scaleDownAnimator: Animator? = null
    private var scaleUpAnimator: Animator? = null

    val textSize: Float
        get() = textView?.textSize ?: 0f

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.button_load, this)

        textView = findViewById(R.id.textView)
        iconView = findViewById(R.id.iconView)

        attrs?.let {
            val styledAttributes = context
                    .obtainStyledAttributes(it, R.styleable.LoadButton)

            // Indices follow the LoadButton styleable array order: 0 is the drawable, 1 the line
            // count and 2 the text.
            text = styledAttributes.getString(2)

            // -1 marks an absent line count, which keeps the layout's setting.
            val lines = styledAttributes.getInt(1, -1)
            if (lines != -1) {
                textView?.setLines(lines)
            }

            val icon = styledAttributes.getDrawable(0)

            iconView?.setImageDrawable(icon)

            // The TypedArray must be recycled after the last read.
            styledAttributes.recycle()
        }

        val shadowSize = resources.getDimension(R.dimen.text_shadow_radius)
        textView?.setShadowLayer(shadowSize, 1f, 4f, ContextCompat.getColor(context, R.color.colorPrimaryDark))

        scaleDownAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_scale_down)

        scaleDownAnimator?.setTarget(this)

        scaleUpAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_scale_up)

        scaleUpAnimator?.setTarget(this)

        // Returning false lets default handling still deliver clicks; a disabled button gets no
        // animation.
        setOnTouchListener { _, event ->

            if (!isEnabled) {
                return@setOnTouchListener false
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> scaleDownAnimator?.start()
                // Cancel also scales back, so an aborted touch does not leave the button shrunk.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scaleUpAnimator?.start()
            }
            return@setOnTouchListener false
        }
    }

    override fun performClick(): Boolean {
        AudioManager.getInstance(context).playClickSound()
        return super.performClick()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Disabled buttons show the dimmed white_20 text.
        textView?.setTextColor(ContextCompat.getColor(context,
                if (enabled) R.color.white else R.color.white_20))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example: a 100 px tall button gets 30 px text; unlike LeftIconButton, no 4 px is taken
        // off first.
        val textSize = measuredHeight * 0.3f

        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        text?.let { text ->
            val spannable = ResourceHelper.formSpannableString(context, text, textSize.toInt())
            textView?.setAttributedText(spannable)
        }
    }
}
