/*
 * Shows a vertical list of recent casino wins in a RecyclerView, newest first. setup must run
 * before any other call, because it assigns the lateinit context, recycler view and adapter. The
 * adapter reads the outer items list directly, so addItem, updateLastItem and lastItem all work on
 * index 0. Changes reach the screen only through the adapter notifications those methods send.
 */
package com.zalmerio.zero2hero.view.casino

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.util.DeviceUtil

class InlineWinListView {
    lateinit var context: Context
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: WinItemsAdapter

    /**
     * Index 0 holds the most recent win, which is the first row shown.
     */
    var items : ArrayList<CasinoWinsController.WinItem> = ArrayList()

    fun setup(context: Context, recyclerView: RecyclerView) {
        this.context = context
        this.recyclerView = recyclerView

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        linearLayoutManager.stackFromEnd
        recyclerView.layoutManager = linearLayoutManager

        adapter = WinItemsAdapter(context)
        recyclerView.adapter = adapter
    }

    /**
     * Inserting at the front shifts every position, so the whole data set is redrawn instead of a
     * single row.
     */
    fun addItem(item: CasinoWinsController.WinItem) {
        items.add(0, item)
        adapter.notifyDataSetChanged()
    }

    /**
     * Used after the newest item has been changed in place; only row 0 is rebound.
     */
    fun updateLastItem() {
        adapter.notifyItemChanged(0)
    }

    /**
     * Returns the newest win, or null when no win has been added yet.
     */
    fun lastItem(): CasinoWinsController.WinItem? {
        return items.firstOrNull()
    }

    inner class WinItemsAdapter(private val context: Context) : RecyclerView.Adapter<WinItemsAdapter.WinItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinItemHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_last_win_inline, parent, false)

            val holder = WinItemHolder(view)
            // Each row is stretched to the list's inner width, which is its measured width minus
            // the horizontal padding, and given a fixed 45 dp height converted to pixels.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = parent.measuredWidth - parent.paddingRight - parent.paddingLeft
            layoutParams.height = DeviceUtil.convertDpToPixel(45f, context).toInt()
            view.layoutParams = layoutParams

            return holder
        }

        override fun onBindViewHolder(holder: WinItemHolder, position: Int) {
            val item = items[position]
            // The cell background follows item.isRed, and the cell text shows cellValue.
            holder.betValue.setBackgroundResource(if (item.isRed) R.drawable.casino_cell_red else R.drawable.casino_cell_black)
            holder.betValue.text = item.cellValue.toString()
            // Positive amounts use a plus-prefixed template in green, while zero or negative
            // amounts use a space-padded template in gray.
            if (item.value > 0) {
                val text = String.format("+ <ic_coins>[!>%d]", item.value)
                holder.winAmount.text = text
                holder.winAmount.setTextColor(ContextCompat.getColor(context, R.color.light_green))
            } else {
                val text = String.format("  <ic_coins>%d", item.value)
                holder.winAmount.text = text
                holder.winAmount.setTextColor(ContextCompat.getColor(context, R.color.darker_gray))
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class WinItemHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

            /**
             * Both views are looked up with findViewById on every access instead of being stored.
             */
            val betValue: TextView
                get() = itemView.findViewById(R.id.bet_cell)

            val winAmount: TextView
                get() = itemView.findViewById(R.id.win_amount)

            init {
                ButterKnife.bind(this, itemView)
            }
        }
    }
}
