/*
 * Holds four text values, two date fields and two destination fields, each starting as the empty
 * string, with plain accessors and a toString that prints all four.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoActivityGET implements Serializable
{
    /**
     * Dates are kept as raw strings. Nothing here parses or checks their format, and date_from is
     * never compared with date_to.
     */
    private String date_from = "";

    private String destination_id = "";

    private String date_to = "";

    private String activity_destination = "";

    public String getDate_from() {
        return date_from;
    }

    public void setDate_from(String date_from) {
        this.date_from = date_from;
    }

    public String getDestination_id() {
        return destination_id;
    }

    public void setDestination_id(String destination_id) {
        this.destination_id = destination_id;
    }

    public String getDate_to() {
        return date_to;
    }

    public void setDate_to(String date_to) {
        this.date_to = date_to;
    }

    public String getActivity_destination() {
        return activity_destination;
    }

    public void setActivity_destination(String activity_destination) {
        this.activity_destination = activity_destination;
    }

    @Override
    public String toString() {
        return "ClassPojo [date_from = " + date_from + ", destination_id = " + destination_id + ", date_to = " + date_to + ", activity_destination = " + activity_destination + "]";
    }
}
