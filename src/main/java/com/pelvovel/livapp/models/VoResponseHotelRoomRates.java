package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One rate of a hotel room. Flags such as refundable, cardRequired and allGuestsInfoRequired are
 * text ("1", "true", ...). The lists stay null when the reply leaves them out. The nested classes are
 * static so that VoAllowCard can be built on its own and the lists can travel in Intents.
 */
public class VoResponseHotelRoomRates implements Serializable {

    private String id = "";
    private String type = "";
    private String providerId = "";
    /**
     * Flags are text, so compare them as strings and allow for both "1" and "true"; the default ""
     * matches neither.
     */
    private String cardRequired = "";
    private String onlineCancellable = "";
    private String refundable = "";
    private String distributionType = "";
    private String specialRequestSupported = "";
    private String allGuestsInfoRequired = "";
    /**
     * The lists are null, not empty, when absent. setOccupancies lets the app put back an
     * occupancy list it has changed.
     */
    private ArrayList<VoOccupancies> occupancies;
    private ArrayList<VoCancellationPolicies> cancellationPolicies;
    private ArrayList<VoRoomPolicies> policies;
    private ArrayList<VoAllowCard> allowedCreditCards;
    /**
     * Every type held in these lists must be Serializable too, or putting a rate into an Intent
     * fails at run time with NotSerializableException.
     */
    private ArrayList<VoResponseCountryData> allowedCountries;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getCardRequired() {
        return cardRequired;
    }

    public String getOnlineCancellable() {
        return onlineCancellable;
    }

    public String getRefundable() {
        return refundable;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public String getSpecialRequestSupported() {
        return specialRequestSupported;
    }

    public String getAllGuestsInfoRequired() {
        return allGuestsInfoRequired;
    }

    public ArrayList<VoOccupancies> getOccupancies() {
        return occupancies;
    }

    public void setOccupancies(ArrayList<VoOccupancies> occupancies) {
        this.occupancies = occupancies;
    }

    public ArrayList<VoCancellationPolicies> getCancellationPolicies() {
        return cancellationPolicies;
    }

    public ArrayList<VoRoomPolicies> getPolicies() {
        return policies;
    }

    public ArrayList<VoAllowCard> getAllowedCreditCards() {
        return allowedCreditCards;
    }

    public ArrayList<VoResponseCountryData> getAllowedCountries() {
        return allowedCountries;
    }

    /**
     * One room of the rate with its guest counts (numeric text). mArrayListGuestDataForHotel is not
     * part of the reply: the app keeps the guests entered for this room there.
     */
    public static class VoOccupancies implements Serializable {

        private String roomId = "";
        /**
         * Counts are numeric text; Integer.parseInt on the default "" throws
         * NumberFormatException.
         */
        private String numOfAdults = "";
        private String numOfChildren = "";
        private VoOccupancyDetail detail;
        /**
         * Null until the app sets it. Keeping the entered guests here lets them travel with their
         * room when the rate is put into an Intent.
         */
        private ArrayList<VoGuestDataForHotel> mArrayListGuestDataForHotel;

        public String getRoomId() {
            return roomId;
        }

        public String getNumOfAdults() {
            return numOfAdults;
        }

        public String getNumOfChildren() {
            return numOfChildren;
        }

        public VoOccupancyDetail getDetail() {
            return detail;
        }

        public ArrayList<VoGuestDataForHotel> getmArrayListGuestDataForHotel() {
            return mArrayListGuestDataForHotel;
        }

        public void setmArrayListGuestDataForHotel(ArrayList<VoGuestDataForHotel> mArrayListGuestDataForHotel) {
            this.mArrayListGuestDataForHotel = mArrayListGuestDataForHotel;
        }
    }

    /**
     * Name and description of the room.
     */
    public static class VoOccupancyDetail implements Serializable {

        private String name = "";
        private String description = "";

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * A cancellation policy made of rules.
     */
    public static class VoCancellationPolicies implements Serializable {

        private ArrayList<VoRulesForCancellationPolicies> rules;

        public ArrayList<VoRulesForCancellationPolicies> getRules() {
            return rules;
        }
    }

    /**
     * A cancellation rule; start and end are "yyyy-MM-dd'T'HH:mm:ss" text.
     */
    public static class VoRulesForCancellationPolicies implements Serializable {

        private String value = "";
        private String valueType = "";
        private String estimatedValue = "";
        /**
         * The stated format carries no zone offset, so the time zone used to parse start and end
         * decides the instant they mean.
         */
        private String start = "";
        private String end = "";

        public String getValue() {
            return value;
        }

        public String getValueType() {
            return valueType;
        }

        public String getEstimatedValue() {
            return estimatedValue;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }

    /**
     * A room policy: its type (title) and text.
     */
    public static class VoRoomPolicies implements Serializable {

        private String type = "";
        private String text = "";

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * An accepted card: type is the card type code (e.g. "VI"), code the name shown.
     */
    public static class VoAllowCard implements Serializable {

        /**
         * These have no "" default: they stay null unless the constructor or the reply sets them.
         */
        private String type;
        private String code;

        /**
         * Lets the app build a card entry directly. Static nesting means no enclosing rate is
         * needed: new VoResponseHotelRoomRates.VoAllowCard(type, code).
         */
        public VoAllowCard(String type, String code) {
            this.type = type;
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }
}
