/*
 * Shows a fixed grid of fifteen day cells for the daily bonus, where the cell at position p stands
 * for day p+1. Each cell shows a coin amount of day times 1000. When casino_type is 1 and the
 * engine's casino manager has a dailyBonus entry at that position, the cell also shows a chip
 * total. The currentDay given to the constructor decides whether each cell looks collected,
 * current or locked. Only the current cell passes taps on to the supplied runnable.
 */
package com.zalmerio.zero2hero.view.game.daily

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.FormatHelper
import com.zalmerio.zero2hero.manager.GameManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView

class DailyBonusAdapter(
        private val context: Context,
        private val currentDay: Int,
        private val collectBonusRunnable: Runnable?
) : RecyclerView.Adapter<DailyBonusAdapter.BonusViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_daily_bonus, parent, false)

        return BonusViewHolder(view)
    }

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) {
        // chipCount stays 0, and the chip line is left out, when casino_type is not 1, when the
        // casino manager is null, or when dailyBonus has no entry at this position.
        var chipCount = 0

        val day = position + 1

        if (GameManager.getSharedManager().casino_type == 1) {
            LifeEngine.getSharedEngine(context).casinoManager?.let {
                // A null dailyBonus counts as size 0, and this size check guards the index used on
                // the next line.
                if ((it.dailyBonus?.size ?: 0) > position) {
                    for (nominalCount in it.dailyBonus!![position]) {
                        // The chip total is the sum of nominal times count, so entries (5, 2) and
                        // (25, 1) give 35.
                        chipCount += nominalCount.nominal * nominalCount.count
                    }
                }
            }
        }


        // With currentDay 4, day 3 is COLLECTED, day 4 is CURRENT and day 5 is NONE.
        holder.type = when {
            day < currentDay -> DailyBonusType.COLLECTED
            day == currentDay -> DailyBonusType.CURRENT
            else -> DailyBonusType.NONE
        }

        val title = context.getString(R.string.alert_subtitle_day_format).format(day)
        holder.itemView.findViewById<TextView>(R.id.title).text = title
        // The coin amount is day times 1000, so day 3 formats 3000.0.
        var description = "<ic_coins> %s".format(FormatHelper.money((day * 1000).toDouble()))

        if (chipCount > 0) {
            description += "\n"
            description += "<ic_chip> %d".format(chipCount)
        }

        if (holder.type == DailyBonusType.COLLECTED) {
            holder.itemView.alpha = 0.7f
            holder.itemView.findViewById<View>(R.id.checkmark).visibility = View.VISIBLE
            // Holders are recycled, so the non-current branches clear any click listener left over
            // from an earlier bind.
            holder.itemView.setOnClickListener(null)
        } else if (holder.type == DailyBonusType.NONE) {
            holder.itemView.alpha = 0.5f
            holder.itemView.findViewById<View>(R.id.checkmark).visibility = View.INVISIBLE
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.alpha = 1.0f
            holder.itemView.findViewById<View>(R.id.checkmark).visibility = View.INVISIBLE
            // If the runnable is null, the current cell still takes taps but does nothing with
            // them.
            holder.itemView.setOnClickListener { collectBonusRunnable?.run() }
        }

        holder.itemView.findViewById<AdaptiveSizeTextView>(R.id.price).also {
            it.text = ResourceHelper.formSpannableString(context, description, null, it.textSize.toInt(), 1.0f)
        }
    }

    /**
     * The count is always 15, whatever the size of dailyBonus, and positions past that list simply
     * get no chip line.
     */
    override fun getItemCount() = 15

    enum class DailyBonusType {
        NONE,
        CURRENT,
        COLLECTED
    }

    class BonusViewHolder(holderView: View) : RecyclerView.ViewHolder(holderView) {

        /**
         * The type is set again on every bind, so this default only holds until the first bind.
         */
        var type: DailyBonusType = DailyBonusType.NONE
    }

}
