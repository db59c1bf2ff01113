/*
 * Sells, restores and grants in-app products through one Play Billing client held by a lazily
 * created shared manager. The catalogue is built once from ProductsProvider: money, x2 salary,
 * life elixir and chips products by type, plus modifier and booster pack products in their own
 * lists. Every billing request goes through connect, which queues callbacks until the client is
 * connected and restores owned purchases after the first connection. Purchase updates go to
 * PurchasingController with the callbacks saved by purchaseProduct, and useProduct grants a
 * product to the current session, then, unless silent, consumes or acknowledges it.
 */
package com.zalmerio.zero2hero.manager.inapp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.CharacterCasinoState;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.BoosterPacksManager;
import com.zalmerio.zero2hero.manager.Pack;
import com.zalmerio.zero2hero.manager.router.Router;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.ExtensionsKt;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface;
import com.zalmerio.zero2hero.view.casino.CasinoBalanceObject;
import com.zalmerio.zero2hero.view.casino.CasinoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Owns the billing client and the product catalogue built from ProductsProvider; purchases,
 * restores and product info go through the three controllers.
 */
public class PurchaseManager implements PurchasesUpdatedListener {

    /**
     * getProducts returns an empty list for MODIFIER and PACK, whose products are kept in separate
     * lists.
     */
    public enum ProductType {
        MONEY, CHIPS, LIFE_ELIXIR, X2_SALARY, MODIFIER, PACK
    }

    public interface PurchaseRestoreListener {
        void onPurchaseRestoreSuccess(int numberRestored);

        void onPurchaseRestoreError();
    }

    /**
     * Preferences key of the set of bought modifier timing identifiers.
     */
    private static final String PURCHASED_NON_CONSUMABLES = "purchased_non_consumables";
    /**
     * Discounts of the offer products; the discount is part of the offer's product id.
     */
    private static final String[] OFFER_DISCOUNTS = {"30", "50", "70"};
    /**
     * An endless bonus is a timer that outlives any game.
     */
    private static final long ENDLESS_SECONDS = Integer.MAX_VALUE;
    /**
     * Stats that take timed bonuses: the receiver listens for their timing ends and
     * getStatModifiersWithBonus checks them.
     */
    private static final String[] BONUS_IDENTIFIERS = {Stat.JOB_STAT_IDENTIFIER, Stat.ELIXIR_STAT_IDENTIFIERS};

    private static PurchaseManager sharedManager;

    private final Context context;
    private final BillingClient billingClient;
    private PurchasingController purchasingController;
    private final RestoringController restoringController;
    private final RetrievingController retrievingController;

    /**
     * A LinkedHashMap, so iteration follows the insertion order in setupProducts: money, x2
     * salary, life elixir, chips.
     */
    private final Map<ProductType, List<Product>> products = new LinkedHashMap<>();
    private final List<Product> modifierProducts = new ArrayList<>();
    private final List<Product> boosterPackProducts = new ArrayList<>();

    /**
     * Each entry is an onReady and onFail pair, either possibly null, waiting for the connection
     * in progress.
     */
    private final List<Runnable[]> waitingForConnection = new ArrayList<>();
    private boolean connecting = false;
    /**
     * Makes the automatic restore happen only after the first successful connection of this
     * manager.
     */
    private boolean restoredOnConnect = false;

    private WeakReference<Activity> purchasingActivity = new WeakReference<>(null);
    /**
     * Saved for onPurchasesUpdated, which the billing client calls on this listener rather than on
     * the caller.
     */
    private Runnable onPurchaseSuccess;
    private Runnable onPurchaseFail;

