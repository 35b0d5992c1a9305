/*
 * Fetches a client's favorite ads from the API and saves their ids in shared preferences. The
 * constructor captures the ApiHelper singleton and the device locale, and the locale is sent with
 * each request. The request runs on the io scheduler and its result is handled on the Android main
 * thread. Nothing is passed back to the view.
 */
package com.velleren.fastdeals.ui.activity.splash;

import android.content.Context;

import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.FavAdItem;
import com.velleren.fastdeals.network.models.FavoritesResponse;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SplashPresenter extends BasePresenter implements SplashContract.SplashPresenter {

    private SplashContract.SplashView view;
    private ApiHelper apiHelper;
    private Context context;
    private String language;

    public SplashPresenter(Context context, SplashContract.SplashView view) {
        super(context);
        this.context = context;
        this.view = view;
        this.apiHelper = AppApiHelper.getInstance();
        this.language = Util.getLocale(context);
    }

    @Override
    public void loadFavorites(String clientId) {
        // The order of observeOn and subscribeOn in the chain does not matter here: the request
        // itself runs on io, and the callbacks run on main.
        apiHelper.getFavList(language, clientId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<FavoritesResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            //Store the ids of the favorite ads locally
            @Override
            public void onNext(FavoritesResponse favoritesResponse) {
                // Only a response whose success flag equals 1 is stored; for any other value
                // nothing is written.
                if (favoritesResponse != null && favoritesResponse.getSuccess() == 1) {
                    ArrayList<String> favList = new ArrayList<>();

                    // Each favorite contributes only the id of the first ad in its list. Entries
                    // with a null or empty list, or whose first item lacks an id, are skipped, so
                    // three favorites where one has an empty list yield two ids.
                    for (FavAdItem adFavItem : favoritesResponse.getAdsFav()) {
                        if (adFavItem != null && adFavItem.getAdList() != null && adFavItem.getAdList().size() > 0) {
                            Item item = adFavItem.getAdList().get(0);
                            if (item != null && item.getId() != null)
                                favList.add(item.getId());
                        }
                    }
                    // An empty list is written as well when no favorite has a usable id.
                    SharedPrefsHelper.getInstance().putFavListString(favList,context);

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
