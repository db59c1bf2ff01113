/*
 * Receives the store's user actions: purchases, info taps, ads items by type, and taps on booster
 * cells or their buy buttons.
 */
package com.zalmerio.zero2hero.view.game

import android.view.View
import com.zalmerio.zero2hero.manager.inapp.Product

interface ShopClickListener {
    fun onPurchaseClick(product: Product)
    fun infoClicked(inView: View, product: Product)
    fun onAdsClicked(type: ShopAdsItemType)
    fun onBoosterClicked(booster: ShopBoosterModel)
    fun onBoosterBuyClicked(model: ShopBoosterModel)
}
