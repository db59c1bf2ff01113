package com.zalmerio.zero2hero.manager.inapp

/**
 * Data class for describe zth pack
 * @property productId product id
 * @property isBooster - whether the product is a booster
 * @property name - name of product
 * */
data class PacksInfo(
    var productId: String,
    var isBooster: Boolean,
    var name: String
)
