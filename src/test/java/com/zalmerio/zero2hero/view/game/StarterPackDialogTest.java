package com.zalmerio.zero2hero.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Looper;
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

    @Test
    public void theStarterPackFromTheShopShowsItsPriceAndAnUnpaidPurchaseGrantsNothing() throws Exception {
        Singletons.reset();
        Session session = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
        Pack pack = BoosterPacksManager.getSharedManager(context).packByType(PackType.STARTER_PACK);
        session.getSettings().registerTriggeredBooster(pack);
        PurchaseManager.getSharedManager(context).retrieveProductInformation(() -> { }, () -> { });
        Singletons.waitFor(pack.getProduct()::isAssociated);

        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // The shop lists the offered packs at the packs' check, once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shop.binding.boostersOfferRecycle.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) shop.getFragmentManager().findFragmentByTag("dialog_starter_pack");
        assertEquals(pack.getProduct().getFormattedPrice(), ((TextView) dialog.getView().findViewById(R.id.new_price_text)).getText().toString());

        double money = session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context);
        dialog.getView().findViewById(R.id.sale_button).performClick();
        Singletons.waitFor(() -> shop.getFragmentManager().findFragmentByTag("dialog_alert") != null);

        assertEquals(money, session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context), 0);
        assertTrue(session.getSettings().getTimingObjects().isEmpty());
        assertTrue(dialog.getDialog().isShowing());
    }
}
