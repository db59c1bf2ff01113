package com.zalmerio.zero2hero.view.game.pack;

import android.view.View;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.DialogStarterPackBinding;
import com.zalmerio.zero2hero.databinding.DialogStarterPackWrapperBinding;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.PackType;
import com.zalmerio.zero2hero.manager.inapp.Product;
import com.zalmerio.zero2hero.util.Extensions;

/**
 * The starter-pack offer: the money, double salary and life elixir the pack gives (its related
 * products), with the price, time left and option that it shares with the career pack offer.
 */
public class StarterPackDialog extends UpgradePackDialog {

    public static StarterPackDialog newInstance(boolean triggered) {
        StarterPackDialog dialog = new StarterPackDialog();
        dialog.setArguments(arguments(PackType.STARTER_PACK, triggered));
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_starter_pack_wrapper;
    }

    /**
     * Bonus products show their multiplier on the left and how long they last on the right.
     */
    @Override
    protected void showPack(View view) {
        DialogStarterPackBinding layout = DialogStarterPackWrapperBinding.bind(view).dialogLayout;
        layout.titleText.setText(R.string.booster_starter_pack);
        layout.getTitleText.setText(R.string.starter_pack_get_title);
        layout.salaryTitleText.setText(R.string.booster_starter_salary);
        layout.elixirTitleText.setText(R.string.life_elixir);
        for (Product product : pack.getRelatedProducts()) {
            switch (product.getProductType()) {
                case MONEY:
                    layout.getText.setText(FormatHelper.money(product.getMoneyValue(getActivity())));
                    break;
                case X2_SALARY:
                    layout.salaryTextLeft.setText(bonus(product));
                    layout.salaryTextRight.setText(Extensions.Long.formatTime(product.getDuration()));
                    break;
                case LIFE_ELIXIR:
                    layout.elixirTextLeft.setText(bonus(product));
                    layout.elixirTextRight.setText(Extensions.Long.formatTime(product.getDuration()));
                    break;
            }
        }
    }

    private String bonus(Product product) {
        return getString(R.string.starter_pack_bonus_format, FormatHelper.money(product.getBonusValue()));
    }
}
