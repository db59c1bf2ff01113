/*
 * Runs a simulated stock trade over an animated price graph. presentInView configures the
 * GraphController, seeds a ValueGenerator and prefills the chart. After that, each finished
 * segment calls didEndDrawingLine to draw the next one. While a position is open, every price step
 * from the controller reaches updatePrice, which turns the gap between entry and current price
 * into openTransactionIncome and closes the position once gain or loss passes the deposit. Opening
 * debits the stake from the session's money stat; closing credits stake plus income, logs the
 * result and notifies the delegates, while the listener lists receive each change of description,
 * deposit, income and hasTransaction.
 */
package com.zalmerio.zero2hero.view.stock;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.engine.session.SessionSettings;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.jjoe64.graphview.GraphView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Acts as the controller's delegate, so the controller drives both the redraw chain and the income
 * updates through this object.
 */
public class ExchangeSimulator implements GraphController.GraphViewControllerDelegate{

    /**
     * Created inside presentInView's posted runnable, so it is null until that runnable runs and
     * again after clean().
     */
    private ValueGenerator valueGenerator;
    private GraphController graphViewController;
    private String transactionDescription;
    private Context context;

    /**
     * Running gain or loss of the open position in money; updatePrice recomputes it on every price
     * step and closeTransaction settles it and resets it to 0.
     */
    private BigDecimal openTransactionIncome;
    /**
     * Stake debited from the wallet on open. It bounds the income on both sides in updatePrice and
     * is reset to zero on close.
     */
    private BigDecimal deposit;
    private boolean hasTransaction;
    /**
     * Null before the first open and ZHTransactionTypeDefault after a close, which makes
     * updatePrice's switch leave the amount at 0.
     */
    private TransactionType type;
    private ArrayList<DescriptionChangeListener> descriptionChangeListeners = new ArrayList<>();
    private ArrayList<BDChangeListener> openTransactionIncomeChangeListeners = new ArrayList<>();
    private ArrayList<BDChangeListener> depositChangeListeners = new ArrayList<>();
    private ArrayList<HasTrChangeListener> hasTransactionChangeListeners = new ArrayList<>();
    private ExchangeSimulatorDelegate delegate;
    private ExchangeSimulatorChangesDelegate changesDelegate;
    /**
     * Makes pause and resume idempotent, so repeated calls neither re-post nor re-cancel the
     * animation.
     */
    private boolean paused;

    /**
     * Goes through the setters, but no listener is registered yet, so nothing is notified here.
     */
    ExchangeSimulator(Context context) {
        this.context = context;
        setTransactionDescription(context.getString(R.string.label_simulator_no_transaction));
        setOpenTransactionIncome(0.0);
        setDeposit(BigDecimal.ZERO);
        paused = false;

    }

    void presentInView(final Activity activity, final GraphController graphViewController, final GraphView view) {
        this.graphViewController = graphViewController;
        // The setup is deferred to the view's message queue and runs later on the UI thread rather
        // than inside this call.
        view.post(new Runnable() {
            @Override
            public void run() {
                // clean() may have cleared the controller before the queued runnable runs; in that
                // case no generator or series is built.
                if (ExchangeSimulator.this.graphViewController == null) {
                    return;
                }
                ExchangeSimulator.this.graphViewController.configureWithDelegate(activity, view, ExchangeSimulator.this);
                valueGenerator = new ValueGenerator();
                valueGenerator.configureWithY(ExchangeSimulator.this.graphViewController.getInitialY());
                // These counters are static, so they are shared by every generator; they are reset
                // on each presentation.
                ValueGenerator.minusChange = 0;
                ValueGenerator.plusChange = 0;
                ValueGenerator.minusCount = 0;
                ValueGenerator.plusCount = 0;
                // Each forced call advances only one sub-step before a new pair is generated. With
                // the initial 20 steps, x grows by 1.3/20 = 0.065 per call, so going from 1.0 to
                // 40 takes about 600 pairs.
                while (!graphViewController.isFilled) {
                    forceDrawNewLine();
                }
                // Starts the animated chain: each segment end calls didEndDrawingLine, which draws
                // the next, so this single call keeps the graph moving.
                ExchangeSimulator.this.drawNewLine();
            }

        });
    }

    LegendView.PriceInfo getCurrentPriceInfo() {
        return graphViewController.getCurrentPriceInfo();
    }

