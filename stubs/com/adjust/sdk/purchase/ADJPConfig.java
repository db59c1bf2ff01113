// Stand-in for the Adjust purchase add-on (not available here): its configuration, kept as given.
package com.adjust.sdk.purchase;

public class ADJPConfig {
    public final String appToken;
    public final String environment;

    public ADJPConfig(String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }
}
