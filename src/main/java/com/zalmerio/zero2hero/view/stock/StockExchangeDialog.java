/*
 * Gets its type, price text and listener from setup, and builds its views from them in
 * onViewCreated, so setup must be called before the dialog is shown. The arrows step the typed
 * amount by AMOUNT_STEP without going below 0, and max fills in the money rounded down; each of
 * these clears any error note. Accept reads the text again, checks it, and hands a BigDecimal to
 * the listener before the base dialog's accept runs. The money is read from the session at every
 * use, so it reflects changes made while the dialog is open.
 */
package com.zalmerio.zero2hero.view.stock;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.DialogStockExchangeBinding;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.view.base.dialog.BaseDialog;

import java.math.BigDecimal;

/**
 * Buys or sells on the stock exchange (dialog_stock_exchange in its wrapper): the deal's price and
 * an amount, typed in or set with the arrows and the max button. Accept hands the amount on only
 * when one is given and the money covers it; otherwise the dialog stays open with a note on the
 * input.
 */
public class StockExchangeDialog extends BaseDialog {

    /**
     * Called at most once per accept, and only after both checks pass.
     */
    interface OnExchangeListener {
        void onExchange(BigDecimal amount);
    }

    /**
     * Worked: from 25 the left arrow gives 15 and the right arrow gives 35; from 5 the left arrow
     * gives 0.
     */
    private static final long AMOUNT_STEP = 10;

    private ExchangeSimulator.TransactionType type;
    private String price;
    private OnExchangeListener exchangeListener;
    private DialogStockExchangeBinding binding;

    void setup(ExchangeSimulator.TransactionType type, String price, OnExchangeListener exchangeListener) {
        this.type = type;
        this.price = price;
        this.exchangeListener = exchangeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_stock_exchange_wrapper;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The wrapper layout holds the dialog's own layout under root_view, and the binding covers
        // only that part.
        binding = DialogStockExchangeBinding.bind(view.findViewById(R.id.root_view));

        boolean buy = type == ExchangeSimulator.TransactionType.ZHTransactionTypeBuy;
        binding.titleText.setText(buy ? R.string.title_stock_buy : R.string.title_stock_sell);
        binding.priceText.setText(R.string.label_stock_price);
        binding.priceValue.setText(price);
        binding.betText.setText(R.string.label_stock_amount);
        // A plain number input type asks for digits only, with no sign or decimal point.
        binding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.acceptButton.label.setText(buy ? R.string.button_title_buy : R.string.button_title_sell);
        binding.cancelButton.label.setText(R.string.button_title_cancel);

        binding.leftArrow.setOnClickListener(v -> setAmount(Math.max(amount() - AMOUNT_STEP, 0)));
        binding.rightArrow.setOnClickListener(v -> setAmount(amount() + AMOUNT_STEP));
        // Worked: with 57.8 coins, max sets 57. With no session, money is 0, so max sets 0.
        binding.maxButton.setOnClickListener(v -> setAmount((long) Math.floor(money())));
    }

    @Override
    public void onDestroyView() {
        // Cleared so the destroyed views are not held once the view is gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void onAcceptClicked() {
        String text = binding.input.getText().toString().trim();
        // Empty or zero input, such as "0" or "000", gets the empty-amount note, and the dialog
        // stays open.
        if (text.isEmpty() || new BigDecimal(text).signum() == 0) {
            binding.input.setError(getString(R.string.label_stock_amount_empty));
            return;
        }
        BigDecimal amount = new BigDecimal(text);
        // Compared as a double against the money, so an amount exactly equal to the money passes.
        if (amount.doubleValue() > money()) {
            binding.input.setError(getString(R.string.label_stock_amount_lack_money));
            return;
        }
        exchangeListener.onExchange(amount);
        // The listener runs before super, so the deal is opened before the base dialog handles the
        // accept.
        super.onAcceptClicked();
    }

    /**
     * The typed amount, 0 when there is none.
     */
    private long amount() {
        String text = binding.input.getText().toString().trim();
        // Capped at Long.MAX_VALUE - AMOUNT_STEP so that the right arrow's addition cannot
        // overflow. longValue drops any fractional part, for example 12.7 becomes 12.
        return text.isEmpty() ? 0
                : new BigDecimal(text).min(BigDecimal.valueOf(Long.MAX_VALUE - AMOUNT_STEP)).longValue();
    }

    private void setAmount(long amount) {
        binding.input.setText(String.valueOf(amount));
        binding.input.setError(null);
    }

    private double money() {
        Session session = LifeEngine.getSharedEngine(getActivity()).getSession();
        // With no session the money counts as 0, so every non-zero amount fails the money check.
        return session == null ? 0 : session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(getActivity());
    }
}
