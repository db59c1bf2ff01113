/*
 * Shows daily quests in a RecyclerView, one dialog_daily_quest_cell row per quest. setData
 * replaces the whole list and refreshes every row. Binding hands each quest to a DailyQuestCell,
 * which sets button, checkmark and reward visibility from the quest status, fills localized text
 * and, after layout, sizes a progress bar. Taps on a cell's button travel through
 * onGetQuestClicked to the DailyQuestAdapterCallback given at construction.
 */
package com.zalmerio.zero2hero.manager.daily_quests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.view.base.button.TextButton
import kotlin.math.roundToInt

class DailyQuestAdapter constructor(private val context: Context, private val onClickListener: DailyQuestAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-owned list. setData copies into it, so later changes to the caller's list reach the
     * rows only through another setData call.
     */
    private val dataSource = mutableListOf<DailyQuest>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_daily_quest_cell, parent, false)
        return DailyQuestCell(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder builds only DailyQuestCell, so this check always passes.
        if (holder is DailyQuestCell) setupModifierViewHolder(holder, position)
    }

    private fun setupModifierViewHolder(holder: DailyQuestCell, position: Int) {
        val quest = dataSource[position] ?: return
        holder.setupContent(quest)
    }

    fun setData(dataSource: List<DailyQuest>) {
        this.dataSource.clear()
        this.dataSource.addAll(dataSource)
        notifyDataSetChanged()
    }

    /**
     * Called from each cell's button listener; forwards the tapped quest to the constructor's
     * callback.
     */
    fun onGetQuestClicked(quest: DailyQuest) {
        onClickListener.onGetClicked(quest)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses one layout, so a constant view type is enough.
        return 1
    }

    inner class DailyQuestCell(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Quest last bound to this recycled cell. The click listener reads it at tap time, so a
         * reused view reports its current quest, not the one it was created for.
         */
        var quest: DailyQuest? = null
        var textView: TextView? = view.findViewById(R.id.text)
        var buttonRoot: TextButton? = view.findViewById(R.id.button)
        var buttonCheckmark:ImageView? = view.findViewById(R.id.button_checkmark)
        var progressRoot: View? = view.findViewById(R.id.progress_root)
        var progressBar: ImageView? = view.findViewById(R.id.progress_bar)
        var progressText: TextView? = view.findViewById(R.id.progress_text)
        var rewardText: TextView? = view.findViewById(R.id.reward_text)

        init {
            ButterKnife.bind(this, view)
            buttonRoot?.setOnClickListener {
                quest?.let {
                    this@DailyQuestAdapter.onGetQuestClicked(it)
                }
            }
        }

        fun setupContent(quest: DailyQuest) {
            this.quest = quest
            // Only COMPLETED_ONLY quests react to taps; IN_PROGRESS ones show the inactive
            // background and ignore clicks.
            buttonRoot?.setClickable(quest.status == DailyQuest.COMPLETED_ONLY)
            if (quest.status == DailyQuest.IN_PROGRESS) {
                buttonRoot?.setBackgroundResource(R.drawable.quest_inactive_button_1)
                buttonRoot?.setVisibility(View.VISIBLE)
                buttonCheckmark?.setVisibility(View.INVISIBLE)
                rewardText?.setVisibility(View.VISIBLE)
            } else if (quest.status == DailyQuest.COMPLETED_ONLY) {
                buttonRoot?.setBackgroundResource(R.drawable.quest_button_selector)
                buttonRoot?.setVisibility(View.VISIBLE)
                buttonCheckmark?.setVisibility(View.INVISIBLE)
                rewardText?.setVisibility(View.VISIBLE)
            } else if (quest.status == DailyQuest.COMPLETED_FINALLY) {
                buttonRoot?.setVisibility(View.GONE)
                buttonCheckmark?.setVisibility(View.VISIBLE)
                rewardText?.setVisibility(View.GONE)
            }

            // Text is looked up by quest.id, and every %s in it is replaced by the formatted
            // argument, or removed when that argument is null.
            val localizedString = ResourceHelper.getLocalizedStringSafe(itemView.context, quest.id)
            val desctiptionArgument = quest.formattedDescriptionArgument()
            textView?.setText(localizedString?.replace("%s", desctiptionArgument ?: ""))
            rewardText?.setText(" <ic_coins> " + quest.formattedMoneyReward())
            // Hidden until the posted block confirms usable goal and current values, so a recycled
            // cell never shows the previous quest's progress.
            progressRoot?.setVisibility(View.INVISIBLE)
            // Layout width is known only after the view is laid out
            progressBar?.post {
                if (quest.status != DailyQuest.COMPLETED_FINALLY) {
                    val goal = quest.intValueGoal()
                    // Int.MAX_VALUE from either goal or current ends the block early and leaves
                    // the progress row hidden.
                    if (goal == Int.MAX_VALUE) return@post

                    val current = quest.getIntValueCurrent(itemView.context)
                    if (current == Int.MAX_VALUE) return@post
                    val percent: Double = current.toDouble() / goal.toDouble()
                    progressText?.setText("$current / $goal")
                    // getWidth never returns null, so the 100 px fallback applies only when
                    // progressRoot itself is missing.
                    val parentWidth = progressRoot?.getWidth() ?: 100
                    progressRoot?.setVisibility(View.VISIBLE)
                    if (progressBar?.layoutParams is ViewGroup.MarginLayoutParams) {
                        // The copy keeps the bar's existing margins; only marginEnd is then
                        // replaced.
                        val lp = RelativeLayout.LayoutParams(progressBar?.layoutParams as ViewGroup.MarginLayoutParams)
                        // The bar fills by shrinking its end margin. With a parent width of 300
                        // and 20 of 50 done, percent is 0.4 and marginEnd is round(300 × 0.6) =
                        // 180.
                        lp.marginEnd = (parentWidth * (1 - percent)).roundToInt()
                        progressBar?.layoutParams = lp
                        progressBar?.requestLayout()
                    }
                }
            }
        }
    }
}
