/*
 * Holds six string values for one baggage-policy entry, each starting as the empty string, with
 * paired accessors and a toString that prints them all.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoBaggagePolicyDataItems implements Serializable {
    private String aBaggage = "";

    private String aArrival = "";

    private String dep_loc = "";

    private String aDeparture = "";

    private String aFlightNo = "";

    private String arr_loc = "";

    /**
     * The accessor names capitalise the letter after get/set, so getABaggage maps to the field
     * aBaggage. A JavaBeans introspector reports the property as ABaggage, because a name whose
     * first two letters are capitals is left as it is.
     */
    public String getABaggage() {
        return aBaggage;
    }

    public void setABaggage(String ABaggage) {
        this.aBaggage = ABaggage;
    }

    public String getAArrival() {
        return aArrival;
    }

    public void setAArrival(String AArrival) {
        this.aArrival = AArrival;
    }

    public String getDep_loc() {
        return dep_loc;
    }

    public void setDep_loc(String dep_loc) {
        this.dep_loc = dep_loc;
    }

    public String getADeparture() {
        return aDeparture;
    }

    public void setADeparture(String ADeparture) {
        this.aDeparture = ADeparture;
    }

    public String getAFlightNo() {
        return aFlightNo;
    }

    public void setAFlightNo(String AFlightNo) {
        this.aFlightNo = AFlightNo;
    }

    public String getArr_loc() {
        return arr_loc;
    }

    public void setArr_loc(String arr_loc) {
        this.arr_loc = arr_loc;
    }

    @Override
    public String toString() {
        return "ClassPojo [aBaggage = " + aBaggage + ", aArrival = " + aArrival + ", dep_loc = " + dep_loc + ", aDeparture = " + aDeparture + ", aFlightNo = " + aFlightNo + ", arr_loc = " + arr_loc + "]";
    }
}
