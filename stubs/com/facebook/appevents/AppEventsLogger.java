// Stand-in for the Facebook SDK (not available here): app events, not sent: kept for tests in events
// (name, copy of the parameters); activateApp and flush calls are counted in activations and flushes.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppEventsLogger {
    public static final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();
    public static int activations;
    public static int flushes;

    public static void activateApp(Application application) { activations++; }

    public static AppEventsLogger newLogger(Context context) { return new AppEventsLogger(); }

    public void logEvent(String eventName) { logEvent(eventName, null); }

    public void logEvent(String eventName, Bundle parameters) {
        events.add(new Pair<>(eventName, parameters == null ? null : new Bundle(parameters)));
    }

    public void flush() { flushes++; }
}
