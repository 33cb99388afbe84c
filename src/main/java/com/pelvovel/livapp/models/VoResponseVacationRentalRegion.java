/*
 * Groups destinations under one region, with the region name and code starting as "" and the
 * destination list starting empty.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class VoResponseVacationRentalRegion implements Serializable {
    String super_region="",region_code="";
    /**
     * Starts as an empty list, so getLocation is non-null until setLocation(null); setLocation
     * swaps in the given list reference rather than copying its entries.
     */
    ArrayList<VoResponseVacationRentalDestination> location=new ArrayList<>();

    public String getSuper_region() {
        return super_region;
    }

    public void setSuper_region(String super_region) {
        this.super_region = super_region;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public ArrayList<VoResponseVacationRentalDestination> getLocation() {
        return location;
    }

    public void setLocation(ArrayList<VoResponseVacationRentalDestination> location) {
        this.location = location;
    }
}
