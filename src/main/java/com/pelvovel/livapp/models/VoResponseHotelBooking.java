package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to a hotel reservation: status is "confirmed" on success.
 */
public class VoResponseHotelBooking implements Serializable {

    private String status = "";
    private VoResponseHotelBookingResponse bookingResponse;

    public String getStatus() {
        return status;
    }

    public VoResponseHotelBookingResponse getBookingResponse() {
        return bookingResponse;
    }

    /**
     * The reservation id.
     */
    public class VoResponseHotelBookingResponse implements Serializable {

        /**
         * Inner, not static: serializing this also writes the enclosing booking reply, and
         * creating one needs that reply.
         */
        private String bookingId = "";

        public String getBookingId() {
            return bookingId;
        }
    }
}
