// Stand-in for Realm (its native library cannot load on the JVM): a realm's file name and schema version.
package io.realm;

public class RealmConfiguration {
    final String fileName = "default.realm";
    long schemaVersion;
    boolean allowWritesOnUiThread;
    boolean allowQueriesOnUiThread;

    public static class Builder {
        private final RealmConfiguration c = new RealmConfiguration();

        public Builder schemaVersion(long schemaVersion) { c.schemaVersion = schemaVersion; return this; }

        public Builder allowWritesOnUiThread(boolean allow) { c.allowWritesOnUiThread = allow; return this; }

        public Builder allowQueriesOnUiThread(boolean allow) { c.allowQueriesOnUiThread = allow; return this; }

        public RealmConfiguration build() { return c; }
    }
}
