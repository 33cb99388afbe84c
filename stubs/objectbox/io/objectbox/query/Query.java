// Stand-in for ObjectBox's io.objectbox.query.Query (objectbox-java 2.9.1), used where no native ObjectBox library
// loads: only the members this app uses, with the same signatures.
package io.objectbox.query;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;

/**
 * A built query. Each find() reads the box's current objects (in id order), keeps those that meet every
 * condition and sorts them by the orders given; property values are read from the entity's field of the
 * property's name.
 */
public class Query<T> {

    private final Box<T> mBox;
    private final List<Condition<T>> mConditions;
    private final List<Order<T>> mOrders;

    Query(Box<T> box, List<Condition<T>> conditions, List<Order<T>> orders) {
        mBox = box;
        mConditions = new ArrayList<>(conditions);
        mOrders = new ArrayList<>(orders);
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T entity : mBox.getAll()) {
            boolean isMatch = true;
            for (Condition<T> condition : mConditions) {
                if (!condition.matches(entity)) {
                    isMatch = false;
                    break;
                }
            }
            if (isMatch) {
                found.add(entity);
            }
        }
        if (!mOrders.isEmpty()) {
            Collections.sort(found, new Comparator<T>() {
                @Override
                public int compare(T first, T second) {
                    for (Order<T> order : mOrders) {
                        int result = order.compare(first, second);
                        if (result != 0) {
                            return result;
                        }
                    }
                    return 0;
                }
            });
        }
        return found;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Counts by building the full list of matching copies, sorted by the given orders. ObjectBox
     * counts in native code without loading the objects.
     */
    public long count() {
        return find().size();
    }

    /**
     * Unlike ObjectBox, which runs queries on the stored data in its native library, this stub
     * reads each condition and order value from the entity's Java field named after the property.
     * It searches up through superclasses and throws if no class has such a field.
     */
    static Object read(Object entity, Property<?> property) {
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(property.name);
                field.setAccessible(true);
                return field.get(entity);
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException(entity.getClass().getSimpleName() + " has no field " + property.name);
    }

    /**
     * equal(property, string), ignoring case; a null on either side matches nothing.
     */
    static final class Condition<T> {
        private final Property<T> mProperty;
        private final String mValue;

        Condition(Property<T> property, String value) {
            mProperty = property;
            mValue = value;
        }

        boolean matches(T entity) {
            Object value = read(entity, mProperty);
            return value != null && mValue != null && value.toString().equalsIgnoreCase(mValue);
        }
    }

    static final class Order<T> {
        private final Property<T> mProperty;
        private final int mFlags;

        Order(Property<T> property, int flags) {
            mProperty = property;
            mFlags = flags;
        }

        int compare(T first, T second) {
            int result = compareValues(read(first, mProperty), read(second, mProperty));
            return (mFlags & QueryBuilder.DESCENDING) != 0 ? -result : result;
        }

        private static int compareValues(Object a, Object b) {
            if (a == null || b == null) {
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            if (a instanceof String) {
                return ((String) a).compareToIgnoreCase((String) b);
            }
            if (a instanceof Float || a instanceof Double) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            if (a instanceof Number) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            if (a instanceof Boolean) {
                return Boolean.compare((Boolean) a, (Boolean) b);
            }
            throw new IllegalArgumentException("Cannot order by values of " + a.getClass().getSimpleName());
        }
    }
}
