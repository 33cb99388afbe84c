/*
 * Holds PointsAvailable and PointValue as text. Both start as "0", so an object whose values were
 * never set reports zero rather than null.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseCoinsAndCredits implements Serializable {
    private String PointsAvailable="0";

    private String PointValue="0";

    public String getPointsAvailable() {
        return PointsAvailable;
    }

    public void setPointsAvailable(String pointsAvailable) {
        PointsAvailable = pointsAvailable;
    }

    public String getPointValue() {
        return PointValue;
    }

    public void setPointValue(String pointValue) {
        PointValue = pointValue;
    }
}
