/*
 * Holds one recent car search as an ObjectBox entity, covering a pickup and a dropoff side. Each
 * side has a car value, code and label and what was searched for. The entity also keeps the user
 * id, a string flag for the same-dropoff choice, and an insert time. Strings start empty and are
 * null only if a setter is given null. BoxCarRecentSearchCursor reads these getters on put and
 * writes the assigned id back through setId.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class BoxCarRecentSearch {

    /**
     * Assignable keeps a non-zero id that the app set; an id of 0 lets the store pick one on put.
     */
    @Id(assignable = true)
    private long id;

    private String user_id = "";

    /**
     * Kept as a string rather than a boolean. It is stored and returned exactly as set, with no
     * parsing here.
     */
    private String isSameDropoffSelected = "";

    /**
     * Pickup side of the search, stored as four independent string columns.
     */
    private String pickup_car_value = "";
    private String pickup_car_code = "";
    private String pickup_car_label = "";
    private String pickup_searched_for = "";

    /**
     * Dropoff side, with the same four fields as pickup. These are filled separately even when the
     * same-dropoff flag is set, since nothing here copies one side to the other.
     */
    private String dropoff_car_value = "";
    private String dropoff_car_code = "";
    private String dropoff_car_label = "";
    private String dropoff_searched_for = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIsSameDropoffSelected() {
        return isSameDropoffSelected;
    }

    public void setIsSameDropoffSelected(String isSameDropoffSelected) {
        this.isSameDropoffSelected = isSameDropoffSelected;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPickup_car_value() {
        return pickup_car_value;
    }

    public void setPickup_car_value(String pickup_car_value) {
        this.pickup_car_value = pickup_car_value;
    }

    public String getPickup_car_code() {
        return pickup_car_code;
    }

    public void setPickup_car_code(String pickup_car_code) {
        this.pickup_car_code = pickup_car_code;
    }

    public String getPickup_car_label() {
        return pickup_car_label;
    }

    public void setPickup_car_label(String pickup_car_label) {
        this.pickup_car_label = pickup_car_label;
    }

    public String getPickup_searched_for() {
        return pickup_searched_for;
    }

    public void setPickup_searched_for(String pickup_searched_for) {
        this.pickup_searched_for = pickup_searched_for;
    }

    public String getDropoff_car_value() {
        return dropoff_car_value;
    }

    public void setDropoff_car_value(String dropoff_car_value) {
        this.dropoff_car_value = dropoff_car_value;
    }

    public String getDropoff_car_code() {
        return dropoff_car_code;
    }

    public void setDropoff_car_code(String dropoff_car_code) {
        this.dropoff_car_code = dropoff_car_code;
    }

    public String getDropoff_car_label() {
        return dropoff_car_label;
    }

    public void setDropoff_car_label(String dropoff_car_label) {
        this.dropoff_car_label = dropoff_car_label;
    }

    public String getDropoff_searched_for() {
        return dropoff_searched_for;
    }

    public void setDropoff_searched_for(String dropoff_searched_for) {
        this.dropoff_searched_for = dropoff_searched_for;
    }

    /**
     * Declared after the accessors, but field order in the class has no effect on how the cursor
     * stores it.
     */
    private long inserted_date;

    public long getInserted_date() {
        return inserted_date;
    }

    public void setInserted_date(long inserted_date) {
        this.inserted_date = inserted_date;
    }
}
