/*
 * Holds only category_name, read through a getter; it starts as "" and has no setter.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One category of an activity.
 */
public class VoResponseActivityCategoryData implements Serializable {

    private String category_name = "";

    public String getCategory_name() {
        return category_name;
    }
}
