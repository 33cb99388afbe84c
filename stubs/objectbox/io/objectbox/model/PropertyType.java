// Stand-in for ObjectBox's io.objectbox.model.PropertyType (objectbox-java 2.9.1), used where no native ObjectBox
// library loads: only the members this app uses, with the same values.
package io.objectbox.model;

public final class PropertyType {
    private PropertyType() {
    }

    public static final short Long = 6;

    public static final short String = 9;
}
