/*
 * Holds one recent car-city search as an ObjectBox entity: the user id, the car value, code and
 * label, what was searched for and its location, and an insert time. Each string starts as an
 * empty string, so it is null only after a setter is given null. BoxCarCityRecentSearchCursor
 * reads these getters on put and writes the assigned id back through setId.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class BoxCarCityRecentSearch {

    /**
     * Assignable lets the app keep a non-zero id of its own; leaving it at 0 makes the store
     * choose one on put.
     */
    @Id(assignable = true)
    private long id;

    private String user_id = "";

    /**
     * These three car fields are stored as separate columns, and no code here checks whether they
     * agree with each other.
     */
    private String car_value = "";
    private String car_code = "";
    private String car_label = "";

    private String searched_for = "";
    private String searched_for_location = "";

    /**
     * A plain long that is 0 until set. It is stored through the first long slot of the cursor's
     * completing call.
     */
    private long inserted_date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCar_value() {
        return car_value;
    }

    public void setCar_value(String car_value) {
        this.car_value = car_value;
    }

    public String getCar_code() {
        return car_code;
    }

    public void setCar_code(String car_code) {
        this.car_code = car_code;
    }

    public String getCar_label() {
        return car_label;
    }

    public void setCar_label(String car_label) {
        this.car_label = car_label;
    }

    public String getSearched_for() {
        return searched_for;
    }

    public void setSearched_for(String searched_for) {
        this.searched_for = searched_for;
    }

    public String getSearched_for_location() {
        return searched_for_location;
    }

    public void setSearched_for_location(String searched_for_location) {
        this.searched_for_location = searched_for_location;
    }

    public long getInserted_date() {
        return inserted_date;
    }

    public void setInserted_date(long inserted_date) {
        this.inserted_date = inserted_date;
    }

}
