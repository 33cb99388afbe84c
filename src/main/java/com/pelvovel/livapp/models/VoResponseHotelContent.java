/*
 * Groups one hotel content search reply: a status object, a list of hotels, paging information and
 * a list of provider names. No field has an initializer, so each getter returns null until its
 * setter runs. The list getters hand back the stored lists themselves, so edits made through them
 * change this object.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseHotelContent implements Serializable {

    private VoHotelSearchContentStatus status;

    private ArrayList<VoHotelSearchContentHotels> hotels;

    private VoHotelSearchContentPageInfo pagingInfo;

    private ArrayList<String> providers;

    public VoHotelSearchContentStatus getStatus() {
        return status;
    }

    public void setStatus(VoHotelSearchContentStatus status) {
        this.status = status;
    }

    public ArrayList<VoHotelSearchContentHotels> getHotels() {
        return hotels;
    }

    public void setHotels(ArrayList<VoHotelSearchContentHotels> hotels) {
        this.hotels = hotels;
    }

    public VoHotelSearchContentPageInfo getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(VoHotelSearchContentPageInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    public ArrayList<String> getProviders() {
        return providers;
    }

    public void setProviders(ArrayList<String> providers) {
        this.providers = providers;
    }
}
