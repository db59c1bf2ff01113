/*
 * Checks the starter pack in the shop. Buying from its card shows the purchase error alert, and
 * opening its dialog shows the product's formatted price while an unpaid purchase leaves money and
 * timers unchanged. openShopsStarterPackCard prepares each test: it resets state, starts a
 * session, registers the starter pack as triggered, waits for its product to be associated, then
 * opens the shop and waits one second of looper time so the offered-pack list fills. The session,
 * pack and shop are kept in fields for the assertions.
 */
package com.zalmerio.zero2hero.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.BoosterPacksManager;
import com.zalmerio.zero2hero.manager.Pack;
import com.zalmerio.zero2hero.manager.PackType;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StarterPackDialogTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Session session;
    private Pack pack;
    private ShopActivity shop;

    /** The shop with the starter pack offered, its product's price known. */
    private View openShopsStarterPackCard() throws Exception {
        // Each test calls this first, so it does the reset a setUp would.
        Singletons.reset();
        session = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
        pack = BoosterPacksManager.getSharedManager(context).packByType(PackType.STARTER_PACK);
        // Registering the pack as triggered is what makes the shop offer it.
        session.getSettings().registerTriggeredBooster(pack);
        PurchaseManager.getSharedManager(context).retrieveProductInformation(() -> { }, () -> { });
        // The price and the purchase both need the product associated, so the test polls for it.
        Singletons.waitFor(pack.getProduct()::isAssociated);

        shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // The shop lists the offered packs at the packs' check, once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The starter pack is the only offer registered, so it sits at position 0.
        return shop.binding.boostersOfferRecycle.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aBoosterBoughtUnpaidFromItsShopCardShowsTheErrorAlert() throws Exception {
        // The sale button on the card buys directly, without opening the pack dialog.
        openShopsStarterPackCard().findViewById(R.id.sale_button).performClick();
        Singletons.waitFor(() -> shop.getFragmentManager().findFragmentByTag("dialog_alert") != null);

        DialogFragment alert = (DialogFragment) shop.getFragmentManager().findFragmentByTag("dialog_alert");
        assertEquals(context.getString(R.string.alert_message_purchase_buy_error),
                ((TextView) alert.getView().findViewById(R.id.messageText)).getText().toString());
    }

    @Test
    public void theStarterPackFromTheShopShowsItsPriceAndAnUnpaidPurchaseGrantsNothing() throws Exception {
        // Tapping the card itself, not its sale button, opens the pack dialog.
        openShopsStarterPackCard().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) shop.getFragmentManager().findFragmentByTag("dialog_starter_pack");
        // The dialog shows the price taken from the product.
        assertEquals(pack.getProduct().getFormattedPrice(), ((TextView) dialog.getView().findViewById(R.id.new_price_text)).getText().toString());

        // Money is read before the purchase, so an unpaid purchase must leave it exactly equal.
        double money = session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context);
        dialog.getView().findViewById(R.id.sale_button).performClick();
        Singletons.waitFor(() -> shop.getFragmentManager().findFragmentByTag("dialog_alert") != null);

        assertEquals(money, session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context), 0);
        // No timing object is added for the pack.
        assertTrue(session.getSettings().getTimingObjects().isEmpty());
        // The dialog stays open after the error, so the player can try again.
        assertTrue(dialog.getDialog().isShowing());
    }
}
