/*
 * Loads agencies for a category type and reports the list or an error message to the view. Each
 * request combines the language cached at construction with the country id read from
 * SharedPrefsHelper at call time. It runs on the IO scheduler through the ApiHelper singleton, and
 * the result is delivered on the main thread. A success flag of 1 hands the agency list to the
 * view; anything else, or a stream error, becomes a failure message.
 */
package com.velleren.fastdeals.ui.fragment.agencies;

import android.content.Context;
import android.util.Log;

import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.AgenciesResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AgenciesPresenter implements AgenciesContract.AgencyPresenter {

    private AgenciesContract.AgencyView view;
    private Context context;
    private ApiHelper apiHelper;
    private String language;

    public AgenciesPresenter(Context context, AgenciesContract.AgencyView view) {
        this.context = context;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        // The language is read once here and reused for every load from this presenter.
        language = Util.getLocale(context);
    }

    @Override
    public void loadAgencies(String type, String countryId) {
        Log.d("agencies",language+" "+type+" "+SharedPrefsHelper.getInstance().getCountryId(context));

        // The country id sent is read from SharedPrefsHelper when the call is made. The network
        // call runs on the IO thread, and the callbacks run on the main thread.
        apiHelper.getAgencies(language, type,SharedPrefsHelper.getInstance().getCountryId(context)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<AgenciesResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AgenciesResponse agenciesResponse) {
                // A success flag of 1 passes the list through, possibly empty or null, which the
                // view shows as the empty state. Any other flag reports the server message.
                if (agenciesResponse != null && agenciesResponse.getSuccess() == 1)
                    view.onAgencyListReturned(agenciesResponse.getAgencies());
                else
                    view.onAgencyListFailed(agenciesResponse.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures are reported with the throwable's message, which
                // may be null.
                view.onAgencyListFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
