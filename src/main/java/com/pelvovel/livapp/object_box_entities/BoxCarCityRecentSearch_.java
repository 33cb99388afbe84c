/*
 * Describes the BoxCarCityRecentSearch entity to ObjectBox: its names, entity id 4, eight
 * properties, id property, id getter and cursor factory. Each is a static singleton that the
 * EntityInfo methods return. BoxCarCityRecentSearchCursor reads its property ids from the Property
 * fields here and is created through __CURSOR_FACTORY, so both classes must list the same
 * properties.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BoxCarCityRecentSearch_ implements EntityInfo<BoxCarCityRecentSearch> {

  public static final String __DB_NAME = "BoxCarCityRecentSearch";
  public static final int __ENTITY_ID = 4;
  public static final String __ENTITY_NAME = "BoxCarCityRecentSearch";
  public static final Class<BoxCarCityRecentSearch> __ENTITY_CLASS = BoxCarCityRecentSearch.class;
  public static final CursorFactory<BoxCarCityRecentSearch> __CURSOR_FACTORY = new BoxCarCityRecentSearchCursor.Factory();
  @Internal
  static final BoxCarCityRecentSearchIdGetter __ID_GETTER = new BoxCarCityRecentSearchIdGetter();
  /**
   * Must stay above the Property fields, because static fields initialize in textual order and
   * each property takes this instance as its owner.
   */
  public static final BoxCarCityRecentSearch_ __INSTANCE = new BoxCarCityRecentSearch_();

  /**
   * Constructor arguments are the owner, the position counted from 0, the property id counted from
   * 1, the type, the name, an id flag and the database name. Only id passes true for the flag; the
   * cursor uses the third value.
   */
  public static final Property<BoxCarCityRecentSearch> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  public static final Property<BoxCarCityRecentSearch> user_id = new Property<>(__INSTANCE, 1, 2, String.class, "user_id");
  public static final Property<BoxCarCityRecentSearch> car_value = new Property<>(__INSTANCE, 2, 3, String.class, "car_value");
  public static final Property<BoxCarCityRecentSearch> car_code = new Property<>(__INSTANCE, 3, 4, String.class, "car_code");
  public static final Property<BoxCarCityRecentSearch> car_label = new Property<>(__INSTANCE, 4, 5, String.class, "car_label");
  public static final Property<BoxCarCityRecentSearch> searched_for = new Property<>(__INSTANCE, 5, 6, String.class, "searched_for");
  public static final Property<BoxCarCityRecentSearch> searched_for_location = new Property<>(__INSTANCE, 6, 7, String.class, "searched_for_location");
  /**
   * inserted_date is last here with id 8, while the cursor fills it in a long slot of its final
   * call rather than in field order.
   */
  public static final Property<BoxCarCityRecentSearch> inserted_date = new Property<>(__INSTANCE, 7, 8, long.class, "inserted_date");
  /**
   * Array order follows the positions 0 to 7 given in the second constructor argument above.
   */
  public static final io.objectbox.Property<BoxCarCityRecentSearch>[] __ALL_PROPERTIES = new Property[]{id, user_id, car_value, car_code, car_label, searched_for, searched_for_location, inserted_date};
  public static final io.objectbox.Property<BoxCarCityRecentSearch> __ID_PROPERTY = id;

  @Override
  public Class<BoxCarCityRecentSearch> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<BoxCarCityRecentSearch>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<BoxCarCityRecentSearch> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public IdGetter<BoxCarCityRecentSearch> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<BoxCarCityRecentSearch> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id straight from the object; the cursor's getId relies on this.
   */
  @Internal
  static final class BoxCarCityRecentSearchIdGetter implements IdGetter<BoxCarCityRecentSearch> {
    @Override
    public long getId(BoxCarCityRecentSearch object) {
      return object.getId();
    }
  }

}
