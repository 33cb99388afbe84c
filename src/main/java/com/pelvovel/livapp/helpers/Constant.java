package com.pelvovel.livapp.helpers;

import net.authorize.acceptsdk.AcceptSDKApiClient;

/**
 * Shared constants: preference keys and file names, intent extra keys, broadcast actions and the
 * fixed values the app sends to or compares with the server.
 */
public class Constant {

    /**
     * Name of the "info" preference file (theme, branding, force-update state). Utility writes it
     * and some screens read it directly through getSharedPreferences.
     */
    public static final String PREFS_NAME_INFO = "com.pelvovel.livapp.PREFS_INFO";

    /**
     * Int preference keys (0 or 1) telling which travel modules the club has switched on.
     */
    public static final String IS_CARS = "is_cars";
    /**
     * These keys are read with getAppPrefInt, which returns 0 when a key was never stored, so a
     * module with no stored value counts as switched off.
     */
    public static final String IS_HOTELS = "is_hotels";
    public static final String IS_FLIGHTS = "is_flights";
    public static final String IS_ACTIVITY = "is_activity";
    public static final String IS_CRUISE = "is_cruise";

    /**
     * Text flags as the server sends them and as the app stores them.
     */
    public static final String CONST_TRUE = "true";
    /**
     * The server values are lower case, so these only match that exact text.
     */
    public static final String CONST_FALSE = "false";
    public static final String CONST_ON = "on";
    public static final String CONST_OFF = "off";

    /**
     * Sent as device_type with log-in and force-update requests.
     */
    public static final String CONST_DEVICE_TYPE = "android";

    /**
     * Gender and title texts; the long forms match the gender spinner items, the short forms are
     * what passenger requests send.
     */
    public static final String CONST_MALE = "Male";
    public static final String CONST_FEMALE = "Female";
    public static final String CONST_MALE_M = "M";
    public static final String CONST_FEMALE_F = "F";
    public static final String CONST_MR = "Mr";
    public static final String CONST_MISS = "Miss";
    public static final String CONST_MRS = "Mrs";

    /**
     * Intent extra keys that carry a push notification from screen to screen.
     */
    public static final String CONST_IS_FROM_NOTIFICATION = "extra_is_from_notification";
    public static final String CONST_NOTIFICATION_TITLE = "extra_notification_title";
    public static final String CONST_NOTIFICATION_TYPE = "extra_notification_type";
    public static final String CONST_NOTIFICATION_DATA = "extra_notification_data";
    public static final String CONST_NOTIFICATION_BODY = "extra_notification_body";

    /**
     * Keys of the push payload as it reaches the launch intent of the splash screen.
     */
    public static final String CONST_NOTIFICATION_PARAMETER_DATA = "notification_data";
    /**
     * These must be the field names used in the push data; renaming one here without the sender
     * stops that value from arriving.
     */
    public static final String CONST_NOTIFICATION_PARAMETER_NOTIFICATION_TYPE = "notification_type";
    public static final String CONST_NOTIFICATION_PARAMETER_BODY = "notification_body";

    /**
     * Action of the in-app broadcast that hands a push notification to the visible screen.
     */
    public static final String CONST_NOTIFICATION_CONNECTION = "com.pelvovel.livapp.NOTIFICATION_CONNECTION";

    /**
     * Booking timer broadcast: action, remaining time (long, ms), finished flag and the flag that
     * marks the intent as coming from the timer.
     */
    public static final String CONST_TIMER_BROADCAST = "com.pelvovel.livapp.TIMER_BROADCAST";
    /**
     * The extra is a long; reading it with getIntExtra gives the default value, not the time.
     */
    public static final String CONST_TIMER_BROADCAST_TIME = "extra_timer_broadcast_time";
    /**
     * Boolean extra; true once the timer has run out.
     */
    public static final String CONST_TIMER_BROADCAST_FINISHED = "extra_timer_broadcast_finished";
    public static final String CONST_IS_FROM_TIMER = "extra_is_from_timer";

    /**
     * Flight search extras: trip type (boolean, true for one way), traveller counts (int), cabin
     * and the departure and arrival details (String).
     */
    public static final String FLIGHT_TYPE = "extra_flight_type";
    /**
     * Boolean extra: true for a one-way trip. The traveller counts that follow are int extras and
     * have to be read with getIntExtra.
     */
    public static final String FLIGHT_ADULT = "extra_flight_adult";
    public static final String FLIGHT_CHILD = "extra_flight_child";
    public static final String FLIGHT_INFANT = "extra_flight_infant";
    public static final String FLIGHT_CABIN = "extra_flight_cabin";
    public static final String FLIGHT_CABIN_NAME = "extra_flight_cabin_name";
    public static final String FLIGHT_DEPARTURE_CODE = "extra_flight_departure_code";
    public static final String FLIGHT_DEPARTURE_LOC = "extra_flight_departure_loc";
    public static final String FLIGHT_DEPARTURE_DATE = "extra_flight_departure_date";
    public static final String FLIGHT_DEPARTURE_DATE_TOOLBAR = "extra_flight_departure_date_toolbar";
    public static final String FLIGHT_ARRIVAL_CODE = "extra_flight_arrival_code";
    public static final String FLIGHT_ARRIVAL_LOC = "extra_flight_arrival_loc";
    public static final String FLIGHT_ARRIVAL_DATE = "extra_flight_arrival_date";
    public static final String FLIGHT_ARRIVAL_DATE_TOOLBAR = "extra_flight_arrival_date_toolbar";

    /**
     * Keys of the Serializable objects handed between the booking screens.
     */
    public static final String VOCARDATAFORBOOKING = "extra_vo_car_data_for_booking";
    /**
     * Each key holds one Serializable object, and the receiving screen has to cast it back to the
     * class the sender put in.
     */
    public static final String VOHOTELDATAFORBOOKING = "extra_vo_hotel_data_for_booking";
    public static final String VOLISTACTIVITYDATA = "extra_vo_list_activity_data";
    public static final String VORESPONSECOINS = "extra_vo_response_coins";
    public static final String VORESPONSESEACTIVITYDATA = "extra_vo_response_activity_data";
    public static final String VORESPONSESEARCHCARDATA = "extra_vo_response_search_data";

    /**
     * General key for the one Serializable or String payload a screen passes on (passengers,
     * extra services, booking questions, request JSON).
     */
    public static final String File = "extra_file_data";

    /**
     * Authorize.net Accept environment used for card tokens.
     */
    public static final AcceptSDKApiClient.Environment mEnvironment = AcceptSDKApiClient.Environment.SANDBOX;
}
