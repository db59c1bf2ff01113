/*
 * Lists booster pack models in cells almost as wide as the parent and turns taps on a cell or on
 * its buy button into booster callbacks on the ShopClickListener. setupData is the only way to
 * replace the list, and it stops the old models' timers first.
 */
package com.zalmerio.zero2hero.view.game

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.util.DeviceUtil

class ShopBoostersRecycleAdapter(context: Context, val itemSpace: Int, var listener: ShopClickListener?) : RecyclerView.Adapter<ShopBoosterViewHolder>() {

    // MARK: PROPERTIES
    var dataSource: List<ShopBoosterModel>? = null
        private set

    // MARK: ACTIONS
    fun setupData(items: List<ShopBoosterModel>) {
        // Stopping each old model's timer ends its once-a-second updates before the list is
        // dropped.
        dataSource?.forEach {
            it.clearTimer()
        }
        dataSource = items;
        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopBoosterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_store_booster, parent, false)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Each cell is the parent's measured width less 10 dp, converted to pixels for this
        // device.
        params.width = parent.measuredWidth - DeviceUtil.convertDpToPixel(10f, parent.context).toInt()
        view.layoutParams = params
        return ShopBoosterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShopBoosterViewHolder, position: Int) {
        dataSource?.get(position)?.run {
            // The listener is rebuilt on every bind, so a reused holder reports the model now at
            // its position.
            holder.listener = object : ShopItemClickListener {
                override fun onClick() {
                    listener?.onBoosterClicked(this@run)
                }
                override fun onBuyClicked() {
                    listener?.onBoosterBuyClicked(this@run)
                }
            }
            holder.setupModel(this@run)
        }
    }

    override fun getItemCount() = dataSource?.size ?: 0
}
