/*
 * Shared manager for a stored support token, the cross-promo bonus state and a countdown text to
 * the next full hour. The token and the bonus state are persisted in shared preferences and read
 * back in the constructor. The constructor also starts a ticker that recomputes the countdown
 * every second and sends it as a local broadcast. checkCrossPromoAppStatus moves the cross-promo
 * flow along: in NONE it may show the promo dialog. In ACCEPTED, if the promoted package is
 * installed, it pays the reward once and stores COMPLETED.
 */
package com.zalmerio.zero2hero.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsJobDefinedConstants;
import com.zalmerio.zero2hero.manager.crosspromo.CrossPromo;
import com.zalmerio.zero2hero.manager.router.Router;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppManager {

  /**
   * Local broadcast action; its "extra_value" extra carries the countdown text.
   */
  public static final transient String ACTION_CHANGE_DAY_END = "com.zalmerio.zero2hero.ACTION_CHANGE_DAY_END";

  private final static long MIN_IN_MS = 1000L * 60;
  private final static long SEC_IN_MS = 1000;
  private final String minutesUnit;
  private final String secondsUnit;
  private static AppManager sharedManager;
  private String token;
  /**
   * Countdown text rebuilt every second by updateSpecialOfferEndTime.
   */
  private String dayEndTime;
  private CrossPromo.BonusState crossPromoAppState;

  private LocalBroadcastManager broadcastManager;

  private AppManager(Context context) {

    minutesUnit = context.getString(R.string.unit_minutes);
    secondsUnit = context.getString(R.string.unit_sec);

    token = SharedPrefsHelper.getString(context, "support_key");

    broadcastManager = LocalBroadcastManager.getInstance(context);

    // -1 means nothing is saved yet; NONE is then chosen and persisted.
    int savedStateIndex = SharedPrefsHelper.getInt(context, "zth_commi_cross_promo_app", -1);
    if (savedStateIndex != -1)  {
      setCrossPromoBonusState(
          context,
          CrossPromo.bonusStateForIndex(savedStateIndex));
    } else {
      setCrossPromoBonusState(context, CrossPromo.BonusState.NONE);
    }

    // Starts the ticker, which keeps rescheduling itself for the life of the process.
    updateSpecialOfferEndTime();
  }

  public static AppManager getSharedManager(Context context) {

    if (sharedManager == null) {
      sharedManager = new AppManager(context);
    }

    return sharedManager;
  }

  public void registerForRemoteNotifications(Context context) {

  }

  /**
   * Computes the time left until the next full hour, because minutes and seconds are zeroed after
   * adding one hour. Milliseconds are kept on both dates, so the difference is whole seconds. At
   * 14:37:20 it is 22 minutes 40 seconds, giving "22 <minutes unit> 40 <seconds unit>". With under
   * a minute left, only the seconds part is shown.
   */
  private void updateSpecialOfferEndTime() {

    Date date = new Date();

    Calendar calendar = Calendar.getInstance(Locale.getDefault());
    calendar.setTime(date);
    calendar.add(Calendar.HOUR_OF_DAY, 1);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);

    Date endDate = calendar.getTime();

    long leftMs = endDate.getTime() - date.getTime();

    int leftM = (int) (leftMs / MIN_IN_MS);
    int leftS = (int) ((leftMs % MIN_IN_MS) / SEC_IN_MS);

    boolean isZeroMin = leftM == 0;
    StringBuilder builder = new StringBuilder();

    if (!isZeroMin) {
      builder.append(leftM);
      builder.append(" " + minutesUnit + " ");
    }

    builder.append(leftS);
    builder.append(" " + secondsUnit);

    dayEndTime = builder.toString();

    Intent intent = new Intent(ACTION_CHANGE_DAY_END);
    intent.putExtra("extra_value", dayEndTime);
    broadcastManager.sendBroadcast(intent);

    Handler handler = new Handler();
    // The Handler uses the current thread's looper, and each run posts the next run one second
    // later.
    handler.postDelayed(this::updateSpecialOfferEndTime, 1000);
  }

  public String getDayEndTime() {
    return dayEndTime;
  }

  public String getToken() {
    return token;
  }

  public void setToken(Context context, String token) {
    this.token = token;

    // Persisted under the same key the constructor reads from, so the token survives restarts.
    SharedPrefsHelper.setString(context, "support_key", this.token);
  }

  private void setCrossPromoBonusState(Context context, CrossPromo.BonusState status) {
    crossPromoAppState = CrossPromo.BonusState.NONE;
    this.crossPromoAppState = status;

    // Stored as an ordinal, so saved values depend on the declaration order of BonusState.
    SharedPrefsHelper.setInt(context, "zth_commi_cross_promo_app",
        crossPromoAppState.ordinal());
  }

  public static void recordError(String error) {

  }

  /**
   * Returns true only when the promo dialog was shown. Granting the reward in ACCEPTED still
   * returns false.
   */
  public Boolean checkCrossPromoAppStatus(boolean present) {

    switch (crossPromoAppState) {
      case NONE:

        if (present) {
          BaseActivityInterface activityInterface = Router.getSharedRouter()
            .getBaseActivityInterface();

          if (activityInterface != null) {
            activityInterface.showPromoDialog();

            return true;
          }
        }

        break;
      case ACCEPTED:

        // Requires the router to have a current activity when the state is ACCEPTED.
        Activity activity = Router.getSharedRouter().getActivity();
        PackageManager packageManager = activity.getPackageManager();

        // check if the app is installed
        if (isCrossPromoInstalled(packageManager)) {

          Session session = LifeEngine.getSharedEngine(activity).getSession();
          String reward = FormatHelper.money((double) CrossPromo.CROSS_PROMO_BONUS);
          String messageText =
              String.format("%s %s <ic_coins>", activity.getString(R.string.cross_promo_reward_text), reward);

          session.addEventMessage(new Message(activity, messageText, reward, Message.MessageType.POSITIVE));

          session.getStat("money_stat").updateValue(activity, (double) CrossPromo.CROSS_PROMO_BONUS);
          session.getAnalyticsJobIncome().addOther(HGAnalyticsJobDefinedConstants.CrossPromo.toString(), CrossPromo.CROSS_PROMO_BONUS);
          // Moving to COMPLETED makes later calls fall through to default, so the bonus is paid
          // only once.
          setCrossPromoBonusState(activity, CrossPromo.BonusState.COMPLETED);
        }

        break;
      default:
        break;
    }

    return false;
  }

  private boolean isCrossPromoInstalled(PackageManager packageManager) {
    try {
      // NameNotFoundException from this lookup means the promoted package is not installed.
      packageManager.getPackageInfo(CrossPromo.INSTANCE.getCrossPromoPackage(), 0);
      return true;
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    return false;
  }

  public Boolean checkBuyCommunist(Context context, boolean present) {
    // Returns false for every input.
    return false;
  }
}
