/*
 * Holds one tutorial step parsed from JSON and converts its position strings. Text positions
 * become a bit mask of edge and centre flags, and pointer positions become a PointF; each falls
 * back to centre.
 */
package com.zalmerio.zero2hero.manager.tutorial

import android.graphics.PointF

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TutorialDataStep {
    companion object {
        val TOP = 0b000000001
        val BOTTOM = 0b000000010
        val LEFT = 0b000000100
        val RIGHT = 0b000001000
        val CENTER_VERTICAL = 0b000010000
        val CENTER_HORIZONTAL = 0b000100000

        /**
         * Starts with both centre flags set, and xor and or apply left to right. So "top right"
         * gives 48 xor 16 or 1 = 33, then 33 xor 32 or 8 = 9. Matching is case-sensitive, top
         * beats bottom, and right beats left.
         */
        fun pointerPositionInt(value: String): Int {
            var place = CENTER_HORIZONTAL or CENTER_VERTICAL

            if (value.contains("top")) {
                place = place xor CENTER_VERTICAL or TOP
            } else if (value.contains("bottom")){
                place = place xor CENTER_VERTICAL or BOTTOM
            }

            if (value.contains("right")) {
                place = place xor CENTER_HORIZONTAL or RIGHT
            } else if (value.contains("left")) {
                place = place xor CENTER_HORIZONTAL or LEFT
            }

            return place
        }

        /**
         * Expects "x;y", so "0.2;0.8" gives (0.2, 0.8). Any other part count yields centre, and
         * non-numeric parts make toFloat throw.
         */
        fun pointerPointF(value: String): PointF {
            val components = value.split(";")
            if (components.size != 2) {
                return PointF(0.5f, 0.5f)
            }
            
            return PointF(components.first().toFloat(), components.last().toFloat())
        }
    }

    @JsonProperty("id")
    var id : String = ""
    @JsonProperty("text")
    var text : String? = null
    @JsonProperty("pointerPosition")
    var pointerPosition : String? = null
    @JsonProperty("pointerHide")
    var hidePointer = false
    @JsonProperty("textPosition")
    var textPosition : String? = null
    @JsonProperty("index")
    var index : String? = null
    @JsonProperty("pivot")
    var pivot = true
    @JsonProperty("skipConfirmation")
    var skipConfirmation = false
    @JsonProperty("popup")
    var popupConfirmation = false
    @JsonProperty("skippable")
    var skippable = false

    /**
     * A null pointerPosition yields the centre point (0.5, 0.5).
     */
    fun ponterPointF() : PointF {
        val str = pointerPosition ?: return PointF(0.5f, 0.5f)
        return pointerPointF(str)
    }

    fun textPositionInt() : Int {
        val str = textPosition ?: return CENTER_HORIZONTAL or CENTER_VERTICAL
        return pointerPositionInt(str)
    }
}
