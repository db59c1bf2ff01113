/*
 * Sets up the stock screen only when a session exists. It wires the toolbar, the buttons and the
 * history list, builds ExchangeSimulator and routes its listeners into the labels and button
 * states, then registers for money-change broadcasts. Button states follow the simulator: buy and
 * sell are enabled only while no deal is open, and close only while one is. The lifecycle methods
 * hand pausing, resuming, settling and cleanup on to the simulator. onResume, onPause and
 * onDestroy check for a null simulator, which stays null when onCreate returns early.
 */
package com.zalmerio.zero2hero.view.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.ActivityStockBinding;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.ads.AdsManager;
import com.zalmerio.zero2hero.manager.tutorial.TutorialFocus;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.manager.tutorial.TutorialParameters;
import com.zalmerio.zero2hero.view.base.activity.LifeActivity;
import com.zalmerio.zero2hero.view.casino.LastWinController;

/**
 * The stock exchange: the price chart with its legend, buying and selling through
 * StockExchangeDialog, closing the open deal, and the list of closed deals. ExchangeSimulator runs
 * the chart and moves the money; LastWinController, its delegate, lists the deals it closes. The
 * lack-money notice shows while no deal is open and not even 1 coin is left to bid.
 */
public class StockActivity extends LifeActivity implements LastWinController.LastWinViewControllerDelegate,
        ExchangeSimulator.ExchangeSimulatorChangesDelegate, TutorialManager.TutorialSupply {

    private ActivityStockBinding binding;
    private ExchangeSimulator simulator;

    /**
     * Registered at the end of onCreate, after simulator exists, and removed in onDestroy. Each
     * money change re-evaluates the lack-money notice.
     */
    private final BroadcastReceiver moneyChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateLackMoney();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        Session session = engine.getSession();
        // Without a session the screen is left empty.
        if (session == null) {
            return;
        }

        binding.statusBarPager.setup(false);
        binding.toolbar.titleText.setText(R.string.title_stock);
        binding.toolbar.backTapArea.setOnClickListener(v -> onBackPressed());
        binding.backTapAreaSide.setOnClickListener(v -> onBackPressed());
        binding.buyButton.label.setText(R.string.button_title_buy);
        binding.sellButton.label.setText(R.string.button_title_sell);
        binding.closeButton.label.setText(R.string.button_title_close_deal);
        binding.incomePre.setText(R.string.label_stock_income);
        // INVISIBLE rather than GONE keeps the badge's space in the layout when the player is not
        // a pro trader.
        binding.stockPro.setVisibility(session.isTradingPro(this) ? View.VISIBLE : View.INVISIBLE);

        // The adapter is also the simulator's delegate below, so closed deals reach the history
        // list without passing through this activity.
        LastWinController history = new LastWinController(this, this);
        binding.historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.historyRecycler.setAdapter(history);

        simulator = new ExchangeSimulator(this);
        simulator.setDelegate(history);
        simulator.setChangesDelegate(this);
        // Each listener writes a simulator value straight into its label, and money values go
        // through FormatHelper.money.
        simulator.addTransactionListener(text -> binding.transactionLabel.setText(text));
        simulator.addDepositListener(value -> binding.depositLabel.setText(FormatHelper.money(value)));
        simulator.addOTListener(value -> binding.incomeLabel.setText(FormatHelper.money(value)));
        // Receives whether a deal is open. The lack-money notice is rechecked here because it
        // depends on that same state.
        simulator.addHasTrL(hasTransaction -> {
            binding.buyButton.setEnabled(!hasTransaction);
            binding.sellButton.setEnabled(!hasTransaction);
            binding.closeButton.setEnabled(hasTransaction);
            updateLackMoney();
        });

        ((StockGraphView) binding.graph).setLegendView(binding.legendView);
        simulator.presentInView(this, new GraphController(), binding.graph);

        // Buy and sell open the same dialog and differ only in the transaction type passed along.
        binding.buyButton.setOnClickListener(v -> showExchangeDialog(ExchangeSimulator.TransactionType.ZHTransactionTypeBuy));
        binding.sellButton.setOnClickListener(v -> showExchangeDialog(ExchangeSimulator.TransactionType.ZHTransactionTypeSell));
        binding.closeButton.setOnClickListener(v -> simulator.closeTransaction());
        // The notice offers two ways to get coins: a rewarded ad of type FREE_MONEY, or the
        // purchases screen.
        binding.lackMoney.findViewById(R.id.lack_money_ads_button).setOnClickListener(v ->
                engine.getAdsManager(this).showRewardedAd(AdsManager.AdType.FREE_MONEY));
        binding.lackMoney.findViewById(R.id.lack_money_donate_button).setOnClickListener(v -> showPurchases());

        // The action string must match the one the money-change sender broadcasts with, or the
        // notice never updates on money changes.
        LocalBroadcastManager.getInstance(this).registerReceiver(moneyChangeReceiver,
                new IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_MONEY"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when onCreate found no session, in which case neither the simulator nor the
        // tutorial is started.
        if (simulator == null) {
            return;
        }
        simulator.resume();
        // The tutorial check is skipped while noTutorial is set.
        if (!noTutorial) {
            TutorialManager.getSharedManager(this).showIfNeeded(this);
        }
    }

    @Override
    protected void onPause() {
        if (simulator != null) {
            // Leaving the screen settles an open deal.
            if (isFinishing()) {
                simulator.prepareForRenew();
            } else {
                // Any other pause, such as moving to the background, only stops the chart so that
                // onResume can continue it.
                simulator.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(moneyChangeReceiver);
        if (simulator != null) {
            // By this point onPause has already paused the simulator or settled its deal.
            simulator.clean();
        }
        super.onDestroy();
    }

    /**
     * The chart stands still while the dialog is up, so the deal opens at the price it shows.
     */
    private void showExchangeDialog(ExchangeSimulator.TransactionType type) {
        // The price info is captured by the listener, so the same object that gives the dialog its
        // price text is the one passed to openTransactionWithType.
        LegendView.PriceInfo priceInfo = simulator.getCurrentPriceInfo();
        simulator.pause();
        StockExchangeDialog dialog = new StockExchangeDialog();
        dialog.setup(type, priceInfo.string, amount -> simulator.openTransactionWithType(type, amount, priceInfo));
        // Runs on every dismissal, whether accepted or cancelled. The isDestroyed check keeps it
        // from resuming a simulator that onDestroy has already cleaned.
        dialog.onDismissAction = () -> {
            if (!isDestroyed()) simulator.resume();
        };
        // The tag identifies the dialog among the activity's fragments.
        showFragment(dialog, "dialog_stock_exchange");
    }

    private void updateLackMoney() {
        Session session = engine.getSession();
        // Worked: with no open deal and 0.6 coins, lack is true and the notice shows. With 1.0
        // coins, or with an open deal, it is hidden. A missing session hides it as well.
        boolean lack = session != null && !simulator.isHasTransaction()
                && session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(this) < 1;
        binding.lackMoney.setVisibility(lack ? View.VISIBLE : View.GONE);
    }

    //region Simulator

    /**
     * A closed deal ends the tutorial step that waits for it.
     */
    @Override
    public void didCloseTransaction(double difference) {
        TutorialManager tutorial = TutorialManager.getSharedManager(this);
        // equals is called on the step constant, so a null current step simply does not match.
        if (TutorialManager.STEPS.Companion.getEXCHANGE_TRANSACTION_WAIT().equals(tutorial.getCurrentStep())) {
            tutorial.finishCurrentStep();
        }
    }

    @Override
    public void didInsertCell(View view) {
        // Scrolls the history to its first row each time a cell is inserted.
        binding.historyRecycler.scrollToPosition(0);
    }

    /**
     * ExchangeSimulator has already moved the money.
     */
    @Override
    public void finishBetWithProfit(double profit) {
    }

    /**
     * These animation callbacks come with the delegate interface, and this screen has no spin or
     * wheel for them to act on.
     */
    @Override
    public void finishSpinAnimation() {
    }

    @Override
    public void finishWheelAnimation() {
    }

    //endregion

    //region Tutorial

    @Override
    public TutorialParameters getParameters(String step) {
        // Only the step that waits for a deal gets parameters here; every other step gets none.
        if (!TutorialManager.STEPS.Companion.getEXCHANGE_TRANSACTION_WAIT().equals(step)) {
            return null;
        }
        TutorialParameters parameters = new TutorialParameters();
        // The chart is passed as both arguments of the focus.
        parameters.setTutorialFocus(new TutorialFocus(binding.graph, binding.graph));
        parameters.setHighlightOnly(true);
        return parameters;
    }

    //endregion
}
