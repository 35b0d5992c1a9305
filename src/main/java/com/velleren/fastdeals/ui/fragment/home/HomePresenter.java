/*
 * Fetches the home screen data and the lookup lists for the current language and the country id
 * stored in SharedPrefsHelper, then passes each result to the view. Both loads run the request on
 * the io scheduler and deliver the result on the main thread. A reply counts as success only when
 * its success field equals 1; otherwise the view gets the reply's message. Every subscription
 * joins one CompositeDisposable, so dispose cancels all pending loads at once.
 */
package com.velleren.fastdeals.ui.fragment.home;

import android.content.Context;
import android.util.Log;

import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.LookupResponse;
import com.velleren.fastdeals.network.models.MainResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter implements HomeContract.HomePresenter {
    private ApiHelper apiHelper;
    private HomeContract.HomeView view;
    private String lang;
    private Context context;
    private CompositeDisposable disposables = new CompositeDisposable();

    public HomePresenter(Context context, HomeContract.HomeView view) {
        this.view=view;
        this.context=context;
        apiHelper=AppApiHelper.getInstance();
        // The locale is read only once here, so a later change applies only to a new presenter.
        this.lang= Util.getLocale(context);
    }






    @Override
    public void loadMain() {
        Log.d("main", SharedPrefsHelper.getInstance().getCountryId(context));
        // The country id is read from prefs on every call, so a loadMain run after HomeFragment
        // saves a new country fetches that country's data.
        apiHelper.loadHome(lang, SharedPrefsHelper.getInstance().getCountryId(context))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<MainResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking d lets dispose cancel the request before its reply reaches a
                        // destroyed view.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MainResponse response) {
                        // For example, a reply with success 0 goes to onMainFailed with its own
                        // message; only success 1 reaches the success handler.
                        if(response==null||response.getSuccess()!=1){
                            view.onMainFailed(response.getMessage());
                            return;
                        }
                        view.onMainReturnedSuccessfully(response);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors end the stream here, and the throwable's
                        // message is shown instead.
                        view.onMainFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void loadLookup() {
        // This uses the same language, country id and threading as loadMain, and the same
        // success-equals-1 rule.
        apiHelper.lookup(lang, SharedPrefsHelper.getInstance().getCountryId(context))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<LookupResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LookupResponse response) {
                        if (response == null || response.getSuccess() != 1) {
                            view.onLookupFailed(response.getMessage());
                            return;
                        }
                        view.onLookupLoadedSuccessfully(response);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLookupFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void dispose() {
        // clear disposes every tracked subscription but keeps the container usable, so loads
        // started afterwards are still tracked and can be cancelled.
        disposables.clear();
    }
}
