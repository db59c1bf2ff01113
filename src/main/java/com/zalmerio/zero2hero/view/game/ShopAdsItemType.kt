/*
 * Kinds of shop ad item, stored in ShopAdsItem.type.
 */
package com.zalmerio.zero2hero.view.game

enum class ShopAdsItemType {
    MONEY,
    SALES,
    MEGABONUS
}
