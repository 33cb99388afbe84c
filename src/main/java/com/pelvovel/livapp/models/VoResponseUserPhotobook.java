/*
 * Carries one photobook reply: status text, counts kept as text and the list of photos with
 * captions, all exposed through getters only.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to the photobook requests. totalposted and nextphoto are numeric text; imageurl stays
 * null when absent.
 */
public class VoResponseUserPhotobook implements Serializable {

    private String success = "";
    private String message = "";
    /**
     * Parse totalposted and nextphoto before doing arithmetic, e.g. Integer.parseInt("12") gives
     * 12. Integer.parseInt("") throws NumberFormatException, so an unset value needs a check
     * first.
     */
    private String totalposted = "";
    private String nextphoto = "";
    private String owner_username = "";
    private ArrayList<VoResponseUserPhotobookImages> imageurl;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalposted() {
        return totalposted;
    }

    public String getNextphoto() {
        return nextphoto;
    }

    public String getOwner_username() {
        return owner_username;
    }

    public ArrayList<VoResponseUserPhotobookImages> getImageurl() {
        return imageurl;
    }
}
