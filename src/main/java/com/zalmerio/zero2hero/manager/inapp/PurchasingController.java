/*
 * Carries one in-app purchase from launching the Play Billing flow through verification and
 * analytics to granting the product. purchaseProduct stores the chosen Product in a field and
 * starts the flow. The result comes back later through onPurchasesUpdated, which uses that stored
 * product to choose between verifying each returned purchase, falling back to a restore through
 * PurchaseManager, or reporting failure. verifyPurchase checks a new purchase with
 * HGPurchaseVerify and may chain an Adjust check; GameManager's main verification system decides
 * which result counts. A shared resuming step grants the product, runs the success callback or
 * shows an alert, then cleans up and saves the session.
 */
package com.zalmerio.zero2hero.manager.inapp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adjust.sdk.purchase.ADJPVerificationState;
import com.adjust.sdk.purchase.AdjustPurchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.zalmerio.hgpurchaseverify.HGPurchaseVerify;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.manager.AppConfigurator;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.ExtensionsKt;
import com.zalmerio.zero2hero.util.FacebookAuthManager;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface;

import java.util.HashMap;
import java.util.List;

/**
 * Tracks one purchase at a time: the product field is overwritten by each purchaseProduct call and
 * by restore lookups in verifyPurchase.
 */
class PurchasingController {
    /**
     * Common outcome handler for both verification systems; the HGPurchaseVerify path passes its
     * isUnverified flag as the boolean, and the Adjust path always passes false.
     */
    interface VerificationFinished{
        void perform(HGPurchaseVerify.EVerificationResult result, boolean bit);
    }

    /**
     * Product most recently passed to purchaseProduct, or matched during a restore;
     * onPurchasesUpdated treats null as no purchase in progress and restores instead.
     */
    private Product product;
    private BillingClient mBillingClient;

    PurchasingController(BillingClient mBillingClient) {
        this.mBillingClient = mBillingClient;
    }