    /**
     * Saves the session when a timed bonus ends, so the dropped timer stays dropped.
     */
    private final BroadcastReceiver bonusEndedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Timing broadcasts without a true "ended" extra are ignored.
            if (intent.getBooleanExtra("ended", false)) {
                LifeEngine.getSharedEngine(context).saveSession(context);
            }
        }
    };

    /**
     * The first call fixes the context: the application context, or for null the application
     * instance; later arguments are ignored.
     */
    public static PurchaseManager getSharedManager(Context context) {
        if (sharedManager == null) {
            sharedManager = new PurchaseManager(context != null ? context.getApplicationContext() : ZTHApplication.getInstance());
        }
        return sharedManager;
    }

    private PurchaseManager(Context context) {
        this.context = context;
        // This manager is the purchases listener, so every purchase update from the client reaches
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        purchasingController = new PurchasingController(billingClient);
        // All three controllers share this client; only the purchasing one is replaced, by
        // cleanup.
        restoringController = new RestoringController(context, billingClient);
        retrievingController = new RetrievingController(billingClient);
        setupProducts();

        IntentFilter filter = new IntentFilter();
        // One action per bonus stat, built by TimingManager, so the receiver hears only these
        // timers.
        for (String identifier : BONUS_IDENTIFIERS) {
            filter.addAction(TimingManager.timingIntentAction(identifier));
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(bonusEndedReceiver, filter);
    }

    private void setupProducts() {
        ProductsProvider provider = ProductsProvider.Companion.getInstance();

        List<Product> money = new ArrayList<>();
        // The parse has no fallback: a part that is not a number once "k" is removed throws while
        // the manager is built, and a part without "k" is still multiplied, so "500" gives 500000.
        for (String id : provider.moneyProductIdentifiers()) {
            // "...money.35k.c" grants 35000
            double value = Double.parseDouble(idPart(id).replace("k", "")) * 1000;
            money.add(new Product(id, R.string.money_detail, ProductType.MONEY, R.drawable.ic_coins, value, Product.PRODUCT_NONE_DURATION, ""));
        }

        List<Product> salary = new ArrayList<>();
        for (String id : provider.salaryProductIdentifiers()) {
            salary.add(new Product(id, R.string.salary_x2_detail, ProductType.X2_SALARY, R.drawable.head_salary, 2.0, durationFromId(id), Stat.JOB_STAT_IDENTIFIER));
        }

        // Images follow the provider's order; from the fourth elixir on the last image is reused
        // because the index is clamped.
        int[] elixirImages = {R.drawable.elixir_icon_5hours, R.drawable.elixir_icon_2days, R.drawable.elixir_icon_20days};
        List<Product> elixir = new ArrayList<>();
        List<String> elixirIds = provider.elixirProductIdentifiers();
        for (int i = 0; i < elixirIds.size(); i++) {
            elixir.add(new Product(elixirIds.get(i), R.string.life_elixir, ProductType.LIFE_ELIXIR, elixirImages[Math.min(i, elixirImages.length - 1)], 2.0, durationFromId(elixirIds.get(i)), Stat.ELIXIR_STAT_IDENTIFIERS));
        }

        int[] chipsImages = {R.drawable.chips_pack_1, R.drawable.chips_pack_2, R.drawable.chips_pack_3};
        List<Product> chips = new ArrayList<>();
        List<String> chipsIds = provider.chipsProductIdentifiers();
        for (int i = 0; i < chipsIds.size(); i++) {
            // Chips carry no money value; the chips granted are looked up by product id in
            // useProduct.
            chips.add(new Product(chipsIds.get(i), R.string.chips_title, ProductType.CHIPS, chipsImages[Math.min(i, chipsImages.length - 1)], null, Product.PRODUCT_NONE_DURATION, ""));
        }

        products.put(ProductType.MONEY, money);
        products.put(ProductType.X2_SALARY, salary);
        products.put(ProductType.LIFE_ELIXIR, elixir);
        products.put(ProductType.CHIPS, chips);

        // A modifier product's timing identifier is the modifier it unlocks
        Map<String, String> relationships = provider.productIdsRelationships();
        for (String id : provider.modifiersProductIdentifiers()) {
            modifierProducts.add(new Product(id, ProductType.MODIFIER, Product.PRODUCT_ENDLESS_DURATION, relationships.get(id)));
        }

        for (PacksInfo pack : provider.packsInfo()) {
            // Pack products carry only id and type; their contents come from BoosterPacksManager
            // when used.
            boosterPackProducts.add(new Product(pack.getProductId(), ProductType.PACK));
        }
    }

    /**
     * The second-to-last dot segment of a product id, e.g. "30minutes" in "...x2.30minutes.c".
     */
    private static String idPart(String productId) {
        // A product id needs at least two dot segments, or this index is out of range.
        String[] parts = productId.split("\\.");
        return parts[parts.length - 2];
    }

    /**
     * Duration in seconds named by the product id: "30minutes", "5hours", "48hours" or "endless".
     */
    private static long durationFromId(String productId) {
        // Examples: "30minutes" gives 1800, "5hours" gives 18000, "48hours" gives 172800; a part
        // such as "2days" matches none and gives PRODUCT_NONE_DURATION.
        String part = idPart(productId);
        if (part.equals("endless")) {
            return Product.PRODUCT_ENDLESS_DURATION;
        } else if (part.endsWith("minutes")) {
            return TimeUnit.MINUTES.toSeconds(Long.parseLong(part.replace("minutes", "")));
        } else if (part.endsWith("hours")) {
            return TimeUnit.HOURS.toSeconds(Long.parseLong(part.replace("hours", "")));
        }
        return Product.PRODUCT_NONE_DURATION;
    }

    // Billing connection

    /**
     * Runs onReady once the billing client is connected, or onFail if the connection fails. The
     * first successful connection also restores the owned purchases.
     */
    private void connect(Runnable onReady, Runnable onFail) {
        // While a connection attempt runs, even a ready client queues the callbacks, so they run
        // with the queued ones when setup finishes.
        if (billingClient.isReady() && !connecting) {
            if (onReady != null) onReady.run();
            return;
        }
        waitingForConnection.add(new Runnable[]{onReady, onFail});
        // Only the first caller starts a connection; later ones just wait in the queue.
        if (connecting) return;
        connecting = true;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                connecting = false;
                boolean connected = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                // The queue is copied and cleared first, so a callback that calls connect again
                // runs at once on the ready client instead of changing the list being walked.
                List<Runnable[]> waiting = new ArrayList<>(waitingForConnection);
                waitingForConnection.clear();
                for (Runnable[] callbacks : waiting) {
                    Runnable callback = connected ? callbacks[0] : callbacks[1];
                    if (callback != null) callback.run();
                }
                // The flag is set before the call, which itself goes through connect and runs at
                // once because the client is ready.
                if (connected && !restoredOnConnect) {
                    restoredOnConnect = true;
                    restorePurchases(null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag is cleared: callbacks still queued wait until the next connect
                // call's setup finishes and runs them.
                connecting = false;
            }
        });
    }

    public void applicationResumed() {
        // With a ready client this connect does nothing; otherwise it starts a connection that
        // runs anything already queued.
        connect(null, null);
        TimingManager.start(context);
    }

    public void applicationPaused() {
        TimingManager.stop();
    }

    public void unregisterReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(bonusEndedReceiver);
    }

    // Purchasing

    public void purchaseProduct(Activity activity, Product product, Runnable onPurchaseSuccess, Runnable onPurchaseFail) {
        // The activity and callbacks are stored before connecting because the result arrives later
        // in onPurchasesUpdated.
        purchasingActivity = new WeakReference<>(activity);
        this.onPurchaseSuccess = onPurchaseSuccess;
        this.onPurchaseFail = onPurchaseFail;
        // On a failed connection the fail callback runs and cleanup drops the stored state.
        connect(() -> purchasingController.purchaseProduct(activity, product, onPurchaseSuccess, onPurchaseFail), () -> {
            if (onPurchaseFail != null) onPurchaseFail.run();
            cleanup();
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Activity activity = purchasingActivity.get();
        // Falls back to the router's activity interface when the buying screen is gone or is not a
        // BaseActivityInterface, and to the application context when it is gone.
        BaseActivityInterface activityInterface = activity instanceof BaseActivityInterface
                ? (BaseActivityInterface) activity : Router.getSharedRouter().getBaseActivityInterface();
        purchasingController.onPurchasesUpdated(activity != null ? activity : context, billingResult.getResponseCode(),
                purchases, activityInterface, onPurchaseSuccess, onPurchaseFail);
    }

    /**
     * Ends the purchase in progress: its callbacks are dropped and the next update starts from a
     * controller with no product.
     */
    public void cleanup() {
        purchasingActivity = new WeakReference<>(null);
        onPurchaseSuccess = null;
        onPurchaseFail = null;
        // A fresh controller forgets the product of the ended purchase.
        purchasingController = new PurchasingController(billingClient);
    }

    public void restorePurchases(PurchaseRestoreListener listener) {
        connect(() -> restoringController.restorePurchasesWithProducts(listener), () -> {
            if (listener != null) listener.onPurchaseRestoreError();
        });
    }

    public void consumePurchase(String purchaseToken) {
        // The consume result is not checked.
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), (billingResult, token) -> {
        });
    }

    // Using products

    /**
     * The purchase flow plays the purchase sound itself.
     */
    public void useProduct(Context context, Product product, boolean showAlert, Purchase purchase) {
        // Grants as a real, non-silent purchase at the catalogue price, without the sound.
        useProduct(context, product, showAlert, purchase, false, true, product.getPrice(), false);
    }

    public void useProduct(Context context, Product product, boolean showAlert, Purchase purchase, boolean silent) {
        // Same as above but plays the purchase sound, and the caller chooses silent.
        useProduct(context, product, showAlert, purchase, silent, true, product.getPrice(), true);
    }

    /**
     * Grants the product to the current session. A silent use only grants: the purchase is neither
     * consumed nor acknowledged and no income is logged (pack contents and rewards). Timed
     * products start a timing object named by their timing identifier.
     */
    public void useProduct(Context context, Product product, boolean showAlert, Purchase purchase, boolean silent,
                           boolean isPurchased, double expectedPurchasePrice, boolean playSound) {
        // A null session skips the session grants, while modifier and pack grants, the store step
        // and the alert still run.
        Session session = LifeEngine.getSharedEngine(context).getSession();
        switch (product.getProductType()) {
            case MONEY:
                if (session != null) {
                    double value = product.getMoneyValue(context, isPurchased);
                    session.getStat("money_stat").updateValue(context, value);
                    if (isPurchased && !silent) {
                        // The cast drops any fraction of the granted value from the logged income.
                        session.getAnalyticsJobIncome().addPurchase(product.getProductId(), (int) value);
                    }
                }
                break;
            case CHIPS:
                CasinoManager casinoManager = LifeEngine.getSharedEngine(context).getCasinoManager();
                if (session != null && casinoManager != null && casinoManager.getBalanceObject() != null) {
                    CharacterCasinoState casinoState = session.getCharacter().getCasinoState();
                    for (CasinoBalanceObject.ChipsPackProduct pack : casinoManager.getBalanceObject().getChips().getDonatePacks()) {
                        // A pack matches when the product id contains the pack id; the first match
                        // is granted and the loop stops, and with no match no chips are added.
                        if (product.getProductId().contains(pack.getId())) {
                            for (CharacterCasinoState.Nominal nominal : pack.getChips()) {
                                casinoState.changeNominalWithCount(nominal.nominal, nominal.count);
                            }
                            casinoState.notifyChange(context);
                            break;
                        }
                    }
                }
                break;
            case X2_SALARY:
            case LIFE_ELIXIR:
                if (session != null) {
                    // An endless product is stored as ENDLESS_SECONDS rather than as its duration
                    // code.
                    long duration = product.getDuration() == Product.PRODUCT_ENDLESS_DURATION ? ENDLESS_SECONDS : product.getDuration();
                    session.getSettings().addTimingObject(product.getTimingIdentifier(), false, duration);
                }
                break;
            case MODIFIER:
                // The set is copied, changed and written back, keyed by the modifier identifier
                // that isPurchasedNonConsumableWithTimingIdentifier checks.
                Set<String> purchased = new HashSet<>(SharedPrefsHelper.getStringSet(context, PURCHASED_NON_CONSUMABLES));
                purchased.add(product.getTimingIdentifier());
                SharedPrefsHelper.setStringSet(context, PURCHASED_NON_CONSUMABLES, purchased);
                break;
            case PACK:
                for (Pack pack : BoosterPacksManager.getSharedManager(context).getPacks()) {
                    if (pack.getProduct().getProductId().equals(product.getProductId())) {
                        if (pack.getBooster() != null) {
                            pack.getBooster().invoke(context).run();
                        }
                        if (pack.getRelatedProducts() != null) {
                            for (Product related : pack.getRelatedProducts()) {
                                // Contents are granted silently and without their own sound, so
                                // only the pack's own purchase reaches the store step.
                                useProduct(context, related, false, purchase, true, isPurchased, related.getPrice(), false);
                            }
                        }
                        break;
                    }
                }
                // Sent even when no pack matched the product.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.zalmerio.zero2hero.BOUGHT_BOOSTER"));
                break;
        }

        // Silent grants and grants without a purchase skip the store step.
        if (purchase != null && !silent) {
            // Ids ending with ".c" are consumables; everything else is acknowledged
            if (ExtensionsKt.getSku(purchase).endsWith(".c")) {
                consumePurchase(purchase.getPurchaseToken());
            } else {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), billingResult -> {
                });
            }
        }

        if (playSound) {
            AudioManager.getInstance(context).playPurchaseSound();
        }

        // Shown through the router's screen interface, so nothing shows when it is null.
        BaseActivityInterface activityInterface = Router.getSharedRouter().getBaseActivityInterface();
        if (showAlert && activityInterface != null) {
            activityInterface.showAlert(context.getString(R.string.alert_title_success),
                    context.getString(R.string.alert_message_purchase_buy_success),
                    context.getString(R.string.button_title_ok), null, false);
        }
    }

    // Timed bonuses and non-consumables

    /**
     * The bonus of the active timed product for a stat: 0 when none is active.
     */
    public double bonusValueForStat(String statIdentifier) {
        // TimingManager decides whether the bonus is live; the catalogue only supplies its value,
        // from the first X2_SALARY then LIFE_ELIXIR product with the stat's timing identifier.
        if (!TimingManager.isActive(context, statIdentifier)) return 0;
        for (ProductType type : new ProductType[]{ProductType.X2_SALARY, ProductType.LIFE_ELIXIR}) {
            for (Product product : getProducts(type)) {
                if (product.getTimingIdentifier().equals(statIdentifier)) return product.getBonusValue();
            }
        }
        return 0;
    }

    /**
     * Timing identifiers of the timed bonuses active in the session.
     */
    public List<String> getStatModifiersWithBonus() {
        List<String> result = new ArrayList<>();
        // Checks only the two bonus stats, in BONUS_IDENTIFIERS order.
        for (String identifier : BONUS_IDENTIFIERS) {
            if (TimingManager.isActive(context, identifier)) result.add(identifier);
        }
        return result;
    }

    public boolean isPurchasedNonConsumableWithTimingIdentifier(String timingIdentifier) {
        // Reads the set written by the MODIFIER case of useProduct.
        return SharedPrefsHelper.getStringSet(context, PURCHASED_NON_CONSUMABLES).contains(timingIdentifier);
    }

    /**
     * Store prices of the modifier products with retrieved info, by modifier identifier.
     */
    public Map<String, String> getModifierProductsPrices() {
        Map<String, String> prices = new HashMap<>();
        for (Product product : modifierProducts) {
            if (product.isAssociated()) prices.put(product.getTimingIdentifier(), product.getFormattedPrice());
        }
        return prices;
    }

    public boolean isModifierProductsEnabled() {
        // False until the client is connected and at least one modifier has a price.
        return billingClient.isReady() && !getModifierProductsPrices().isEmpty();
    }

    // Catalogue

    public Map<ProductType, List<Product>> getAllProducts() {
        // The live map, not a copy, so callers' changes affect the catalogue.
        return products;
    }

    public List<Product> getProducts(ProductType type) {
        List<Product> list = products.get(type);
        // MODIFIER and PACK are not keys of the map and give this empty list.
        return list != null ? list : Collections.emptyList();
    }

    public List<Product> getModifierProducts() {
        return modifierProducts;
    }

    public List<Product> getBoosterPackProducts() {
        return boosterPackProducts;
    }

    private List<Product> allProducts() {
        // Order: the map's types in insertion order, then modifiers, then packs; findProduct
        // returns the first id match in this order.
        List<Product> all = new ArrayList<>();
        for (List<Product> list : products.values()) all.addAll(list);
        all.addAll(modifierProducts);
        all.addAll(boosterPackProducts);
        return all;
    }

    public Product findProduct(String productId) {
        for (Product product : allProducts()) {
            if (product.getProductId().equals(productId)) return product;
        }
        // No product with that id gives null.
        return null;
    }

    // Offers: the daily offer changes every hour, with the countdown AppManager shows

    private static long currentHour() {
        // Whole hours since the epoch; the offer methods share it, so product and discount change
        // together on each hour.
        return TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis());
    }

    public Product getDailyOfferProduct() {
        List<Product> money = getProducts(ProductType.MONEY);
        // Example: with 4 money products in hour 480001, 480001 % 4 is 1, so the second product is
        // the offer.
        return money.isEmpty() ? null : money.get((int) (currentHour() % money.size()));
    }

    public String getDailyOfferDiscount(Context context) {
        // In the same hour, 480001 % 3 is 1, so the discount is "50".
        return OFFER_DISCOUNTS[(int) (currentHour() % OFFER_DISCOUNTS.length)];
    }

    public String getRandomSpecialOfferDiscount() {
        // Picked anew on each call, so two calls may differ.
        return OFFER_DISCOUNTS[new Random().nextInt(OFFER_DISCOUNTS.length)];
    }

    // Product info

    public void retrieveDailyProductInfo(Product product, Product productWithSale, Runnable onRetrieveCompleted, Runnable onRetrieveFailed) {
        // A missing product fails at once without connecting; onRetrieveFailed must not be null
        // here.
        if (product == null || productWithSale == null) {
            onRetrieveFailed.run();
            return;
        }
        // Both products are requested together in one call.
        connect(() -> retrievingController.retrieveProductsInfo(Arrays.asList(product, productWithSale), onRetrieveCompleted, onRetrieveFailed), onRetrieveFailed);
    }

    public void retrieveProductInformation(Runnable onRetrieveCompleted, Runnable onRetrieveFailed) {
        // The list is built before connecting, from the catalogue as it is at call time.
        List<Product> all = allProducts();
        connect(() -> retrievingController.retrieveProductsInfo(all, onRetrieveCompleted, onRetrieveFailed), onRetrieveFailed);
    }
}
