// Stand-in for the VK SDK 1.6 (not available here): a login token; none unless a test sets current.
package com.vk.sdk;

public class VKAccessToken {
    public static VKAccessToken current;

    public final String userId;
    private final long expiresAtMillis;

    public VKAccessToken(String userId, long expiresAtMillis) {
        this.userId = userId;
        this.expiresAtMillis = expiresAtMillis;
    }

    public static VKAccessToken currentToken() { return current; }

    public boolean isExpired() { return expiresAtMillis < System.currentTimeMillis(); }
}
