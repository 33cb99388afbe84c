// Stand-in for ObjectBox's io.objectbox.model.EntityFlags (objectbox-java 2.9.1), used where no native ObjectBox
// library loads: only the members this app uses, with the same values.
package io.objectbox.model;

public final class EntityFlags {
    private EntityFlags() {
    }

    /**
     * Objects are made with the entity's no-argument constructor.
     */
    public static final int USE_NO_ARG_CONSTRUCTOR = 1;
}
