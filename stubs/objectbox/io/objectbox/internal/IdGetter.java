// Stand-in for ObjectBox's io.objectbox.internal.IdGetter (objectbox-java 2.9.1), used where no native ObjectBox
// library loads: only the members this app uses.
package io.objectbox.internal;

/**
 * Reads the id of an entity object.
 */
public interface IdGetter<T> {
    long getId(T entity);
}
