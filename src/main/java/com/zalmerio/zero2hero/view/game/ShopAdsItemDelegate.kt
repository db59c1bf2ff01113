/*
 * Callback through which ShopAdsItem pushes countdown or final price text.
 */
package com.zalmerio.zero2hero.view.game

interface ShopAdsItemDelegate {
    fun priceTextUpdated(price: CharSequence)
}
