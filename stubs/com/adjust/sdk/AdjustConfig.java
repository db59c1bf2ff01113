// Stand-in for the Adjust SDK 4 (not available here): the SDK configuration, kept as given.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public final String appToken;
    public final String environment;
    public long[] appSecret;
    public OnAttributionChangedListener onAttributionChangedListener;

    /**
     * The context is ignored here, unlike the Adjust SDK, which keeps the application context.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        appSecret = new long[]{secretId, info1, info2, info3, info4};
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }
}
