// Stand-in for the Facebook SDK (not available here): a login token; none unless a test sets one.
package com.facebook;

import java.util.Date;
import java.util.Set;

public class AccessToken {
    private static AccessToken current;

    private final String userId;
    private final Set<String> permissions;
    private final Date expires;

    public AccessToken(String userId, Set<String> permissions, Date expires) {
        this.userId = userId;
        this.permissions = permissions;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() { return current; }

    public static void setCurrentAccessToken(AccessToken token) { current = token; }

    public String getUserId() { return userId; }

    public Set<String> getPermissions() { return permissions; }

    public boolean isExpired() { return expires.before(new Date()); }
}
