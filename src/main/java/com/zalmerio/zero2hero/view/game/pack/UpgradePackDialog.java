package com.zalmerio.zero2hero.view.game.pack;

import com.zalmerio.zero2hero.manager.Pack;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManagerWrapper;
import com.zalmerio.zero2hero.view.base.activity.BaseActivity;

/**
 * The career pack offer.
 */
public class UpgradePackDialog {

    /**
     * Buys the pack's product; the purchase grants the pack.
     */
    public static void purchasePack(Pack pack, BaseActivity activity) {
        PurchaseManagerWrapper.purchaseProduct(activity, pack.getProduct(), () -> { }, () -> { });
    }
}
