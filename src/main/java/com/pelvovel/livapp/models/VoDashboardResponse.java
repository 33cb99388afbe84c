package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the dashboard request: the modules the club offers and its branding. data is null
 * until set.
 */
public class VoDashboardResponse implements Serializable {

    private String success = "";
    private VoDashboardData data;

    public String getSuccess() {
        return success;
    }

    public VoDashboardData getData() {
        return data;
    }

    /**
     * Module names (such as "car", "hotel", "flight") and branding; both start null.
     */
    public class VoDashboardData implements Serializable {

        /**
         * This is an inner, non-static class, so each instance holds a hidden reference to its
         * enclosing reply, and writing it out writes that reply too.
         */
        private String[] categoryList;
        private VoDashBoardBrandData brandData;

        /**
         * Returns the array itself, so writes into it change this object.
         */
        public String[] getCategoryList() {
            return categoryList;
        }

        public VoDashBoardBrandData getBrandData() {
            return brandData;
        }
    }
}
