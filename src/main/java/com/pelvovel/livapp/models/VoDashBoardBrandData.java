/*
 * Carries branding settings as strings that all start empty: image fields, colour name and code,
 * header/footer colour, footer and welcome text, and a module availability value. Values are only
 * stored and returned. toString prints all nine in declaration order behind the fixed label
 * ClassPojo.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoDashBoardBrandData implements Serializable {
    /**
     * Accessor names copy the snake_case field names, as getLogin_bg_img shows, rather than
     * converting them to camelCase.
     */
    private String image = "";

    private String login_bg_img = "";

    private String favicon = "";

    private String footer = "";

    /**
     * theme_color_name and theme_color_code are independent fields. Setting one never updates the
     * other, so both must be supplied for them to agree.
     */
    private String theme_color_name = "";

    private String welcome_message = "";

    private String theme_color_code = "";

    private String header_footer_color = "";

    /**
     * This is kept as text like every other field, so any on/off decision has to be made by
     * comparing the string outside this class.
     */
    private String softcash_module_availability = "";

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLogin_bg_img() {
        return login_bg_img;
    }

    public void setLogin_bg_img(String login_bg_img) {
        this.login_bg_img = login_bg_img;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getTheme_color_name() {
        return theme_color_name;
    }

    public void setTheme_color_name(String theme_color_name) {
        this.theme_color_name = theme_color_name;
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

    public String getHeader_footer_color() {
        return header_footer_color;
    }

    public void setHeader_footer_color(String header_footer_color) {
        this.header_footer_color = header_footer_color;
    }

    public String getSoftcash_module_availability() {
        return softcash_module_availability;
    }

    public void setSoftcash_module_availability(String softcash_module_availability) {
        this.softcash_module_availability = softcash_module_availability;
    }

    /**
     * Empty fields print as nothing after the equals sign. For example, a new instance with only
     * footer set gives "ClassPojo [image = , login_bg_img = , favicon = , footer = ..." and so on.
     */
    @Override
    public String toString() {
        return "ClassPojo [image = " + image + ", login_bg_img = " + login_bg_img + ", favicon = " + favicon + ", footer = " + footer + ", theme_color_name = " + theme_color_name + ", welcome_message = " + welcome_message + ", theme_color_code = " + theme_color_code + ", header_footer_color = " + header_footer_color + ", softcash_module_availability = " + softcash_module_availability + "]";
    }
}
