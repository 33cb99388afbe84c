/*
 * Holds one star-rating option with its image reference and two selection flags, all mutable and
 * serializable.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

@SuppressWarnings("unused")
public class VoResponseSearchResortRating implements Serializable {
    /**
     * Both strings start as "" rather than null, so each getter returns an empty string until its
     * setter runs, though a setter can still store null.
     */
    private String star_rating="";
    private String star_image="";
    /**
     * Package-private and independent of each other: setting one flag never changes the other.
     */
    boolean isSelected=false,isFinalSelected=false;

    public void setStarRating(String star_rating)
    {
        this.star_rating=star_rating;
    }

    public String getStarRating()
    {
        return this.star_rating;
    }

    public void setStarImage(String star_image)
    {
        this.star_image=star_image;
    }
    public String getStarImage()
    {
        return this.star_image;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isFinalSelected() {
        return isFinalSelected;
    }

    public void setFinalSelected(boolean finalSelected) {
        isFinalSelected = finalSelected;
    }
}
