/*
 * Robolectric tests of the stock exchange screen against a fresh session's money stat. One test
 * opens a buy through the exchange dialog, runs the chart a few steps and closes the deal to check
 * the payout. The other feeds invalid amounts to the sell dialog and expects nothing to change.
 * setUp builds the screen in its paused state, so the self-posting chart doesn't keep the main
 * looper busy. openDialog clicks a button, idles and finds the dialog by tag; accept types an
 * amount and presses accept.
 */
package com.zalmerio.zero2hero.view.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.manager.GameManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StockActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Stat money;
    private StockActivity activity;
    private LegendView legend;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        money = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex").getStat(Stat.MONEY_STAT_IDENTIFIER);
        // The chart moves by posting its next step at once, so the main looper never idles while it
        // runs. The screen pauses it when paused: shown in that state, its first segment stops
        // after one step, and the looper can idle until a deal resumes the chart.
        activity = Robolectric.buildActivity(StockActivity.class).create().start().postCreate(null).resume()
                .pause().visible().get();
        legend = activity.findViewById(R.id.legend_view);
    }

    private DialogFragment openDialog(int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_stock_exchange");
    }

    private void accept(DialogFragment dialog, String amount) {
        ((EditText) dialog.getView().findViewById(R.id.input)).setText(amount);
        dialog.getView().findViewById(R.id.accept_button).performClick();
    }

    @Test
    public void aBuyThenItsSaleMovesTheMoneyByThePricesChange() {
        double before = money.getValue(context);
        // This is the price at the moment of buying; the deal's transaction value must equal it
        // exactly.
        double openPrice = legend.getCurrentPriceInfo().value;

        accept(openDialog(R.id.buy_button), "100");
        assertEquals(before - 100, money.getValue(context), 1e-9);
        assertEquals(openPrice, legend.getTransactionValue(), 0);

        // A few steps of the resumed chart: not enough to reach the ±deposit bound that closes by
        // itself.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        double closePrice = legend.getCurrentPriceInfo().value;
        // The price must have moved; otherwise the payout check below would pass with zero income.
        assertNotEquals(openPrice, closePrice, 0);
        activity.findViewById(R.id.close_button).performClick();

        GameManager game = GameManager.getSharedManager();
        // Money ends at before + income, so the 100 staked comes back along with the income. For
        // example, a rise of 0.01 with 100 exchange points and a multiplier of 1 gives 0.01 × 1000
        // × 1 × 1 = 10.
        double income = (closePrice - openPrice) * 1000 * (100 / game.getExchangePoints()) * game.getExchangeProfitMultiplier();
        assertEquals(before + income, money.getValue(context), 1e-6);
        // Closing the deal is expected to leave exactly one entry in the history list.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.history_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyAmountAndOneTheMoneyCantCoverAreRefused() {
        double before = money.getValue(context);
        DialogFragment dialog = openDialog(R.id.sell_button);
        EditText input = dialog.getView().findViewById(R.id.input);

        accept(dialog, "");
        assertNotNull(input.getError());
        // (long) before + 1 casts before adding, so 1234.5 becomes 1235, one more than the money
        // can cover.
        accept(dialog, String.valueOf((long) before + 1));
        assertNotNull(input.getError());
        // An amount past a long's range still steps with the arrows.
        input.setText("99999999999999999999");
        dialog.getView().findViewById(R.id.right_arrow).performClick();
        accept(dialog, input.getText().toString());
        assertNotNull(input.getError());

        // After idling, the refused dialog must still be shown and the money unchanged. Close
        // stays disabled because no deal was opened.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
        assertEquals(before, money.getValue(context), 0);
        assertFalse(activity.findViewById(R.id.close_button).isEnabled());
    }
}
