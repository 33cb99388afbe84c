/*
 * Describes one member benefit: its name, ids linking it to a benefit and a customer, an icon, a
 * background image and a URL. All seven fields are strings that start as "" rather than null, and
 * the accessors pass values through without checks.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoMemberBenefitsData implements Serializable {

    private  String benefit_name="";
    /**
     * member_benefit_id and benefit_id are separate fields with their own accessors; neither is
     * derived from the other.
     */
    private  String member_benefit_id="";
    private  String benefit_background_image="";
    /**
     * The URL is plain text with no format check, so a caller that opens it must handle "" and
     * malformed values.
     */
    private  String url="";
    private  String customer_id="";
    private  String benefit_id="";
    private  String benefit_icon="";

    public String getBenefit_name() {
        return benefit_name;
    }

    public void setBenefit_name(String benefit_name) {
        this.benefit_name = benefit_name;
    }

    public String getMember_benefit_id() {
        return member_benefit_id;
    }

    public void setMember_benefit_id(String member_benefit_id) {
        this.member_benefit_id = member_benefit_id;
    }

    public String getBenefit_background_image() {
        return benefit_background_image;
    }

    public void setBenefit_background_image(String benefit_background_image) {
        this.benefit_background_image = benefit_background_image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getBenefit_id() {
        return benefit_id;
    }

    public void setBenefit_id(String benefit_id) {
        this.benefit_id = benefit_id;
    }

    public String getBenefit_icon() {
        return benefit_icon;
    }

    public void setBenefit_icon(String benefit_icon) {
        this.benefit_icon = benefit_icon;
    }
}
