// Stand-in for ObjectBox's io.objectbox.model.PropertyFlags (objectbox-java 2.9.1), used where no native ObjectBox
// library loads: only the members this app uses, with the same values.
package io.objectbox.model;

public final class PropertyFlags {
    private PropertyFlags() {
    }

    public static final int ID = 1;

    public static final int NOT_NULL = 4;

    public static final int ID_MONOTONIC_SEQUENCE = 64;
}
