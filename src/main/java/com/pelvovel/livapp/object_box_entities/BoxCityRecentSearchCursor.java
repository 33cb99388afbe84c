/*
 * Writes BoxCityRecentSearch objects into the store, using the cursor that the runtime obtains
 * through Factory. put splits one record across two native collect calls. The first carries four
 * string fields and the second carries the fifth string, inserted_date and the id. put then copies
 * the returned id back into the entity. Property ids are read once from BoxCityRecentSearch_, so
 * they always match its descriptors.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity "BoxCityRecentSearch".
 */
public final class BoxCityRecentSearchCursor extends Cursor<BoxCityRecentSearch> {

    @Internal
    static final class Factory implements CursorFactory<BoxCityRecentSearch> {
        @Override
        public Cursor<BoxCityRecentSearch> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BoxCityRecentSearchCursor(tx, cursor, boxStore);
        }
    }

    private final static BoxCityRecentSearch_.BoxCityRecentSearchIdGetter ID_GETTER = BoxCityRecentSearch_.__ID_GETTER;

    @Override
    public final long getId(BoxCityRecentSearch entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * These are cached property ids, for example 2 for user_id and 7 for inserted_date, as set in
     * BoxCityRecentSearch_.
     */
    private final static int __ID_user_id = BoxCityRecentSearch_.user_id.id;

    private final static int __ID_airport_id = BoxCityRecentSearch_.airport_id.id;

    private final static int __ID_airport_code = BoxCityRecentSearch_.airport_code.id;

    private final static int __ID_airport_label = BoxCityRecentSearch_.airport_label.id;

    private final static int __ID_searched_for = BoxCityRecentSearch_.searched_for.id;

    private final static int __ID_inserted_date = BoxCityRecentSearch_.inserted_date.id;

    public BoxCityRecentSearchCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BoxCityRecentSearch_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(BoxCityRecentSearch entity) {
        String user_idStr = entity.getUser_id();
        // A null string gets id 0, which marks its slot as unused, so that field is not written
        // for this record.
        int __id_user_id = user_idStr != null ? __ID_user_id : 0;
        String airport_idStr = entity.getAirport_id();
        int __id_airport_id = airport_idStr != null ? __ID_airport_id : 0;
        String airport_codeStr = entity.getAirport_code();
        int __id_airport_code = airport_codeStr != null ? __ID_airport_code : 0;
        String airport_labelStr = entity.getAirport_label();
        int __id_airport_label = airport_labelStr != null ? __ID_airport_label : 0;

        // PUT_FLAG_FIRST opens the record and passes 0 as the key. The entity's own id is sent
        // only with the closing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_user_id,user_idStr, __id_airport_id,airport_idStr, __id_airport_code,airport_codeStr, __id_airport_label,airport_labelStr);

        String searched_forStr = entity.getSearched_for();
        int __id_searched_for = searched_forStr != null ? __ID_searched_for : 0;

        // PUT_FLAG_COMPLETE finishes the record. Every slot given id 0 is padding. inserted_date
        // is a primitive long, so it is always written, even as 0.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id_searched_for, searched_forStr, 0, null, 0, null, 0, null,
                __ID_inserted_date, entity.getInserted_date(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The returned id is written back so the caller's object carries the id it was stored
        // under.
        entity.setId(id);
        return id;
    }
}
