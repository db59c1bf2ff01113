/*
 * LeftIconButton that can carry an extra proView. After the base measure pass, it sizes that view
 * to 65 percent of the button height and shifts it right by 20 and down by 5 percent of that
 * height.
 */
package com.zalmerio.zero2hero.view.base.button

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ProButton : LeftIconButton {

    @JvmOverloads
    constructor(context: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    var proView: View? = null
        set(value) {
            field = value
            // Requesting layout makes onMeasure run again, so a newly assigned view gets sized.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        proView?.let { proView ->
            proView.layoutParams.width = (measuredHeight * 0.65f).toInt()
            proView.layoutParams.height = (measuredHeight * 0.65f).toInt()
            proView.translationX = measuredHeight * 0.2f
            proView.translationY = measuredHeight * 0.05f
        }

    }
}
