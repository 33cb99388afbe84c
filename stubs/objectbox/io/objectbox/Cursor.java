// Stand-in for ObjectBox's io.objectbox.Cursor (objectbox-java 2.9.1), used where no native ObjectBox library
// loads: only the members this app uses, with the same signatures.
package io.objectbox;

import java.io.Closeable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated cursors. Their put() hands the values to the static collect methods, the last call
 * flagged {@link #PUT_FLAG_COMPLETE}; that call returns the object's id: the given one, or a new one from the box
 * when it is 0. The box then keeps a copy of the object's fields (see {@link Box#put(Object)}), so the collected
 * values themselves are not needed here.
 */
public abstract class Cursor<T> implements Closeable {

    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    /**
     * Boxes that have a cursor open, by cursor handle, so that the static collect methods find their box.
     */
    private static final Map<Long, Box<?>> OPEN_CURSORS = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    protected boolean closed;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            OPEN_CURSORS.remove(cursor);
        }
    }

    static void open(long cursorHandle, Box<?> box) {
        OPEN_CURSORS.put(cursorHandle, box);
    }

    /**
     * Every value but the id is dropped here, while ObjectBox's native collect methods write them
     * into the database.
     */
    private static long collect(long cursor, long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Box<?> box = OPEN_CURSORS.get(cursor);
        if (box == null) {
            throw new IllegalStateException("Cursor " + cursor + " is not open");
        }
        return box.idForPut(keyIfComplete);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3,
                                        int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1,
                                        int idDouble1, double valueDouble1) {
        return collect(cursor, keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyIfComplete, flags);
    }
}
