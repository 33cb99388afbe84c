/*
 * Holds one age band's values (count limits, age range, price, id and type), all as strings that
 * start empty. It has plain getters and setters and a toString that prints every field.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoAgeBands implements Serializable {
    /**
     * The counts, ages and price are text, not numbers. Nothing here checks that mincount is at
     * most maxcount or that age_from is at most age_to, and Integer.parseInt on the empty default
     * throws NumberFormatException.
     */
    private String maxcount = "";

    private String age_from = "";

    private String age_to = "";

    private String price = "";

    private String band_id = "";

    private String mincount = "";

    private String type = "";

    public String getMaxcount() {
        return maxcount;
    }

    public void setMaxcount(String maxcount) {
        this.maxcount = maxcount;
    }

    public String getAge_from() {
        return age_from;
    }

    public void setAge_from(String age_from) {
        this.age_from = age_from;
    }

    public String getAge_to() {
        return age_to;
    }

    public void setAge_to(String age_to) {
        this.age_to = age_to;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBand_id() {
        return band_id;
    }

    public void setBand_id(String band_id) {
        this.band_id = band_id;
    }

    public String getMincount() {
        return mincount;
    }

    public void setMincount(String mincount) {
        this.mincount = mincount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ClassPojo [maxcount = " + maxcount + ", age_from = " + age_from + ", age_to = " + age_to + ", price = " + price + ", band_id = " + band_id + ", mincount = " + mincount + ", type = " + type + "]";
    }
}
