/*
 * Describes the stored BoxCarRecentSearch record to the ObjectBox runtime. A single instance holds
 * a Property descriptor for each of its twelve fields, an array of those descriptors, the entity's
 * name and numeric id, an id reader and the factory for its cursor. The runtime reads all of this
 * through the EntityInfo getters, and queries can use the public static Property fields directly.
 * The property ids and the entity id here must equal the ones declared for "BoxCarRecentSearch" in
 * MyObjectBox.getModel, or the descriptors would not line up with the stored model.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;

public final class BoxCarRecentSearch_ implements EntityInfo<BoxCarRecentSearch> {

    /**
     * This must be created before any Property below, because each Property constructor receives
     * this instance. If it were moved lower, static initialization would hand those constructors
     * null.
     */
    public static final BoxCarRecentSearch_ __INSTANCE = new BoxCarRecentSearch_();

    // Leave initializers in same order as below - also blocks below depend on this order as well
    public static final io.objectbox.Property<BoxCarRecentSearch> id =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The arguments are the owning entity info, the zero-based position in __ALL_PROPERTIES, the
     * property id, the Java type and the name. The property id is 2 here, matching "user_id" in
     * the model. Unlike id above, this property passes no flag marking it as the id property.
     */
    public static final io.objectbox.Property<BoxCarRecentSearch> user_id =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 1, 2, String.class, "user_id");

    public static final io.objectbox.Property<BoxCarRecentSearch> isSameDropoffSelected =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 2, 3, String.class, "isSameDropoffSelected");

    public static final io.objectbox.Property<BoxCarRecentSearch> pickup_car_value =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 3, 4, String.class, "pickup_car_value");

    public static final io.objectbox.Property<BoxCarRecentSearch> pickup_car_code =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 4, 5, String.class, "pickup_car_code");

    public static final io.objectbox.Property<BoxCarRecentSearch> pickup_car_label =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 5, 6, String.class, "pickup_car_label");

    public static final io.objectbox.Property<BoxCarRecentSearch> pickup_searched_for =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 6, 7, String.class, "pickup_searched_for");

    public static final io.objectbox.Property<BoxCarRecentSearch> dropoff_car_value =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 7, 8, String.class, "dropoff_car_value");

    public static final io.objectbox.Property<BoxCarRecentSearch> dropoff_car_code =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 8, 9, String.class, "dropoff_car_code");

    public static final io.objectbox.Property<BoxCarRecentSearch> dropoff_car_label =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 9, 10, String.class, "dropoff_car_label");

    public static final io.objectbox.Property<BoxCarRecentSearch> dropoff_searched_for =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 10, 11, String.class, "dropoff_searched_for");

    /**
     * Like id, this is typed long.class, and the model in MyObjectBox gives it the NOT_NULL flag.
     */
    public static final io.objectbox.Property<BoxCarRecentSearch> inserted_date =
            new io.objectbox.Property<>(BoxCarRecentSearch_.__INSTANCE, 11, 12, long.class, "inserted_date");

    /**
     * The array order must follow positions 0 to 11 as passed to the constructors above. The
     * unchecked warning is suppressed because Java cannot create a generic array directly.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<BoxCarRecentSearch>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            user_id,
            isSameDropoffSelected,
            pickup_car_value,
            pickup_car_code,
            pickup_car_label,
            pickup_searched_for,
            dropoff_car_value,
            dropoff_car_code,
            dropoff_car_label,
            dropoff_searched_for,
            inserted_date
    };

    /**
     * getIdProperty returns this alias, so the id descriptor and id are the same object.
     */
    public static final io.objectbox.Property<BoxCarRecentSearch> __ID_PROPERTY = id;

    @Override
    public java.lang.Class<BoxCarRecentSearch> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public java.lang.String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public io.objectbox.Property<BoxCarRecentSearch>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<BoxCarRecentSearch> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BoxCarRecentSearch> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<BoxCarRecentSearch> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * This returns a literal that equals __DB_NAME and __ENTITY_NAME. A rename has to change all
     * three.
     */
    @Override
    public java.lang.String getDbName() {
        return "BoxCarRecentSearch";
    }

    public static final java.lang.Class<BoxCarRecentSearch> __ENTITY_CLASS = BoxCarRecentSearch.class;

    public static final java.lang.String __DB_NAME = "BoxCarRecentSearch";

    public static final java.lang.String __ENTITY_NAME = "BoxCarRecentSearch";

    /**
     * This must equal the 2 passed to entityBuilder1.id for "BoxCarRecentSearch" in
     * MyObjectBox.getModel.
     */
    public static final int __ENTITY_ID = 2;

    public static final io.objectbox.internal.CursorFactory<BoxCarRecentSearch> __CURSOR_FACTORY = new BoxCarRecentSearchCursor.Factory();

    @io.objectbox.annotation.apihint.Internal
    static final BoxCarRecentSearchIdGetter __ID_GETTER = new BoxCarRecentSearchIdGetter();

    @Internal
    static final class BoxCarRecentSearchIdGetter implements io.objectbox.internal.IdGetter<BoxCarRecentSearch> {
        @Override
        public long getId(BoxCarRecentSearch object) {
            return object.getId();
        }
    }
}
