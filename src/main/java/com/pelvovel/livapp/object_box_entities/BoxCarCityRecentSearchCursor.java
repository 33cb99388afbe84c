/*
 * Writes BoxCarCityRecentSearch objects into their ObjectBox box. The store uses the nested
 * Factory to open a cursor for a transaction. Property ids are read once from
 * BoxCarCityRecentSearch_. put sends the six strings and the insert time through two ordered
 * native collect calls and writes the returned id into the object.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BoxCarCityRecentSearchCursor extends Cursor<BoxCarCityRecentSearch> {
  @Internal
  static final class Factory implements CursorFactory<BoxCarCityRecentSearch> {
    @Override
    public Cursor<BoxCarCityRecentSearch> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new BoxCarCityRecentSearchCursor(tx, cursor, boxStore);
    }
  }

  /**
   * Shared id reader from the metadata class; it returns the object's own id field.
   */
  private static final BoxCarCityRecentSearch_.BoxCarCityRecentSearchIdGetter ID_GETTER = BoxCarCityRecentSearch_.__ID_GETTER;

  /**
   * Property ids 2 to 8 from BoxCarCityRecentSearch_ route each value to its column. For example,
   * car_value is 3 and inserted_date is 8.
   */
  private static final int __ID_user_id = BoxCarCityRecentSearch_.user_id.id;
  private static final int __ID_car_value = BoxCarCityRecentSearch_.car_value.id;
  private static final int __ID_car_code = BoxCarCityRecentSearch_.car_code.id;
  private static final int __ID_car_label = BoxCarCityRecentSearch_.car_label.id;
  private static final int __ID_searched_for = BoxCarCityRecentSearch_.searched_for.id;
  private static final int __ID_searched_for_location = BoxCarCityRecentSearch_.searched_for_location.id;
  private static final int __ID_inserted_date = BoxCarCityRecentSearch_.inserted_date.id;

  public BoxCarCityRecentSearchCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, BoxCarCityRecentSearch_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(BoxCarCityRecentSearch entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(BoxCarCityRecentSearch entity) {
    // Each null string is paired with id 0 so the collector skips it. For example, car_code "X"
    // gives __id3 = 4, and null gives 0.
    String user_id = entity.getUser_id();
    int __id1 = user_id != null ? __ID_user_id : 0;
    String car_value = entity.getCar_value();
    int __id2 = car_value != null ? __ID_car_value : 0;
    String car_code = entity.getCar_code();
    int __id3 = car_code != null ? __ID_car_code : 0;
    String car_label = entity.getCar_label();
    int __id4 = car_label != null ? __ID_car_label : 0;
    String searched_for = entity.getSearched_for();
    int __id5 = searched_for != null ? __ID_searched_for : 0;
    String searched_for_location = entity.getSearched_for_location();
    int __id6 = searched_for_location != null ? __ID_searched_for_location : 0;

    // Six strings are more than one call's string slots hold, so the put is split. This opening
    // call is flagged FIRST, carries id 0 and takes the first four strings.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id1, user_id, __id2, car_value,
        __id3, car_code, __id4, car_label);
    // The completing call must come after the FIRST call. It carries the entity's id, where 0 asks
    // for a new one, and returns the assigned id. It takes the last two strings, leaves the third
    // string slot and the byte-array slot unused, and puts inserted_date in the first long slot.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        __id5, searched_for, __id6, searched_for_location,
        0, null,
        0, null,
        __ID_inserted_date, entity.getInserted_date(),
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0);
    // With the id written back, putting this object again updates its record instead of adding
    // one.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
