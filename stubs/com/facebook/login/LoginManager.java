// Stand-in for the Facebook SDK (not available here): sign-in is not rebuilt: a login reports onCancel
// (main looper) to the callback registered last, unless a test set testLoginResult (src/main never
// does): then its token becomes the current one and onSuccess reports it; logOut clears the token;
// loginRequests counts logins.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;
    public static int loginRequests;
    public static LoginResult testLoginResult;

    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public LoginBehavior getLoginBehavior() { return loginBehavior; }

    public void setLoginBehavior(LoginBehavior loginBehavior) { this.loginBehavior = loginBehavior; }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        loginRequests++;
        FacebookCallback<LoginResult> target = callback;
        LoginResult result = testLoginResult;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) AccessToken.setCurrentAccessToken(result.getAccessToken());
            if (target == null) return;
            if (result != null) target.onSuccess(result); else target.onCancel();
        });
    }

    public void logOut() { AccessToken.setCurrentAccessToken(null); }
}
