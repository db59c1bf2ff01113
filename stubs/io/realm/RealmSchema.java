// Stand-in for Realm (its native library cannot load on the JVM): the class names a realm holds.
package io.realm;

import java.util.HashSet;
import java.util.Set;

public class RealmSchema {
    final Set<String> classNames = new HashSet<>();

    public boolean contains(String className) { return classNames.contains(className); }
}
