package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * A photo of the photobook; lists of these go into a Bundle.
 */
public class VoResponseUserPhotobookImages implements Serializable {

    private String image_url = "";
    private String caption = "";

    public String getImage_url() {
        return image_url;
    }

    /**
     * The app can replace image_url, but caption has no setter and stays as the reply gave it.
     */
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getCaption() {
        return caption;
    }
}
