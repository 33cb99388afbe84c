/*
 * Holds the profile reply: three status texts and an inner data object with the member's details,
 * all exposed through getters only. data has no initializer. Because the inner class is not
 * static, each profile data instance keeps a reference to its enclosing response.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to the profile requests. data stays null when absent.
 */
public class VoUserProfileResponse implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    private VoUserProfileResponseData data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public VoUserProfileResponseData getData() {
        return data;
    }

    /**
     * The member's profile, every field as text ("" until set).
     */
    public class VoUserProfileResponseData implements Serializable {

        private String title = "";
        private String first_name = "";
        private String last_name = "";
        private String gender = "";
        /**
         * dob and passport_expiry are dates held as text. This class fixes no format, so callers
         * parse them with whatever pattern the reply uses.
         */
        private String dob = "";
        private String email = "";
        /**
         * email2 and phone_no2 are second contact values kept beside email and phone_no. Nothing
         * here orders or merges them.
         */
        private String email2 = "";
        private String phone_no = "";
        private String phone_no2 = "";
        /**
         * The address is split into address1, address2, city, state, zip and country. pcountry is
         * a separate field from country, declared just before the passport values, and nothing
         * here links the two.
         */
        private String address1 = "";
        private String address2 = "";
        private String city = "";
        private String state = "";
        private String zip = "";
        private String country = "";
        private String pcountry = "";
        private String passport_no = "";
        private String passport_expiry = "";
        private String frequentno = "";
        private String ktnno = "";
        /**
         * image is text like every other field, so a caller must load the photo from that text and
         * should test for "" before loading.
         */
        private String image = "";

        public String getTitle() {
            return title;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getGender() {
            return gender;
        }

        public String getDob() {
            return dob;
        }

        public String getEmail() {
            return email;
        }

        public String getEmail2() {
            return email2;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getPhone_no2() {
            return phone_no2;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getZip() {
            return zip;
        }

        public String getCountry() {
            return country;
        }

        public String getPcountry() {
            return pcountry;
        }

        public String getPassport_no() {
            return passport_no;
        }

        public String getPassport_expiry() {
            return passport_expiry;
        }

        public String getFrequentno() {
            return frequentno;
        }

        public String getKtnno() {
            return ktnno;
        }

        public String getImage() {
            return image;
        }
    }
}
