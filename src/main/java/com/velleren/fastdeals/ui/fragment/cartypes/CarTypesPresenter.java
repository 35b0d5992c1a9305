/*
 * Presenter for the car-types screen that requests brands for an agency and type in the device's
 * locale language. The request runs on the io scheduler, and its single response or error reaches
 * the view on the main thread as a success list or a failure message.
 */
package com.velleren.fastdeals.ui.fragment.cartypes;

import android.content.Context;
import android.util.Log;

import com.velleren.fastdeals.network.models.BrandsResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CarTypesPresenter implements CarTypesContract.AgenciesPresenter {

    private Context context;
    private CarTypesContract.AgenciesView view;
    private ApiHelper apiHelper;
    private String lang;


    public CarTypesPresenter(Context context, CarTypesContract.AgenciesView view) {
        this.context = context;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        // The language is read once, so a locale change applies only to presenters created
        // afterwards.
        lang = Util.getLocale(context);

    }

    @Override
    public void getAgencies() {

    }

    @Override
    public void getBrandsByAgencyAndType(String agencyId, String type) {
        Log.d("ffffffffffffffff","fffffffff"+lang +"   "+ type +"  "+agencyId);
        // subscribeOn puts the network call on an io thread, and observeOn delivers the callbacks
        // on the main thread, where the view updates its widgets.
        apiHelper.getBrandsByAgencyTypeId(lang, type, agencyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BrandsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BrandsResponse brandsResponse) {
                        // A success value of exactly 1 passes the brand list to the view. Any
                        // other value sends the response's own message to the failure callback.
                        if (brandsResponse != null && brandsResponse.getSuccess() == 1)
                            view.onGetBrandSuccess(brandsResponse.getBrands());
                        else
                            view.onAgencyFailed(brandsResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures use the same failure callback, with the
                        // throwable's message as the text.
                        view.onAgencyFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
