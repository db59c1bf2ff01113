/*
 * Lays out a betting table as a six-column spanned grid and exposes its cells and geometry to
 * callers through BetTableViewProvider. The cell getters read from the adapter, so they return
 * empty collections or null until setup has created it. Chip size, hit testing and point
 * conversion are delegated to a FrameCalculator built with this view. Call setup once after
 * construction; its work is posted so it runs after the current layout pass.
 */
package com.zalmerio.zero2hero.view.casino

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class BetTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), BetTableViewProvider {

    override val allViews: Set<BetTableAdapter.TableViewHolder> get() = tableAdapter?.allViews ?: setOf()
    override val numberViews: List<BetTableAdapter.TableViewHolder> get() = tableAdapter?.numberViews ?: listOf()
    override val combinationViews: List<BetTableAdapter.TableViewHolder> get() = tableAdapter?.combinationViews ?: listOf()
    override val zeroNumber: BetTableAdapter.TableViewHolder? get() = tableAdapter?.zeroNumber

    /**
     * One table cell's size. For example, a 600 by 700 px view gives 100 by 50. It is zero before
     * the view is measured.
     */
    override val viewFrameSize: Size get() = Size(measuredWidth / CELL_WIDTH_FACTOR, measuredHeight / CELL_HEIGHT_FACTOR)

    /**
     * The setter also assigns RecyclerView's adapter, keeping it in step with the typed reference
     * the getters read.
     */
    private var tableAdapter: BetTableAdapter? = null
        set(value) {
            field = value
            adapter = value
        }
    private val frameCalculator = FrameCalculator(this)

    override val chipDiameter: Float get() = frameCalculator.chipDiameter

    override val dynamicChipDiameter: Float get() = frameCalculator.getDynamicChipDiameter()

    override fun partContains(framePart: FrameCalculator.FramePart, x: Int, y: Int): Boolean =
        frameCalculator.partContains(framePart, x, y)

    override fun convertPoint(view: View, clothView: ClothView, framePart: FrameCalculator.FramePart): Point =
        frameCalculator.convertPoint(view, clothView, framePart)

    fun setup(context: Context) {
        // Posting defers adapter creation and grid setup so the measured sizes read below come
        // from a laid-out view.
        post {
            tableAdapter = BetTableAdapter(context)
            // With 600 by 700 px, the cells are 100 by 50, and the ratio passed as the last
            // argument is 2.
            val cellWidth = measuredWidth / CELL_WIDTH_FACTOR
            val cellHeight = measuredHeight / CELL_HEIGHT_FACTOR

            // Cells at these adapter positions span several rows or columns of the 6-column grid
            layoutManager = SpannedGridLayoutManager(
                SpannedGridLayoutManager.GridSpanLookup { position: Int ->
                    when (position) {
                        2 -> SpannedGridLayoutManager.SpanInfo(3, 1)
                        4, 16, 27, 39 -> SpannedGridLayoutManager.SpanInfo(1, 3)
                        5, 20, 35 -> SpannedGridLayoutManager.SpanInfo(1, 4)
                        9, 31 -> SpannedGridLayoutManager.SpanInfo(1, 6)
                        else -> SpannedGridLayoutManager.SpanInfo(1, 1)
                    }
                }, 6, cellWidth / cellHeight
            )
            addItemDecoration(BetTableDividerDecoration(context))
        }
    }

    /**
     * Returns null if setup has not yet run.
     */
    fun betViewWithNumber(number: Int): AppCompatTextView? {
        return tableAdapter?.betViewWithNumber(number)
    }

    /**
     * The factors are floats, so these divisions keep fractions instead of truncating.
     */
    companion object {
        // width
        const val CELL_WIDTH_FACTOR = 6f

        // height
        const val CELL_HEIGHT_FACTOR = 14f
    }
}
