/*
 * Holds one occupancy entry of a search: the adult count as text and a list of child ages as text.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseHotelSearchOccupancy  implements Serializable {

    private String numOfAdults="";
    private ArrayList<String> childAge = new ArrayList<>();

    /**
     * The constructor stores the given list itself, so the empty-list initializer is always
     * replaced. Passing null leaves childAge null, and later edits to the caller's list show
     * through getChildAge.
     */
    public VoResponseHotelSearchOccupancy(String numOfAdults, ArrayList<String> childAge){
        this.numOfAdults = numOfAdults;
        this.childAge = childAge;
    }

    public String getNumOfAdults() {
        return numOfAdults;
    }

    public void setNumOfAdults(String numOfAdults) {
        this.numOfAdults = numOfAdults;
    }

    public ArrayList<String> getChildAge() {
        return childAge;
    }

    public void setChildAge(ArrayList<String> childAge) {
        this.childAge = childAge;
    }
}
