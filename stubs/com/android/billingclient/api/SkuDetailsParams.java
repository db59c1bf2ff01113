// Stand-in for Google Play Billing 4 (not available here): which SKUs querySkuDetailsAsync asks about.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Play Billing's getSkusList and getSkuType are missing here, so values sit in package fields.
 */
public class SkuDetailsParams {
    List<String> skus = new ArrayList<>();
    String type;

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) { params.skus = new ArrayList<>(skus); return this; }

        public Builder setType(String type) { params.type = type; return this; }

        public SkuDetailsParams build() { return params; }
    }
}
