/*
 * Divides the table frame reported by the provider into a three-by-three grid of rectangles (four
 * corners, four edges and a middle) for hit-testing, and maps an anchor point of a view into
 * another view's coordinates. Every size is read from the provider again on each call, so results
 * follow the current frame with nothing cached. Chip sizes are also derived from the frame height.
 */
package com.zalmerio.zero2hero.view.casino

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.zalmerio.zero2hero.util.ViewHelper

class FrameCalculator(private val tableViewProvider: BetTableViewProvider) {

    enum class FramePart { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT, INNER }

    /**
     * Seventy percent of the frame height, e.g. a 200 px tall frame gives a 140 px chip.
     */
    val chipDiameter: Float
        get() = tableViewProvider.viewFrameSize.height * CHIP_DIAMETER_PART

    /**
     * Each corner takes a quarter of the frame in each direction, so a 400 x 200 frame gives 100 x
     * 50 corners, and the edges and middle fill the rest.
     */
    private val cornerSize: Size
        get() {
            val frameSize = tableViewProvider.viewFrameSize
            return Size(frameSize.width * FRAME_CORNER_PART, frameSize.height * FRAME_CORNER_PART)
        }

    /**
     * Three times chipDiameter, so 140 px becomes 420 px.
     */
    fun getDynamicChipDiameter(): Float {
        return chipDiameter * DYNAMIC_CHIP_DIAMETER_FACTOR
    }

    private fun part(part: FramePart): Rect {
        val frameSize = tableViewProvider.viewFrameSize
        // One pixel wider and taller so points on the far edges are still inside
        val frameWidth = frameSize.width.toInt() + 1
        val frameHeight = frameSize.height.toInt() + 1
        val cornerWidth = cornerSize.width.toInt()
        val cornerHeight = cornerSize.height.toInt()
        // Example: for a 400 x 200 frame the padded size is 401 x 201 and corners are 100 x 50, so
        // TOP_RIGHT is (301, 0, 401, 50), TOP is (100, 0, 301, 50) and INNER is (100, 50, 301,
        // 151).
        return when (part) {
            FramePart.TOP_LEFT -> Rect(0, 0, cornerWidth, cornerHeight)
            FramePart.TOP_RIGHT -> Rect(frameWidth - cornerWidth, 0, frameWidth, cornerHeight)
            FramePart.BOTTOM_LEFT -> Rect(0, frameHeight - cornerHeight, cornerWidth, frameHeight)
            FramePart.BOTTOM_RIGHT -> Rect(frameWidth - cornerWidth, frameHeight - cornerHeight, frameWidth, frameHeight)
            FramePart.TOP -> Rect(cornerWidth, 0, frameWidth - cornerWidth, cornerHeight)
            FramePart.BOTTOM -> Rect(cornerWidth, frameHeight - cornerHeight, frameWidth - cornerWidth, frameHeight)
            FramePart.LEFT -> Rect(0, cornerHeight, cornerWidth, frameHeight - cornerHeight)
            FramePart.RIGHT -> Rect(frameWidth - cornerWidth, cornerHeight, frameWidth, frameHeight - cornerHeight)
            FramePart.INNER -> Rect(cornerWidth, cornerHeight, frameWidth - cornerWidth, frameHeight - cornerHeight)
        }
    }

    /**
     * Coordinates are in the frame's own space, starting at its top-left corner, and the rectangle
     * is rebuilt from the current frame size on every call.
     */
    fun partContains(framePart: FramePart, x: Int, y: Int): Boolean {
        return part(framePart).contains(x, y)
    }

    /**
     * Picks the point of fromView that matches the frame part and converts it into toView's
     * coordinates through ViewHelper.
     */
    fun convertPoint(fromView: View, toView: View?, part: FramePart?): Point {
        val centerPoint: Point
        val startPoint: Point
        val width = fromView.width
        val height = fromView.height

        val halfWidth = width / 2
        val halfHeight = height / 2

        // View.x and View.y are offsets within the parent, so the middle point is built in parent
        // coordinates and converted from the parent; fromView must have a ViewGroup parent or the
        // cast throws.
        if (part == FramePart.INNER) {
            val innerPoint = Point(fromView.x.toInt() + halfWidth, fromView.y.toInt() + halfHeight)
            centerPoint = ViewHelper.convertPoint(innerPoint, fromView.parent as ViewGroup, toView)
        } else {
            // These anchors are in fromView's local coordinates, and integer halves round down, so
            // a 45 px wide view gives 22 as its midpoint; a null part falls through to the
            // top-left corner.
            startPoint = when (part) {
                FramePart.TOP_LEFT -> Point(0, 0)
                FramePart.TOP_RIGHT -> Point(width, 0)
                FramePart.BOTTOM_LEFT -> Point(0, height)
                FramePart.BOTTOM_RIGHT -> Point(width, height)
                FramePart.TOP -> Point(halfWidth, 0)
                FramePart.BOTTOM -> Point(halfWidth, height)
                FramePart.LEFT -> Point(0, halfHeight)
                FramePart.RIGHT -> Point(width, halfHeight)
                else -> Point(0, 0)
            }

            centerPoint = ViewHelper.convertPoint(startPoint, fromView, toView)
        }

        return centerPoint
    }

    companion object {

        private const val CHIP_DIAMETER_PART = 0.7f
        private const val DYNAMIC_CHIP_DIAMETER_FACTOR = 3
        private const val FRAME_CORNER_PART = 0.25f
    }
}
