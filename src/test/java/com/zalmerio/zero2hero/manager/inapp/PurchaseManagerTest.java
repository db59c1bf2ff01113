/*
 * Buys the first money pack through the billing client against a LocalServer that records purchase
 * verifications. Setup starts a session, a splash activity and the purchase manager, then waits
 * until the product details are fetched. buy() blocks until the success or the failure callback
 * fires.
 */
package com.zalmerio.zero2hero.manager.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.zalmerio.stubserver.LocalServer;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.view.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LocalServer server;
    private Stat money;
    private Activity activity;
    private PurchaseManager manager;
    private Product pack;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        // The server's url goes into zth.server before anything else is created, so every request
        // goes to this server.
        server = LocalServer.start(0);
        System.setProperty("zth.server", server.url());
        money = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex").getStat(Stat.MONEY_STAT_IDENTIFIER);
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        manager = PurchaseManager.getSharedManager(context);
        pack = manager.getProducts(PurchaseManager.ProductType.MONEY).get(0);
        manager.retrieveProductInformation(() -> { }, () -> { });
        // A purchase needs the pack associated with its store details, so setup waits for that
        // rather than for the retrieve callbacks, which are left empty.
        Singletons.waitFor(pack::isAssociated);
    }

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
        server.stop();
        System.clearProperty("zth.server");
    }

    /** True when the purchase ends in success, false in failure. */
    private boolean buy() throws Exception {
        // The callbacks may arrive on another thread; the AtomicReference carries the result
        // across and stays null until one of them fires.
        AtomicReference<Boolean> result = new AtomicReference<>();
        manager.purchaseProduct(activity, pack, () -> result.set(true), () -> result.set(false));
        Singletons.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void anUnpaidPurchaseGrantsNothing() throws Exception {
        double before = money.getValue(context);

        assertFalse(buy());

        assertEquals(before, money.getValue(context), 0);
        // With no paid result set, no verification reaches the server and money stays the same.
        assertTrue(server.verifications.isEmpty());
    }

    @Test
    public void aPaidPurchaseIsVerifiedGrantedAndConsumed() throws Exception {
        // Makes the billing client report the next purchase as paid; without this the purchase
        // fails, as in the test above.
        BillingClient.setTestPurchaseResult(BillingClient.BillingResponseCode.OK);
        double expected = money.getValue(context) + pack.getMoneyValue(context, true);

        assertTrue(buy());

        assertEquals(expected, money.getValue(context), 0.001);
        assertEquals(1, server.verifications.size());
        // The recorded verification holds the server's answer, whose success flag must be true.
        assertTrue(server.verifications.get(0).getAsJsonObject("answer").get("success").getAsBoolean());
        // One consumed token shows the purchase was consumed exactly once after the money was
        // granted.
        assertEquals(1, BillingClient.consumedTokens.size());
    }
}
