// Stand-in for Google Play Billing 4 (not available here): a client that answers unpaid, always on the
// main looper. launchBillingFlow reports USER_CANCELED unless a test called setTestPurchaseResult(OK)
// (src/main never does): then it records a purchase of the SKU (PURCHASED, orderId "ORDER-<n>",
// signature = Base64 SHA-256 of its JSON) and reports it. queryPurchasesAsync answers the recorded
// purchases (testOwnedPurchases, empty by default); consumeAsync removes one. querySkuDetailsAsync
// answers every requested id: price_amount_micros from testPriceMicros (default 990000), price
// "$0.99" from it, currency USD, title = id. Calls before startConnection answer SERVICE_DISCONNECTED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        /**
         * These numbers differ from Play Billing, where SERVICE_DISCONNECTED is -1,
         * ITEM_UNAVAILABLE is 4, ITEM_ALREADY_OWNED is 7 and ITEM_NOT_OWNED is 8; only OK and
         * USER_CANCELED match.
         */
        public static final int SERVICE_DISCONNECTED = 2;
        public static final int ITEM_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 4;
        public static final int ITEM_NOT_OWNED = 5;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    // Test hooks.
    private static int testPurchaseResult = BillingResponseCode.USER_CANCELED;
    public static final List<Purchase> testOwnedPurchases = new ArrayList<>();
    public static final Map<String, Long> testPriceMicros = new HashMap<>();
    public static final List<String> consumedTokens = new ArrayList<>();
    public static final List<String> acknowledgedTokens = new ArrayList<>();
    private static int orders;

    public static void setTestPurchaseResult(int responseCode) { testPurchaseResult = responseCode; }

    public static void resetForTest() {
        testPurchaseResult = BillingResponseCode.USER_CANCELED;
        testOwnedPurchases.clear();
        testPriceMicros.clear();
        consumedTokens.clear();
        acknowledgedTokens.clear();
    }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases() { return this; }

        /**
         * This stub builds without a listener or enablePendingPurchases, unlike Play Billing,
         * whose build throws when either is missing.
         */
        public BillingClient build() { return new BillingClient(listener); }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    private BillingResult result(int code) {
        if (!ready) code = BillingResponseCode.SERVICE_DISCONNECTED;
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "response " + code);
    }

    /**
     * This stub is ready at once, before the setup callback runs, whereas Play Billing becomes
     * ready only once its service connects.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public boolean isReady() { return ready; }

    public void endConnection() { ready = false; }

    private static Purchase find(String sku, String token) {
        for (Purchase p : testOwnedPurchases) {
            if (p.getSkus().contains(sku) || p.getPurchaseToken().equals(token)) return p;
        }
        return null;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails details = params.skuDetails;
        int code = details == null ? BillingResponseCode.ITEM_UNAVAILABLE : testPurchaseResult;
        List<Purchase> purchases = null;
        if (code == BillingResponseCode.OK && find(details.getSku(), null) != null) {
            code = BillingResponseCode.ITEM_ALREADY_OWNED;
        } else if (code == BillingResponseCode.OK && ready) {
            purchases = new ArrayList<>();
            purchases.add(makePurchase(activity.getPackageName(), details.getSku()));
            testOwnedPurchases.addAll(purchases);
        }
        BillingResult answer = result(code);
        List<Purchase> answered = purchases;
        if (ready && listener != null) main.post(() -> listener.onPurchasesUpdated(answer, answered));
        return result(BillingResponseCode.OK);
    }

    private static Purchase makePurchase(String packageName, String sku) {
        try {
            int n = ++orders;
            String json = new JSONObject().put("orderId", "ORDER-" + n).put("packageName", packageName)
                    .put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED).put("purchaseToken", "token-" + n + "-" + sku)
                    .toString();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes("UTF-8"));
            return new Purchase(json, Base64.encodeToString(digest, Base64.NO_WRAP));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The SKU type is ignored here, so every recorded purchase is answered, unlike Play Billing,
     * which answers only purchases of the given type.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = ready ? new ArrayList<>(testOwnedPurchases) : new ArrayList<>();
        BillingResult answer = result(BillingResponseCode.OK);
        main.post(() -> responseListener.onQueryPurchasesResponse(answer, purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            long micros = testPriceMicros.getOrDefault(sku, 990000L);
            try {
                list.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type).put("title", sku)
                        .put("price", String.format(Locale.US, "$%.2f", micros / 1e6)).put("price_amount_micros", micros)
                        .put("price_currency_code", "USD").toString()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        BillingResult answer = result(BillingResponseCode.OK);
        main.post(() -> responseListener.onSkuDetailsResponse(answer, ready ? list : null));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean owned = ready && find(null, params.purchaseToken) != null;
        if (owned) acknowledgedTokens.add(params.purchaseToken);
        BillingResult answer = result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = ready ? find(null, params.purchaseToken) : null;
        if (purchase != null) {
            testOwnedPurchases.remove(purchase);
            consumedTokens.add(params.purchaseToken);
        }
        BillingResult answer = result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        main.post(() -> responseListener.onConsumeResponse(answer, params.purchaseToken));
    }
}
