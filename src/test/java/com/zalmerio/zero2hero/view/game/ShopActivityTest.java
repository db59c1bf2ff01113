/*
 * Checks that tapping a chips card in the shop starts a purchase that ends unpaid and shows the
 * purchase error alert. Product information is fetched and the first chips product is awaited as
 * associated before the shop opens on the chips section. The alert's message text is then compared
 * with the buy-error string.
 */
package com.zalmerio.zero2hero.view.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.manager.inapp.Product;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aChipsCardTappedStartsAPurchaseThatTheStandInLeavesUnpaid() throws Exception {
        // Resets the singletons and starts a session here, because this class has no setUp.
        Singletons.reset();
        LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
        PurchaseManager manager = PurchaseManager.getSharedManager(context);
        // The first chips product, which is also the card at adapter position 0.
        Product chips = manager.getProducts(PurchaseManager.ProductType.CHIPS).get(0);
        // Both callbacks are empty. The test waits on the product itself instead.
        manager.retrieveProductInformation(() -> { }, () -> { });
        // The card can only start a purchase once its product is associated, so the test polls
        // until that holds.
        Singletons.waitFor(chips::isAssociated);
        // The section extra is the enum ordinal, which selects the chips list.
        Intent intent = new Intent(context, ShopActivity.class).putExtra("section", ShopActivity.ShopSection.CHIPS.ordinal());
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        // The idle lets the list lay out, so the view holder at position 0 exists.
        shadowOf(Looper.getMainLooper()).idle();

        shop.binding.chipsRecycle.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The alert appears asynchronously after the purchase attempt fails.
        Singletons.waitFor(() -> shop.getFragmentManager().findFragmentByTag("dialog_alert") != null);

        DialogFragment alert = (DialogFragment) shop.getFragmentManager().findFragmentByTag("dialog_alert");
        assertEquals(context.getString(R.string.alert_message_purchase_buy_error),
                ((TextView) alert.getView().findViewById(R.id.messageText)).getText().toString());
    }
}
