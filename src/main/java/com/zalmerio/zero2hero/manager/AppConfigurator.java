/*
 * Sets up app-wide services once at startup and exposes fixed version information.
 * configureServices runs checks on the install source and emulator, which only record errors. It
 * handles the first-launch reset of stored preferences and counts launches. It registers a
 * connectivity receiver that registers the device with the server whenever a connection appears
 * and no token is stored, then creates several manager singletons. closeServices unregisters that
 * receiver, so it only has work to do after configureServices has run.
 */
package com.zalmerio.zero2hero.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestsManager;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.network.Api;
import com.zalmerio.zero2hero.util.AppUtil;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppConfigurator {

  /**
   * Shared instance, created on the first getInstance call.
   */
  private static volatile AppConfigurator instance = null;
  private ConnectivityReceiver connectivityReceiver;
  /**
   * Private and assigned only in currentAppType, so it becomes COMMUNIST on first access and stays
   * so.
   */
  private static EAppType _appType;
  /**
   * Read before the flag is written back as false, so it stays true for the whole first session.
   */
  private boolean firstLaunch;

  public static AppConfigurator getInstance() {
    if (instance == null) {
      instance = new AppConfigurator();
    }
    return instance;
  }

  public static EAppType currentAppType() {

    if (_appType == null) {
      _appType = EAppType.COMMUNIST;
    }

    return _appType;
  }

  public void configureServices(Application application) {

    Context context = application.getApplicationContext();

    FacebookSdk.setAutoLogAppEventsEnabled(false);

    // These checks only record an error; startup continues either way.
    if (!AppUtil.isVerifiedInstaller(context)) {
      AppManager.recordError("App has unverified installer");
    }

    if (AppUtil.isRunOnEmulator()) {
      AppManager.recordError("App is running on emulator");
    }

    SharedPrefsHelper.setBoolean(context, "should_offer_last_session", true);

    firstLaunch = SharedPrefsHelper.getBoolean(context, "first_launch", true);

    // Reset runs before the defaults are written, because writing them first would let the reset
    // wipe them.
    if (firstLaunch) {
      SharedPrefsHelper.reset(context);
      SharedPrefsHelper.setBoolean(context, "first_launch", false);
      SharedPrefsHelper.setBoolean(context, "education_completed", false);
      SharedPrefsHelper.setBoolean(context, "ads_enabled", true);
    }

    // Incremented after any reset, so on first launch the count starts from a cleared store.
    SharedPrefsHelper.incrementInt(context, "launch_sessions_count");

    // Runs on each connectivity change; registration is attempted only when connected and the
    // token is null or empty.
    connectivityReceiver = new ConnectivityReceiver(connected -> {
      if (connected) {

        String token = AppManager.getSharedManager(context).getToken();

        if (token == null || TextUtils.isEmpty(token)) {
          registerDevice(context);
        }
      }
    });

    // The receiver stays registered until closeServices unregisters it.
    context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    // Called only to create and initialise these shared managers ahead of use.
    PurchaseManager.getSharedManager(context);

    GameManager.getSharedManager();

    DailyBonusManager.getSharedManager(context);
    DailyQuestsManager.getSharedManager(context);
  }

  public void configurateAnalytics(Activity activity) {

  }

  private void registerDevice(Context context) {

    // For example, manufacturer "Acme" and model "X1" give "Acme X1".
    String deviceModel = String.format("%s %s", Build.MANUFACTURER, Build.MODEL);

    // The default locale's language code is sent as country_code, or "NON" when it is empty.
    String countryCode = Locale.getDefault().getLanguage();

    if (TextUtils.isEmpty(countryCode)) {
      countryCode = "NON";
    }

    Map<String, String> parameters = new HashMap<>();
    parameters.put("device_model", deviceModel);
    parameters.put("country_code", countryCode);

    String wrappedParameters = Api.wrapParameters(context, parameters);

    Api.getInstance().registerDevice(context, wrappedParameters);
  }

  public boolean isFirstLaunch() {
    return firstLaunch;
  }

  public String infoMessage() {

    // Produces text such as "ver. 1.8.4 (6499) <manufacturer> <device>".
    return String.format("ver. %s (%d) %s %s",
            "1.8.4",
            Long.valueOf(6499L),
            Build.MANUFACTURER,
            Build.DEVICE);
  }

  public Integer appVersion() {
    // Dropping the dots turns "1.8.4" into "184", which parses to 184.
    return Integer.parseInt("1.8.4".replace(".", ""));
  }

  public static String AppVersionFlatten() {
    return "1.8.4";
  }

  public long appVersionCode() {
    return 6499L;
  }

  public void closeServices(ZTHApplication application) {

    // Null when configureServices never ran, so there is nothing to unregister.
    if (connectivityReceiver != null) {
      application.unregisterReceiver(connectivityReceiver);
    }
  }

  public enum EAppType {
    CITYMAN,
    COMMUNIST,
    TRICKY_GOBLINS,
    IDLE_DWARFS,
    GOLDY,
    IDLE_GUY
  }
}
