// Stand-in for the Facebook SDK (not available here): how the login is tried.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
