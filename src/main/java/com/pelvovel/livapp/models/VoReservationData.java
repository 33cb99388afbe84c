/*
 * Holds arrival and departure lists of VoStopDataitems. Both start as empty lists, so they can be
 * iterated without a null check unless a setter stores null.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoReservationData implements Serializable {

    private List<VoStopDataitems> arrival = new ArrayList<VoStopDataitems>();

    private List<VoStopDataitems> departure = new ArrayList<VoStopDataitems>();

    public List<VoStopDataitems> getArrival ()
    {
        return arrival;
    }

    public void setArrival (List<VoStopDataitems> arrival)
    {
        this.arrival = arrival;
    }

    public List<VoStopDataitems>  getDeparture ()
    {
        return departure;
    }

    public void setDeparture (List<VoStopDataitems> departure)
    {
        this.departure = departure;
    }

    @Override
    public String toString()
    {
        // Prints both lists through their elements' own toString.
        return "ClassPojo [arrival = "+arrival+", departure = "+departure+"]";
    }
}
