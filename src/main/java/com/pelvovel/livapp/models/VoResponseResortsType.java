/*
 * Groups resort rooms by bedroom layout: five String attributes describe the unit type, and the
 * room list holds the VoResponseResortsRoom entries that belong to it. Neither constructor
 * validates anything. The full constructor and setRoom keep the given list reference itself, so
 * later changes to that list show through getRoom.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseResortsType implements Serializable {
    private String no_of_bedroom;
    private String no_of_bedroom_name;
    private String no_of_bathroom;
    private String max_occupancy;
    private String privacy_occupancy;
    /**
     * The element type is Serializable, so an instance can be written by Java serialization
     * together with its rooms.
     */
    private ArrayList<VoResponseResortsRoom> room;

    /**
     * All fields stay null until set, including room, so code that iterates getRoom() on an
     * instance built here must handle null.
     */
    public VoResponseResortsType() {

    }

    public VoResponseResortsType(String no_of_bedroom, String no_of_bedroom_name, String no_of_bathroom, String max_occupancy, String privacy_occupancy, ArrayList<VoResponseResortsRoom> room) {
        this.no_of_bedroom = no_of_bedroom;
        this.no_of_bedroom_name = no_of_bedroom_name;
        this.no_of_bathroom = no_of_bathroom;
        this.max_occupancy = max_occupancy;
        this.privacy_occupancy = privacy_occupancy;
        this.room = room;
    }

    public String getNo_of_bedroom() {
        return no_of_bedroom;
    }

    public void setNo_of_bedroom(String no_of_bedroom) {
        this.no_of_bedroom = no_of_bedroom;
    }

    public String getNo_of_bedroom_name() {
        return no_of_bedroom_name;
    }

    public void setNo_of_bedroom_name(String no_of_bedroom_name) {
        this.no_of_bedroom_name = no_of_bedroom_name;
    }

    public String getNo_of_bathroom() {
        return no_of_bathroom;
    }

    public void setNo_of_bathroom(String no_of_bathroom) {
        this.no_of_bathroom = no_of_bathroom;
    }

    public String getMax_occupancy() {
        return max_occupancy;
    }

    public void setMax_occupancy(String max_occupancy) {
        this.max_occupancy = max_occupancy;
    }

    public String getPrivacy_occupancy() {
        return privacy_occupancy;
    }

    public void setPrivacy_occupancy(String privacy_occupancy) {
        this.privacy_occupancy = privacy_occupancy;
    }

    public ArrayList<VoResponseResortsRoom> getRoom() {
        return room;
    }

    public void setRoom(ArrayList<VoResponseResortsRoom> room) {
        this.room = room;
    }
}
