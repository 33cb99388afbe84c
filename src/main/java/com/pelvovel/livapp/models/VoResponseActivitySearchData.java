package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One activity of the activity search. price is text that may contain ","; category is null until
 * set.
 */
public class VoResponseActivitySearchData implements Serializable {

    private String title = "";
    private String image_url = "";
    /**
     * Remove "," before parsing, for example "1,299.50" to 1299.50. Float.parseFloat rejects the
     * comma.
     */
    private String price = "";
    private String code = "";
    /**
     * This is null, not empty, when absent.
     */
    private ArrayList<VoResponseActivityCategoryData> category;

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPrice() {
        return price;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<VoResponseActivityCategoryData> getCategory() {
        return category;
    }
}