    /**
     * Returns right after launching the flow; the billing outcome is delivered separately to
     * onPurchasesUpdated.
     */
    public void purchaseProduct(Activity activity,
                                Product product,
                                Runnable onPuchaseSuccess,
                                Runnable inPurchaseFail) {

        Log.i("InApp purchases", "Purchasing product: " + product.getProductId() + " for " + product.getPrice());

        // Set before the flow starts so that onPurchasesUpdated and verifyPurchase can match the
        // returned purchase against it.
        this.product = product;

        // The flow is built from the product's SkuDetails held in product.product.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(product.product).build();

        mBillingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * A new purchase (isRestore false) is verified asynchronously, and the product is granted only
     * from the verification outcome. A restore skips verification and grants at once. When
     * isAdjustVerificationIgnore is set, resuming runs at the end of this method while
     * verification still runs for analytics.
     */
    public void verifyPurchase(Context context, Purchase purchase, boolean isRestore, Runnable onPurchaseSuccess, BaseActivityInterface activityInterface) {
        // Order matters: grant the product first, then notify the caller or the user, and only
        // then clean up and save the session.
        final Runnable resuming = () -> {
            // On restore the field was not set by purchaseProduct, so it is replaced by a catalog
            // product whose id equals the purchase SKU; with no match the previous value stays.
            if (isRestore) {
                {
                    for (List<Product> products : PurchaseManager.getSharedManager(context).getAllProducts().values()) {
                        for (Product product : products) {
                            if (product.getProductId().equals(ExtensionsKt.getSku(purchase))) {
                                this.product = product;
                                break;
                            }
                        }
                    }
                }
            }

            // Grants only a PURCHASED purchase with a known product. MONEY and CHIPS products also
            // need a LifeEngine session, while other types need none. For example, a CHIPS
            // purchase with no session is not used, but the callback or alert below still runs.
            if (this.product != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && ((this.product.getProductType() != PurchaseManager.ProductType.MONEY && this.product.getProductType() != PurchaseManager.ProductType.CHIPS) || ((this.product.getProductType() == PurchaseManager.ProductType.MONEY || this.product.getProductType() == PurchaseManager.ProductType.CHIPS) && LifeEngine.getSharedEngine(context).getSession() != null))) {
                PurchaseManager.getSharedManager(context).useProduct(context, this.product, false, purchase);
            }

            // With a callback, cleanup and save happen immediately. Without one, an alert is shown
            // and cleanup, save and resume wait for the OK tap. If both are null, nothing more
            // happens.
            if (onPurchaseSuccess != null) {
                onPurchaseSuccess.run();
                PurchaseManager.getSharedManager(context).cleanup();
                LifeEngine.getSharedEngine(context).saveSession(context);
            } else if (activityInterface != null) {
                activityInterface.showAlert(context.getString(R.string.alert_title_success),
                        context.getString(R.string.alert_message_purchase_buy_success),
                        context.getString(R.string.button_title_ok), () -> {
                            PurchaseManager.getSharedManager(context).cleanup();
                            LifeEngine.getSharedEngine(context).saveSession(context);
                            LifeEngine.getSharedEngine(context).resume(context);
                        }, false);
            }
        };

        // Any exception while building the params or starting verification is only logged.
        // Resuming then runs only if the ignore flag is set.
        if (!isRestore) {
            try {

                // The product's SkuDetails JSON is sent with the purchase; it stays null when
                // there is no product or it has no details.
                String billingIdentifier = null;
                if (this.product != null && this.product.product != null) {
                    billingIdentifier = this.product.product.getOriginalJson();
                }

                // Base analytics params: SKU, order id, price and currency when a product is known
                // (else looked up by SKU), and app version. Each verification event copies this
                // map so its IsSuccess value stays separate.
                HashMap<HGAnalyticsEventsParameters, Object> map = new HashMap<HGAnalyticsEventsParameters, Object>() {{
                    put(HGAnalyticsEventsParameters.Id, ExtensionsKt.getSku(purchase));
                    put(HGAnalyticsEventsParameters.TransactionId, purchase.getOrderId());

                    Product purchasedProduct = product != null ? product : PurchaseManager.getSharedManager(context).findProduct(ExtensionsKt.getSku(purchase));
                    if (purchasedProduct != null) {
                        put(HGAnalyticsEventsParameters.PurchasePrice, purchasedProduct.getPrice());
                        put(HGAnalyticsEventsParameters.PurchaseCurrency, purchasedProduct.getCurrencyCode());
                    }
                    put(HGAnalyticsEventsParameters.AppVersion, AppConfigurator.AppVersionFlatten());
                }};

                // On Success, logs completion events unless they are disabled in prefs, the
                // product is null or the result is flagged unverified. It then marks has_purchases
                // and grants via resuming unless the ignore flag is set, since resuming already
                // ran in that case. NotVerified only cleans up silently; Failed shows an error
                // alert unless ignoring.
                VerificationFinished verificationFinished = (verificationResult, isUnverified) -> {
                    if (verificationResult == HGPurchaseVerify.EVerificationResult.Success) {

                        Log.i("InApp purchases", "Logging product: " + this.product.getProductId() + " for " + this.product.getPrice());
                        Log.i("InApp purchases", "Logging purchase id: " + purchase.getOrderId());


                        if (!SharedPrefsHelper.isDisabledLogPurchases(context) && this.product != null && !isUnverified) {
                            AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.InAppPurchaseCompleted, map);
                            AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.InAppPurchaseCompletedFirstTime, map);
                            // The first pack entry whose id equals the SKU picks the booster or
                            // starter event; SKUs that are not packs log nothing extra.
                            for (PacksInfo pi : ProductsProvider.Companion.getInstance().packsInfo())
                                if (pi.getProductId().equals(ExtensionsKt.getSku(purchase))) {
                                    if (pi.isBooster()) {
                                        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.InAppPurchaseCompletedPackBooster, map);
                                    } else {
                                        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.InAppPurchaseCompletedPackStarter, map);
                                    }
                                    break;
                                }
                        }
                        // Set on every Success, even when the analytics events above were skipped.
                        SharedPrefsHelper.setBoolean(context, "has_purchases", true);
                        FacebookAuthManager.Companion.getINSTANCE().checkAfterPurchase(context);

                        if (!GameManager.getSharedManager().isAdjustVerificationIgnore()) resuming.run();

                    } else {
                        Log.i("HGPurchase verification", "Verification not passed");

                        if (verificationResult == HGPurchaseVerify.EVerificationResult.NotVerified) {
                            PurchaseManager.getSharedManager(context).cleanup();
                        } else {
                            if (activityInterface != null && !GameManager.getSharedManager().isAdjustVerificationIgnore()) {
                                activityInterface.showAlert(context.getString(R.string.alert_title_error),
                                        context.getString(R.string.alert_message_purchase_buy_error),
                                        context.getString(R.string.button_title_ok), () -> {
                                            PurchaseManager.getSharedManager(context).cleanup();
                                        }, false);
                            }
                        }
                    }
                };

