/*
 * Builds a fixed list of cells once, at construction; that list decides each position's layout,
 * label and bet. Each bind records which holder shows which position in holders, and the public
 * getters read only those recorded holders, so a cell never bound is missing from them. Each
 * holder keeps its cell's bet type, numbers and two colour resources; highlight and unhighlight
 * swap its background between the two.
 */
package com.zalmerio.zero2hero.view.casino

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.view.casino.Bet.BetType

/**
 * The cells of the bet table, in the order BetTableView's grid places them: the zero across the
 * top, then twelve rows of three numbers with the outside bets beside them (even-money bets and
 * dozens on the left, 1-18 and 19-36 on the right), and the three "2 to 1" columns at the bottom.
 * The corners left over are empty cells that carry no bet.
 */
class BetTableAdapter(private val context: Context) : RecyclerView.Adapter<BetTableAdapter.TableViewHolder>() {

    /**
     * Immutable description of one position; a null type marks an empty cell that carries no bet.
     */
    private class Cell(val type: BetType?, val numbers: List<Int>, val label: String, val viewType: Int)

    /**
     * Four cells on top, 45 in the twelve rows and five at the bottom make 54 cells. An outside
     * bet is added only in the row where it starts, e.g. row 1 adds EVEN, 1-12, 1, 2, 3 and 1-18,
     * while row 2 adds only 4, 5 and 6.
     */
    private val cells: List<Cell> = ArrayList<Cell>().apply {
        add(empty())
        add(empty())
        add(Cell(BetType.ZERO, listOf(0), "0", VIEW_TYPE_SMALL))
        add(empty())
        // The outside bets that start beside each row of numbers: left column, dozens, right column
        val left = mapOf(1 to BetType.EVEN, 4 to BetType.RED, 7 to BetType.BLACK, 10 to BetType.ODD)
        val dozens = mapOf(1 to BetType.FROM_1_TO_12, 5 to BetType.FROM_13_TO_24, 9 to BetType.FROM_25_TO_36)
        val right = mapOf(1 to BetType.SMALL, 7 to BetType.LARGE)
        for (row in 1..12) {
            left[row]?.let { add(outside(it)) }
            dozens[row]?.let { add(outside(it)) }
            // Row r holds 3r-2 to 3r, e.g. row 4 gives 10, 11 and 12.
            for (number in row * 3 - 2..row * 3) {
                add(Cell(BetType.STRAIGHT_UP, listOf(number), number.toString(), VIEW_TYPE_SMALL))
            }
            right[row]?.let { add(outside(it)) }
        }
        add(empty())
        add(empty())
        add(outside(BetType.COLUMN_1))
        add(outside(BetType.COLUMN_2))
        add(outside(BetType.COLUMN_3))
    }

    /**
     * The holder bound at each position.
     */
    private val holders = LinkedHashMap<Int, TableViewHolder>()

    /**
     * toSet returns a new set, so callers see a snapshot of the holders bound at this moment.
     */
    val allViews: Set<TableViewHolder>
        get() = holders.values.toSet()

    val numberViews: List<TableViewHolder>
        get() = holders.values.filter { it.type == BetType.STRAIGHT_UP || it.type == BetType.ZERO }.sortedBy { it.numbers[0] }

    val combinationViews: List<TableViewHolder>
        get() = holders.values.filter { it.type != null && it.type != BetType.STRAIGHT_UP && it.type != BetType.ZERO }

    val zeroNumber: TableViewHolder?
        get() = holders.values.firstOrNull { it.type == BetType.ZERO }

    fun betViewWithNumber(number: Int): AppCompatTextView? {
        // Null when the number isn't bound, or when its layout's text view is not an
        // AppCompatTextView.
        return numberViews.firstOrNull { it.numbers[0] == number }?.text as? AppCompatTextView
    }

    private fun empty() = Cell(null, listOf(), "", VIEW_TYPE_EMPTY)

    private fun outside(type: BetType): Cell {
        val label = when (type) {
            BetType.EVEN -> context.getString(R.string.bet_even)
            BetType.ODD -> context.getString(R.string.bet_odd)
            BetType.SMALL -> "1-18"
            BetType.LARGE -> "19-36"
            BetType.FROM_1_TO_12 -> "1-12"
            BetType.FROM_13_TO_24 -> "13-24"
            BetType.FROM_25_TO_36 -> "25-36"
            BetType.COLUMN_1, BetType.COLUMN_2, BetType.COLUMN_3 -> "2:1"
            // Red and black show their colour only
            else -> ""
        }
        val columnBet = type == BetType.COLUMN_1 || type == BetType.COLUMN_2 || type == BetType.COLUMN_3
        // Column bets use the small layout; every other outside bet uses the vertical one.
        return Cell(type, Bet.numbersWithType(type), label, if (columnBet) VIEW_TYPE_SMALL else VIEW_TYPE_VERTICAL)
    }

    override fun getItemCount(): Int = cells.size

    override fun getItemViewType(position: Int): Int = cells[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        val layout = when (viewType) {
            VIEW_TYPE_SMALL -> R.layout.item_bet_small
            VIEW_TYPE_VERTICAL -> R.layout.item_bet_vertical
            else -> R.layout.bet
        }
        return TableViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
        val cell = cells[position]
        // Dropping the holder's old position first keeps each holder under a single key, so a
        // recycled holder is never reported for two cells.
        holders.entries.removeAll { it.value === holder }
        holders[position] = holder

        holder.type = cell.type
        holder.numbers = cell.numbers
        holder.text?.text = cell.label

        val red = Bet.numbersWithType(BetType.RED)
        // && binds tighter than ||, so numbers[0] is read only for straight-up cells; the empty
        // list of an empty cell is never indexed.
        val isRed = cell.type == BetType.RED || cell.type == BetType.STRAIGHT_UP && red.contains(cell.numbers[0])
        // Every straight-up number outside the red set counts as black; zero has its own type, so
        // it is neither.
        val isBlack = cell.type == BetType.BLACK || cell.type == BetType.STRAIGHT_UP && !red.contains(cell.numbers[0])
        holder.color = when {
            isRed -> R.color.bet_red
            isBlack -> R.color.bet_black
            cell.type == BetType.ZERO -> R.color.bet_green
            else -> R.color.bet_transparent
        }
        holder.highlightedColor = when {
            isRed -> R.color.bet_red_highlighted
            isBlack -> R.color.bet_black_highlighted
            else -> R.color.white_30
        }
        // Applying the base colour also clears any highlight left over from the holder's previous
        // cell.
        holder.unhighlight()
    }

    inner class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null when the layout has no text id, and the label is then skipped.
         */
        val text: TextView? = itemView.findViewById(R.id.text)

        /**
         * Null for an empty cell.
         */
        var type: BetType? = null
        var numbers: List<Int> = listOf()
        internal var color = R.color.bet_transparent
        internal var highlightedColor = R.color.white_30

        /**
         * Outside bets, zero and empty cells all highlight with white_30.
         */
        fun highlight() {
            itemView.setBackgroundColor(ContextCompat.getColor(context, highlightedColor))
        }

        fun unhighlight() {
            itemView.setBackgroundColor(ContextCompat.getColor(context, color))
        }
    }

    companion object {
        /**
         * View types only choose the layout inflated in onCreateViewHolder.
         */
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_SMALL = 1
        private const val VIEW_TYPE_VERTICAL = 2
    }
}
