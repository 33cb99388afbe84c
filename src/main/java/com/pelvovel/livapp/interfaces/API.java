/*
 * Declares the Retrofit service for the app's backend calls. Each abstract method maps to one HTTP
 * endpoint, and Retrofit generates the implementation from the annotations and parameters. Most
 * methods post a string map as form fields and return an RxJava Observable, which parses the reply
 * into a model type. Because that Observable is cold, no request goes out until the caller
 * subscribes. A later group also passes an access token and a member id as headers on every call.
 * A few GET calls add a fixed ctcclientid header or put an id into the path.
 */
package com.pelvovel.livapp.interfaces;

import com.pelvovel.livapp.models.VOContactResponse;
import com.pelvovel.livapp.models.VoAccountActivityDetailsResp;
import com.pelvovel.livapp.models.VoActivityCheckAvail;
import com.pelvovel.livapp.models.VoActivityDetailRespose;
import com.pelvovel.livapp.models.VoBaggePolicyResponse;
import com.pelvovel.livapp.models.VoBookingDetailsResponse;
import com.pelvovel.livapp.models.VoBookingHotels;
import com.pelvovel.livapp.models.VoBookingResponse;
import com.pelvovel.livapp.models.VoCarBookDetailsResponse;
import com.pelvovel.livapp.models.VoCoinCreditData;
import com.pelvovel.livapp.models.VoDashboardResponse;
import com.pelvovel.livapp.models.VoFlightCancellation;
import com.pelvovel.livapp.models.VoLoginResponse;
import com.pelvovel.livapp.models.VoMultiCurrencyData;
import com.pelvovel.livapp.models.VoOneWaySearchResponse;
import com.pelvovel.livapp.models.VoPassengersDetailsResponse;
import com.pelvovel.livapp.models.VoReponseBookFlight;
import com.pelvovel.livapp.models.VoResponceCruisesURL;
import com.pelvovel.livapp.models.VoResponceHotelWithLocation;
import com.pelvovel.livapp.models.VoResponceSearchHotelByName;
import com.pelvovel.livapp.models.VoResponceSearchHotelByNameData;
import com.pelvovel.livapp.models.VoResponsResortDetail;
import com.pelvovel.livapp.models.VoResponseActivity;
import com.pelvovel.livapp.models.VoResponseAddNewPassenger;
import com.pelvovel.livapp.models.VoResponseAirRevalidateOneWay;
import com.pelvovel.livapp.models.VoResponseAirRevalidateReturn;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteActivity;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteCar;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteFlight;
import com.pelvovel.livapp.models.VoResponseBookActivity;
import com.pelvovel.livapp.models.VoResponseBookCar;
import com.pelvovel.livapp.models.VoResponseBookHotel;
import com.pelvovel.livapp.models.VoResponseBookingPolicy;
import com.pelvovel.livapp.models.VoResponseCheckRoomAvailability;
import com.pelvovel.livapp.models.VoResponseCoinsCredit;
import com.pelvovel.livapp.models.VoResponseCountryList;
import com.pelvovel.livapp.models.VoResponseFetchCarPolicy;
import com.pelvovel.livapp.models.VoResponseFetchCoins;
import com.pelvovel.livapp.models.VoResponseFetchLivAccessToken;
import com.pelvovel.livapp.models.VoResponseFetchPassengerList;
import com.pelvovel.livapp.models.VoResponseForceUpdate;
import com.pelvovel.livapp.models.VoResponseHotelAutoComplete;
import com.pelvovel.livapp.models.VoResponseHotelBooking;
import com.pelvovel.livapp.models.VoResponseHotelContent;
import com.pelvovel.livapp.models.VoResponseHotelDetail;
import com.pelvovel.livapp.models.VoResponseHotelRoomAvailability;
import com.pelvovel.livapp.models.VoResponseHotelSearchDetail;
import com.pelvovel.livapp.models.VoResponseHotelSearchInit;
import com.pelvovel.livapp.models.VoResponseLivFree;
import com.pelvovel.livapp.models.VoResponseSearchCar;
import com.pelvovel.livapp.models.VoResponseSearchHotel;
import com.pelvovel.livapp.models.VoResponseSearchHotelByName;
import com.pelvovel.livapp.models.VoResponseSearchResort;
import com.pelvovel.livapp.models.VoResponseStateData;
import com.pelvovel.livapp.models.VoResponseUserPhotobook;
import com.pelvovel.livapp.models.VoResponseVacationRentalLocation;
import com.pelvovel.livapp.models.VoResponseVvtHotelFilter;
import com.pelvovel.livapp.models.VoResposeBookResort;
import com.pelvovel.livapp.models.VoRoundTripFlightResponse;
import com.pelvovel.livapp.models.VoSessionResponse;
import com.pelvovel.livapp.models.VoUrlResponse;
import com.pelvovel.livapp.models.VoUserProfileResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * Retrofit checks each method's annotations the first time that method is called and throws if
 * they conflict. A bad combination therefore shows up at runtime, not at compile time. Every
 * method here needs exactly one HTTP method annotation.
 */
