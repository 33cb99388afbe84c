package com.pelvovel.livapp.helpers;

import com.pelvovel.livapp.models.VoHotelSearchContentHotels;

import java.util.ArrayList;

/**
 * Process-wide channel from a filter or sort screen back to the result list behind it. One
 * listener at a time: the list screen registers itself, the filter screen reports a change.
 */
public class CustomModel {

    public interface OnCustomStateListener {
        void stateChanged();
    }

    /**
     * Created on first use and kept for the life of the process; getInstance is synchronized so
     * two threads can't create two instances.
     */
    private static CustomModel mInstance;

    /**
     * Holds the registered screen until another one registers or null is set.
     */
    private OnCustomStateListener mListener;
    /**
     * Hotel list handed over with the last changeFilterState call.
     */
    private ArrayList<VoHotelSearchContentHotels> mArrayListHotelContentList = new ArrayList<>();

    private CustomModel() {
    }

    public static synchronized CustomModel getInstance() {
        if (mInstance == null) {
            mInstance = new CustomModel();
        }
        return mInstance;
    }

    /**
     * Replaces the listener; the screen registered last is the one told about changes.
     */
    public void setListener(OnCustomStateListener listener) {
        mListener = listener;
    }

    /**
     * Tells the listener that a filter or sort choice changed; callers pass true.
     */
    public void changeState(boolean state) {
        // The flag is neither stored nor passed on; only the listener is called.
        notifyStateChange();
    }

    /**
     * Stores the refined hotel list, then tells the listener.
     */
    public void changeFilterState(boolean state, ArrayList<VoHotelSearchContentHotels> arrayListHotelContentList) {
        // The reference is stored, not a copy, so later changes by the caller show through the
        // getter.
        mArrayListHotelContentList = arrayListHotelContentList;
        notifyStateChange();
    }

    public ArrayList<VoHotelSearchContentHotels> getmArrayListHotelContentList() {
        return mArrayListHotelContentList;
    }

    private void notifyStateChange() {
        if (mListener != null) {
            // With no listener the change is dropped, not kept for a later one.
            mListener.stateChanged();
        }
    }
}
