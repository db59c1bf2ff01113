/*
 * Declares the calls made to the game server. Six of the nine report back through JSON, bitmap or
 * file callbacks, registerDevice returns nothing, and getModifier and getBalance return an
 * Api.RawRequestBuilder instead of taking a callback.
 */
package com.zalmerio.zero2hero.network;

import android.content.Context;

import com.zalmerio.zero2hero.engine.session.Session;

/**
 * The game server's API.
 */
public interface ApiService {
    void registerDevice(Context context, String defs);

    void checkInSession(Context context, Session session, ApiServiceJSONCallback callback);

    void connectSocial(String defs, ApiServiceJSONCallback callback);

    void disconnectSocial(String defs, ApiServiceJSONCallback callback);

    void mainShareBanner(String screen_tag, String defs, ApiServiceBitmapCallback callback);

    Api.RawRequestBuilder getModifier(String id);

    Api.RawRequestBuilder getBalance(String id);

    void getActualBalance(Context context, ApiServiceJSONCallback callback);

    void getBalanceFile(Context context, String remotePath, String localPath, ApiServiceFileCallback callback);
}
