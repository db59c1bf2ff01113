/*
 * Broadcast receiver that, on each intent it gets, reads the active network from the system and
 * passes one connected-or-not flag to the listener given at construction.
 */
package com.zalmerio.zero2hero.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports every connectivity change as connected or not.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

    private final ConnectivityListener listener;

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both report not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        listener.onConnectivityChanged(info != null && info.isConnected());
    }
}
