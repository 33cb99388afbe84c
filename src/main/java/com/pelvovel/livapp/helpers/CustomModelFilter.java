package com.pelvovel.livapp.helpers;

import com.pelvovel.livapp.models.VoHotelSearchContentHotels;

import java.util.ArrayList;

/**
 * Process-wide channel from the hotel amenity list back to the hotel filter screen: hands over the
 * refined hotel list and whether the filter screen should apply it at once.
 */
public class CustomModelFilter {

    public interface OnCustomStateListener {
        void stateChanged(ArrayList<VoHotelSearchContentHotels> mArrayListHotelContentList, boolean isChanged);
    }

    /**
     * Created on first use and kept for the life of the process.
     */
    private static CustomModelFilter mInstance;

    private OnCustomStateListener mListener;

    private CustomModelFilter() {
    }

    public static synchronized CustomModelFilter getInstance() {
        if (mInstance == null) {
            mInstance = new CustomModelFilter();
        }
        return mInstance;
    }

    /**
     * Replaces the listener; the screen registered last is the one told about changes.
     */
    public void setListener(OnCustomStateListener listener) {
        // Passing null stops any further reports.
        mListener = listener;
    }

    /**
     * @param state                     the new state; callers pass true
     * @param arrayListHotelContentList the hotel list to hand over
     * @param isChanged                 passed on to the listener: true asks it to apply the list
     */
    public void changeState(boolean state, ArrayList<VoHotelSearchContentHotels> arrayListHotelContentList, boolean isChanged) {
        // With no listener the list and the flag are dropped; nothing is kept for a listener that
        // registers later. The state argument is not used.
        if (mListener != null) {
            mListener.stateChanged(arrayListHotelContentList, isChanged);
        }
    }
}
