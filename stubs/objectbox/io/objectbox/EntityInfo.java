// Stand-in for ObjectBox's io.objectbox.EntityInfo (objectbox-java 2.9.1), used where no native ObjectBox library
// loads: only the members this app uses.
package io.objectbox;

import java.io.Serializable;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata of one entity, implemented by the generated {@code X_} classes.
 */
public interface EntityInfo<T> extends Serializable {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
