// Stand-in for ObjectBox's io.objectbox.query.QueryBuilder (objectbox-java 2.9.1), used where no native ObjectBox
// library loads: only the members this app uses, with the same signatures and meaning.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;

/**
 * Collects the conditions and the order of a query on one box. Conditions are combined with AND; the first
 * order() is the main sort key.
 */
public class QueryBuilder<T> {

    /**
     * Order flag: largest first.
     */
    public static final int DESCENDING = 1;

    private final Box<T> mBox;
    private final List<Query.Condition<T>> mConditions = new ArrayList<>();
    private final List<Query.Order<T>> mOrders = new ArrayList<>();

    /**
     * ObjectBox's constructor also takes a store handle and an entity name.
     */
    public QueryBuilder(Box<T> box) {
        mBox = box;
    }

    /**
     * Sorts by the property; flags 0 is ascending, {@link #DESCENDING} reverses it. Strings compare ignoring case
     * and missing (null) values come first in ascending order.
     */
    public QueryBuilder<T> order(Property<T> property, int flags) {
        mOrders.add(new Query.Order<>(property, flags));
        return this;
    }

    /**
     * Keeps the objects whose string property equals the value, ignoring case (as ObjectBox 2.x does for this
     * method).
     */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        mConditions.add(new Query.Condition<>(property, value));
        return this;
    }

    public Query<T> build() {
        return new Query<>(mBox, mConditions, mOrders);
    }
}
