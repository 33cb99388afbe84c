/*
 * Writes BoxCarRecentSearch objects into their ObjectBox box. The store uses the nested Factory to
 * open a cursor for a transaction. Property ids are read once from BoxCarRecentSearch_. put
 * streams the ten strings and the insert time through three native collect calls that must run in
 * order, then copies the returned id into the object.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BoxCarRecentSearchCursor extends Cursor<BoxCarRecentSearch> {
  @Internal
  static final class Factory implements CursorFactory<BoxCarRecentSearch> {
    @Override
    public Cursor<BoxCarRecentSearch> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new BoxCarRecentSearchCursor(tx, cursor, boxStore);
    }
  }

  /**
   * Shared id reader from the metadata class; getId below only delegates to it.
   */
  private static final BoxCarRecentSearch_.BoxCarRecentSearchIdGetter ID_GETTER = BoxCarRecentSearch_.__ID_GETTER;

  /**
   * Property ids tell the collector which column each value belongs to. Each one is read from the
   * matching Property field in BoxCarRecentSearch_.
   */
  private static final int __ID_user_id = BoxCarRecentSearch_.user_id.id;
  private static final int __ID_isSameDropoffSelected = BoxCarRecentSearch_.isSameDropoffSelected.id;
  private static final int __ID_pickup_car_value = BoxCarRecentSearch_.pickup_car_value.id;
  private static final int __ID_pickup_car_code = BoxCarRecentSearch_.pickup_car_code.id;
  private static final int __ID_pickup_car_label = BoxCarRecentSearch_.pickup_car_label.id;
  private static final int __ID_pickup_searched_for = BoxCarRecentSearch_.pickup_searched_for.id;
  private static final int __ID_dropoff_car_value = BoxCarRecentSearch_.dropoff_car_value.id;
  private static final int __ID_dropoff_car_code = BoxCarRecentSearch_.dropoff_car_code.id;
  private static final int __ID_dropoff_car_label = BoxCarRecentSearch_.dropoff_car_label.id;
  private static final int __ID_dropoff_searched_for = BoxCarRecentSearch_.dropoff_searched_for.id;
  private static final int __ID_inserted_date = BoxCarRecentSearch_.inserted_date.id;

  public BoxCarRecentSearchCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, BoxCarRecentSearch_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(BoxCarRecentSearch entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(BoxCarRecentSearch entity) {
    // A null string is paired with id 0 so its slot is left unused and nothing is written for it.
    // The fields start empty, so this happens only after a setter received null.
    String user_id = entity.getUser_id();
    int __id1 = user_id != null ? __ID_user_id : 0;
    String isSameDropoffSelected = entity.getIsSameDropoffSelected();
    int __id2 = isSameDropoffSelected != null ? __ID_isSameDropoffSelected : 0;
    String pickup_car_value = entity.getPickup_car_value();
    int __id3 = pickup_car_value != null ? __ID_pickup_car_value : 0;
    String pickup_car_code = entity.getPickup_car_code();
    int __id4 = pickup_car_code != null ? __ID_pickup_car_code : 0;

    // The first of three calls, flagged FIRST and carrying id 0. It takes the user id, the
    // same-dropoff flag, and the pickup value and code.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id1, user_id, __id2, isSameDropoffSelected,
        __id3, pickup_car_value, __id4, pickup_car_code);
    String pickup_car_label = entity.getPickup_car_label();
    int __id5 = pickup_car_label != null ? __ID_pickup_car_label : 0;
    String pickup_searched_for = entity.getPickup_searched_for();
    int __id6 = pickup_searched_for != null ? __ID_pickup_searched_for : 0;
    String dropoff_car_value = entity.getDropoff_car_value();
    int __id7 = dropoff_car_value != null ? __ID_dropoff_car_value : 0;
    String dropoff_car_code = entity.getDropoff_car_code();
    int __id8 = dropoff_car_code != null ? __ID_dropoff_car_code : 0;
    // The middle call uses flags 0, meaning it neither starts nor completes the put. It adds four
    // more strings: the pickup label and searched-for text, then the dropoff value and code.
    collect400000(cursor, 0, 0,
        __id5, pickup_car_label,
        __id6, pickup_searched_for,
        __id7, dropoff_car_value,
        __id8, dropoff_car_code);
    String dropoff_car_label = entity.getDropoff_car_label();
    int __id9 = dropoff_car_label != null ? __ID_dropoff_car_label : 0;
    String dropoff_searched_for = entity.getDropoff_searched_for();
    int __id10 = dropoff_searched_for != null ? __ID_dropoff_searched_for : 0;

    // The completing call must be last. It carries the entity id, where 0 asks for a new one, and
    // returns the assigned id. It takes the final two dropoff strings, leaves two string slots and
    // the byte-array slot unused, and puts inserted_date in the first long slot.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        __id9, dropoff_car_label,
        __id10, dropoff_searched_for,
        0, null,
        0, null,
        __ID_inserted_date, entity.getInserted_date(),
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0);
    // Writing the id back means a second put of this object updates the same record.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
