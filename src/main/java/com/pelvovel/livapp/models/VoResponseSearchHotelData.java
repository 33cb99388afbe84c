/*
 * Holds a hotel search result made of a status block, a list of hotels, a list of hotel content
 * entries, filters and paging information. Two of those shapes are declared here as nested
 * classes. All top-level fields start null and are filled through setters. The nested classes are
 * inner, not static, so creating one needs an enclosing instance, as in data.new
 * VoResponseSearchHotelDataStatus(), and serializing one also writes that enclosing object.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseSearchHotelData implements Serializable {

    private VoResponseSearchHotelDataStatus status;

    public VoResponseSearchHotelDataStatus getStatus() {
        return status;
    }

    public void setStatus(VoResponseSearchHotelDataStatus status) {
        this.status = status;
    }

    public ArrayList<VoResponseSearchHotelListData> getHotels() {
        return hotels;
    }

    public void setHotels(ArrayList<VoResponseSearchHotelListData> hotels) {
        this.hotels = hotels;
    }

    private ArrayList<VoResponseSearchHotelListData> hotels;

    /**
     * This pair reads and writes the field hotelsContent, although the accessor name drops the s.
     */
    public ArrayList<VoResponseSearchHotelContentData> getHotelContent() {
        return hotelsContent;
    }

    public void setHotelContent(ArrayList<VoResponseSearchHotelContentData> hotelsContent) {
        this.hotelsContent = hotelsContent;
    }

    private ArrayList<VoResponseSearchHotelContentData> hotelsContent;

    private VoResponseSearchHotelFilter filters;

    public VoResponseSearchHotelFilter getFilters() {
        return filters;
    }

    public void setFilters(VoResponseSearchHotelFilter filters) {
        this.filters = filters;
    }



    public class VoResponseSearchHotelDataStatus implements Serializable {
        /**
         * The boolean field and the method isSuccessful share a name, which Java allows because
         * fields and methods have separate namespaces. The field starts false, so a status that
         * was never set reads as unsuccessful.
         */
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


    private VoResponseSearchHotelDataPagingInfo pagingInfo;

    public VoResponseSearchHotelDataPagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(VoResponseSearchHotelDataPagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }


    public class VoResponseSearchHotelDataPagingInfo implements Serializable {
        /**
         * Paging values are kept as text and default to the empty string, so a caller computing
         * the next page must parse them and handle "".
         */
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
