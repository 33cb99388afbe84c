/*
 * Describes the stored BoxCityRecentSearch record to the ObjectBox runtime. One shared instance
 * exposes seven Property descriptors, their array, the entity name, the entity id, an id reader
 * and the cursor factory through the EntityInfo getters. BoxCityRecentSearchCursor reads the
 * property ids and the id getter from here when it writes records. Every id must match the
 * "BoxCityRecentSearch" entry in MyObjectBox.getModel.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;

public final class BoxCityRecentSearch_ implements EntityInfo<BoxCityRecentSearch> {

    /**
     * This is declared first because every Property initializer below passes it in. A later
     * position would leave them holding null.
     */
    public static final BoxCityRecentSearch_ __INSTANCE = new BoxCityRecentSearch_();

    // Leave initializers in same order as below - also blocks below depend on this order as well
    public static final io.objectbox.Property<BoxCityRecentSearch> id =
            new io.objectbox.Property<>(BoxCityRecentSearch_.__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1 in __ALL_PROPERTIES, with property id 2. The cursor caches this id as
     * __ID_user_id.
     */
    public static final io.objectbox.Property<BoxCityRecentSearch> user_id =
            new io.objectbox.Property<>(BoxCityRecentSearch_.__INSTANCE, 1, 2, String.class, "user_id");

    public static final io.objectbox.Property<BoxCityRecentSearch> airport_id =
            new io.objectbox.Property<>(BoxCityRecentSearch_.__INSTANCE, 2, 3, String.class, "airport_id");

    public static final io.objectbox.Property<BoxCityRecentSearch> airport_code =
            new io.objectbox.Property<>(BoxCityRecentSearch_.__INSTANCE, 3, 4, String.class, "airport_code");

    public static final io.objectbox.Property<BoxCityRecentSearch> airport_label =
            new io.objectbox.Property<>(BoxCityRecentSearch_.__INSTANCE, 4, 5, String.class, "airport_label");

    public static final io.objectbox.Property<BoxCityRecentSearch> searched_for =
            new io.objectbox.Property<>(BoxCityRecentSearch_.__INSTANCE, 5, 6, String.class, "searched_for");

    /**
     * This is the last field, at position 6 with id 7. It matches the model's lastPropertyId of 7
     * for this entity.
     */
    public static final io.objectbox.Property<BoxCityRecentSearch> inserted_date =
            new io.objectbox.Property<>(BoxCityRecentSearch_.__INSTANCE, 6, 7, long.class, "inserted_date");

    /**
     * The entries follow the positions 0 to 6 given to the constructors. The unchecked suppression
     * covers creating a raw Property array as a generic one.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<BoxCityRecentSearch>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            user_id,
            airport_id,
            airport_code,
            airport_label,
            searched_for,
            inserted_date
    };

    /**
     * This aliases id, so getIdProperty and the id field return the same descriptor.
     */
    public static final io.objectbox.Property<BoxCityRecentSearch> __ID_PROPERTY = id;

    @Override
    public java.lang.Class<BoxCityRecentSearch> getEntityClass() {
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
    public io.objectbox.Property<BoxCityRecentSearch>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<BoxCityRecentSearch> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BoxCityRecentSearch> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<BoxCityRecentSearch> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public java.lang.String getDbName() {
        return "BoxCityRecentSearch";
    }

    public static final java.lang.Class<BoxCityRecentSearch> __ENTITY_CLASS = BoxCityRecentSearch.class;

    public static final java.lang.String __DB_NAME = "BoxCityRecentSearch";

    public static final java.lang.String __ENTITY_NAME = "BoxCityRecentSearch";

    /**
     * This must equal the 3 given to entityBuilder2.id in MyObjectBox.getModel.
     */
    public static final int __ENTITY_ID = 3;

    /**
     * The cursor creates the factory from its nested Factory class. getCursorFactory returns this
     * single shared instance.
     */
    public static final io.objectbox.internal.CursorFactory<BoxCityRecentSearch> __CURSOR_FACTORY = new BoxCityRecentSearchCursor.Factory();

    @io.objectbox.annotation.apihint.Internal
    static final BoxCityRecentSearchIdGetter __ID_GETTER = new BoxCityRecentSearchIdGetter();

    @Internal
    static final class BoxCityRecentSearchIdGetter implements io.objectbox.internal.IdGetter<BoxCityRecentSearch> {
        @Override
        public long getId(BoxCityRecentSearch object) {
            return object.getId();
        }
    }
}
