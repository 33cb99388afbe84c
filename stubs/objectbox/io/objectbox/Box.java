// Stand-in for ObjectBox's io.objectbox.Box (objectbox-java 2.9.1), used where no native ObjectBox library loads:
// only the members this app uses, with the same signatures.
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.objectbox.query.QueryBuilder;

/**
 * The objects of one entity class, in memory, by id. A put runs the entity's generated cursor (which assigns
 * the id) and keeps a copy of the object's property fields, so later changes to the caller's object are not
 * stored until it is put again; reads return new copies, as the real store returns new objects.
 */
public class Box<T> {

    private final BoxStore mStore;
    private final EntityInfo<T> mEntityInfo;
    /**
     * Held only in memory, while ObjectBox writes objects to a database file, so nothing here
     * outlives the process.
     */
    private final TreeMap<Long, T> mObjects = new TreeMap<>();
    private final Map<String, Field> mFields = new HashMap<>();
    private long mLastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        mStore = store;
        mEntityInfo = entityInfo;
    }

    /**
     * Stores the object: an id of 0 gets the next free id (written back into the object), any other id is kept,
     * and an object with the same id is replaced.
     */
    public synchronized long put(T entity) {
        mStore.checkOpen();
        long handle = BoxStore.newCursorHandle();
        Cursor.open(handle, this);
        Transaction tx = new Transaction(mStore, handle, 0);
        Cursor<T> cursor = mEntityInfo.getCursorFactory().createCursor(tx, handle, mStore);
        long id;
        try {
            id = cursor.put(entity);
        } finally {
            cursor.close();
            tx.close();
        }
        mObjects.put(id, copy(entity));
        return id;
    }

    /**
     * Called by the cursor's last collect call: the id that the put stores under.
     */
    synchronized long idForPut(long id) {
        if (id == 0) {
            return ++mLastId;
        }
        if (id < 0) {
            throw new IllegalArgumentException("ID may not be negative: " + id);
        }
        mLastId = Math.max(mLastId, id);
        return id;
    }

    public synchronized T get(long id) {
        mStore.checkOpen();
        T stored = mObjects.get(id);
        return stored == null ? null : copy(stored);
    }

    public synchronized List<T> getAll() {
        mStore.checkOpen();
        List<T> all = new ArrayList<>();
        for (T stored : mObjects.values()) {
            all.add(copy(stored));
        }
        return all;
    }

    public synchronized long count() {
        mStore.checkOpen();
        return mObjects.size();
    }

    public synchronized boolean remove(long id) {
        mStore.checkOpen();
        return mObjects.remove(id) != null;
    }

    public boolean remove(T entity) {
        return remove(mEntityInfo.getIdGetter().getId(entity));
    }

    public synchronized void removeAll() {
        mStore.checkOpen();
        mObjects.clear();
    }

    public QueryBuilder<T> query() {
        mStore.checkOpen();
        return new QueryBuilder<>(this);
    }

    public EntityInfo<T> getEntityInfo() {
        return mEntityInfo;
    }

    private T copy(T source) {
        try {
            Constructor<T> constructor = mEntityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T target = constructor.newInstance();
            for (Property<T> property : mEntityInfo.getAllProperties()) {
                Field field = field(property.name);
                field.set(target, field.get(source));
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + mEntityInfo.getEntityName(), e);
        }
    }

    private synchronized Field field(String name) {
        Field field = mFields.get(name);
        if (field == null) {
            for (Class<?> type = mEntityInfo.getEntityClass(); type != null && field == null;
                 type = type.getSuperclass()) {
                try {
                    field = type.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // Look in the superclass.
                }
            }
            if (field == null) {
                throw new IllegalStateException(mEntityInfo.getEntityName() + " has no field " + name);
            }
            field.setAccessible(true);
            mFields.put(name, field);
        }
        return field;
    }
}
