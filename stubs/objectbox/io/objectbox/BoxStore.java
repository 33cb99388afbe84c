// Stand-in for ObjectBox's io.objectbox.BoxStore (objectbox-java 2.9.1), used where no native ObjectBox library
// loads: only the members this app uses, with the same signatures.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An in-memory store: one {@link Box} per registered entity class, holding its objects until the store is
 * closed or the process ends.
 */
public class BoxStore implements Closeable {

    private static final AtomicLong NEXT_CURSOR_HANDLE = new AtomicLong();

    private final Map<Class<?>, Box<?>> mBoxes = new HashMap<>();
    private boolean isClosed;

    BoxStore(List<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            addBox(info);
        }
    }

    private <T> void addBox(EntityInfo<T> info) {
        mBoxes.put(info.getEntityClass(), new Box<>(this, info));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        Box<T> box = (Box<T>) mBoxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return box;
    }

    /**
     * Empties every box of this store.
     */
    public synchronized void removeAllObjects() {
        checkOpen();
        for (Box<?> box : mBoxes.values()) {
            box.removeAll();
        }
    }

    public synchronized boolean isClosed() {
        return isClosed;
    }

    @Override
    public synchronized void close() {
        // This only sets the flag and the boxes keep their objects, while ObjectBox releases its
        // native store.
        isClosed = true;
    }

    synchronized void checkOpen() {
        if (isClosed) {
            throw new IllegalStateException("Store is closed");
        }
    }

    static long newCursorHandle() {
        return NEXT_CURSOR_HANDLE.incrementAndGet();
    }
}