                // Always logs PurchaseVerificationAdjust with IsSuccess 1 or 0, but decides the
                // outcome only when Adjust is the main system. Passed maps to Success, NotVerified
                // to NotVerified, and any other state to Failed.
                Runnable verifyWithAdjust = () -> {
                    AdjustPurchase.verifyPurchase( ExtensionsKt.getSku(purchase), purchase.getPurchaseToken(), "", info -> {
                        HashMap<HGAnalyticsEventsParameters, Object> paramsForAdjust = new HashMap<>(map);
                        paramsForAdjust.put(HGAnalyticsEventsParameters.IsSuccess, info.getVerificationState() == ADJPVerificationState.ADJPVerificationStatePassed ? 1 : 0);
                        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.PurchaseVerificationAdjust, paramsForAdjust);
                        if (GameManager.getSharedManager().MainVerificationSystem() == GameManager.EVerificationSystem.Adjust) {
                            HGPurchaseVerify.EVerificationResult result = HGPurchaseVerify.EVerificationResult.Failed;
                            if (info.getVerificationState() == ADJPVerificationState.ADJPVerificationStatePassed) {
                                result = HGPurchaseVerify.EVerificationResult.Success;
                            } else if (info.getVerificationState() == ADJPVerificationState.ADJPVerificationStateNotVerified) {
                                result = HGPurchaseVerify.EVerificationResult.NotVerified;
                            }
                            verificationFinished.perform(result, false);
                        }
                    });
                };

                // Logs PurchaseVerificationHG only for results not flagged unverified, and
                // forwards to verificationFinished when this system is main. Adjust verification
                // runs next when the result is Failed or not flagged unverified. For example, an
                // unflagged Success still runs Adjust for its event, while a flagged Success skips
                // it.
                HGPurchaseVerify.instance().verifyPurchase(purchase.getOriginalJson(), purchase.getSignature(), billingIdentifier, (verificationResult, isUnverified) -> {
                    if (!isUnverified) {
                        HashMap<HGAnalyticsEventsParameters, Object> paramsForZalmerio = new HashMap<>(map);
                        paramsForZalmerio.put(HGAnalyticsEventsParameters.IsSuccess, verificationResult == HGPurchaseVerify.EVerificationResult.Success ? 1 : 0);
                        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.PurchaseVerificationHG, paramsForZalmerio);
                    }

                    if (verificationResult == HGPurchaseVerify.EVerificationResult.Success && !isUnverified) {
                        AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.HGPurchaseVerification, null);
                    }

                    if (GameManager.getSharedManager().MainVerificationSystem() == GameManager.EVerificationSystem.Zalmerio) {
                        verificationFinished.perform(verificationResult, isUnverified);

                    }
                    if (verificationResult == HGPurchaseVerify.EVerificationResult.Failed || !isUnverified) {
                        verifyWithAdjust.run();
                    }

                    return null;
                });
            } catch (Exception e) {
                Log.i("Purchase verification", "Verification failed");
            }
        }

        // Restores, and all purchases while the ignore flag is set, are granted here without
        // waiting for verification.
        if (isRestore || GameManager.getSharedManager().isAdjustVerificationIgnore()) resuming.run();
    }

    /**
     * True when any non-null purchase in the list has the checked product's id; a null list gives
     * false.
     */
    private boolean hasUnusedAndPurchasedProduct(List<Purchase> purchases, Product checkingProduct) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase == null) continue;
                if (ExtensionsKt.getSku(purchase).equals(checkingProduct.getProductId())) return true;
            }
        }
        return false;
    }

    /**
     * OK with purchases: if no product is in progress, restore all; if the list holds the product,
     * verify every purchase; for any other non-empty list, restore. ITEM_ALREADY_OWNED with a
     * product also restores. Every other case, including OK with a null list, fails.
     */
    void onPurchasesUpdated(Context context, int resultCode, List<Purchase> purchases, BaseActivityInterface activity,
                            Runnable onPuchaseSuccess, Runnable inPurchaseFail) {
        String message = null;
        String title = null;

        if (purchases != null) {
            purchases.size();
        }

        if (resultCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            if (product == null) {
                PurchaseManager.getSharedManager(context).restorePurchases(new PurchaseManager.PurchaseRestoreListener() {
                    @Override
                    public void onPurchaseRestoreSuccess(int numberRestored) {
                        if (onPuchaseSuccess != null) {
                            onPuchaseSuccess.run();
                        }
                    }

                    @Override
                    public void onPurchaseRestoreError() {
                        if (inPurchaseFail != null) {
                            inPurchaseFail.run();
                        }
                    }
                });
            } else if (hasUnusedAndPurchasedProduct(purchases, product)) {
                // Every purchase in the list is logged and verified, not only the matching one,
                // and each verification reads the shared product field.
                for (Purchase purchase : purchases) {
                    HashMap<HGAnalyticsEventsParameters, Object> params = new HashMap<HGAnalyticsEventsParameters, Object>() {{
                        put(HGAnalyticsEventsParameters.Id, ExtensionsKt.getSku(purchase));
                        put(HGAnalyticsEventsParameters.TransactionId, purchase.getOrderId());

                        Product purchasedProduct = product != null ? product : PurchaseManager.getSharedManager(context).findProduct(ExtensionsKt.getSku(purchase));
                        if (purchasedProduct != null) {
                            put(HGAnalyticsEventsParameters.PurchasePrice, purchasedProduct.getPrice());
                            put(HGAnalyticsEventsParameters.PurchaseCurrency, purchasedProduct.getCurrencyCode());
                        }

                        put(HGAnalyticsEventsParameters.AppVersion, AppConfigurator.AppVersionFlatten());
                    }};
                    AnalyticsManager.getInstance().logEvent(context, HGAnalyticsEvents.PurchaseCompleted, params);

                    SharedPrefsHelper.setString(context, "last_purchased_product", ExtensionsKt.getSku(purchase));
                    // Passed as a new purchase, so it goes through verification rather than an
                    // immediate grant.
                    verifyPurchase(context, purchase, false, onPuchaseSuccess, activity);
                }

                // Plays once per update, right after verification has started rather than after it
                // finishes.
                AudioManager.getInstance(context).playPurchaseSound();
            } else if (purchases.size() > 0) {
                PurchaseManager.getSharedManager(context).restorePurchases(new PurchaseManager.PurchaseRestoreListener() {
                    @Override
                    public void onPurchaseRestoreSuccess(int numberRestored) {
                        if (onPuchaseSuccess != null) {
                            onPuchaseSuccess.run();
                        }
                    }

                    @Override
                    public void onPurchaseRestoreError() {
                        if (inPurchaseFail != null) {
                            inPurchaseFail.run();
                        }
                    }
                });
            }

        } else if (resultCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && product != null) {
            // An already-owned item is handled by restoring owned purchases, so the existing
            // purchase is processed instead of reported as a failure.
            PurchaseManager.getSharedManager(context).restorePurchases(new PurchaseManager.PurchaseRestoreListener() {
                @Override
                public void onPurchaseRestoreSuccess(int numberRestored) {
                    if (onPuchaseSuccess != null) {
                        onPuchaseSuccess.run();
                    }
                }

                @Override
                public void onPurchaseRestoreError() {
                    if (inPurchaseFail != null) {
                        inPurchaseFail.run();
                    }
                }
            });
        } else {
            // Failure path: the caller's fail callback and cleanup run at once. Without a
            // callback, a warning alert delays cleanup and resume until OK is tapped.
            if (inPurchaseFail != null) {
                inPurchaseFail.run();
                PurchaseManager.getSharedManager(context).cleanup();
            } else {
                title = context.getString(R.string.alert_title_warning);

                // With neither callback nor activity, nothing is shown and no cleanup runs.
                if (activity != null) {
                    message = context.getString(R.string.alert_message_purchase_buy_error);
                    activity.showAlert(title, message, context.getString(R.string.button_title_ok), () -> {
                        PurchaseManager.getSharedManager(context).cleanup();
                        LifeEngine.getSharedEngine(context).resume(context);
                    }, false);
                }
            }
        }
    }

}
