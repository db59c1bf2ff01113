/*
 * Shows the shop products of one product type as fixed-width cards in a RecyclerView, loading the
 * product list once from the purchase manager when the adapter is built. Each bind sets the card's
 * title, price, image and background from its product. Chips products also get an info face that
 * lists their chip nominals. flipOpen and flipClose switch a card between that info face and its
 * normal face. Card taps go to the outer listener, except on a chips card whose info face is
 * showing.
 */
package com.zalmerio.zero2hero.view.game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.FormatHelper
import com.zalmerio.zero2hero.manager.inapp.Product
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager
import com.zalmerio.zero2hero.util.flip

class ShopPurchaseRecycleAdapter(context: Context?, val itemSpace: Int,
                                 val type: PurchaseManager.ProductType,
                                 var listener: ShopClickListener?) : RecyclerView.Adapter<ShopItemViewHolder>() {
    /**
     * Read once here and never reloaded; onBindViewHolder and getItemCount both use !!, so a null
     * list throws on first use.
     */
    private var dataSource: List<Product>? = PurchaseManager.getSharedManager(context).getProducts(type)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemViewHolder {
        val i = if (type == PurchaseManager.ProductType.CHIPS) R.layout.item_store_chips else R.layout.item_store
        val v = LayoutInflater.from(parent.context).inflate(i, parent, false)
        val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
        // Three cards share the parent width minus three gaps; for example, measuredWidth 960 with
        // itemSpace 30 gives (960 - 90) / 3 = 290 px per card.
        layoutParams.width = (parent.measuredWidth - 3 * itemSpace) / 3
        v.layoutParams = layoutParams
        return ShopItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: ShopItemViewHolder, position: Int) {
        val product = dataSource!![position]
        // A new listener is set on every bind, so a recycled holder always reports the product it
        // is bound to now.
        holder.listener = object : ShopItemClickListener {
            override fun onClick() {
                // While a chips card shows its info face, taps are swallowed so they cannot start
                // a purchase.
                if (product.productType == PurchaseManager.ProductType.CHIPS && holder.info_view?.visibility == View.VISIBLE)
                    return
                listener?.onPurchaseClick(product)
            }

            override fun onBuyClicked() {}
        }
        val context = holder.view.context
        var title = context.getString(product.productDescription)
        // Money products show their formatted money value on a second line of the title, which is
        // also used for info_title below.
        if (product.productType == PurchaseManager.ProductType.MONEY) {
            title += "\n" + FormatHelper.money(product.getMoneyValue(context))
        }
        when (product.productType) {
            PurchaseManager.ProductType.MONEY -> holder.root?.setBackgroundResource(R.drawable.bg_donate_green)
            PurchaseManager.ProductType.LIFE_ELIXIR -> holder.root?.setBackgroundResource(R.drawable.bg_sale_coins)
            PurchaseManager.ProductType.X2_SALARY -> holder.root?.setBackgroundResource(R.drawable.bg_salary)
            PurchaseManager.ProductType.CHIPS -> holder.root?.setBackgroundResource(R.drawable.bg_mega_bonus)
            else -> holder.root?.setBackgroundResource(R.drawable.bg_donate_green)
        }
        if (product.productType == PurchaseManager.ProductType.CHIPS) {
            holder.info_text?.apply {
                // Without a casino manager the info text is cleared and only this block is left,
                // so the title, price and image below are still bound.
                val casinoManager = LifeEngine.getSharedEngine(context).casinoManager ?: run {
                    text = ""
                    return@apply
                }
                // Stays empty if the casino manager has no balance object, so the info text is
                // cleared.
                var result = ""
                casinoManager.balanceObject?.let { balanceObject ->
                    var lines = 1
                    // Matching is by substring of productId, and the first matching pack wins
                    // because of the break.
                    for (donatePack in balanceObject.chips.donatePacks) {
                        if (product.productId.contains(donatePack.id)) {
                            // Two chips per line
                            for (i in donatePack.chips.indices) {
                                val nominal = donatePack.chips[i]
                                if (i % 2 == 0 && i != 0) {
                                    lines++
                                    result += "\n"
                                } else if (i != 0) {
                                    result += "\u00a0\u00a0"
                                }
                                result += casinoManager.formattedStringForNominal(nominal, false)
                            }
                            break
                        }
                    }
                    // Setting minLines and maxLines to the same count fixes the text height to the
                    // number of rows built.
                    maxLines = lines
                    minLines = lines
                }
                text = result
            }
            holder.info_title?.text = title
            holder.infoButton?.visibility = View.VISIBLE

            // These click handlers are attached only on chips cards; other cards only hide the
            // info button.
            holder.infoButton?.setOnClickListener { flipOpen(holder) }
            holder.close_info_button?.setOnClickListener { flipClose(holder) }
        } else {
            holder.infoButton?.visibility = View.GONE
        }

        holder.titleText!!.text = title
        holder.priceText!!.text = product.formattedPrice
        // A productImage of 0 means the product has no image of its own, so the default coins icon
        // is shown.
        if (product.productImage != 0) {
            holder.productImage!!.setImageResource(product.productImage)
        } else {
            holder.productImage!!.setImageResource(R.drawable.coins_icon_ads)
        }
    }

    /**
     * The close button starts at half scale so the second callback can grow it back to full size.
     * The first callback shrinks the info button over 100 ms and calls go only after that ends.
     * The third callback shows info_view and sets normal_view to INVISIBLE rather than GONE, so
     * the card keeps its layout space.
     */
    fun flipOpen(holder: ShopItemViewHolder) {
        holder.close_info_button?.scaleX = 0.5f
        holder.close_info_button?.scaleY = 0.5f

        holder.itemView.flip(
                200,
                { go ->
                    holder.infoButton?.animate()
                            ?.scaleX(0.5f)
                            ?.scaleY(0.5f)
                            ?.setDuration(100)
                            ?.withEndAction {
                                go()
                            }
                            ?.start()
                    true
                },
                {
                    holder.close_info_button?.animate()
                            ?.scaleX(1f)
                            ?.scaleY(1f)
                            ?.setDuration(100)
                            ?.start()
                },
                {
                    holder.info_view?.visibility = View.VISIBLE
                    holder.normal_view?.visibility = View.INVISIBLE

                }
        )

    }

    /**
     * This mirrors flipOpen. The info button is pre-shrunk, the close button shrinks before go is
     * called, and the faces swap back so normal_view is visible again.
     */
    fun flipClose(holder: ShopItemViewHolder) {
        holder.infoButton?.scaleX = 0.5f
        holder.infoButton?.scaleY = 0.5f

        holder.itemView.flip(
                200,
                { go ->
                    holder.close_info_button?.animate()
                            ?.scaleX(0.5f)
                            ?.scaleY(0.5f)
                            ?.setDuration(100)
                            ?.withEndAction {
                                go()
                            }
                            ?.start()
                    true
                },
                {
                    holder.infoButton?.animate()
                            ?.scaleX(1f)
                            ?.scaleY(1f)
                            ?.setDuration(100)
                            ?.start()
                },
                {
                    holder.info_view?.visibility = View.INVISIBLE
                    holder.normal_view?.visibility = View.VISIBLE
                }
        )


    }

    override fun getItemCount(): Int {
        // The count comes from the list loaded at construction, so it matches the positions used
        // in onBindViewHolder.
        return dataSource!!.size
    }
}
