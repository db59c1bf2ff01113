/*
 * Static shortcuts over the shared PurchaseManager: lookups by fixed position in its product
 * lists, a readiness check for booster packs, and pass-through calls that buy or apply a product.
 * The lookups depend on the order and length of those lists; a list that is too short throws
 * IndexOutOfBoundsException.
 */
package com.zalmerio.zero2hero.manager.inapp;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.view.base.activity.BaseActivity;

public class PurchaseManagerWrapper {
    // Helpers
    public static boolean isReadyToUseBoosters(Context context) {
        // Starts as true, so an empty booster list counts as ready; a single pack that is not yet
        // associated makes the result false.
        boolean isReady = true;
        for (Product boosterPack : PurchaseManager.getSharedManager(context).getBoosterPackProducts()) {
            isReady &= boosterPack.isAssociated() ? true : false;
        }
        return isReady;
    }
    /**
     * Positions 0, 1 and 2 of the booster list are read as the starter pack and the two career
     * packs, so that list must keep this order.
     */
    public static Product starterPackProduct(Context context) {
        return PurchaseManager.getSharedManager(context).getBoosterPackProducts().get(0);
    }
    public static Product careerPack4Product(Context context) {
        return PurchaseManager.getSharedManager(context).getBoosterPackProducts().get(1);
    }
    public static Product careerPack9Product(Context context) {
        return PurchaseManager.getSharedManager(context).getBoosterPackProducts().get(2);
    }
    /**
     * Returns the second MONEY product, at index 1, not the first.
     */
    public static Product money35K(Context context) {
        return PurchaseManager.getSharedManager(context).getProducts(PurchaseManager.ProductType.MONEY).get(1);
    }
    public static Product salaryIncrease(Context context) {
        return PurchaseManager.getSharedManager(context).getProducts(PurchaseManager.ProductType.X2_SALARY).get(0);
    }
    public static Product lifeElixir(Context context) {
        return PurchaseManager.getSharedManager(context).getProducts(PurchaseManager.ProductType.LIFE_ELIXIR).get(0);
    }
    public static void purchaseProduct(BaseActivity baseActivity, Product product, Runnable successRunnable, Runnable failRunnable) {
        // Pauses the engine before handing the purchase and both callbacks to PurchaseManager;
        // nothing here resumes it.
        LifeEngine.getSharedEngine(baseActivity).pause();
        PurchaseManager.getSharedManager(baseActivity).purchaseProduct(baseActivity, product, successRunnable, failRunnable);
    }
    public static void useProductSilent(Context context, Product product, Purchase purchase) {
        // Passes false and true as fixed flags, the same values the longer overloads use, and
        // supplies no purchase price or sound setting.
        PurchaseManager.getSharedManager(context).useProduct(context, product, false, purchase, true);
    }
    public static void useProductSilent(Context context, Product product, Purchase purchase, boolean isPurchased, double expectedPurchasePrice) {
        // Sets playSound to true and forwards everything else unchanged.
        useProductSilent(context, product, purchase, isPurchased, expectedPurchasePrice, true);
    }
    public static void useProductSilent(Context context, Product product, Purchase purchase, boolean isPurchased, double expectedPurchasePrice, boolean playSound) {
        PurchaseManager.getSharedManager(context).useProduct(context, product, false, purchase, true, isPurchased, expectedPurchasePrice, playSound);
    }
}
