/*
 * Runs the network calls behind the items screen and passes each result to the view. Each request
 * reads the country id from shared preferences, runs on the io scheduler and answers on the main
 * thread. A response counts as success only when its success flag is 1; anything else, and any
 * stream error, becomes a failure callback carrying a message. Ad-load subscriptions are kept in a
 * shared container that dispose clears. Favourite calls also update the local favourite store
 * before the view hears of the change.
 */
package com.velleren.fastdeals.ui.fragment.items;

import android.content.Context;
import android.util.Log;

import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.AdItemsResponse;
import com.velleren.fastdeals.network.models.DeleteFavRequest;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ItemsPresenter extends BasePresenter implements ItemsContract.ItemsPresenter {
    private ItemsContract.ItemsView view;
    private ApiHelper apiHelper;
    private Context context;
    private String language;
    /**
     * Holds the subscriptions of the ad loads so that dispose can cancel them while they are in
     * flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ItemsPresenter(Context context, ItemsContract.ItemsView view) {
        super(context);
        this.context = context;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        // The language is read once here. A locale change takes effect only in a new presenter.
        language = Util.getLocale(context);
    }

    @Override
    public void loadItems() {

    }

    @Override
    public void loadCategoryItems(MainCategory category) {
        Log.d("brangggggghhhhhhhhhhhhh",language+" "+category.getId()+" "+category.getType()+" "+SharedPrefsHelper.getInstance().getCountryId(context));
      Log.d("itemspresenter",SharedPrefsHelper.getInstance().getCountryId(context));
        // subscribeOn sends the request to the io thread even though it comes after observeOn.
        // observeOn delivers results on the main thread, so the view callbacks can touch UI.
        apiHelper.getAdsByParentCategory(language, category.getId(), category.getType(),SharedPrefsHelper.getInstance().getCountryId(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AdItemsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AdItemsResponse response) {
                        // For example, a response with success 0 calls onGetItemListFailed with
                        // that response's message.
                        if (response != null && response.getSuccess() == 1) {
                            view.onItemListReturned(response.getAds());
                        } else {
                            view.onGetItemListFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors pass only the exception message, which can be
                        // null.
                        view.onGetItemListFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getAdsByBrandAgencyAndType(String agencyId, String typeId, String brandId) {
        Log.d("brangggggg","mmmmmmmmmmm");

        // The interface takes agency, type, brand, but the API receives type, agency, brand in
        // that order.
        apiHelper.getAdsByBrandAgencyAndType(language, typeId, agencyId, brandId,SharedPrefsHelper.getInstance().getCountryId(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AdItemsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AdItemsResponse response) {
                        if (response != null && response.getSuccess() == 1) {
                            view.onItemListReturned(response.getAds());
                        } else {
                            view.onGetItemListFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetItemListFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void addItemToFav(final Item item) {
        // Adding and removing both use this request type. It carries the client id, the item id
        // and the language.
        DeleteFavRequest request = new DeleteFavRequest(getClientId(), item.getId(), language);
        apiHelper.addToFav(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SuccessMessageResponse response) {
                        if (response != null && response.getSuccess() == 1) {
                            // The local store is updated before the view is told. The view then
                            // reads the new favourite state when it asks the presenter for the
                            // list.
                            addItemToFavs(item);
                            view.onAddToFavSuccess(item);
                        } else {
                            view.onRequestFailed(response.getMessage());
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
    public void removeFromFav(final Item item) {
        DeleteFavRequest request = new DeleteFavRequest(getClientId(), item.getId(), language);
        apiHelper.removeFav(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SuccessMessageResponse response) {
                        if (response != null && response.getSuccess() == 1) {
                            // Same order as adding: first the local store drops the item, then the
                            // view redraws its row.
                            removeItemFromFavs(item);
                            view.onRemoveFromFavSuccess(item);
                        } else {
                            view.onRequestFailed(response.getMessage());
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
    public void dispose() {
        // clear cancels the current subscriptions but keeps the container open, so later loads can
        // still be added and cancelled.
        disposables.clear();
    }
}
