/*
 * Fills a store list with ShopAdsItem cells, each sized to a third of the parent's width, and
 * turns a tap on a cell into a call on the ShopClickListener. Items that carry a product report a
 * purchase, items without one report their ads type, and taps on disabled items are ignored. SALES
 * items are drawn from their product, while the other types use their title and a fixed label.
 * Lists are meant to be swapped through setupData so the old items' timers get cleared before the
 * new list is shown.
 */
package com.zalmerio.zero2hero.view.game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.manager.FormatHelper
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager
import com.zalmerio.zero2hero.util.ResourceHelper

class ShopAdsRecycleAdapter(context: Context, val itemSpace: Int, var listener: ShopClickListener?) : RecyclerView.Adapter<ShopItemViewHolder>() {

    // MARK: PROPERTIES
    private var dataSource: List<ShopAdsItem>? = null

    // MARK: ACTIONS
    fun setupData(items: List<ShopAdsItem>) {
        // Each old item gets clearTimer before the list is replaced; an item that is passed in
        // again is cleared as well, since there is no check against the new list.
        dataSource?.forEach {
            it.clearTimer()
        }
        dataSource = items;
        notifyDataSetChanged();
    }

    // MARK: OVERRIDE
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_store, parent, false)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Three cells plus three gaps fill the parent: with a measured width of 1080 and itemSpace
        // 30, each cell is (1080 - 90) / 3 = 330 px, and integer division drops any remainder.
        // This relies on the parent already having been measured.
        params.width = (parent.measuredWidth - itemSpace * 3) / 3
        view.layoutParams = params
        return ShopItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShopItemViewHolder, position: Int) {
        // The item is labelled so the click listener can still reach its fields inside nested run
        // blocks, where this is rebound to the product.
        dataSource?.get(position)?.run item@ {
            holder.listener = object : ShopItemClickListener {
                override fun onClick() {
                    // Taps on a disabled item are dropped before any listener call.
                    if (!this@item.enabled) {
                        return
                    }
                    // An item with a product is reported through onPurchaseClick; with no product,
                    // the item's type goes to onAdsClicked instead.
                    this@item.product?.run {
                        listener?.onPurchaseClick(this)
                    } ?: run {
                        listener?.onAdsClicked(this@item.type)
                    }
                }

                // Only onClick carries an action in this list.
                override fun onBuyClicked() = Unit
            }
            if (type == ShopAdsItemType.SALES) {
                // Sales
                holder.oldPriceText?.maxLines = 2
                // setLines(2) makes both price views exactly two lines tall, so sale cells keep
                // the same height whatever the price text.
                holder.oldPriceText?.setLines(2)
                holder.priceText?.maxLines = 2
                holder.priceText?.setLines(2)
                product?.run {
                    var shopText = holder.view.context.run {
                        getString(productDescription)
                    }.run {
                        // For MONEY products, the formatted amount from getMoneyValue goes on a
                        // second line under the description; other product types show the
                        // description alone.
                        if (productType == PurchaseManager.ProductType.MONEY) plus("\n").plus(
                            FormatHelper.money(
                                getMoneyValue(
                                    holder.view.context
                                )
                            )
                        ) else this
                    }
                    holder.titleText!!.text = shopText
                    holder.priceText!!.text = this.formattedPrice

                    // The old price is shown only when originalProduct has one; otherwise the view
                    // is set to GONE so it takes no space.
                    val old = originalProduct?.formattedPrice
                    if (old != null) {
                        holder.oldPriceText?.text = old
                        holder.oldPriceText?.visibility = View.VISIBLE
                    } else {
                        holder.oldPriceText?.visibility = View.GONE
                    }

                    // A productImage of 0 means no resource was set, so the coins icon is used in
                    // its place.
                    if (productImage != 0) {
                        holder.productImage!!.setImageResource(productImage)
                    } else {
                        holder.productImage!!.setImageResource(R.drawable.coins_icon_ads)
                    }
                }
            } else {
                holder.titleText?.run {
                    text = ResourceHelper.formSpannableString(
                        context, title,
                        textSize.toInt(), 1f
                    )
                }
                holder.priceText?.run {
                    // The label is built from a template holding an icon tag and the uppercased
                    // got string, scaled to 1.2 times the text size, and is also stored on the
                    // item's priceText before being shown.
                    val attributedText: CharSequence = ResourceHelper.formSpannableString(
                        context,
                        String.format("<ads_icon_head> %s", context.getString(R.string.button_title_got).toUpperCase()),
                        textSize.toInt(), 1.2f
                    )
                    this@item.priceText = attributedText
                    text = attributedText
                }

                // MONEY items get the coins icon; any other non-SALES type gets the mega bonus
                // icon.
                if (type == ShopAdsItemType.MONEY) {
                    holder.productImage?.setImageResource(R.drawable.coins_icon_ads)
                } else {
                    holder.productImage?.setImageResource(R.drawable.mega_bonus_icon)
                }
            }
            holder.setupModel(this)

            // A disabled item always shows the lock background, whatever its type; enabled items
            // pick their background by type.
            if (!enabled) {
                holder.root?.setBackgroundResource(R.drawable.bg_lock)
            } else {
                when (type) {
                    ShopAdsItemType.MONEY -> holder.root?.setBackgroundResource(R.drawable.bg_ads_coins)
                    ShopAdsItemType.MEGABONUS -> holder.root?.setBackgroundResource(R.drawable.bg_mega_bonus)
                    ShopAdsItemType.SALES -> holder.root?.setBackgroundResource(R.drawable.bg_sale_coins)
                }
            }
        }
    }

    /**
     * With no data set yet, the count is zero.
     */
    override fun getItemCount() = dataSource?.size ?: 0
}
