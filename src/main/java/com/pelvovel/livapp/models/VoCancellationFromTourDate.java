/*
 * Holds one refund rule tied to a tour date: a refunded percentage and a day range given as a
 * minimum, a maximum and a minimum offset. All four are strings that start empty, and toString
 * lists all of them in one line.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoCancellationFromTourDate implements Serializable {

    /**
     * The percentage and the range bounds are not parsed or checked here, so a minimum can exceed
     * the maximum or be non-numeric. Callers must convert and validate them.
     */
    private String percentageRefunded = "";

    private String dayRangeMinOffset = "";

    private String dayRangeMax = "";

    private String dayRangeMin = "";

    public String getPercentageRefunded() {
        return percentageRefunded;
    }

    public void setPercentageRefunded(String percentageRefunded) {
        this.percentageRefunded = percentageRefunded;
    }

    public String getDayRangeMinOffset() {
        return dayRangeMinOffset;
    }

    public void setDayRangeMinOffset(String dayRangeMinOffset) {
        this.dayRangeMinOffset = dayRangeMinOffset;
    }

    public String getDayRangeMax() {
        return dayRangeMax;
    }

    public void setDayRangeMax(String dayRangeMax) {
        this.dayRangeMax = dayRangeMax;
    }

    public String getDayRangeMin() {
        return dayRangeMin;
    }

    public void setDayRangeMin(String dayRangeMin) {
        this.dayRangeMin = dayRangeMin;
    }

    @Override
    public String
    toString() {
        return "ClassPojo [percentageRefunded = " + percentageRefunded + ", dayRangeMinOffset = " + dayRangeMinOffset + ", dayRangeMax = " + dayRangeMax + ", dayRangeMin = " + dayRangeMin + "]";
    }
}
