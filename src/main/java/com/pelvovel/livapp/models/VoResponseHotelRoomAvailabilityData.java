/*
 * Holds a room availability response for one property. It keeps a rate-available flag, the
 * property id, a room list, content and a nested status with search and room detail keys.
 * Accessors only read or replace fields, with no checks.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseHotelRoomAvailabilityData implements Serializable {

    /**
     * Exposed as isRateAvailable() and setRateAvailable(), and starts false.
     */
    private boolean isRateAvailable= false;
    private String propertyId="";
    /**
     * Reached through getRoomDetail and setRoomDetail, singular, even though the field is
     * roomDetails. It is null until set.
     */
    private ArrayList<VoResponseHotelRoomAvailabilityRoomData> roomDetails;
    private VoResponseHotelRoomAvailabilityContentData contentDetails;
    private VoResponseHotelRoomAvailabilityStatusData status;

    public VoResponseHotelRoomAvailabilityStatusData getStatus() {
        return status;
    }

    public void setStatus(VoResponseHotelRoomAvailabilityStatusData status) {
        this.status = status;
    }

    public boolean isRateAvailable() {
        return isRateAvailable;
    }

    public void setRateAvailable(boolean rateAvailable) {
        isRateAvailable = rateAvailable;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public ArrayList<VoResponseHotelRoomAvailabilityRoomData> getRoomDetail() {
        return roomDetails;
    }

    public void setRoomDetail(ArrayList<VoResponseHotelRoomAvailabilityRoomData> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public VoResponseHotelRoomAvailabilityContentData getContentDetails() {
        return contentDetails;
    }

    public void setContentDetails(VoResponseHotelRoomAvailabilityContentData contentDetails) {
        this.contentDetails = contentDetails;
    }

    public class VoResponseHotelRoomAvailabilityStatusData  implements Serializable {
        /**
         * No initializer, so Java's default makes it false, while the two keys start as "". As a
         * non-static inner class it needs an enclosing availability object to be created.
         */
        boolean isSuccessful;
        String searchId="", roomDetailKey="";

        public boolean isSuccessful() {
            return isSuccessful;
        }

        public void setSuccessful(boolean successful) {
            isSuccessful = successful;
        }

        public String getSearchId() {
            return searchId;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public String getRoomDetailKey() {
            return roomDetailKey;
        }

        public void setRoomDetailKey(String roomDetailKey) {
            this.roomDetailKey = roomDetailKey;
        }
    }
}