    void openTransactionWithType(TransactionType type, BigDecimal bid, LegendView.PriceInfo priceInfo) {
        this.type = type;

        // The type is already stored at this point, so a null price info leaves the type set but
        // adds no pointer, deposit or debit.
        if(priceInfo == null) {
            return;
        }

        // The price text may use a comma as decimal separator under some locales; it is shown with
        // a dot, for example "1,2345" becomes "1.2345".
        String string = priceInfo.string == null ? null : priceInfo.string.replace(",", ".");

        graphViewController.addTransactionPointerWithType(
                type == TransactionType.ZHTransactionTypeBuy ? PointerViewType.ZHPointerViewTypeBuyTransaction : PointerViewType.ZHPointerViewTypeSellTransaction,
                priceInfo);

        int string_res = type == TransactionType.ZHTransactionTypeBuy ? R.string.label_format_simulator_desc_buy : R.string.label_format_simulator_desc_sell;

        setTransactionDescription(String.format(context.getString(string_res), string));
        setDeposit(bid);

        Session session = LifeEngine.getSharedEngine(context).getSession();

        if(session == null) {
            return;
        }

        Stat stat = session.getStat("money_stat");
        // The stake leaves the wallet here and comes back together with the income on close, so
        // afterwards the wallet changes only by the net result.
        stat.updateValue(context, -bid.doubleValue());

        boolean isPro = session.isTradingPro(context);

        Double favorableProbability = GameManager.getSharedManager().favorableProbabilityForType(context, GameManager.SimulatorType.STOCK);

        if (favorableProbability == null) {
            favorableProbability = 0.0;
        }

        float up = GameManager.getSharedManager().getTradingProbabilityBonus();

        if (isPro) {
            // A pro trader's probability rises by up percent of its magnitude: for example 40 with
            // up = 25 becomes 40 + 0.25 × 40 = 50.
            favorableProbability += up / 100 * Math.abs(favorableProbability);
        }

        if (TutorialManager.STEPS.Companion.isExchangeSteps(TutorialManager.getSharedManager(context).getCurrentStep())) {
            // During the tutorial's exchange steps the probability is forced to 100, whatever was
            // computed above.
            favorableProbability = 100.0;
        }

        // Hands the probability, entry price and direction to the generator and zeroes its
        // counters; closeTransaction later reads these counters for its log line.
        valueGenerator.setFavorableProbability(favorableProbability);
        valueGenerator.setBargainingPrice(priceInfo.value);
        valueGenerator.setType(type);
        valueGenerator.clearAmountOfSpecialPrices();
        valueGenerator.clearAmountOfPrices();

        if(TutorialManager.getSharedManager(context).isFreeGame()) {
            LifeEngine engine = LifeEngine.getSharedEngine(context);
            Session session1 = engine.getSession();
            SessionSettings settings = session1.getSettings();
            settings.incrementExchangeBillsInMonth();
            settings.getCurrentJobStatistic().increaseExchangeBets();
        }

        // Raised last: when there is no session the method returns earlier, and hasTransaction
        // stays false even though the deposit and pointer were set.
        ExchangeSimulator.this.setHasTransaction(true);
    }

