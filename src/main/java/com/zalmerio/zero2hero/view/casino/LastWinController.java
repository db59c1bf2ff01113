/*
 * Keeps a newest-first list of styled bet and trade results for a RecyclerView, and forwards
 * roulette and exchange outcomes to its delegate. The roulette path (numberViewDidStartHiding) and
 * the exchange path (transactionDidCloseWithAmount) both build a line from a sign, a coin icon,
 * the amount and an optional bonus. Each line is tinted green unless it is a loss, inserted at the
 * top, and followed by a call to didInsertCell. setLightTheme affects only lines built after it is
 * called, since each line's colour is fixed when the line is built.
 */
package com.zalmerio.zero2hero.view.casino;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.ResourceHelper;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;
import com.zalmerio.zero2hero.view.stock.ExchangeSimulator;

import java.util.ArrayList;
import java.util.List;

public class LastWinController extends RecyclerView.Adapter<LastWinController.LastWinViewHolder>
        implements RouletteSimulator.RouletteSimulatorDelegate, ExchangeSimulator.ExchangeSimulatorDelegate {
    private LastWinViewControllerDelegate delegate;
    /**
     * Collects the same spannables for results that are not losses, appended oldest first rather
     * than inserted at the top.
     */
    private List<SpannableStringBuilder> wins;
    /**
     * Rows shown by the adapter, with the newest at index 0.
     */
    private List<SpannableStringBuilder> results;
    private Context context;
    private boolean lightTheme;

    public LastWinController(final Context context, LastWinViewControllerDelegate delegate) {
        this.context = context;
        this.delegate = delegate;

        results = new ArrayList<>();
        wins = new ArrayList<>();
    }

    @NonNull
    @Override
    public LastWinViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_last_win, viewGroup, false);

        LastWinViewHolder holder = new LastWinViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LastWinViewHolder lastWinViewHolder, int i) {
        SpannableStringBuilder text = results.get(i);

        lastWinViewHolder.denomText.setAttributedText(text);
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    class LastWinViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.denom) AttributedTextView denomText;

        LastWinViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void transactionDidCloseWithAmount(Double value, Double bonus, ExchangeSimulator.TransactionType type) {
        // A loss plays the lose sound, and zero or more plays the win sound. Buys get the up-arrow
        // tag and other types the down-arrow tag. The delegate receives value plus bonus as the
        // profit.
        if (value < 0) {
            AudioManager.getInstance(context).playLoseSound();
        } else {
            AudioManager.getInstance(context).playWinSound();
        }
        String resource = type == ExchangeSimulator.TransactionType.ZHTransactionTypeBuy ? "<ic_arrow_up>" : "<ic_arrow_down>";
        addTransactionItem(resource, value, bonus);
        delegate.finishBetWithProfit(value + bonus);
    }

    /**
     * Formats the absolute bet and writes the sign separately. Example: a bet of -250 with bonus 0
     * gives "– <ic_coins>" and the formatted 250 in the default colour; a bet of 250 with bonus 50
     * appends " + " and the formatted 50, tinted green. A bonus appears only when it is above 0.
     */
    private void addBetItem(AppCompatTextView view, Double bet, Integer bonus) {
        boolean negative = bet < 0;

        if (negative) {
            bet *= -1;
        }

        String bonusText = "";
        if (bonus != null && bonus > 0) {
            bonusText = String.format(" + %s", FormatHelper.money(Double.valueOf(bonus)));
        }

        String sign = negative ? "–" : "+";
        String text = String.format("<cell>  %s <ic_coins> %s%s", sign, FormatHelper.money(bet), bonusText);
        SpannableStringBuilder spannable;

        // With a view, icons are sized to the history row height and the text goes to the
        // view-aware overload with its <cell> tag intact. Without a view, the tag is removed
        // before plain formatting.
        if (view != null) {
            int iconHeight = (int) context.getResources().getDimension(R.dimen.history_item_height);
            spannable = ResourceHelper.formSpannableString(context, text, view, iconHeight, 0.8f);
        } else {
            text = text.replace("<cell>", "");
            spannable = ResourceHelper.formSpannableString(context, text);
        }

        // The green span covers the whole line; the light theme chooses the lighter green.
        if (!negative) {
            int color = context.getResources().getColor(lightTheme ? R.color.light_green : R.color.green);
            spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Inserting at 0 and then notifying position 0 keeps the RecyclerView in step with the
        // list.
        results.add(0, spannable);

        if (!negative) {
            wins.add(spannable);
        }

        notifyItemInserted(0);

        delegate.didInsertCell(null);
    }

    private void addTransactionItem(String resource, Double bet, Double bonus) {
        boolean negative = bet < 0;

        if (negative) {
            bet *= -1;
        }

        String bonusText = "";
        if (bonus != null && bonus > 0) {
            bonusText = String.format(" + %s", FormatHelper.money(bonus));
        }

        String sign = negative ? "–" : "+";
        // Unlike bet rows, the line starts with the arrow tag instead of <cell>, and the amount
        // uses the two-argument money formatter.
        String text = String.format("%s  %s <ic_coins> %s%s", resource, sign, FormatHelper.money(bet, true), bonusText);
        int iconHeight = (int) context.getResources().getDimension(R.dimen.history_item_height);
        SpannableStringBuilder spannable = ResourceHelper.formSpannableString(context, text, iconHeight);

        if (!negative) {
            int color = context.getResources().getColor(lightTheme ? R.color.light_green : R.color.green);
            spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        results.add(0, spannable);

        if (!negative) {
            wins.add(spannable);
        }

        notifyItemInserted(0);

        delegate.didInsertCell(null);
    }

    @Override
    public void numberViewDidStartHiding(AppCompatTextView view, Double value, int bonus) {
        addBetItem(view, value, bonus);
    }

    /**
     * Roulette profit goes straight to the delegate without adding a row; rows come only from
     * numberViewDidStartHiding.
     */
    @Override
    public void rouletteFinishWithProfit(double profit) {
        delegate.finishBetWithProfit(profit);
    }

    @Override
    public void finishSpinAnimation() {
        delegate.finishSpinAnimation();
    }

    @Override
    public void finishWheelAnimation() {
        delegate.finishWheelAnimation();
    }

    /**
     * There is no call back to the default colours; only rows built after this call use light
     * green.
     */
    public void setLightTheme() {
        lightTheme = true;
    }

    /**
     * Receives every outcome this controller forwards; both insert paths pass null to
     * didInsertCell.
     */
    public interface LastWinViewControllerDelegate {
        void didInsertCell(View view);
        void finishBetWithProfit(double profit);
        void finishSpinAnimation();
        void finishWheelAnimation();
    }
}
