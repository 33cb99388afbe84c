/*
 * Holds a signed-in member's profile as returned at login: contact and address fields, identity
 * and passport details, membership and customer ids, an access token, display settings, a category
 * list and a nested VoLoginBrandData. Nearly every field is a String initialised to "", so unset
 * values read as empty text. The two exceptions, categoryList and brandData, start as null. The
 * accessors pass values in and out with no validation or conversion.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoLoginData implements Serializable {
    private  String phone_no="";
    private  String country="";
    private  String gender="";
    private  String footer="";
    private  String city="";
    /**
     * Identifiers such as ota_user_id, member_level_id, member_id and customer_id are strings, so
     * leading zeros and non-numeric values are kept exactly as given.
     */
    private  String ota_user_id="";
    private  String member_level_id="";
    private  String title="";
    /**
     * Kept as received text; this class neither defines nor checks its accepted values.
     */
    private  String calender_setting="";
    private  String frequentno="";
    private  String ota_title="";
    private  String brand_image="";
    /**
     * Starts null, unlike the string fields, so code that reads it before setCategoryList is
     * called must check for null.
     */
    private String[] categoryList;
    /**
     * Also null until setBrandData is called. The brand object carries its own footer, favicon and
     * image, separate from the fields of the same names on this class.
     */
    private  VoLoginBrandData brandData;
    private  String state="";
    /**
     * First and last name are stored apart with no combined field, so callers join them and must
     * handle empty parts.
     */
    private  String first_name="";
    private  String email="";
    /**
     * Dates such as this, passport_expiry and dob are plain strings with no enforced format, so
     * parsing them and handling "" is up to the caller.
     */
    private  String anniversary_date="";
    private  String member_id="";
    private  String zip="";
    /**
     * image and brand_image are two independent strings; setting one never updates the other.
     */
    private  String image="";
    private  String business_name="";
    /**
     * Flags like is_active and push_notification are strings rather than booleans, so callers
     * compare text and must decide what "" means.
     */
    private  String is_active="";
    private  String  favicon="";
    private  String address1="";
    /**
     * zip and postcode are separate fields, as are country and pcountry; setting one leaves the
     * other untouched, so a reader must know which one the sender filled.
     */
    private  String postcode="";
    private  String last_name="";
    private  String  passport_no="";
    private  String push_notification="";
    /**
     * The access token is an ordinary serializable field, so it is written out with the rest of
     * the object whenever an instance is serialized.
     */
    private  String access_token="";
    private  String marital_status="";
    private  String passport_expiry="";
    private  String  nationality="";
    private  String  dob="";
    private  String  moh_id="";
    private  String customer_id="";
    private  String ktnno="";
    private  String pcountry="";

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOta_user_id() {
        return ota_user_id;
    }

    public void setOta_user_id(String ota_user_id) {
        this.ota_user_id = ota_user_id;
    }

    public String getMember_level_id() {
        return member_level_id;
    }

    public void setMember_level_id(String member_level_id) {
        this.member_level_id = member_level_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCalender_setting() {
        return calender_setting;
    }

    public void setCalender_setting(String calender_setting) {
        this.calender_setting = calender_setting;
    }

    public String getFrequentno() {
        return frequentno;
    }

    public void setFrequentno(String frequentno) {
        this.frequentno = frequentno;
    }

    public String getOta_title() {
        return ota_title;
    }

    public void setOta_title(String ota_title) {
        this.ota_title = ota_title;
    }

    public String getBrand_image() {
        return brand_image;
    }

    public void setBrand_image(String brand_image) {
        this.brand_image = brand_image;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object.
     */
    public String[] getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(String[] categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Returns null when no brand data has been set, so check the result before calling methods on
     * it.
     */
    public VoLoginBrandData getBrandData() {
        return brandData;
    }

    public void setBrandData(VoLoginBrandData brandData) {
        this.brandData = brandData;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAnniversary_date() {
        return anniversary_date;
    }

    public void setAnniversary_date(String anniversary_date) {
        this.anniversary_date = anniversary_date;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getPassport_no() {
        return passport_no;
    }

    public void setPassport_no(String passport_no) {
        this.passport_no = passport_no;
    }

    public String getPush_notification() {
        return push_notification;
    }

    public void setPush_notification(String push_notification) {
        this.push_notification = push_notification;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        // Replaces the token with no check; passing null makes getAccess_token return null instead
        // of "".
        this.access_token = access_token;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getPassport_expiry() {
        return passport_expiry;
    }

    public void setPassport_expiry(String passport_expiry) {
        this.passport_expiry = passport_expiry;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getMoh_id() {
        return moh_id;
    }

    public void setMoh_id(String moh_id) {
        this.moh_id = moh_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getKtnno() {
        return ktnno;
    }

    public void setKtnno(String ktnno) {
        this.ktnno = ktnno;
    }

    public String getPcountry() {
        return pcountry;
    }

    public void setPcountry(String pcountry) {
        this.pcountry = pcountry;
    }
}
