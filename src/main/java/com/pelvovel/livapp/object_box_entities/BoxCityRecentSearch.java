package com.pelvovel.livapp.object_box_entities;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One stored recent airport search for a user: the airport picked, whether it was for the "from" or the "to"
 * city, and when it was picked.
 */
@Entity
public class BoxCityRecentSearch {

    /**
     * Assignable id: a caller-set id is kept, while 0 lets the store assign one on put.
     */
    @Id(assignable = true)
    private long id;

    /**
     * Empty-string defaults keep every text field non-null unless a setter passes null.
     */
    private String user_id = "";

    /*    Recent Searched Airport Data   */

    private String airport_id = "";
    /**
     * As with every field here, the name is the stored property name. Renaming it without keeping
     * its uid makes existing stores treat it as a new, empty property.
     */
    private String airport_code = "";
    private String airport_label = "";

    /**
     * "from" or "to": the side of the flight search this airport was picked for.
     */
    private String searched_for = "";

    /**
     * Epoch milliseconds of the pick; recent searches are listed newest first by this value.
     */
    private long inserted_date;

    public long getId() {
        return id;
    }

    /**
     * A non-zero id set before a put replaces the stored search with that id. Leave it 0 to insert
     * a new entry.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAirport_id() {
        return airport_id;
    }

    public void setAirport_id(String airport_id) {
        this.airport_id = airport_id;
    }

    public String getAirport_code() {
        return airport_code;
    }

    public void setAirport_code(String airport_code) {
        this.airport_code = airport_code;
    }

    public String getAirport_label() {
        return airport_label;
    }

    public void setAirport_label(String airport_label) {
        this.airport_label = airport_label;
    }

    public String getSearched_for() {
        return searched_for;
    }

    /**
     * Nothing limits this to "from" or "to", so any other string is stored as given.
     */
    public void setSearched_for(String searched_for) {
        this.searched_for = searched_for;
    }

    public long getInserted_date() {
        return inserted_date;
    }

    /**
     * Sorting by this value assumes every entry uses epoch milliseconds. An entry stored in
     * seconds would sort as the oldest.
     */
    public void setInserted_date(long inserted_date) {
        this.inserted_date = inserted_date;
    }
}