    /**
     * Settles the open position. For example, with deposit 100, income 20 and a pro bonus factor
     * of 0.1, the bonus is 2, the income becomes 22, the wallet gets 122 and the logged difference
     * is 22. After settling it always clears the generator bias, description, deposit, pointer and
     * hasTransaction.
     */
    void closeTransaction() {
        // Returns at once when nothing is open, so the repeated calls from prepareForRenew or from
        // the caps in updatePrice do nothing.
        if(!hasTransaction || context == null) {
            return;
        }
        // Moves the income up by one ulp as a double, then converts it back to an exact
        // BigDecimal.
        this.openTransactionIncome = new BigDecimal(Math.nextUp(openTransactionIncome.doubleValue()));
        if (!this.openTransactionIncome.equals(BigDecimal.ZERO)) {
            // запоминаем значение, которое получаем в итоге
            BigDecimal income = new BigDecimal(this.openTransactionIncome.toString());

            double proBonus = 0;

            Session session = LifeEngine.getSharedEngine(context).getSession();

            if(session == null) {
                return;
            }

            // на всякий случай проверяем прибылоность (больше нуля)
            if (session.isTradingPro(context)) {
                double hedge = income.signum();
                // The bonus applies only to a strictly positive income; a loss under a pro session
                // stays unchanged.
                if (hedge == 1) {
                    proBonus = Math.nextUp(openTransactionIncome.floatValue() * GameManager.getSharedManager().getTradingBonus());
                    this.setOpenTransactionIncome(openTransactionIncome.floatValue() + proBonus);
                }
            }

            // добавляем значение, внесенное изначально при открытии транзакции
            BigDecimal total = this.openTransactionIncome.add(deposit);

            Stat wallet = session.getStat("money_stat");

            if(TutorialManager.getSharedManager(context).isFreeGame()) {
                session.getSettings().getCurrentJobStatistic().updateExchangeValue(total.doubleValue());
            }

            wallet.updateValue(context, total.doubleValue());

            // Equals the final income including any bonus, since total was built as income +
            // deposit.
            double dif = total.doubleValue() - deposit.doubleValue();

            // The cast truncates toward zero: 22.7 is logged as 22 and -3.9 as -3.
            session.logJobExchange((int) dif);
            changesDelegate.didCloseTransaction(dif);

            String str = String.format("Deposit: %f | Result: %f", deposit, total);
            session.logMessage(str, "EXCHANGE");

            // Logs the result sign, the GameManager difficulty and probability for STOCK, the
            // generator's special and total counters, the final income and the direction.
            String finalString = String.format("Result: %s | Lvl/iP.: %f/%f (specials: %d/%d) | Diff: %f | Type: %s",
                    dif < 0 ? "-" : "+",
                    GameManager.getSharedManager().diffForType(GameManager.SimulatorType.STOCK),
                    GameManager.getSharedManager().favorableProbabilityForType(context, GameManager.SimulatorType.STOCK),
                    valueGenerator.getAmountOfSpecialPrices(),
                    valueGenerator.getAmountOfPrices(),
                    openTransactionIncome.floatValue(),
                    valueGenerator.getType() == TransactionType.ZHTransactionTypeBuy ? "Buy" : "Sell"
            );

            session.logMessage(finalString, "EXCHANGE");
            Log.i("Exchange Simulator", finalString);

            //Записываем статистику на сохранение
            session.updateExchangeNewValue(openTransactionIncome.doubleValue());
            // The lifetime exchange income grows by the income as a float, so small fractions can
            // round.
            session.setExchangeIncome(context, session.getExchangeIncome() + openTransactionIncome.floatValue());

            // The delegate is optional; the changes delegate above is called without a check.
            if(delegate != null) {
                delegate.transactionDidCloseWithAmount(income.doubleValue(), proBonus, valueGenerator.getType());
            }

            // Zero income and the default type make later updatePrice calls compute zero until the
            // next open.
            this.setOpenTransactionIncome(0.0);
            type = TransactionType.ZHTransactionTypeDefault;
        }

        // Removes the bias so the generator no longer steers prices after the position ends.
        valueGenerator.setFavorableProbability(null);
        valueGenerator.setBargainingPrice(null);

        setTransactionDescription(context.getString(R.string.label_simulator_no_transaction));
        setDeposit(BigDecimal.ZERO);

        graphViewController.removeTransactionPointer();

        ExchangeSimulator.this.setHasTransaction(false);
    }

    /**
     * Restarts the controller's animation only when it was paused through this object.
     */
    public void resume() {
        if (!paused) {
            return;
        }

        paused = false;
        graphViewController.resumeAnimation();
    }

    public void pause() {
        if (paused) {
            return;
        }

        paused = true;
        graphViewController.pauseAnimation();
    }

    /**
     * Settles any open position before stopping the animation, so the stake and income are
     * credited first.
     */
    void prepareForRenew() {
        closeTransaction();
        pause();
    }

    /**
     * Animates toward the generator's current pair, then generates the next pair for the following
     * segment.
     */
    private void drawNewLine() {
        graphViewController.drawLineToY(valueGenerator.getPair());
        valueGenerator.generateNextPair(true);
    }

    /**
     * Synchronous variant used during prefill: each call appends at most one point and schedules
     * nothing.
     */
    private void forceDrawNewLine() {
        graphViewController.forceDrawLine(valueGenerator.getPair());
        valueGenerator.generateNextPair(true);
    }

    @Override
    public void didEndDrawingLine() {
        drawNewLine();
    }

    /**
     * The new listener gets the current value at once, so it starts in sync without waiting for
     * the next change.
     */
    void addTransactionListener(DescriptionChangeListener listener) {
        descriptionChangeListeners.add(listener);
        listener.onChange(transactionDescription);
    }

