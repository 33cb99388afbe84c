/*
 * Records a room's occupant selection: adult and child counts as strings plus a list of children's
 * ages, all empty by default rather than null.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoHotelSelection implements Serializable {

    private String no_of_selected_adults="";
    private String no_of_selected_children="";

    /**
     * Starts as an empty list so callers can add to the getter's result directly; the setter swaps
     * in the caller's own list object, which may be null.
     */
    private ArrayList<String> mArrayListChildrenAge =new ArrayList<String>();

    public VoHotelSelection() {
    }

    public String getNo_of_selected_adults() {
        return no_of_selected_adults;
    }

    public void setNo_of_selected_adults(String no_of_selected_adults) {
        this.no_of_selected_adults = no_of_selected_adults;
    }

    public String getNo_of_selected_children() {
        return no_of_selected_children;
    }

    public void setNo_of_selected_children(String no_of_selected_children) {
        this.no_of_selected_children = no_of_selected_children;
    }

    public ArrayList<String> getmArrayListChildrenAge() {
        return mArrayListChildrenAge;
    }

    public void setmArrayListChildrenAge(ArrayList<String> mArrayListChildrenAge) {
        this.mArrayListChildrenAge = mArrayListChildrenAge;
    }
}
