package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * A sample deal shown on the dashboard; built by the app, not read from a reply.
 */
public class VoTestRecyclerview implements Serializable {

    /**
     * id and webUrl have setters but no getters here, so only dealName and url can be read back
     * from an instance.
     */
    private String id = "";
    private String dealName = "";
    private String url = "";
    private String webUrl = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
