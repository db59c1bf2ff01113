/*
 * Represents one in-app product: its id, type, bonus value and timing duration, later filled in
 * with store details from a billing SkuDetails through associateWithProduct. Until that call, the
 * price, title and currency fields are null or zero and isAssociated is false. Discounted variants
 * are built by inserting a discount string into the dotted product id; they carry over the
 * descriptive fields and index but not the store details. Money products use the formatted money
 * amount as their title instead of the store title.
 */
package com.zalmerio.zero2hero.manager.inapp;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.GameManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Product implements Timing {
    static final long PRODUCT_NONE_DURATION = 0;
    static final long PRODUCT_ENDLESS_DURATION = -1L;

    private String productId;
    private int productDescription;
    private PurchaseManager.ProductType productType;
    private int productImage;

    private Double bonusValue;

    private long duration;
    private String timingIdentifier = "";

    private String formattedPrice;
    private String fakeFormattedPrice;
    private String localizedTitle;
    private String currencyCode;
    private String discount;
    private boolean isAssociated;
    /**
     * Stays -1 unless set through setIndex; productWithDiscount copies it to the variant.
     */
    private int index = -1;
    private double price;

    public SkuDetails product;

    public Product(String productId, PurchaseManager.ProductType productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public Product(String productId, PurchaseManager.ProductType productType, long duration, String timingIdentifier) {
        this.productId = productId;
        this.productType = productType;
        this.duration = duration;
        this.timingIdentifier = timingIdentifier;
    }

    public Product(String productId, int productDescription, PurchaseManager.ProductType productType, int productImage, Double value, long duration, String timingIdentifier) {
        this.productId = productId;
        this.productDescription = productDescription;
        this.productType = productType;
        this.productImage = productImage;
        this.bonusValue = value;
        this.duration = duration;
        this.timingIdentifier = timingIdentifier;
    }

    /**
     * Reads price, title and currency from the store details and marks the product associated;
     * PurchaseManagerWrapper.isReadyToUseBoosters depends on that flag.
     */
    void associateWithProduct(SkuDetails productDetails) {
        this.formattedPrice = productDetails.getPrice();
        this.localizedTitle = productDetails.getTitle();
        this.currencyCode = productDetails.getPriceCurrencyCode();
        this.product = productDetails;
        this.isAssociated = true;
        // Converts micro-units to currency units: 990000 micros gives 0.99.
        this.price = (float) productDetails.getPriceAmountMicros() / 1000000f;
    }

    /**
     * Inserts the discount before the last dot-separated segment: an id "pack.money" with discount
     * "50" becomes "pack.50.money". An id with no dot becomes "50.pack". The variant is
     * unassociated, and callers set its discount field themselves.
     */
    private Product productWithDiscount(String discount) {
        String[] split = this.productId.split("\\.");
        List<String> list = new ArrayList<>(Arrays.asList(split));
        list.add(list.size() - 1, discount);
        String productIdWithDiscount = TextUtils.join(".", list);
        Product product = new Product(productIdWithDiscount, productDescription, productType, productImage, bonusValue, duration, timingIdentifier);
        product.index = getIndex();
        return product;
    }

    public Product getDailyOfferProduct(Context context) {
        String discount = PurchaseManager.getSharedManager(context).getDailyOfferDiscount(context);
        Product product = productWithDiscount(discount);
        product.discount = discount;
        return product;
    }

    public Product specialProduct(Context context) {
        String discount = PurchaseManager.getSharedManager(context).getRandomSpecialOfferDiscount();
        Product product = productWithDiscount(discount);
        product.discount = discount;
        return product;
    }

    public double getBonusValue() {
        // A missing bonus is replaced by 0.0 and stored, so later calls return the same value.
        if (bonusValue == null) {
            bonusValue = 0.0;
        }
        return bonusValue;
    }

    public double getMoneyValue(Context context) {
        return getMoneyValue(context, true);
    }

    public double getMoneyValue(Context context, boolean isPurchase) {
        // Only for a purchase, and only when GameManager reports shop money type 1, is the amount
        // taken from GameManager.getShopMoney; in every other case the bonus value is returned.
        if (isPurchase && GameManager.getSharedManager().getShopMoneyType() == 1) {
            return GameManager.getSharedManager().getShopMoney(context, this);
        }

        return getBonusValue();
    }

    String getLocalizedTitle(Context context) {
        // Money products take their title from getMoneyValue with isPurchase true; other types
        // return the store title, which is null before association.
        if (productType == PurchaseManager.ProductType.MONEY) {
            return FormatHelper.money(getMoneyValue(context));
        } else {
            return localizedTitle;
        }
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDiscount() {
        return discount;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    public String getFakeFormattedPrice() {
        return fakeFormattedPrice;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public int getIndex() {
        return index;
    }

    public double getPrice() {
        return price;
    }

    public int getProductDescription() {
        return productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductImage() {
        return productImage;
    }

    public PurchaseManager.ProductType getProductType() {
        return productType;
    }

    @Override
    public String getTimingIdentifier() {
        return timingIdentifier;
    }

    public boolean isAssociated() {
        return isAssociated;
    }

    public void setFakeFormattedPrice(String fakeFormattedPrice) {
        this.fakeFormattedPrice = fakeFormattedPrice;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setProductImage(int productImage) {
        this.productImage = productImage;
    }
}