public interface API {

    @FormUrlEncoded
    @POST("api/authentication/livAuthentication")
    Observable<VoLoginResponse> doLogin(@FieldMap Map<String, String> params);

    /**
     * Logout, forgot-password and change-password all reuse VoLoginResponse. That one model must
     * fit the JSON of all four endpoints, so changing it changes how each of them is parsed.
     */
    @FormUrlEncoded
    @POST("api/authentication/userLogout")
    Observable<VoLoginResponse> doLogOut(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/password/forgotPassword")
    Observable<VoLoginResponse> forgotPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/password/changePassword")
    Observable<VoLoginResponse> changePassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/authentication/dashboard")
    Observable<VoDashboardResponse> dashBoardAPI(@FieldMap Map<String, String> params);

    /**
     * One-way and round-trip searches post to different endpoints and parse into separate models.
     * The caller picks the method that matches the trip type it is searching.
     */
    @FormUrlEncoded
    @POST("api/Flightapi/oneWaySearch")
    Observable<VoOneWaySearchResponse> SearchOneWayFlight(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Flightapi/roundSearch")
    Observable<VoRoundTripFlightResponse> SearchRoundTripFlight(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Passenger/passengerList")
    Observable<VoResponseFetchPassengerList> fetchPassengerList(@FieldMap Map<String, String> params);

    /**
     * Add, delete and update all return VoResponseAddNewPassenger, so one result handler can serve
     * all three passenger edits.
     */
    @FormUrlEncoded
    @POST("api/Passenger/addPassenger")
    Observable<VoResponseAddNewPassenger> addNewPassenger(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Passenger/deletePassenger")
    Observable<VoResponseAddNewPassenger> deletePassenger(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Passenger/updatePassenger")
    Observable<VoResponseAddNewPassenger> updatePassenger(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Bookdetail/getBookingList")
    Observable<VoBookingResponse> getBookingList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Bookdetail/bookingPolicy")
    Observable<VoResponseBookingPolicy> fetchBookingPolicy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Currency/getCoinValue")
    Observable<VoResponseFetchCoins> fetchCoinsFlight(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Passenger/getPassengerDetail")
    Observable<VoPassengersDetailsResponse> getPassengerDetail(@FieldMap Map<String, String> params);

    @Headers("ctcclientid: YOUR_CTC_CLIENT_ID")
    @GET("macros/LivLanding/{id}")
    Observable<VoResponseLivFree> getDetailsOfLivFree(@Path("id") String id);

    /**
     * A bare GET with no arguments; the same request is built on every call.
     */
    @GET("api/Flightapi/createFlightSession")
    Observable<VoSessionResponse> getSessionDetails();

    @FormUrlEncoded
    @POST("api/Flightapi/bookFlight")
    Observable<VoReponseBookFlight> doFlightBooking(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Flightapi/flightCancelPolicy")
    Observable<VoFlightCancellation> flightCancelPolicy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Webservice/searchHotel")
    Observable<VoResponseSearchHotel> searchHotelBasedOnParameters(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Webservice/getHotelByName")
    Observable<VoResponceSearchHotelByName> searchHotelByName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Webservice/Roomdetail")
    Observable<VoResponseHotelDetail> searchHotelDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Webservice/checkRoomAvailability")
    Observable<VoResponseHotelRoomAvailability> checkHotelRoomAvailability(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Webservice/bookRoom")
    Observable<VoResponseBookHotel> bookHotel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Webservice/getHotelInfoByName")
    Observable<VoResponseSearchHotelByName> getHotelDetailByName(@FieldMap Map<String, String> params);

    /**
     * filtersWithListing and filtersWithLocation post to the same filters endpoint but declare
     * different response types. Retrofit parses the reply into whatever type the invoked method
     * declares. The caller must pick the method whose model matches the reply the server gives for
     * the fields it sends.
     */
    @FormUrlEncoded
    @POST("api/Webservice/filters")
    Observable<VoResponseSearchHotel> filtersWithListing(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Webservice/filters")
    Observable<VoResponceHotelWithLocation> filtersWithLocation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Webservice/getLocation")
    Observable<VoResponceHotelWithLocation> getHotelWithLocation(@FieldMap Map<String, String> params);

    /**
     * The flight invoice and voucher methods share one path and one return type, so only the
     * request map tells them apart on the wire. The activity pair and the car pair below work the
     * same way.
     */
    @FormUrlEncoded
    @POST("api/Bookdetail/viewFlightInfo")
    Observable<VoUrlResponse> viewInvoiceFlight(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Bookdetail/viewFlightInfo")
    Observable<VoUrlResponse> viewVoucherFlight(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Flightapi/getBookingDetail")
    Observable<VoBookingDetailsResponse> getBookingDetail(@FieldMap Map<String, String> params);

    /**
     * Both airRevalidate methods post to one endpoint and differ only in the model used to parse
     * the reply. The reply's shape must match the one-way or return variant that is called.
     */
    @FormUrlEncoded
    @POST("api/Flightapi/airRevalidate")
    Observable<VoResponseAirRevalidateOneWay> flightAirRevalidateForOneWay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Flightapi/airRevalidate")
    Observable<VoResponseAirRevalidateReturn> flightAirRevalidateForReturn(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Country/getCountryData")
    Observable<VoResponseCountryList> fetchCountryList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/cmspages/livCmsPage")
    Observable<VOContactResponse> getContactResponse(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Flightapi/autocompleteAjaxFlight")
    Observable<VoResponseAjaxAutoCompleteFlight> getAutoCompleteFlight(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Carapi/autocompleteAjax")
    Observable<VoResponseAjaxAutoCompleteCar> getAutoCompleteCar(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Activitiesapi/autocompleteAjaxActivities")
    Observable<VoResponseAjaxAutoCompleteActivity> getAutoCompleteActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/cmspages/getPhotoBook")
    Observable<VoResponseUserPhotobook> fetchUserPhotobook(@FieldMap Map<String, String> params);

    /**
     * Both photobook calls parse into VoResponseUserPhotobook, so getNextPhoto results can go
     * through the same handling as getPhotoBook results.
     */
    @FormUrlEncoded
    @POST("api/cmspages/getNextPhoto")
    Observable<VoResponseUserPhotobook> loadMorePhotobookPhotos(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Activitiesapi/searchActivities")
    Observable<VoResponseActivity> searchActivityBasedOnParamters(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Bookdetail/viewActivityInfo")
    Observable<VoUrlResponse> viewInvoiceActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Bookdetail/viewActivityInfo")
    Observable<VoUrlResponse> viewVoucherActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Activitiesapi/getActivityDetail")
    Observable<VoActivityDetailRespose> getActivityDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Activitiesapi/checkAvliableActivities")
    Observable<VoActivityCheckAvail> checkAvliableActivities(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Activitiesapi/bookActivities")
    Observable<VoResponseBookActivity> bookActivity(@FieldMap Map<String, String> params);

    /**
     * Activity booking detail has its own model, VoAccountActivityDetailsResp. It does not share
     * one with getBookingDetail for flights or getCarBookingDetail for cars.
     */
    @FormUrlEncoded
    @POST("api/Activitiesapi/getBookDetail")
    Observable<VoAccountActivityDetailsResp> getActivitiesDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Carapi/searchCar")
    Observable<VoResponseSearchCar> searchCarBasedOnParamters(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Carapi/bookCar")
    Observable<VoResponseBookCar> bookCar(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Carapi/carPolicy")
    Observable<VoResponseFetchCarPolicy> fetchCarPolicy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Carapi/getCarBookDetail")
    Observable<VoCarBookDetailsResponse> getCarBookingDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Bookdetail/viewCarInfo")
    Observable<VoUrlResponse> viewInvoiceCar(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Bookdetail/viewCarInfo")
    Observable<VoUrlResponse> viewVoucherCar(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Vacationrentalapi/searchResortLocation")
    Observable<VoResponseSearchResort> searchResortBasedOnParameters(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Vacationrentalapi/getResortLocationDetail")
    Observable<VoResponsResortDetail> searchResortDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Vacationrentalapi/bookResort")
    Observable<VoResposeBookResort> bookResort(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Bookdetail/viewVacationrentalInfo")
    Observable<VoUrlResponse> viewVoucherVacationRental(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Vacationrentalapi/getVacationRentalLocation ")
    Observable<VoResponseVacationRentalLocation> fetchVacationRentalLocation(@FieldMap Map<String, String> params);

    /**
     * Two overloads hit setUserProfile: this one sends only the parts in the map, and the next
     * adds one more part. Each map key becomes a part name. Each RequestBody value carries its own
     * media type, so text fields must be built with a text media type.
     */
    @Multipart
    @POST("api/profile/setUserProfile")
    Observable<VoUserProfileResponse> setUserProfile(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("api/profile/setUserProfile")
    Observable<VoUserProfileResponse> setUserProfile(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part multipartBody);

    @FormUrlEncoded
    @POST("api/profile/getUserProfile")
    Observable<VoUserProfileResponse> getUserProfile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Flightapi/getBaggageDetail")
    Observable<VoBaggePolicyResponse> getBaggageDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/updateversion/froceToUpdate")
    Observable<VoResponseForceUpdate> froceToUpdate(@FieldMap Map<String, String> params);

    /**
     * Unlike the other methods, this one returns a raw Call<ResponseBody>. The body skips the
     * converter, so the caller reads the bytes itself and must close the body afterwards. Nothing
     * is sent until execute or enqueue is called. Header and path handling match
     * getDetailsOfLivFree.
     */
    @Headers("ctcclientid: YOUR_CTC_CLIENT_ID")
    @GET("customers/{id}/qrcode")
    Call<ResponseBody> fetchQRCodeImage(@Path("id") String id);

    /**
     * Uses the same fixed header and path-segment encoding as the two GETs above. The reply is
     * parsed through the converter into VoResponseFetchLivAccessToken.
     */
    @Headers("ctcclientid: YOUR_CTC_CLIENT_ID")
    @GET("utilities/authtoken/getcustomertoken/{id}")
    Observable<VoResponseFetchLivAccessToken> fetchLivAccessToken(@Path("id") String id);

    /**
     * From here through getCoinCredit, every method takes the access token and the member id as
     * header arguments, so each caller must pass both on every call. Retrofit leaves out a header
     * whose value is null rather than sending it empty. This reply must be a top-level JSON array,
     * which is parsed into an ArrayList.
     */
    @FormUrlEncoded
    @POST("api/autoComplete")
    Observable<ArrayList<VoResponseHotelAutoComplete>> getAutoCompleteHotel(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/roomDetails")
    Observable<VoResponseHotelSearchDetail> getHotelDetail(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reservation")
    Observable<VoResponseHotelBooking> getBooking(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    /**
     * The map parameter name apiParams has no effect on the request; Retrofit uses only the
     * annotations and the entries.
     */
    @FormUrlEncoded
    @POST("api/roomAvailability")
    Observable<VoResponseCheckRoomAvailability> getRoomAvailability(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> apiParams);

    @FormUrlEncoded
    @POST("api/fetchFilters")
    Observable<VoResponseVvtHotelFilter> fetchFilters(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> apiParams);

    @FormUrlEncoded
    @POST("api/search")
    Observable<VoResponseHotelSearchInit> getSearchInitData(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    /**
     * getSearchContent, getSearchPrice and getSearchRefine all parse into VoResponseHotelContent.
     * Content, price and refine replies can therefore feed the same display code; the calls differ
     * only in endpoint and in how the request is encoded.
     */
    @FormUrlEncoded
    @POST("api/fetchHotelContent")
    Observable<VoResponseHotelContent> getSearchContent(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> apiParams);

    @FormUrlEncoded
    @POST("api/getPrices")
    Observable<VoResponseHotelContent> getSearchPrice(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> apiParams);

    @Headers("Content-Type: application/json")
    @POST("api/refine")
    Observable<VoResponseHotelContent> getSearchRefine(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @Body RequestBody requestBody);

    /**
     * getHotelDetail and getSearchSingleHotel both return VoResponseHotelSearchDetail.
     * getSearchInitData and getmapData likewise share VoResponseHotelSearchInit. A change to
     * either model affects both calls that use it.
     */
    @FormUrlEncoded
    @POST("api/searchSingleHotel")
    Observable<VoResponseHotelSearchDetail> getSearchSingleHotel(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getMapPoints")
    Observable<VoResponseHotelSearchInit> getmapData(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    /**
     * Like getAutoCompleteHotel, this method, fetchPropertyName and getCurrency expect a JSON
     * array at the top level. A reply that is a JSON object cannot be read as an ArrayList and
     * reaches the subscriber through onError.
     */
    @FormUrlEncoded
    @POST("api/getStateList")
    Observable<ArrayList<VoResponseStateData>> getState(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchPropertyName")
    Observable<ArrayList<VoResponceSearchHotelByNameData>> fetchPropertyName(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    /**
     * getCoinsCreditValue and getCoinCredit post to different endpoints and parse into different
     * models, VoCoinCreditData and VoResponseCoinsCredit. One cannot stand in for the other.
     */
    @FormUrlEncoded
    @POST("api/getCoinCreditValue")
    Observable<VoCoinCreditData> getCoinsCreditValue(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getCurrencyDetail")
    Observable<ArrayList<VoMultiCurrencyData>> getCurrency(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    /**
     * The reservation list arrives as one VoBookingHotels object, not as a top-level array like
     * the lists above.
     */
    @FormUrlEncoded
    @POST("api/getReservationsList")
    Observable<VoBookingHotels> getBookingHotels(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getSoftCashDetail")
    Observable<VoResponseCoinsCredit> getCoinCredit(@Header("x-access-token") String accessToken, @Header("x-member-id") String id, @FieldMap Map<String, String> params);

    /**
     * Goes back to a plain form post without the token and member-id headers, unlike the methods
     * directly above.
     */
    @FormUrlEncoded
    @POST("api/cruises/cruiseUrl")
    Observable<VoResponceCruisesURL> fetchCruisesURL(@FieldMap Map<String, String> params);
}
