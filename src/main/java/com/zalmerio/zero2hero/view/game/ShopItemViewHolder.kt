/*
 * Binds the views of one shop list row and keeps its price text in step with a ShopAdsItem model.
 * setupModel removes this holder as delegate of the previous model before becoming delegate of the
 * new one, so a recycled row stops getting price updates from the item it showed before.
 * priceTextUpdated posts new text to the view's queue, and a click anywhere on the row is passed
 * to listener when one is set.
 */
package com.zalmerio.zero2hero.view.game

import android.os.Build
import android.text.Layout
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.zalmerio.zero2hero.R

class ShopItemViewHolder(val view: View) : RecyclerView.ViewHolder(view), ShopAdsItemDelegate {

    val root = view.findViewById<View>(R.id.root)
    val titleText = view.findViewById<TextView>(R.id.title_text)
    /**
     * Nullable because findViewById returns null when the inflated layout has no view with this
     * id.
     */
    val productImage: ImageView? = view.findViewById(R.id.product_image)
    val priceText = view.findViewById<TextView>(R.id.price_text)
    val descriptionText: TextView = view.findViewById(R.id.description)
    val oldPriceText: TextView = view.findViewById(R.id.old_price_text)
    val infoButton: ImageView? = view.findViewById(R.id.info_button)
    var info_text = view.findViewById<TextView>(R.id.info_text)
    var info_title = view.findViewById<TextView>(R.id.info_title)
    var close_info_button = view.findViewById<ImageView>(R.id.close_info_button)
    var info_view = view.findViewById<ConstraintLayout>(R.id.info_view)
    var normal_view = view.findViewById<View>(R.id.normal_view)

    var listener: ShopItemClickListener? = null

    init {
        ButterKnife.bind(this, view)
        view.setOnClickListener { listener?.onClick() }

        info_text?.also {
            // Lets the info text shrink to fit, from 16 sp down to 3 sp in 1 sp steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                it, 3, 16,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )

            // breakStrategy and hyphenationFrequency only exist from API 23 (M).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
                it.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
            }
        }

    }

    var model: ShopAdsItem? = null

    fun setupModel(model: ShopAdsItem?) {
        this.model?.also {
            // Clears the delegate only if it still points here, so a holder that has since taken
            // this model keeps its updates.
            if (it.delegate == this) {
                it.delegate = null
            }
        }

        this.model = model

        model?.also {
            it.delegate = this
        }
    }

    override fun priceTextUpdated(text: CharSequence) {
        try {
            // A zero delay still queues the update to run later on the view's UI thread, so
            // callers on any thread can report a price.
            priceText?.postDelayed({
                priceText?.text = text
            }, 0)
        } catch (e: Exception) {

        }
    }

}
