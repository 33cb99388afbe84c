package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One suggestion of the hotel destination search (a city, area or hotel). It is put into an
 * Intent, so it and its coordinates are Serializable. coordinates stays null when absent.
 */
public class VoResponseHotelAutoComplete implements Serializable {

    private String id = "";
    private String name = "";
    private String code = "";
    private String fullName = "";
    private String type = "";
    private String city = "";
    private String state = "";
    private String country = "";
    private String referenceId = "";
    /**
     * Null when the suggestion has no coordinates; test it before reading lat or longitude.
     */
    private VoResponseHotelAutoCompleteCoordinates coordinates;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFullName() {
        return fullName;
    }

    public String getType() {
        return type;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public VoResponseHotelAutoCompleteCoordinates getCoordinates() {
        return coordinates;
    }

    /**
     * Latitude and longitude as text.
     */
    public class VoResponseHotelAutoCompleteCoordinates implements Serializable {

        /**
         * This is an inner, not static, class: each instance holds its enclosing suggestion, which
         * is serialized with it, and one cannot be built without a suggestion. The values are
         * text, and parsing the default "" throws NumberFormatException.
         */
        private String lat = "";
        private String longitude = "";

        public String getLat() {
            return lat;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
