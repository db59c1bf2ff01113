/*
 * Fetches Play Billing SkuDetails for products and attaches them with associateWithProduct.
 * retrieveProductsInfo caches details by product id, so repeated calls query only ids not seen
 * before. retrieveProductInfo queries one product every time and neither reads nor fills the
 * cache. Both report through the completed or failed Runnable.
 */
package com.zalmerio.zero2hero.manager.inapp;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RetrievingController {
    private BillingClient mBillingClient;
    /**
     * Product id to SkuDetails; filled only by retrieveProductsInfo, and entries are only ever
     * added.
     */
    private Map<String, SkuDetails> recentlyRetrieved;


    RetrievingController(BillingClient mBillingClient) {
        this.mBillingClient = mBillingClient;
        recentlyRetrieved = new HashMap<>();
    }

    /**
     * Success needs an OK response and a non-empty list, and only the first details entry is
     * attached; an empty list counts as failure.
     */
    public void retrieveProductInfo(Product product,
                                    Runnable onRetrieveCompleted,
                                    Runnable onRetrieveFailed) {


        List<String> productIdentifiers = Collections.singletonList(product.getProductId());

        SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
        skuDetailsParamsBuilder.setSkusList(productIdentifiers).setType(BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), (billingResult, skuDetailsList) -> {

            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null
                    && !skuDetailsList.isEmpty()) {

                product.associateWithProduct(skuDetailsList.get(0));

                onRetrieveCompleted.run();
            } else {
                onRetrieveFailed.run();
            }

        });
    }

    void retrieveProductsInfo(
            final List<Product> products,
            Runnable onRetrieveCompleted,
            Runnable onRetrieveFailed) {

        Log.i("BILLING RETRIEVING", "start retrieve async");
        List<String> productIdentifiers = new ArrayList<>();

        // Cached details are applied directly; only the rest are queried
        for (Product product : products) {
            if (recentlyRetrieved.containsKey(product.getProductId())) {
                product.associateWithProduct(recentlyRetrieved.get(product.getProductId()));
            } else {
                productIdentifiers.add(product.getProductId());
            }
        }

        // When every product was cached, completion runs synchronously before this method returns;
        // for example, three cached products trigger no query at all.
        if (productIdentifiers.isEmpty()) {
            onRetrieveCompleted.run();
            return;
        }

        SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
        skuDetailsParamsBuilder.setSkusList(productIdentifiers).setType(BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), (billingResult, skuDetailsList) -> {
            Log.i("BILLING RETRIEVING", "retrieved");

            // An empty but non-null list still counts as success. Products whose ids are not
            // returned keep their old details and stay uncached, so later calls query them again.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                Log.i("BILLING RETRIEVING", "purchase list size: " + skuDetailsList.size());

                for (SkuDetails skuDetails : skuDetailsList) {
                    Log.i("BILLING RETRIEVING", "retrieved info: " + skuDetails.toString());

                    // Details go to the first product with the same id; the loop stops there.
                    for (Product product : products) {
                        if (product.getProductId().equals(skuDetails.getSku())) {
                            product.associateWithProduct(skuDetails);
                            recentlyRetrieved.put(product.getProductId(), skuDetails);
                            break;
                        }
                    }

                }

                onRetrieveCompleted.run();
            } else {
                Log.i("BILLING RETRIEVING", "retrieve failed, code: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                onRetrieveFailed.run();
            }
        });
    }

}
