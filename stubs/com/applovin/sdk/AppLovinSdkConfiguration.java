// Stand-in for the AppLovin SDK (not available here): the configuration handed to
// SdkInitializationListener once the SDK is ready (it carries nothing the app reads).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
