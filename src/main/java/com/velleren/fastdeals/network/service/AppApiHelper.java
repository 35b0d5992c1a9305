/*
 * Implements ApiHelper by building one Retrofit service and forwarding every call to it with its
 * arguments unchanged. getInstance creates the single instance on first use, and the private
 * constructor runs buildService. buildService sets up Gson, an OkHttp client with timeouts and a
 * pass-through interceptor, and the Retrofit instance, then asks Retrofit for the generated
 * ApiHelper stored in apiHelper. Each override returns that object's Observable directly, so
 * subscribing, threading and error handling stay with the caller.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * As an ApiHelper itself, this class can be passed wherever the interface is expected, while
 * Retrofit reads the endpoint annotations from ApiHelper.class, not from these overrides.
 */
public class AppApiHelper implements ApiHelper {
    /**
     * Created lazily by getInstance and then shared, so all callers use the same Retrofit service
     * and the same OkHttp client with its connection pool.
     */
    private static AppApiHelper instance;
    private Retrofit retrofit;
    /**
     * The Retrofit-generated implementation of ApiHelper; every override below forwards to it, and
     * it is set once in buildService.
     */
    private ApiHelper apiHelper;

    /**
     * The first call constructs the instance, and every later call returns that same object.
     */
    public static AppApiHelper getInstance() {
        if (instance == null)
            instance = new AppApiHelper();
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an instance; the service is fully built
     * before the constructor returns.
     */
    private AppApiHelper() {
        buildService();
    }

    /**
     * Retrofit tries converters in the order they are added. The scalars converter claims String
     * and primitive types first, so String parts go out as plain text and String responses come
     * back raw. Every other type falls to the first Gson converter, which uses the lenient
     * instance. The base URL ends in a slash so the relative endpoint paths append to it; the
     * system property fastdeals.api.url, where set, replaces the default one.
     */
    private void buildService() {


    // Lenient parsing lets Gson accept JSON it would otherwise reject in response bodies, such as
    // unquoted names or single-quoted strings.
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();



    // Starts from a default client and derives a builder from it. The read and write limits apply
    // to each socket read or write, not to the whole exchange, so a steady slow upload can run
    // past 120 seconds; a timeout reaches subscribers as an error.
    OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS) //Time to wait for connection to be established
                .readTimeout(120, TimeUnit.SECONDS) //To wait for response from an API call
                .writeTimeout(120, TimeUnit.SECONDS) //Time to wait for a request to be sent
                .addInterceptor(chain -> {
                    // Every request this client sends passes through here; it is rebuilt from its
                    // own builder with nothing changed and then forwarded.
                    okhttp3.Request newRequest = chain.request().newBuilder()
                            .build();
                    // proceed sends the request on down the chain, and the response it returns
                    // becomes the response to the call.
                    return chain.proceed(newRequest);
                }).build();

        //Build the Retrofit instance with the base url, converters and client
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(System.getProperty("fastdeals.api.url", "https://marketplace-api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Retrofit checks each method's annotations only when that method is first called, so a
        // mistake in ApiHelper surfaces as an exception from that call, not here.
        apiHelper = retrofit.create(ApiHelper.class);
    }

    @Override
    public Observable<String> loginUser(LoginRequest requestBody) {
        return apiHelper.loginUser(requestBody);
    }

    @Override
    public Observable<String> registerUser(RegisterRequest requestBody) {
        return apiHelper.registerUser(requestBody);
    }


    /**
     * Passes lang and countryId through in the same order as the interface, as every override in
     * this class does.
     */
    @Override
    public Observable<LookupResponse> lookup(String lang,String countryId) {
        return apiHelper.lookup(lang , countryId);
    }

    @Override
    public Observable<MainResponse> loadHome(String lang,String countryId) {
        return apiHelper.loadHome(lang,countryId);
    }

    @Override
    public Observable<AgenciesResponse> getAgencies(String lang,String type,String countryId) {
        return apiHelper.getAgencies(lang,type,countryId);
    }

    /**
     * Arguments keep the interface order of lang, parent category, type and country; reordering
     * them here would still compile, since all are Strings.
     */
    @Override
    public Observable<AdItemsResponse> getAdsByParentCategory(String lang, String parent_category_id,String type,String countryId) {
        return apiHelper.getAdsByParentCategory(lang,parent_category_id,type,countryId);
    }

    @Override
    public Observable<AdItemsResponse> getAdsByCarAndAgency(String lang, String car_id, String agency_id) {
        return apiHelper.getAdsByCarAndAgency(lang,car_id,agency_id);
    }

    /**
     * car_id is forwarded into the brand_id query parameter of the interface.
     */
    @Override
    public Observable<AdItemsResponse> getAdsByBrandAgencyAndType(String lang, String type, String agency_id, String car_id,String countryId) {
        return apiHelper.getAdsByBrandAgencyAndType(lang,type,agency_id,car_id,countryId);
    }

    /**
     * All 23 arguments are forwarded by position to the proxy; every one except images is a
     * String, so a mismatched position compiles and sends a value under the wrong part name.
     */
    @Override
    public Observable<AddAdResponse> addAd( String region_id,
                                            String title,
                                            String title_en,
                                            String parent_category_id,
                                            String price,
                                            String driving_way,
                                            String payment_method,
                                            String case_type,
                                            String color,
                                            String car_id,
                                            String capacity_id,
                                            String year,
                                            String killo_meters_from,
                                            String killo_meters_to,
                                            String description,
                                            String description_en,
                                            String phone_number,
                                            String client_id,
                                            String agency_id,
                                            String itr,
                                            String brand_id,
                                            List<MultipartBody.Part> images ,
                                            String country_id) {
        // killo_meters_to here lands in the kill_meters_to part, and country_id follows images as
        // the last part.
        return apiHelper.addAd( region_id,
                title,title_en,parent_category_id,price,driving_way,payment_method,case_type,color,
                 car_id,
                 capacity_id,
                 year,
                 killo_meters_from,
                 killo_meters_to,
                 description,
                 description_en,
                 phone_number,
                 client_id,agency_id,itr,brand_id,images,country_id );
    }

    /**
     * Forwards all 24 arguments in declared order; deleted_images travels as one String part, so
     * several removed images have to be encoded in that single String.
     */
    @Override
    public Observable<AddAdResponse> updateAd(String region_id, String title, String title_en,
                                              String parent_category_id, String price, String driving_way,
                                              String payment_method, String case_type, String color,
                                              String car_id, String capacity_id, String year,
                                              String killo_meters_from, String kill_meters_to,
                                              String description, String description_en, String
                                                      phone_number, String client_id, String agency_id,
                                              String itr, String advertise_id, String deleted_images, String brand_id,List<MultipartBody.Part> images) {
        return apiHelper.updateAd( region_id,
                title,title_en,parent_category_id,price,driving_way,payment_method,case_type,color,
                car_id,
                capacity_id,
                year,
                killo_meters_from,
                kill_meters_to,
                description,
                description_en,
                phone_number,
                client_id,agency_id,itr,advertise_id,deleted_images,brand_id,images);
    }

    @Override
    public Observable<MyAdsResponse> getMyAds(String client_id, String lang) {
        return apiHelper.getMyAds(client_id, lang);
    }

    @Override
    public Observable<FavoritesResponse> getFavList(String lang, String client_id) {
        return apiHelper.getFavList(lang, client_id);
    }

    @Override
    public Observable<SuccessMessageResponse> removeFav(DeleteFavRequest requestBody) {
        return apiHelper.removeFav(requestBody);
    }

    @Override
    public Observable<SuccessMessageResponse> addToFav(DeleteFavRequest requestBody) {
        return apiHelper.addToFav(requestBody);
    }

    @Override
    public Observable<AboutResponse> getAbout(String lang) {
        return apiHelper.getAbout(lang);
    }

    /**
     * client_id and client_id_two are forwarded in that order and are not swapped or checked here.
     */
    @Override
    public Observable<AdMessagesResponse> getAdMessages(String lang, String ads_id, String client_id, String client_id_two) {
        return apiHelper.getAdMessages(lang,ads_id,client_id,client_id_two);
    }

    @Override
    public Observable<AddAdMessageResponse> addChat(ChatBody chatRequest) {
        return apiHelper.addChat(chatRequest);
    }

    @Override
    public Observable<SuccessMessageResponse> requestOffer(RequestOfferRequest requestBody) {
        return apiHelper.requestOffer(requestBody);
    }

    @Override
    public Observable<AdWithMessagesResponse> getAdsWithChats(String lang, String client_id) {
        return apiHelper.getAdsWithChats(lang,client_id);
    }

    /**
     * Forwards the six values as text parts; Retrofit drops the null ones, so the request carries
     * only the fields passed as non-null.
     */
    @Override
    public Observable<SuccessMessageResponse> updateClient(String email, String password, String lang, String phone, String client_id, String name) {
        return apiHelper.updateClient(email, password, lang, phone, client_id, name);
    }

    /**
     * The SearchRequest object is written as the JSON body of one POST.
     */
    @Override
    public Observable<SearchResultsResponse> searchAd(SearchRequest requestBody) {
        return apiHelper.searchAd(requestBody);
    }

    @Override
    public Observable<SuccessMessageResponse> addComplaint(AddComplaintRequest requestBody) {
        return apiHelper.addComplaint(requestBody);
    }

    @Override
    public Observable<ContactUsResponse> getAppInfo(String lang) {
        return apiHelper.getAppInfo(lang);
    }

    @Override
    public Observable<SuccessMessageResponse> deleteAd(DeleteAdRequest requestBody) {
        return apiHelper.deleteAd(requestBody);
    }

    @Override
    public Observable<CheckNumExistResponse> checkNumExist(CheckNumExistRequest requestBody) {
        return apiHelper.checkNumExist(requestBody);
    }

    @Override
    public Observable<SuccessMessageResponse> updatePassword(UpdatePasswordRequest requestBody) {
        return apiHelper.updatePassword(requestBody);
    }

    /**
     * Each subscription to the returned Observable issues its own request, so subscribing twice
     * sends the view request twice.
     */
    @Override
    public Observable<SuccessResponse> addView(AddViewRequest requestBody) {
        return apiHelper.addView(requestBody);
    }

    /**
     * The three AdAction overrides forward to separate endpoints, and the same AdAction object may
     * be passed to each.
     */
    @Override
    public Observable<SuccessResponse> addAdvertiseCall(AdAction requestBody) {
        return apiHelper.addAdvertiseCall(requestBody);
    }

    @Override
    public Observable<SuccessResponse> addAdvertiseMessage(AdAction requestBody) {
        return apiHelper.addAdvertiseMessage(requestBody);
    }

    @Override
    public Observable<SuccessResponse> addAdvertiseWhatsapp(AdAction requestBody) {
        return apiHelper.addAdvertiseWhatsapp(requestBody);
    }

    /**
     * Arguments stay in the client_id, lang, ads_id order that the interface declares.
     */
    @Override
    public Observable<ChatUsersResponse> getChatUsers(String client_id, String lang, String ads_id) {
        return apiHelper.getChatUsers(client_id,lang,ads_id);
    }

    /**
     * Forwards lang, type and agency_id for the brands lookup; no country filter is sent.
     */
    @Override
    public Observable<BrandsResponse> getBrandsByAgencyTypeId(String lang, String type, String agency_id) {
        return apiHelper.getBrandsByAgencyTypeId(lang,type,agency_id);
    }

    /**
     * Notifications are requested per client_id and language.
     */
    @Override
    public Observable<NotificationsResponse> getNotifications(String lang, String client_id) {
        return apiHelper.getNotifications(lang, client_id);
    }

    /**
     * Forwards the LoginRequest body to the add-request-car endpoint; loginUser sends the same
     * body type.
     */
    @Override
    public Observable<SuccessMessageResponse> addRequest(LoginRequest requestBody) {
        return apiHelper.addRequest(requestBody);
    }
}
