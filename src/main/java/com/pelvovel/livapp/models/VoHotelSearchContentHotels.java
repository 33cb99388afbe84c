package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One hotel of a hotel search, refine or details reply. Lists and nested objects are null until
 * set.
 */
public class VoHotelSearchContentHotels implements Serializable {

    /**
     * id and providerId are both kept. Which one a later request needs is decided by the caller,
     * not here.
     */
    private String id = "";
    private String providerId = "";
    private String name = "";
    private String address = "";
    private String distance = "";
    private String discount = "";
    /**
     * starRating, distance and discount are text. Parse them only after checking for empty.
     */
    private String starRating = "";
    private String chainCode = "";
    /**
     * The lists are null, not empty, until set, so a hotel with no images and a hotel whose images
     * were never sent both need a null check.
     */
    private ArrayList<String> sliderThumbImages;
    private ArrayList<String> facilities;
    private ArrayList<VoHotelSearchContentDescriptions> descriptions;
    private VoHotelSearchContentGeoCode geoCode;
    /**
     * contact, its address, and that address's city and country may each be null, so read them
     * level by level.
     */
    private VoHotelSearchContentContact contact;
    /**
     * Prices of the stay for the whole search (all rooms, all nights), as numeric text; empty in a
     * content-only reply (fetchHotelContent), filled by getPrices, refine and getMapPoints.
     */
    private String netPrice = "";
    /**
     * These start as empty text like netPrice. An empty string is not a number, so check before
     * parsing.
     */
    private String publicPrice = "";
    private String coins = "";
    private String credits = "";

    public String getId() {
        return id;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public String getPublicPrice() {
        return publicPrice;
    }

    public String getCoins() {
        return coins;
    }

    public String getCredits() {
        return credits;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getDiscount() {
        return discount;
    }

    public String getStarRating() {
        return starRating;
    }

    public String getChainCode() {
        return chainCode;
    }

    /**
     * Returns the held list, not a copy.
     */
    public ArrayList<String> getSliderThumbImages() {
        return sliderThumbImages;
    }

    public ArrayList<String> getFacilities() {
        return facilities;
    }

    public ArrayList<VoHotelSearchContentDescriptions> getDescriptions() {
        return descriptions;
    }

    public VoHotelSearchContentGeoCode getGeoCode() {
        return geoCode;
    }

    public VoHotelSearchContentContact getContact() {
        return contact;
    }

    /**
     * One description text of the hotel.
     */
    public class VoHotelSearchContentDescriptions implements Serializable {

        /**
         * Like the other inner classes here, this is non-static and keeps a hidden reference to
         * its hotel, so serializing one description also writes out the whole hotel.
         */
        private String text = "";

        public String getText() {
            return text;
        }
    }

    /**
     * Position of the hotel as text.
     */
    public class VoHotelSearchContentGeoCode implements Serializable {

        /**
         * The coordinates are text, and "" does not parse as a number, so check before placing a
         * map marker.
         */
        private String lat = "";
        private String lng = "";

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    /**
     * Phones and postal address of the hotel.
     */
    public class VoHotelSearchContentContact implements Serializable {

        private ArrayList<String> phones;
        private VoHotelSearchContentAddress address;

        public ArrayList<String> getPhones() {
            return phones;
        }

        public VoHotelSearchContentAddress getAddress() {
            return address;
        }
    }

    /**
     * Postal address; city and country are objects, null until set.
     */
    public class VoHotelSearchContentAddress implements Serializable {

        private String line1 = "";
        private String postalCode = "";
        private VoHotelSearchContentCity city;
        private VoHotelSearchContentCountry country;

        public String getLine1() {
            return line1;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public VoHotelSearchContentCity getCity() {
            return city;
        }

        public VoHotelSearchContentCountry getCountry() {
            return country;
        }
    }

    /**
     * City of the address.
     */
    public class VoHotelSearchContentCity implements Serializable {

        private String name = "";

        public String getName() {
            return name;
        }
    }

    /**
     * Country of the address.
     */
    public class VoHotelSearchContentCountry implements Serializable {

        private String code = "";

        public String getCode() {
            return code;
        }
    }
}
