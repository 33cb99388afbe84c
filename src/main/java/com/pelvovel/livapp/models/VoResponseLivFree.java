/*
 * Holds a membership response: a list of subscriptions, a customer profile, points and hotel
 * credit as text, and a ThreeForFree block of counts and volumes. Fields use capitalized names
 * while the accessors use ordinary bean casing, so a field and its getter differ only in the first
 * letter. The three nested types are non-static inner classes, so each one must be created from an
 * enclosing response object and is serialized along with it. Each method reads or replaces a
 * single field without checks.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseLivFree implements Serializable {

    /**
     * Subscriptions, Customer and ThreeForFree start null, so readers must check them before use.
     */
    private ArrayList<VoResponseLivFreeSubscriptions> Subscriptions;
    private VoResponseLivFreeCustomer Customer;
    /**
     * Points and HotelCredit are text, so a reader parses them before any arithmetic and gets ""
     * when they were never set.
     */
    private String Points ="", HotelCredit ="";
    private VoResponseLivFreeThreeForFree ThreeForFree;

    public VoResponseLivFreeThreeForFree getThreeForFree() {
        return ThreeForFree;
    }

    public void setThreeForFree(VoResponseLivFreeThreeForFree threeForFree) {
        ThreeForFree = threeForFree;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        Points = points;
    }

    public String getHotelCredit() {
        return HotelCredit;
    }

    public void setHotelCredit(String hotelCredit) {
        HotelCredit = hotelCredit;
    }

    public ArrayList<VoResponseLivFreeSubscriptions> getSubscriptions() {
        return Subscriptions;
    }

    public void setSubscriptions(ArrayList<VoResponseLivFreeSubscriptions> subscriptions) {
        Subscriptions = subscriptions;
    }

    public VoResponseLivFreeCustomer getCustomer() {
        return Customer;
    }

    public void setCustomer(VoResponseLivFreeCustomer customer) {
        Customer = customer;
    }

    /**
     * IsActive, StartDate and EndDate are all strings. Activity is not a boolean and dates are not
     * parsed, so comparing them is left to the caller.
     */
    public class VoResponseLivFreeSubscriptions  implements Serializable {
        private String SubscriptionID ="", IsActive ="", StartDate ="",EndDate ="";

        public String getSubscriptionID() {
            return SubscriptionID;
        }

        public void setSubscriptionID(String subscriptionID) {
            SubscriptionID = subscriptionID;
        }

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String isActive) {
            IsActive = isActive;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }
    }

    /**
     * Profile fields are text, all starting as "". LargeThumbnail is stored as given, with no
     * checks.
     */
    public class VoResponseLivFreeCustomer  implements Serializable {
        private String LoginName ="", CustomerID ="", FirstName ="",LastName="", LargeThumbnail="",
                CreatedDate="";

        public String getLoginName() {
            return LoginName;
        }

        public void setLoginName(String loginName) {
            LoginName = loginName;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getLargeThumbnail() {
            return LargeThumbnail;
        }

        public void setLargeThumbnail(String largeThumbnail) {
            LargeThumbnail = largeThumbnail;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }
    }

    /**
     * Counts, volumes and Qualified are all text, so any numeric or yes/no test needs parsing by
     * the caller. Each starts as "" until its setter runs.
     */
    public class VoResponseLivFreeThreeForFree  implements Serializable {
        private String CustomerCount ="", PromoterCount ="", CustomerVolume ="",
                Qualified="", ThreeTimesVolume="";

        public String getCustomerCount() {
            return CustomerCount;
        }

        public void setCustomerCount(String customerCount) {
            CustomerCount = customerCount;
        }

        public String getPromoterCount() {
            return PromoterCount;
        }

        public void setPromoterCount(String promoterCount) {
            PromoterCount = promoterCount;
        }

        public String getCustomerVolume() {
            return CustomerVolume;
        }

        public void setCustomerVolume(String customerVolume) {
            CustomerVolume = customerVolume;
        }

        public String getQualified() {
            return Qualified;
        }

        public void setQualified(String qualified) {
            Qualified = qualified;
        }

        public String getThreeTimesVolume() {
            return ThreeTimesVolume;
        }

        public void setThreeTimesVolume(String threeTimesVolume) {
            ThreeTimesVolume = threeTimesVolume;
        }
    }
}
