/*
 * Reports a tap on a whole shop cell or on its buy button.
 */
package com.zalmerio.zero2hero.view.game

interface ShopItemClickListener {
    fun onClick()
    fun onBuyClicked()
}
