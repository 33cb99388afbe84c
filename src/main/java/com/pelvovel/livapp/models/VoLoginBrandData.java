/*
 * Holds the branding settings that come with a login: footer text, background image, welcome
 * message, theme colour code and name, favicon, image, header and footer colour, and a
 * module-availability flag. Every field is a string that starts as "" instead of null, and the
 * accessors pass values in and out unchanged. VoLoginData keeps one of these in its brandData
 * field.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoLoginBrandData implements Serializable {

    private  String footer="";
    private  String login_bg_img="";
    private  String welcome_message="";
    /**
     * Colour values are raw text, and nothing here checks their format, so whoever parses them
     * must handle "" and malformed input.
     */
    private  String theme_color_code="";
    private  String favicon="";
    private  String image="";
    private  String theme_color_name="";
    /**
     * An availability flag stored as a string rather than a boolean, so callers compare its text.
     */
    private  String softcash_module_availability="";
    private  String header_footer_color="";

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getLogin_bg_img() {
        return login_bg_img;
    }

    public void setLogin_bg_img(String login_bg_img) {
        this.login_bg_img = login_bg_img;
    }

    public String getWelcome_message() {
        return welcome_message;
    }

    public void setWelcome_message(String welcome_message) {
        this.welcome_message = welcome_message;
    }

    public String getTheme_color_code() {
        return theme_color_code;
    }

    public void setTheme_color_code(String theme_color_code) {
        this.theme_color_code = theme_color_code;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTheme_color_name() {
        return theme_color_name;
    }

    public void setTheme_color_name(String theme_color_name) {
        this.theme_color_name = theme_color_name;
    }

    public String getSoftcash_module_availability() {
        return softcash_module_availability;
    }

    public void setSoftcash_module_availability(String softcash_module_availability) {
        this.softcash_module_availability = softcash_module_availability;
    }

    public String getHeader_footer_color() {
        return header_footer_color;
    }

    public void setHeader_footer_color(String header_footer_color) {
        this.header_footer_color = header_footer_color;
    }
}
