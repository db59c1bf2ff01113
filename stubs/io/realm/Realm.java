// Stand-in for Realm (its native library can't load on the JVM): realms kept in memory by file name;
// their schema holds no classes.
package io.realm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Realm {
    static final Map<String, RealmSchema> files = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() { return defaultConfiguration; }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        return files.remove(configuration.fileName) != null;
    }
}
