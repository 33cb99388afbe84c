/*
 * Describes the BoxActivityCityRecentSearch entity to ObjectBox: its names, entity id, properties,
 * id property, id getter and cursor factory. Each of these is a static singleton that the
 * EntityInfo methods simply return. BoxActivityCityRecentSearchCursor takes its property ids from
 * the Property fields here and is created through __CURSOR_FACTORY, so the two classes must agree
 * on the property list.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BoxActivityCityRecentSearch_ implements EntityInfo<BoxActivityCityRecentSearch> {

  public static final String __DB_NAME = "BoxActivityCityRecentSearch";
  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "BoxActivityCityRecentSearch";
  public static final Class<BoxActivityCityRecentSearch> __ENTITY_CLASS = BoxActivityCityRecentSearch.class;
  public static final CursorFactory<BoxActivityCityRecentSearch> __CURSOR_FACTORY = new BoxActivityCityRecentSearchCursor.Factory();
  @Internal
  static final BoxActivityCityRecentSearchIdGetter __ID_GETTER = new BoxActivityCityRecentSearchIdGetter();
  /**
   * Static fields initialize in textual order, so this must stay above the Property fields that
   * take it as their owner; moved below, they would receive null.
   */
  public static final BoxActivityCityRecentSearch_ __INSTANCE = new BoxActivityCityRecentSearch_();

  /**
   * Constructor arguments are the owning entity info, the position counted from 0, the property id
   * counted from 1, the Java type, the name, an id flag and the database name. The cursor uses the
   * third value, so id is 1 and activity_city_label is 5.
   */
  public static final Property<BoxActivityCityRecentSearch> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  public static final Property<BoxActivityCityRecentSearch> user_id = new Property<>(__INSTANCE, 1, 2, String.class, "user_id");
  public static final Property<BoxActivityCityRecentSearch> inserted_date = new Property<>(__INSTANCE, 2, 3, long.class, "inserted_date");
  public static final Property<BoxActivityCityRecentSearch> activity_city_id = new Property<>(__INSTANCE, 3, 4, String.class, "activity_city_id");
  public static final Property<BoxActivityCityRecentSearch> activity_city_label = new Property<>(__INSTANCE, 4, 5, String.class, "activity_city_label");
  /**
   * Array order follows the positions 0 to 4 given in the second constructor argument above.
   */
  public static final io.objectbox.Property<BoxActivityCityRecentSearch>[] __ALL_PROPERTIES = new Property[]{id, user_id, inserted_date, activity_city_id, activity_city_label};
  /**
   * The same object as the id field, so getIdProperty and the array both point to a single
   * Property.
   */
  public static final io.objectbox.Property<BoxActivityCityRecentSearch> __ID_PROPERTY = id;

  @Override
  public Class<BoxActivityCityRecentSearch> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<BoxActivityCityRecentSearch>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<BoxActivityCityRecentSearch> getIdProperty() {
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
  public IdGetter<BoxActivityCityRecentSearch> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<BoxActivityCityRecentSearch> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns the object's own id with no lookup; the cursor's getId goes through this.
   */
  @Internal
  static final class BoxActivityCityRecentSearchIdGetter implements IdGetter<BoxActivityCityRecentSearch> {
    @Override
    public long getId(BoxActivityCityRecentSearch object) {
      return object.getId();
    }
  }

}
