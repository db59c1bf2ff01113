// Stand-in for Realm (native library can't load on the JVM): an open realm; opening creates it.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;
    private boolean closed;

    private DynamicRealm(RealmSchema schema) { this.schema = schema; }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        synchronized (Realm.class) {
            return new DynamicRealm(Realm.files.computeIfAbsent(configuration.fileName, name -> new RealmSchema()));
        }
    }

    public RealmSchema getSchema() { return schema; }

    public void close() { closed = true; }

    public boolean isClosed() { return closed; }
}
