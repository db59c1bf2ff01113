package com.zalmerio.zero2hero.view.casino

import android.graphics.Point
import android.view.View

/**
 * What the cloth and the frame calculator need from the bet table: its cells, the size of one
 * cell, the chip sizes and the cell parts a touch can fall in.
 */
interface BetTableViewProvider {
    val allViews: Set<BetTableAdapter.TableViewHolder>

    /**
     * The zero and the numbers 1 to 36, in ascending order.
     */
    val numberViews: List<BetTableAdapter.TableViewHolder>

    /**
     * The outside bets: dozens, columns and the even-money bets.
     */
    val combinationViews: List<BetTableAdapter.TableViewHolder>
    val zeroNumber: BetTableAdapter.TableViewHolder?
    val viewFrameSize: Size
    val chipDiameter: Float
    val dynamicChipDiameter: Float

    fun partContains(framePart: FrameCalculator.FramePart, x: Int, y: Int): Boolean

    fun convertPoint(view: View, clothView: ClothView, framePart: FrameCalculator.FramePart): Point
}
