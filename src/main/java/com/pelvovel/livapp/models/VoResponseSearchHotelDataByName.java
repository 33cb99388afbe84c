/*
 * Has the same shape as the hotel search result without the content list: status, hotels, filters
 * and paging. Its status and pagingInfo fields use the nested types of VoResponseSearchHotelData,
 * so those values can move between the two response classes without conversion. The two nested
 * classes declared below have the same members but are distinct types, so an instance of one
 * cannot be assigned where the other is expected.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseSearchHotelDataByName implements Serializable {
    /**
     * The nested type is inner, so a status object stored here must be created from a
     * VoResponseSearchHotelData instance, e.g. new VoResponseSearchHotelData().new
     * VoResponseSearchHotelDataStatus().
     */
    private VoResponseSearchHotelData.VoResponseSearchHotelDataStatus status;

    public VoResponseSearchHotelData.VoResponseSearchHotelDataStatus getStatus() {
        return status;
    }

    public void setStatus(VoResponseSearchHotelData.VoResponseSearchHotelDataStatus status) {
        this.status = status;
    }

    public ArrayList<VoResponseSearchHotelListData> getHotels() {
        return hotels;
    }

    public void setHotels(ArrayList<VoResponseSearchHotelListData> hotels) {
        this.hotels = hotels;
    }

    /**
     * Null until setHotels runs, and the setter keeps the caller's list reference.
     */
    private ArrayList<VoResponseSearchHotelListData> hotels;

    private VoResponseSearchHotelFilter filters;

    public VoResponseSearchHotelFilter getFilters() {
        return filters;
    }

    public void setFilters(VoResponseSearchHotelFilter filters) {
        this.filters = filters;
    }



    /**
     * Inner, not static, so instances need an enclosing VoResponseSearchHotelDataByName;
     * isSuccessful starts false.
     */
    public class VoResponseSearchHotelDataStatus implements Serializable {
        boolean isSuccessful =false;
        String searchId ="";
        String correlationId ="";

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

        public String getCorrelationId() {
            return correlationId;
        }

        public void setCorrelationId(String correlationId) {
            this.correlationId = correlationId;
        }


    }


    private VoResponseSearchHotelData.VoResponseSearchHotelDataPagingInfo pagingInfo;

    public VoResponseSearchHotelData.VoResponseSearchHotelDataPagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(VoResponseSearchHotelData.VoResponseSearchHotelDataPagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }


    /**
     * Also inner; its three String values default to the empty string and must be parsed before
     * use as numbers.
     */
    public class VoResponseSearchHotelDataPagingInfo implements Serializable {
        String startingFrom ="";
        String offset ="";
        String total ="";

        public String getStartingFrom() {
            return startingFrom;
        }

        public void setStartingFrom(String startingFrom) {
            this.startingFrom = startingFrom;
        }

        public String getOffset() {
            return offset;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }


    }
}
