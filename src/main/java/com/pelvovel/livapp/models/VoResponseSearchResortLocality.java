/*
 * Pairs a city with a count, both stored as Strings that stay null until set, so the count must be
 * null-checked and parsed before it is used as a number.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseSearchResortLocality implements Serializable{
        private String city;
        private String counts;



        public void setCity(String city) {
            this.city = city;
        }
        public String getCity() {
            return city;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }
        public String getCounts() {
            return counts;
        }
}
