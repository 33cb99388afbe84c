/*
 * Holds PointsAvailable and PointValue as text. Unlike the coins-and-credits model, both fields
 * start null, so callers must check for null before parsing.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseFetchCoinsData implements Serializable {
    private String PointsAvailable;

    public void setPointsAvailable(String pointsAvailable) {
        PointsAvailable = pointsAvailable;
    }

    public String getPointsAvailable() {
        return PointsAvailable;
    }

    private String PointValue;

    public void setPointValue(String pointValue) {
        PointValue = pointValue;
    }

    public String getPointValue() {
        return PointValue;
    }

}
