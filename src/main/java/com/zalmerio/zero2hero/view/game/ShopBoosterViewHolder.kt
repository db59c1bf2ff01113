/*
 * Shows one booster pack cell and acts as its model's delegate, so the countdown text follows
 * whichever model is bound. Taps on the cell and on its buy button go to the listener the adapter
 * sets. Binding a new model first detaches this holder from the previous one, because holders are
 * reused for other positions.
 */
package com.zalmerio.zero2hero.view.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.manager.PackType
import com.zalmerio.zero2hero.view.base.button.TallSaleButton

class ShopBoosterViewHolder(val view: View) : RecyclerView.ViewHolder(view), ShopAdsItemDelegate {

    val title: TextView = view.findViewById(R.id.title_text)
    val backImage: ImageView = view.findViewById(R.id.pack_image)
    val timeText: TextView = view.findViewById(R.id.time_text)
    val buyButton: TallSaleButton = view.findViewById(R.id.sale_button)
    var model: ShopBoosterModel? = null
    var listener: ShopItemClickListener? = null

    init {
        ButterKnife.bind(this, view)
        view.setOnClickListener {
            listener?.onClick()
        }
        buyButton.setOnClickListener {
            listener?.onBuyClicked()
        }
    }

    fun setupModel(model: ShopBoosterModel?) {
        // The old delegate is dropped only if it is still this holder, since another holder may
        // already have taken the model over.
        if (this.model?.delegate == this) {
            this.model?.delegate = null
        }
        this.model = model
        if (model == null) {
            return
        }
        val product = model.pack ?: return
        model.delegate = this
        // STARTER_PACK gets the starter title, and every other pack type gets the career title.
        if (model.pack.packType == PackType.STARTER_PACK) {
            title.text = view.context.getString(R.string.booster_starter_pack)
        } else {
            title.text = view.context.getString(R.string.booster_career_pack)
        }
        backImage.setImageResource(getBackgroundByPackType(model.pack.packType))
        buyButton.setPrices(product.product.fakeFormattedPrice, product.product.formattedPrice)
        buyButton.setRedBackground()
    }

    override fun priceTextUpdated(text: CharSequence) {
        try {
            timeText?.let {
                // Timer ticks arrive on the Timer's thread, so the text change is posted to the
                // view with no delay to run on the UI thread.
                it.postDelayed({ timeText?.setText(text) }, 0)
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Types without their own drawable, such as STARTER_PACK, fall back to starter_smal_bg_1.
         */
        fun getBackgroundByPackType(packType: PackType): Int {
            return when (packType) {
                PackType.BOOSTER_PACK_1 -> R.drawable.booster_smal_bg_1
                PackType.BOOSTER_PACK_2 -> R.drawable.booster_smal_bg_2
                PackType.BOOSTER_PACK_3 -> R.drawable.booster_smal_bg_3
                PackType.BOOSTER_PACK_4 -> R.drawable.booster_smal_bg_4
                PackType.BOOSTER_PACK_5 -> R.drawable.booster_smal_bg_5
                PackType.BOOSTER_PACK_6 -> R.drawable.booster_smal_bg_6
                else -> R.drawable.starter_smal_bg_1
            }
        }
    }
}
