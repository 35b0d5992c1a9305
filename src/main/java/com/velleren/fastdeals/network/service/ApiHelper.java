/*
 * Declares the server calls as a Retrofit interface: each annotated method names one path relative
 * to the base URL. POST methods send a JSON body or multipart parts, and GET methods send query
 * parameters. AppApiHelper hands this interface to Retrofit to get the object that performs the
 * calls. It also implements the interface by forwarding to that object, so callers depend on one
 * type. Each method returns an RxJava Observable; with the call adapter set up in AppApiHelper,
 * nothing is sent until subscription, and the request then runs on the subscribing thread.
 */
package com.velleren.fastdeals.network.service;

import com.velleren.fastdeals.network.models.AboutResponse;
import com.velleren.fastdeals.network.models.AdAction;
import com.velleren.fastdeals.network.models.AdItemsResponse;
import com.velleren.fastdeals.network.models.AdMessagesResponse;
import com.velleren.fastdeals.network.models.AdWithMessagesResponse;
import com.velleren.fastdeals.network.models.AddAdMessageResponse;
import com.velleren.fastdeals.network.models.AddAdResponse;
import com.velleren.fastdeals.network.models.AgenciesResponse;
import com.velleren.fastdeals.network.models.BrandsResponse;
import com.velleren.fastdeals.network.models.ChatBody;
import com.velleren.fastdeals.network.models.ChatUsersResponse;
import com.velleren.fastdeals.network.models.CheckNumExistResponse;
import com.velleren.fastdeals.network.models.ContactUsResponse;
import com.velleren.fastdeals.network.models.DeleteFavRequest;
import com.velleren.fastdeals.network.models.FavoritesResponse;
import com.velleren.fastdeals.network.models.LookupResponse;
import com.velleren.fastdeals.network.models.MainResponse;
import com.velleren.fastdeals.network.models.MyAdsResponse;
import com.velleren.fastdeals.network.models.NotificationsResponse;
import com.velleren.fastdeals.network.models.RequestOfferRequest;
import com.velleren.fastdeals.network.models.SearchRequest;
import com.velleren.fastdeals.network.models.SearchResultsResponse;
import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.models.SuccessResponse;
import com.velleren.fastdeals.network.models.UpdatePasswordRequest;
import com.velleren.fastdeals.network.requests.AddComplaintRequest;
import com.velleren.fastdeals.network.requests.AddViewRequest;
import com.velleren.fastdeals.network.requests.CheckNumExistRequest;
import com.velleren.fastdeals.network.requests.DeleteAdRequest;
import com.velleren.fastdeals.network.requests.LoginRequest;
import com.velleren.fastdeals.network.requests.RegisterRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiHelper {

    //POST REQUESTS
    String TYPE_CARS = "1";
    /**
     * TYPE_CARS through TYPE_CAR_RENT are implicitly public static final Strings "1" to "5"; being
     * Strings, they fit the String type parameters below with no conversion.
     */
    String TYPE_AGENCIES = "2";
    String TYPE_OTHER = "3";
    String TYPE_TAWKELAT = "4";
    String TYPE_CAR_RENT = "5";

    /**
     * A String return type means the scalars converter returns the response body as unparsed text,
     * so the caller has to parse it; registerUser below works the same way. The LoginRequest
     * argument is not a String, so Gson writes it as JSON.
     */
    @POST("system/api/login.php")
    Observable<String> loginUser(@Body LoginRequest requestBody);

    @POST("system/api/registerations.php")
    Observable<String> registerUser(@Body RegisterRequest requestBody);

    /**
     * removeFav and addToFav take the same DeleteFavRequest body and differ only in path, so one
     * request object can drive either call.
     */
    @POST("system/api/delete-fav.php")
    Observable<SuccessMessageResponse> removeFav(@Body DeleteFavRequest requestBody);
    @POST("system/api/add-to-fav.php")
    Observable<SuccessMessageResponse> addToFav(@Body DeleteFavRequest requestBody);

    /**
     * Posts a ChatBody as JSON and parses the reply into AddAdMessageResponse.
     */
    @POST("system/api/add-chat.php")
    Observable<AddAdMessageResponse> addChat(@Body ChatBody chatRequest);

    @Multipart
    @POST("system/api/add-advertise.php")
    Observable<AddAdResponse> addAd(
            @Part("region_id") String region_id,
            @Part("title") String title,
            @Part("title_en") String title_en,

            @Part("parent_category_id") String parent_category_id,
            @Part("price") String price,

            @Part("driving_way") String driving_way,
            @Part("payment_method") String payment_method,
            @Part("case_type") String case_type,
            @Part("color") String color,
            @Part("car_id") String car_id,
            @Part("capacity_id") String capacity_id,
            @Part("year") String year,
            @Part("killo_meters_from") String killo_meters_from,
            @Part("kill_meters_to") String kill_meters_to,
            @Part("description") String description,
            @Part("description_en") String description_en,
            @Part("phone_number") String phone_number,
            @Part("client_id") String client_id,
            @Part("agency_id") String agency_id,
            @Part("itr") String itr,
            @Part("brand_id") String brand_id,
            @Part List<MultipartBody.Part> images,
            @Part("country_id") String country_id

    );

    /**
     * Takes the addAd parts plus advertise_id and deleted_images, without country_id; brand_id and
     * images come last, so the two signatures do not line up argument for argument.
     */
    @Multipart
    @POST("system/api/update-advertise.php")
    Observable<AddAdResponse> updateAd(
            @Part("region_id") String region_id,
            @Part("title") String title,
            @Part("title_en") String title_en,

            @Part("parent_category_id") String parent_category_id,
            @Part("price") String price,

            @Part("driving_way") String driving_way,
            @Part("payment_method") String payment_method,
            @Part("case_type") String case_type,
            @Part("color") String color,
            @Part("car_id") String car_id,
            @Part("capacity_id") String capacity_id,
            @Part("year") String year,
            @Part("killo_meters_from") String killo_meters_from,
            @Part("kill_meters_to") String kill_meters_to,
            @Part("description") String description,
            @Part("description_en") String description_en,
            @Part("phone_number") String phone_number,
            @Part("client_id") String client_id,
            @Part("agency_id") String agency_id,
            @Part("itr") String itr,
            @Part("advertise_id") String advertise_id,
            @Part("deleted_images") String deleted_images,
            @Part("brand_id") String brand_id,
            @Part List<MultipartBody.Part> images);

    @POST("system/api/request-offer.php")
    Observable<SuccessMessageResponse> requestOffer(@Body RequestOfferRequest requestBody);
    @POST("system/api/search-advertise.php")
    Observable<SearchResultsResponse> searchAd(@Body SearchRequest requestBody);
    /**
     * The complaint body goes out with the keys lang, client_id and message, taken from the
     * AddComplaintRequest annotations.
     */
    @POST("system/api/add-complaint.php")
    Observable<SuccessMessageResponse> addComplaint(@Body AddComplaintRequest requestBody);
    @POST("system/api/delete-advertise.php")
    Observable<SuccessMessageResponse> deleteAd(@Body DeleteAdRequest requestBody);
    /**
     * Sends a language and a phone number and parses the reply into CheckNumExistResponse.
     */
    @POST("system/api/check-number-exist.php")
    Observable<CheckNumExistResponse> checkNumExist(@Body CheckNumExistRequest requestBody);
    /**
     * addView and the three AdAction calls below parse their reply into SuccessResponse, not the
     * SuccessMessageResponse used by deleteAd and addComplaint.
     */
    @POST("system/api/add-advertise-view.php")
    Observable<SuccessResponse> addView(@Body AddViewRequest requestBody);
    /**
     * addAdvertiseCall and the two methods after it share the AdAction body type and differ only
     * in endpoint path.
     */
    @POST("system/api/add-advertise-call.php")
    Observable<SuccessResponse> addAdvertiseCall(@Body AdAction requestBody);
    @POST("system/api/add-advertise-message.php")
    Observable<SuccessResponse> addAdvertiseMessage(@Body AdAction requestBody);
    @POST("system/api/add-advertise-whatsapp.php")
    Observable<SuccessResponse> addAdvertiseWhatsapp(@Body AdAction requestBody);

    /**
     * Sends six text parts, each skipped when its argument is null; if all six are null the
     * multipart body has no parts, OkHttp refuses to build it, and the call errors.
     */
    @Multipart
    @POST("system/api/client_update.php")
    Observable<SuccessMessageResponse> updateClient(
            @Part("email") String email,
            @Part("password") String password,
            @Part("lang") String lang,
            @Part("phone") String phone,
            @Part("client_id") String client_id,
            @Part("name") String name);

    /**
     * Sends an UpdatePasswordRequest as a JSON body, unlike the multipart parts that updateClient
     * uses.
     */
    @POST("system/api/update_pass.php")
    Observable<SuccessMessageResponse> updatePassword(@Body UpdatePasswordRequest requestBody);


    /**
     * Posts a LoginRequest-typed JSON body to the add-request-car path and parses the reply into
     * SuccessMessageResponse.
     */
    @POST("system/api/add-request-car.php")
    Observable<SuccessMessageResponse> addRequest(@Body LoginRequest requestBody);

    //GET REQUESTS
    @GET("system/api/get-lookUp.php")
    Observable<LookupResponse> lookup(@Query("lang") String lang, @Query("country_id") String country_id);

    /**
     * Query values are appended to the URL, and a null value drops that parameter rather than
     * sending it empty; loadHome and lookup both take lang, then country_id.
     */
    @GET("system/api/get-home.php")
    Observable<MainResponse> loadHome(@Query("lang") String lang, @Query("country_id") String country_id);

    /**
     * The type argument goes out as the type query parameter alongside lang and country_id.
     */
    @GET("system/api/get-agencies.php")
    Observable<AgenciesResponse> getAgencies(@Query("lang") String lang, @Query("type") String type, @Query("country_id") String country_id);

    /**
     * Parameter order is lang, parent_category_id, type, country_id; all are Strings, so callers
     * must keep that order.
     */
    @GET("system/api/get-ads-by-parent-category-id.php")
    Observable<AdItemsResponse> getAdsByParentCategory( @Query("lang") String lang,
                                                        @Query("parent_category_id") String parent_category_id,
                                                        @Query("type") String type, @Query("country_id") String country_id);
    /**
     * Filters by car_id and agency_id and sends no country_id.
     */
    @GET("system/api/get-ads-by-car-and-agency-id.php")
    Observable<AdItemsResponse> getAdsByCarAndAgency( @Query("lang") String lang,
                                                      @Query("car_id") String car_id,
                                                      @Query("agency_id") String agency_id);

    /**
     * The fourth argument, named car_id, is sent under the brand_id query key.
     */
    @GET("system/api/get-ads-by-brand-agency-type-id.php")
    Observable<AdItemsResponse> getAdsByBrandAgencyAndType(@Query("lang") String lang,
                                                           @Query("type") String type,
                                                           @Query("agency_id") String agency_id,
                                                           @Query("brand_id") String car_id,
                                                           @Query("country_id") String country_id);


    @GET("system/api/get_about.php")
    Observable<AboutResponse> getAbout(@Query("lang") String lang);

    /**
     * Takes client_id before lang, while getFavList below takes lang first; both are Strings, so
     * the order matters at each call site.
     */
    @GET("system/api/get-my-ads.php")
    Observable<MyAdsResponse> getMyAds( @Query("client_id") String client_id,
                                        @Query("lang") String lang);

    @GET("system/api/get-client-fav.php")
    Observable<FavoritesResponse> getFavList( @Query("lang") String lang,
                                              @Query("client_id") String client_id);

    /**
     * Sends two client ids, client_id and client_id_two, with the ad id ads_id; the reply parses
     * into AdMessagesResponse.
     */
    @GET("system/api/get-chat.php")
    Observable<AdMessagesResponse> getAdMessages(@Query("lang") String lang,
                                                 @Query("ads_id") String ads_id,
                                                 @Query("client_id") String client_id,
                                                 @Query("client_id_two") String client_id_two);

    @GET("system/api/get-ads-chats.php")
    Observable<AdWithMessagesResponse> getAdsWithChats(   @Query("lang") String lang,
                                                 @Query("client_id") String client_id);

    /**
     * The order here is client_id, lang, ads_id, unlike getAdMessages, which puts lang first.
     */
    @GET("system/api/get-chats-users.php")
    Observable<ChatUsersResponse> getChatUsers(   @Query("client_id") String client_id,
                                                          @Query("lang") String lang, @Query("ads_id") String ads_id);

    @GET("system/api/app_info.php")
    Observable<ContactUsResponse> getAppInfo(@Query("lang") String lang);

    /**
     * Takes lang, type and agency_id, the first three arguments of getAdsByBrandAgencyAndType, and
     * sends no country_id.
     */
    @GET("system/api/get-brands-by-agency-type-id.php")
    Observable<BrandsResponse> getBrandsByAgencyTypeId(@Query("lang") String lang,
                                                           @Query("type") String type,
                                                           @Query("agency_id") String agency_id);

    /**
     * Sends lang and client_id and parses the reply into NotificationsResponse.
     */
    @GET("system/api/get-notify.php")
    Observable<NotificationsResponse> getNotifications( @Query("lang") String lang,
                                              @Query("client_id") String client_id);


}
