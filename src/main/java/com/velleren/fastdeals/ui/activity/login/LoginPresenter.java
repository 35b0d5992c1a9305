/*
 * Validates phone and password, posts them with a language, push token and device type, and turns
 * the server's text reply into either a saved user session or a failure message for the view. The
 * reply arrives as a raw string and is trimmed to start at its first '{'. It is then parsed as
 * LoginResponse and, if that does not report success, parsed again as SuccessMessageResponse to
 * find an error message. A successful login stores the client's details in SharedPrefsHelper and
 * tells the view; then, if the client id is non-blank, it fetches the favorites and stores the ad
 * ids. Network work runs on the io scheduler, with results on the main thread.
 */
package com.velleren.fastdeals.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.Client;
import com.velleren.fastdeals.network.models.FavAdItem;
import com.velleren.fastdeals.network.models.FavoritesResponse;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.LoginResponse;
import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.requests.LoginRequest;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LoginPresenter implements LoginContract.LoginPresenter {

    private LoginContract.LoginView view;
    private ApiHelper apiHelper;
    private Context context;
    private SharedPrefsHelper sharedPrefsHelper;

    /**
     * Captured at construction and used by loadFavorites; login uses its lang argument instead.
     */
    private String language;

    public LoginPresenter(Context context, LoginContract.LoginView view) {
        this.context = context;
        this.view = view;

        this.apiHelper = AppApiHelper.getInstance();
        this.sharedPrefsHelper = SharedPrefsHelper.getInstance();
        language = Util.getLocale(context);
    }

    @Override
    public void onLoginClicked(String phone,
                               String password, String lang,
                               String token,String deviceType) {

        // Phone is checked before password, so with both empty only the phone error appears;
        // neither case sends a request.
        if (TextUtils.isEmpty(phone)) {
            view.displayError(context.getString(R.string.validation_error_empty_phone));
        } else {
            if (TextUtils.isEmpty(password)) {
                view.displayError(context.getString(R.string.validation_error_empty_password));
            } else {
                if (view != null) {
                    view.displayProgress();
                }
                LoginRequest loginRequest = new LoginRequest(phone, password, lang,token,deviceType);
                apiHelper.loginUser(loginRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String response) {
                                // Strip anything the server emits before the JSON body
                                int firstCurlyBrace = response.indexOf('{');
                                StringBuilder sb = new StringBuilder(response);
                                // When the brace is at index 1 one leading character is removed,
                                // the same result delete(0, 1) would give. For "ab{...}" the brace
                                // is at 2 and "ab" is removed; at index 0, or -1 when there is no
                                // brace, the reply is left as it is.
                                if (firstCurlyBrace == 1) {
                                    sb.deleteCharAt(0);
                                } else if (firstCurlyBrace > 0) {
                                    sb.delete(0, firstCurlyBrace);
                                }
                                response = sb.toString();

                                try {
                                    // Malformed JSON makes fromJson throw; the catch below reports
                                    // the exception's message through onLoginFailure.
                                    Gson gson = new Gson();
                                    LoginResponse loginResponse = gson.fromJson(response, LoginResponse.class);
                                    // When this is true, handleLoginResponse has already saved the
                                    // session and called onLoginSuccess, so favorites load after
                                    // the activity has started finishing.
                                    if (handleLoginResponse(loginResponse)) {

                                        if (loginResponse != null && loginResponse.getClient() != null && loginResponse.getClient().getId() != null && !loginResponse.getClient().getId().trim().isEmpty()) {
                                            loadFavorites(loginResponse.getClient().getId());
                                        }
                                    } else {

                                        // The same text is parsed again with a different model to
                                        // read a failure message; a success of 0 with a non-blank
                                        // message takes priority.
                                        SuccessMessageResponse successMessageResponse = gson.fromJson(response, SuccessMessageResponse.class);
                                        if (successMessageResponse != null && successMessageResponse.getSuccess() == 0 && successMessageResponse.getMessage() != null && !successMessageResponse.getMessage().trim().isEmpty()) {
                                            view.onLoginFailure(successMessageResponse.getMessage());
                                        } else {
                                            // Otherwise the message from the LoginResponse parse
                                            // is used.
                                            view.onLoginFailure(loginResponse.getMessage());

                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    view.onLoginFailure(e.getMessage());
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport errors report the throwable's message, which may be
                                // null.
                                view.onLoginFailure(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    /**
     * Returns true only for a non-null response whose success equals 1. In that case it saves the
     * name, email, phone, id, country id, country name and password, then calls onLoginSuccess,
     * all before the favorites request starts.
     */
    private boolean handleLoginResponse(LoginResponse response) {
        if (response != null && response.getSuccess() == 1) {
            Client client = response.getClient();
            sharedPrefsHelper.setLoginUserName(context, client.getName());
            sharedPrefsHelper.setLoginUserEmail(context, client.getEmail());
            sharedPrefsHelper.setLoginUserPhone(context, client.getPhone());
            sharedPrefsHelper.setLoginUserId(context, client.getId());
            sharedPrefsHelper.setCountryId(context,client.getCountry_id());
            sharedPrefsHelper.setCountryName(context,client.getCountry_name());
            Log.d("country_id",""+client.getCountry_id());
            sharedPrefsHelper.setPassword(context, client.getPassword());

            view.onLoginSuccess();
            return true;
        } else {

            return false;
        }
    }


    @Override
    public void loadFavorites(String userId) {

        apiHelper.getFavList(language, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<FavoritesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FavoritesResponse response) {
                        if (response != null && response.getSuccess() == 1) {
                            // Builds the list of favorite ad ids. Only the first ad of each
                            // entry's list is taken, and null entries, empty lists and null ids
                            // are skipped; for example, entries [[a,b],[],[c]] yield [a, c].
                            ArrayList<String> tempFavList = new ArrayList<>();

                            for (FavAdItem favAdItem : response.getAdsFav()) {
                                if (favAdItem != null && favAdItem.getAdList() != null && favAdItem.getAdList().size() > 0) {
                                    Item item = favAdItem.getAdList().get(0);
                                    if (item != null && item.getId() != null) {
                                        tempFavList.add(item.getId());
                                    }
                                }
                            }

                            // Written only for a reply with success 1; any other reply, or an
                            // error, leaves the saved list untouched.
                            SharedPrefsHelper.getInstance().putFavListString(tempFavList, context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
