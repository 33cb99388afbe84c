/*
 * Holds a merchant's terms text and a list of cancellation entries counted from the tour date,
 * both non-null by default: an empty list and an empty string.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoMerchantTermsAndConditions implements Serializable {

    private List<VoCancellationFromTourDate> cancellationFromTourDate = new ArrayList<VoCancellationFromTourDate>();

    private String termsAndConditions ="";

    public List<VoCancellationFromTourDate> getCancellationFromTourDate ()
    {
        return cancellationFromTourDate;
    }

    public void setCancellationFromTourDate (List<VoCancellationFromTourDate> cancellationFromTourDate)
    {
        // Stores the given list itself, so passing null makes the getter return null rather than
        // an empty list.
        this.cancellationFromTourDate = cancellationFromTourDate;
    }

    public String getTermsAndConditions ()
    {
        return termsAndConditions;
    }

    public void setTermsAndConditions (String termsAndConditions)
    {
        this.termsAndConditions = termsAndConditions;
    }

    @Override
    public String toString()
    {
        // Built by concatenation, so the list prints through each entry's own toString.
        return "ClassPojo [cancellationFromTourDate = "+cancellationFromTourDate+", termsAndConditions = "+termsAndConditions+"]";
    }
}
