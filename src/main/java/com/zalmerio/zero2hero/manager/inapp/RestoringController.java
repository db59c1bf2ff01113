/*
 * Restores owned in-app purchases. The code queries Play Billing for owned INAPP purchases and
 * reports their count to the listener. Then, for each PURCHASED purchase, it finds the matching
 * product in PurchaseManager's catalogs and either grants a MODIFIER product or consumes or
 * acknowledges the purchase. The listener lives in a field between the async query and its
 * callback and is cleared after reporting success, so it gets at most one success per call.
 */
package com.zalmerio.zero2hero.manager.inapp;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.util.ExtensionsKt;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;

import java.util.List;

class RestoringController {
    private BillingClient mBillingClient;
    private Context context;
    /**
     * Held across the async query; cleared after success, but left set after an error.
     */
    private PurchaseManager.PurchaseRestoreListener listener;

    RestoringController(Context context, BillingClient mBillingClient) {
        this.context = context;
        this.mBillingClient = mBillingClient;
    }

    /*
    Queries the owned in-app purchases and restores the products matching them.
     */
    void restorePurchasesWithProducts(PurchaseManager.PurchaseRestoreListener listener) {
        this.listener = listener;
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // A null list counts as zero purchases.
                int purchasesCount = purchases != null ? purchases.size() : 0;
                competeRestoringWithProductsCount(purchases, purchasesCount);
            } else {
                if (listener != null) {
                    listener.onPurchaseRestoreError();
                }
            }
        });
    }

    /**
     * Success is reported before any processing, so the count includes unmatched and not-PURCHASED
     * purchases; for example, three owned purchases with one unknown SKU still report 3.
     */
    private void competeRestoringWithProductsCount(List<Purchase> purchases, int purchasesCount) {

        if (listener != null) {
            listener.onPurchaseRestoreSuccess(purchasesCount);
            listener = null;
        }

        for (Purchase purchase : purchases) {

            Product productToRestore = null;

            // Search order: every list in getAllProducts, then modifier products, then booster
            // packs; each later list is searched only if nothing matched yet.
            for (List<Product> products : PurchaseManager.getSharedManager(context).getAllProducts().values()) {
                for (Product product : products) {
                    if (product.getProductId().equals(ExtensionsKt.getSku(purchase))) {
                        productToRestore = product;
                        break;
                    }
                }
            }

            if (productToRestore == null) {
                for (Product product : PurchaseManager.getSharedManager(context).getModifierProducts()) {
                    if (product.getProductId().equals(ExtensionsKt.getSku(purchase))) {
                        productToRestore = product;
                        break;
                    }
                }
            }

            if (productToRestore == null) {
                for (Product product : PurchaseManager.getSharedManager(context).getBoosterPackProducts()) {
                    if (product.getProductId().equals(ExtensionsKt.getSku(purchase))) {
                        productToRestore = product;
                        break;
                    }
                }
            }

            if (productToRestore != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Only MODIFIER products are granted and recorded as last purchased here; other
                // types are just consumed or acknowledged.
                if (productToRestore.getProductType() == PurchaseManager.ProductType.MODIFIER) {
                    PurchaseManager.getSharedManager(context).useProduct(context, productToRestore, false, purchase);
                    SharedPrefsHelper.setString(context, "last_purchased_product", ExtensionsKt.getSku(purchase));
                } else {
                    // Ids ending with ".c" are consumables; everything else is acknowledged
                    if (ExtensionsKt.getSku(purchase).endsWith(".c")) {
                        PurchaseManager.getSharedManager(context).consumePurchase(purchase.getPurchaseToken());
                    } else {
                        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                        builder.setPurchaseToken(purchase.getPurchaseToken());
                        // The acknowledgement result is not checked.
                        mBillingClient.acknowledgePurchase(builder.build(), billingResult -> {
                        });

                    }
                }
            }

            // Runs for every purchase, including those with no matching product, so the session is
            // saved once per owned purchase.
            SharedPrefsHelper.setBoolean(context, "first_purchase_tracked", true);

            LifeEngine.getSharedEngine(context).saveSession(context);
        }
    }
}