    /**
     * Updates the field first, then notifies each listener, skipping null entries.
     */
    private void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
        for (DescriptionChangeListener changeListener : descriptionChangeListeners) {
            if (changeListener != null) {
                changeListener.onChange(transactionDescription);
            }
        }
    }

    void addDepositListener(BDChangeListener listener) {
        depositChangeListeners.add(listener);
        listener.onChange(deposit.doubleValue());
    }

    void addOTListener(BDChangeListener listener) {
        openTransactionIncomeChangeListeners.add(listener);
        listener.onChange(openTransactionIncome.doubleValue());
    }

    private void setOpenTransactionIncome(Double openTransactionIncome) {
        // new BigDecimal(double) keeps the exact binary value of the double, not its shortest
        // decimal text.
        this.openTransactionIncome = new BigDecimal(openTransactionIncome);
        for (BDChangeListener listener : openTransactionIncomeChangeListeners) {
            if (listener != null) {
                listener.onChange(openTransactionIncome);
            }
        }
    }

    void addHasTrL(HasTrChangeListener listener) {
        hasTransactionChangeListeners.add(listener);
        listener.onChange(hasTransaction);
    }

    private void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
        for (BDChangeListener listener : depositChangeListeners) {
            if (listener != null) {
                listener.onChange(deposit.doubleValue());
            }
        }
    }

    /**
     * Turns the price gap into money. For example, a sell entered at 1.2500 with the price now at
     * 1.2480 gives amount 0.0020 × 1000 = 2.0. With deposit 50 and 25 exchange points, pips = 2;
     * with a multiplier of 1 the income is 4.0.
     */
    @Override
    public void updatePrice(double newPrice, double transactionValue) {
        // A zero transaction value or a null type leaves the income unchanged.
        if (transactionValue != 0 && type != null) {
            double amount = 0f;
            switch (type) {
                case ZHTransactionTypeSell:
                    amount = transactionValue - newPrice;
                    break;
                case ZHTransactionTypeBuy:
                    amount = newPrice - transactionValue;
                    break;

                default:
                    break;
            }

            amount *= 1000f;

            double delitel = GameManager.getSharedManager().getExchangePoints();

            double pips = deposit.doubleValue() / delitel;
            double result = amount * pips * GameManager.getSharedManager().getExchangeProfitMultiplier();

            setOpenTransactionIncome(result);

            double depositValue = deposit.doubleValue();

            // Gains are capped at the deposit and losses at -deposit; reaching either side closes
            // the position at once.
            if(result > depositValue) {
                // Assigned directly, so listeners last saw the uncapped result; closeTransaction
                // then resets the income and notifies them of 0.
                this.openTransactionIncome = deposit;
                closeTransaction();
            } else if (result < -depositValue) {
                setOpenTransactionIncome(-depositValue);
                closeTransaction();
            }

        }
    }

    private void setHasTransaction(boolean hasTransaction) {
        this.hasTransaction = hasTransaction;
        for (HasTrChangeListener changeListener : hasTransactionChangeListeners) {
            if (changeListener != null) {
                changeListener.onChange(hasTransaction);
            }
        }
    }

    /**
     * Drops the controller and generator references; a presentInView runnable still queued then
     * returns without building anything.
     */
    void clean() {
        graphViewController = null;
        valueGenerator = null;
    }

    boolean isHasTransaction(){
        return hasTransaction;
    }

    void setChangesDelegate(ExchangeSimulatorChangesDelegate changesDelegate) {
        this.changesDelegate = changesDelegate;
    }

    void setDelegate(ExchangeSimulatorDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Default marks the state after a close; Buy and Sell pick the pointer type, the description
     * text and the sign of the price gap.
     */
    public enum TransactionType {
        ZHTransactionTypeDefault,
        ZHTransactionTypeBuy,
        ZHTransactionTypeSell,
    }

    public enum PointerViewType {
        ZHPointerViewTypeDefault,
        ZHPointerViewTypeBuyTransaction,
        ZHPointerViewTypeSellTransaction,
    }

    public interface DescriptionChangeListener {
        void onChange(String text);
    }

    /**
     * Values arrive as Double even though deposit and income are held as BigDecimal.
     */
    public interface BDChangeListener {
        void onChange(Double value);
    }

    public interface HasTrChangeListener {
        void onChange(Boolean value);
    }

    public interface ExchangeSimulatorDelegate {
        /**
         * amount is the income before any pro bonus, and proBonus is the part added on top of it.
         */
        void transactionDidCloseWithAmount(Double amount, Double proBonus, TransactionType type);
    }

    public interface ExchangeSimulatorChangesDelegate {
        void didCloseTransaction(double difference);
    }
}
