/*
 * Runs the my-ads screen's network calls for the current client and turns each reply into one view
 * callback. Each request runs on the io scheduler, with results observed on the main thread. A
 * reply counts as success only when its success value is 1; anything else, including a transport
 * error, reaches the view with a message. Load failures go to displayError, which also stops the
 * list's spinner, while favourite failures go to onRequestFailed.
 */
package com.velleren.fastdeals.ui.fragment.myads;

import android.content.Context;

import com.velleren.fastdeals.network.models.DeleteFavRequest;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MyAdsResponse;
import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyAdsPresenter extends BasePresenter implements MyAdsContract.MyAdsPresenter {

    private ApiHelper apiHelper;
    private Context context;
    private MyAdsContract.MyAdsView view;
    /**
     * Locale captured once in the constructor; this instance never sees a later locale change.
     */
    private String language;

    public MyAdsPresenter(Context context, MyAdsContract.MyAdsView view) {
        super(context);
        this.context = context;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        language = Util.getLocale(context);
    }

    @Override
    public void loadMyAds() {
        apiHelper.getMyAds(getClientId(), language).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<MyAdsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyAdsResponse myAdsResponse) {
                if (myAdsResponse != null && myAdsResponse.getSuccess() == 1) {
                    // The raw grouped list is passed on; the view picks one item per group.
                    view.onMyAdsReturnedSuccessfully(myAdsResponse.getAds());
                } else {
                    view.displayError(myAdsResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.displayError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void addItemToFav(Item item) {
        // Adding and removing a favourite both send a DeleteFavRequest built from client id, item
        // id and locale; only the API method differs.
        DeleteFavRequest deleteFavRequest = new DeleteFavRequest(getClientId(), item.getId(), language);
        apiHelper.addToFav(deleteFavRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<SuccessMessageResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SuccessMessageResponse successMessageResponse) {
                if (successMessageResponse != null && successMessageResponse.getSuccess() == 1) {
                    // The local favourites update runs before the view callback, because the view
                    // redraws the row from getFavIdList.
                    addItemToFavs(item);
                    view.onAddToFavSuccess(item);
                } else {
                    view.onRequestFailed(successMessageResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onRequestFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void removeFromFav(Item item) {
        DeleteFavRequest deleteFavRequest = new DeleteFavRequest(getClientId(), item.getId(), language);
        apiHelper.removeFav(deleteFavRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<SuccessMessageResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SuccessMessageResponse successMessageResponse) {
                if (successMessageResponse != null && successMessageResponse.getSuccess() == 1) {
                    // As in addItemToFav, local state changes before the view reads getFavIdList.
                    removeItemFromFavs(item);
                    view.onRemoveFromFavSuccess(item);
                } else {
                    view.onRequestFailed(successMessageResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors reach the view with the exception's message.
                view.onRequestFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
