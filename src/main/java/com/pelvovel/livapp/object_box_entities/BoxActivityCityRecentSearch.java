/*
 * Holds one recent activity-city search as an ObjectBox entity: the user id, the chosen city's id
 * and label, and an insert time. BoxActivityCityRecentSearchCursor reads these getters when
 * storing the object, then writes the store-assigned id back through setId.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class BoxActivityCityRecentSearch {

    /**
     * Assignable means a non-zero id set by the app is kept on put, while an id of 0 makes the
     * store pick a new one, which put then copies back here.
     */
    @Id(assignable = true)
    private long id;

    /**
     * Starts as an empty string, so it is null only if a setter is given null; the cursor then
     * skips storing it.
     */
    private String user_id = "";

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    private long inserted_date;

    public long getInserted_date() {
        return inserted_date;
    }

    public void setInserted_date(long inserted_date) {
        this.inserted_date = inserted_date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /*    Recent Searched Activity City Data   */

    private String activity_city_id = "";
    private String activity_city_label = "";

    public String getActivity_city_id() {
        return activity_city_id;
    }

    public void setActivity_city_id(String activity_city_id) {
        this.activity_city_id = activity_city_id;
    }

    public String getActivity_city_label() {
        return activity_city_label;
    }

    public void setActivity_city_label(String activity_city_label) {
        this.activity_city_label = activity_city_label;
    }

}
