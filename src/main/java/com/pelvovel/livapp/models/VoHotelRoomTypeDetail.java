/*
 * Describes one hotel room type by name and occupancy, optionally with cancellation-policy rules
 * and room policies from the nested types of VoResponseHotelRoomRates. The three constructors set
 * progressively more fields, and any list a constructor skips stays null until a setter fills it.
 * There is no no-argument constructor, so every instance starts with a name and an occupancy,
 * though either may be passed as null.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoHotelRoomTypeDetail implements Serializable {

    String name;
    String occupancy;
    /**
     * Null when the object is built through the two- or three-argument constructor, so callers
     * must check before iterating.
     */
    ArrayList<VoResponseHotelRoomRates.VoRulesForCancellationPolicies> rules;
    ArrayList<VoResponseHotelRoomRates.VoRoomPolicies> policies;


    public VoHotelRoomTypeDetail(String name, String occupancy) {
        this.name = name;
        this.occupancy = occupancy;
    }

    public VoHotelRoomTypeDetail(String name, String occupancy, ArrayList<VoResponseHotelRoomRates.VoRoomPolicies> policies) {
        this.name = name;
        this.occupancy = occupancy;
        // The list passed in is stored itself, not copied, so later changes the caller makes to it
        // show through here.
        this.policies = policies;
    }

    public VoHotelRoomTypeDetail(String name, String occupancy, ArrayList<VoResponseHotelRoomRates.VoRulesForCancellationPolicies> rules, ArrayList<VoResponseHotelRoomRates.VoRoomPolicies> policies) {
        this.name = name;
        this.occupancy = occupancy;
        this.rules = rules;
        this.policies = policies;
    }

    public ArrayList<VoResponseHotelRoomRates.VoRulesForCancellationPolicies> getRules() {
        return rules;
    }

    public void setRules(ArrayList<VoResponseHotelRoomRates.VoRulesForCancellationPolicies> rules) {
        this.rules = rules;
    }

    public ArrayList<VoResponseHotelRoomRates.VoRoomPolicies> getPolicies() {
        return policies;
    }

    public void setPolicies(ArrayList<VoResponseHotelRoomRates.VoRoomPolicies> policies) {
        this.policies = policies;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOccupancy() {
        return occupancy;
    }

    public void setOccupancy(String occupancy) {
        this.occupancy = occupancy;
    }
}
