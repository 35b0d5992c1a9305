/*
 * Talks to the server for the favorites screen. loadFavorites fetches the favorite list for a
 * client id. onUnfavorite deletes one item using the client id returned by the inherited
 * getClientId. Both calls run on the io scheduler and deliver on the main thread. Each call sends
 * a reply with success exactly 1 to the view's success callback, and any other reply or thrown
 * error to the matching failure callback with a message. The language is read once in the
 * constructor and sent with both requests.
 */
package com.velleren.fastdeals.ui.fragment.favorite;

import android.content.Context;

import com.velleren.fastdeals.network.models.DeleteFavRequest;
import com.velleren.fastdeals.network.models.FavoritesResponse;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FavoritesPresenter extends BasePresenter implements FavoritesContract.FavoritesPresenter {

    private Context context;
    private FavoritesContract.FavoritesView view;
    private ApiHelper apiHelper;
    private String language;
    public FavoritesPresenter(Context context, FavoritesContract.FavoritesView view){
        // BasePresenter also receives the context; getClientId, used by onUnfavorite and by the
        // fragment, is inherited from it.
        super(context);
        this.context = context;
        this.view = view;
        this.apiHelper = AppApiHelper.getInstance();
        // Captured once, so a later locale change is not reflected until a new presenter is built.
        this.language = Util.getLocale(context);
    }

    @Override
    public void loadFavorites(String clientId) {
        this.apiHelper.getFavList(language , clientId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<FavoritesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FavoritesResponse favoritesResponse) {
                        // On success the grouped list from getAdsFav is handed over unchanged; the
                        // fragment flattens it.
                        if (favoritesResponse != null && favoritesResponse.getSuccess() == 1) {
                            view.onFavoriteListReturnedSuccessfully(favoritesResponse.getAdsFav());
                        } else {
                            // Any reply whose success is not 1 passes on the server's message.
                            view.onFavoriteListFailed(favoritesResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure passes on the throwable's message, which
                        // can be null.
                        view.onFavoriteListFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onUnfavorite(Item item) {
        // The request bundles the client id, the item's id and the language; the same item object
        // is later given back to the view on success.
        this.apiHelper.removeFav(new DeleteFavRequest(getClientId(), item.getId(), language)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessMessageResponse successMessageResponse) {
                        if (successMessageResponse != null && successMessageResponse.getSuccess() == 1) {
                            // Returning the original item lets the fragment match rows by its id.
                            view.onDeleteFvSuccess(item);
                        } else {
                            // A refused delete keeps the row on screen and shows the server's
                            // message.
                            view.onDeleteFavFailed(successMessageResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call also leaves the row in place, because the view removes
                        // rows only in onDeleteFvSuccess.
                        view.onDeleteFavFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
