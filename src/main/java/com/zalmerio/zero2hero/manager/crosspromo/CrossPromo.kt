/*
 * Holds cross-promotion constants and turns stored bonus indices into BonusState values by ordinal
 * position.
 */
package com.zalmerio.zero2hero.manager.crosspromo

object CrossPromo {

    const val CROSS_PROMO_BONUS = 5555
    /**
     * States are decoded by ordinal, so reordering them changes what stored indices mean.
     */
    enum class BonusState {
            NONE, SKIPPED, ACCEPTED, COMPLETED
    }

    @JvmStatic
    fun bonusStateForIndex(indexString: String): BonusState {
        // "2" gives ACCEPTED; a non-numeric string throws NumberFormatException and an index
        // outside 0..3 throws ArrayIndexOutOfBoundsException.
        return  BonusState.values()[Integer.parseInt(indexString)]
    }

    @JvmStatic
    fun bonusStateForIndex(index: Int): BonusState {
        return  BonusState.values()[index]
    }

    val crossPromoPackage: String
        get() {
            return "com.zalmerio.zero2hero"
        }

    val crossPromoLink: String
        get() {
            return "https://app.adjust.com/frhp6af"
        }
}
