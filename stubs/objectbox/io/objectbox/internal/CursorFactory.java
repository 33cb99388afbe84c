// Stand-in for ObjectBox's io.objectbox.internal.CursorFactory (objectbox-java 2.9.1), used where no native
// ObjectBox library loads: only the members this app uses.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Makes the generated cursor of one entity for a cursor handle.
 */
public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}
