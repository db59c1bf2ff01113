package com.zalmerio.zero2hero.view.stock;

import java.math.BigDecimal;
import java.util.Random;

/**
 * Makes the stock chart's prices. Each pair is one random step of at most MAX_STEP from the last.
 * While a deal is open (a bargaining price is set), the favourable probability, in percent, is the
 * chance that a step goes the deal's way: up for a buy, down for a sell; a negative probability
 * turns such steps against the deal. Those steps are the special prices, and every step of the deal
 * is counted among its prices.
 */
class ValueGenerator {

    /**
     * GraphController's first y, so the line goes on from where the chart starts.
     */
    private static final double START_PRICE = 1.2;
    private static final double MAX_STEP = 0.002;

    /**
     * The sum and the number of the falling and of the rising steps.
     */
    static double minusChange;
    static double plusChange;
    static int minusCount;
    static int plusCount;

    private final Random random = new Random();
    private ValuePair pair;
    private Double favorableProbability;
    private Double bargainingPrice;
    private ExchangeSimulator.TransactionType type;
    private int amountOfSpecialPrices;
    private int amountOfPrices;

    /**
     * Starts the pairs at the chart's first price. y is the chart's middle in pixels
     * (GraphController.getInitialY), not a price, so it does not move the start.
     */
    void configureWithY(float y) {
        pair = new ValuePair(BigDecimal.valueOf(START_PRICE));
    }

    ValuePair getPair() {
        return pair;
    }

    /**
     * With steered, an open deal's favourable probability may choose the step's direction;
     * otherwise it is up or down at even odds.
     */
    void generateNextPair(boolean steered) {
        double step = random.nextDouble() * MAX_STEP;
        boolean up = random.nextBoolean();

        if (steered && bargainingPrice != null) {
            amountOfPrices++;
            double probability = favorableProbability == null ? 0 : favorableProbability;
            if (random.nextDouble() * 100 < Math.abs(probability)) {
                amountOfSpecialPrices++;
                boolean favorableUp = type != ExchangeSimulator.TransactionType.ZHTransactionTypeSell;
                up = probability > 0 ? favorableUp : !favorableUp;
            }
        }

        double change = up ? step : -step;
        if (change < 0) {
            minusCount++;
            minusChange += change;
        } else {
            plusCount++;
            plusChange += change;
        }
        pair = new ValuePair(pair.value.add(BigDecimal.valueOf(change)));
    }

    void setFavorableProbability(Double favorableProbability) {
        this.favorableProbability = favorableProbability;
    }

    void setBargainingPrice(Double bargainingPrice) {
        this.bargainingPrice = bargainingPrice;
    }

    ExchangeSimulator.TransactionType getType() {
        return type;
    }

    void setType(ExchangeSimulator.TransactionType type) {
        this.type = type;
    }

    int getAmountOfSpecialPrices() {
        return amountOfSpecialPrices;
    }

    void clearAmountOfSpecialPrices() {
        amountOfSpecialPrices = 0;
    }

    int getAmountOfPrices() {
        return amountOfPrices;
    }

    void clearAmountOfPrices() {
        amountOfPrices = 0;
    }
}
