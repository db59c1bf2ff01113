/*
 * Replaces game.zerotohero with a prefix picked from the current app type in every inherited
 * product identifier: pack info, relationship keys and identifier lists all go through the same
 * replace.
 */
package com.zalmerio.zero2hero.manager.inapp

import com.zalmerio.zero2hero.manager.AppConfigurator

internal class ExpandedProductsProvider : ProductsProvider() {
    /**
     * This is a getter, so the app type is read again on every access. The else branch returns
     * game.zerotohero itself, which makes each replace a no-op.
     */
    private val repaceId: String
        get() = when (AppConfigurator.currentAppType()) {
            AppConfigurator.EAppType.TRICKY_GOBLINS -> "com.zalmerio.trickygoblins"
            AppConfigurator.EAppType.IDLE_DWARFS -> "com.zalmerio.idledwarfs"
            AppConfigurator.EAppType.GOLDY -> "com.zalmerio.goldy"
            AppConfigurator.EAppType.IDLE_GUY -> "com.zalmerio.idle_guy"
            else -> "game.zerotohero"
        }

    override fun packsInfo(): List<PacksInfo> = super.packsInfo().map {
        it.copy(productId = it.productId.replace("game.zerotohero", repaceId))
    }

    /**
     * Only the keys are rewritten and the values keep the old prefix. If two keys become equal,
     * mapKeys keeps the later entry.
     */
    override fun productIdsRelationships(): Map<String, String> = super.productIdsRelationships().mapKeys {
        val replacedString = it.key.replace("game.zerotohero", repaceId)
        replacedString
    }

    override fun allProductIdentifiers(): List<List<String>> = super.allProductIdentifiers().map { list ->
        list.map { it.replace("game.zerotohero", repaceId) }
    }
}
