/*
 * Models a roulette bet as a type, a chip whose denomination is the stake, and the numbers it
 * covers. Types with a fixed set of numbers derive them from numbersWithType. Split, street,
 * corner, six-line and straight-up bets rely on numbers passed in, because that function returns
 * an empty list for them. The companion also maps a type to its multiplier and a number to a wheel
 * angle, and removeChip detaches the chip's image from its parent view.
 */
package com.zalmerio.zero2hero.view.casino

import android.view.ViewGroup

class Bet(val type: BetType, val chip: Chip, private val presetNumbers: List<Int>?, val tag: String? = null) {

    val betAmount: Int
        get() {
            return chip.denomination
        }

    val numbers: List<Int>
        get() {
            // Preset numbers take priority; otherwise the list is rebuilt from the type on every
            // read.
            return presetNumbers ?: numbersWithType(type)
        }

    enum class BetType {
        RED, BLACK, EVEN, ODD, SMALL, LARGE, FROM_1_TO_12, FROM_13_TO_24, FROM_25_TO_36, COLUMN_1, COLUMN_2, COLUMN_3, ZERO, SIXLINE, CORNER, STREET, SPLIT, STRAIGHT_UP
    }

    companion object {

        val allNumbers: List<Int> = (1..36).toList()

        /**
         * Each number's index in this list sets its angle in wheelAngleForNumber.
         */
        val corners = listOf(
            0,
            32,
            15,
            19,
            4,
            21,
            2,
            25,
            17,
            34,
            6,
            27,
            13,
            36,
            11,
            30,
            8,
            23,
            10,
            5,
            24,
            16,
            33,
            1,
            20,
            14,
            31,
            9,
            22,
            18,
            29,
            7,
            28,
            12,
            35,
            3,
            26
        )

        const val NUMBERS_COUNT = 37

        fun numbersWithType(type: BetType): List<Int> {
            // Split, street, corner, six-line and straight-up fall to the else branch and get an
            // empty list.
            return when (type) {
                // Four stepped ranges give 5+4+5+4 = 18 numbers: 1,3,5,7,9, then 12 to 18 even, 19
                // to 27 odd, 30 to 36 even.
                BetType.RED -> (1..9 step 2) + (12..18 step 2) + (19..27 step 2) + (30..36 step 2)
                BetType.BLACK -> (2..10 step 2) + (11..17 step 2) + (20..28 step 2) + (29..35 step 2)
                BetType.EVEN -> (2..36 step 2).toList()
                BetType.ODD -> (1..35 step 2).toList()
                BetType.SMALL -> (1..18).toList()
                BetType.LARGE -> (19..36).toList()
                // Columns step by 3 from their first number, so column 1 is 1,4,7,...,34, twelve
                // numbers in all.
                BetType.COLUMN_1 -> (1..34 step 3).toList()
                BetType.COLUMN_2 -> (2..35 step 3).toList()
                BetType.COLUMN_3 -> (3..36 step 3).toList()
                BetType.FROM_1_TO_12 -> (1..12).toList()
                BetType.FROM_13_TO_24 -> (13..24).toList()
                BetType.FROM_25_TO_36 -> (25..36).toList()
                BetType.ZERO -> listOf(0)
                else -> listOf()
            }
        }

        fun wheelAngleForNumber(number: Int): Float {
            // Index times 2π/37: 32 at index 1 gives about 0.170 rad and 0 at index 0 gives 0; a
            // number missing from the list has index -1 and gets a negative angle.
            return (2 * Math.PI / NUMBERS_COUNT * corners.indexOf(number)).toFloat()
        }

        fun multiplierForType(type: BetType?): Int {
            // Types not listed, such as RED, EVEN, SMALL, and a null type return 1; ZERO returns
            // the same 35 as STRAIGHT_UP.
            return when (type) {
                BetType.COLUMN_1,
                BetType.COLUMN_2,
                BetType.COLUMN_3,
                BetType.FROM_1_TO_12,
                BetType.FROM_13_TO_24,
                BetType.FROM_25_TO_36 -> 2
                BetType.ZERO,
                BetType.STRAIGHT_UP -> 35
                BetType.SIXLINE -> 5
                BetType.CORNER -> 8
                BetType.STREET -> 11
                BetType.SPLIT -> 17
                else -> 1
            }
        }
    }

    fun removeChip() {
        // Does nothing when the chip has no image or when the image's parent is not a ViewGroup.
        if (chip.imageView == null) return
        val parent = chip.imageView?.parent as? ViewGroup ?: return
        parent.removeView(chip.imageView)
    }

}
