/*
 * Builds a displayable pack from a Booster model, using the context only while it is built. The
 * pack's own product comes from BoosterPacksManager. Related product ids are resolved through
 * PurchaseManager. The booster action and the details come from ProductsProvider. showClosure
 * reads the router only when it is run.
 */
package com.zalmerio.zero2hero.manager

import android.content.Context

import com.zalmerio.zero2hero.engine.model.boosters.Booster
import com.zalmerio.zero2hero.manager.inapp.Product
import com.zalmerio.zero2hero.manager.inapp.ProductsProvider
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager
import com.zalmerio.zero2hero.manager.router.Router

class Pack (boosterModel: Booster, context: Context) {

    var packType: PackType
    var triggerModifier: String
    var triggerModifierDelay: Int
    var boundaryModifier: String?
    var duration: Long
    var product: Product
    var relatedProducts: ArrayList<Product>?
    var showClosure: Runnable
    var booster: ((Context) -> Runnable)?
    var packDetails: PackDetails?

    init {
        this.packType = boosterModel.type

        var relatedProducts = ArrayList<Product>()
        // Ids that findProduct cannot resolve are skipped, so relatedProducts can be shorter than
        // the model's list, and is empty when the model lists none.
        boosterModel.relatedProducts?.forEach { productId ->
            PurchaseManager.getSharedManager(context).findProduct(productId)?.let { relatedProducts.add(it) }
        }

        this.triggerModifier = boosterModel.triggerModifier
        this.triggerModifierDelay = boosterModel.triggerModifierCycles
        this.boundaryModifier = boosterModel.boundaryModifier
        this.duration = boosterModel.duration

        this.product = BoosterPacksManager.productByPack(context, boosterModel.type)

        this.relatedProducts = relatedProducts

        // If baseActivityInterface is null when this runs, nothing is shown. STARTER_PACK opens
        // its own screen, and every other type is passed to showUpgradePack.
        this.showClosure = Runnable {
            Router.getSharedRouter().baseActivityInterface.let { baseInterface ->
                if (boosterModel.type == PackType.STARTER_PACK) {
                    baseInterface?.showStarterPack()
                } else {
                    baseInterface?.showUpgradePack(boosterModel.type)
                }
            }
        }
        // Either value may be null, so callers must check booster and packDetails before using
        // them.
        this.booster = ProductsProvider.instance.careerBooster(boosterModel)
        this.packDetails = ProductsProvider.instance.packDetails(context, boosterModel)
    }
}
