/*
 * Inflates a bonus-card layout into this ConstraintLayout and shows a title and a detail text over
 * a background drawable. configure stores the active and inactive background resources and applies
 * the inactive background. activate and deactivate swap between those backgrounds and recolour
 * both texts. The two resource fields start at 0, so configure should run before activate or
 * deactivate.
 */
package com.zalmerio.zero2hero.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.view.base.text.AttributedTextView

class DonateCardView : ConstraintLayout {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    /**
     * The layout is inflated with this view as its parent, so findViewById can only find the two
     * text views after this call.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.item_donate_bonus_card, this)
        titleText = findViewById(R.id.titleText)
        detailText = findViewById(R.id.detailText)
    }

    var titleText: TextView
    lateinit var detailText: AttributedTextView
    var fullDetailRes = 0

    private var activeRes = 0
    private var inactiveRes = 0

    fun configure(@DrawableRes activeRes: Int,
                  @DrawableRes inactiveRes: Int,
                  title: String,
                  detail: String,
                  fullDetailRes: Int) {

        this.activeRes = activeRes
        this.inactiveRes = inactiveRes
        this.fullDetailRes = fullDetailRes

        setBackgroundResource(inactiveRes)
        titleText.text = title
        // The detail string becomes a spannable sized from the detail view's current text size,
        // truncated to an Int.
        detailText.setAttributedText(ResourceHelper.formSpannableString(context, detail, detailText.textSize.toInt(), 1.2f))
    }

    /**
     * If configure has not run, activeRes is 0 and setBackgroundResource(0) removes the
     * background.
     */
    fun activate() {
        setBackgroundResource(activeRes)
        titleText.setTextColor(ContextCompat.getColor(context, R.color.megabonus_active))
        detailText.setTextColor(ContextCompat.getColor(context, R.color.megabonus_active))
    }

    /**
     * configure sets only the inactive background, not the inactive colour; this also resets the
     * text colours.
     */
    fun deactivate() {
        setBackgroundResource(inactiveRes)
        titleText.setTextColor(ContextCompat.getColor(context, R.color.megabonus_inactive))
        detailText.setTextColor(ContextCompat.getColor(context, R.color.megabonus_inactive))
    }
}
