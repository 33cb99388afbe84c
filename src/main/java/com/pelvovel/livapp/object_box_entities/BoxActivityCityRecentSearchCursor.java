/*
 * Writes BoxActivityCityRecentSearch objects into their ObjectBox box. The store uses the nested
 * Factory to open a cursor for a transaction. Property ids are read once from
 * BoxActivityCityRecentSearch_. put hands every field and its id to a single native collect call,
 * then copies the returned id into the object.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BoxActivityCityRecentSearchCursor extends Cursor<BoxActivityCityRecentSearch> {
  @Internal
  static final class Factory implements CursorFactory<BoxActivityCityRecentSearch> {
    @Override
    public Cursor<BoxActivityCityRecentSearch> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new BoxActivityCityRecentSearchCursor(tx, cursor, boxStore);
    }
  }

  /**
   * Shared id reader from the metadata class; getId below only delegates to it, and it returns the
   * object's own id field.
   */
  private static final BoxActivityCityRecentSearch_.BoxActivityCityRecentSearchIdGetter ID_GETTER = BoxActivityCityRecentSearch_.__ID_GETTER;

  /**
   * Property ids tell the native collector which column each value goes to. From
   * BoxActivityCityRecentSearch_, user_id is 2, inserted_date 3, activity_city_id 4 and
   * activity_city_label 5.
   */
  private static final int __ID_user_id = BoxActivityCityRecentSearch_.user_id.id;
  private static final int __ID_inserted_date = BoxActivityCityRecentSearch_.inserted_date.id;
  private static final int __ID_activity_city_id = BoxActivityCityRecentSearch_.activity_city_id.id;
  private static final int __ID_activity_city_label = BoxActivityCityRecentSearch_.activity_city_label.id;

  public BoxActivityCityRecentSearchCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, BoxActivityCityRecentSearch_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(BoxActivityCityRecentSearch entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(BoxActivityCityRecentSearch entity) {
    // A null string is paired with id 0 so the collector leaves that slot unused and the property
    // is not written. For example, user_id "abc" gives __id1 = 2, and null gives 0.
    String user_id = entity.getUser_id();
    int __id1 = user_id != null ? __ID_user_id : 0;
    String activity_city_id = entity.getActivity_city_id();
    int __id2 = activity_city_id != null ? __ID_activity_city_id : 0;
    String activity_city_label = entity.getActivity_city_label();
    int __id3 = activity_city_label != null ? __ID_activity_city_label : 0;

    // All four values fit one call, so it carries both FIRST and COMPLETE. It fills three string
    // slots and an empty byte-array slot, then puts inserted_date in the first long slot. Zero ids
    // mark the remaining long, int, float and double slots unused. An entity id of 0 asks for a
    // new id.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, user_id, __id2, activity_city_id, __id3, activity_city_label,
        0, null,
        __ID_inserted_date, entity.getInserted_date(),
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0);
    // Copying the id back means a later put of the same object updates that record instead of
    // adding a new one.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
