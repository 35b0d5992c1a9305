/*
 * Fetches About content for a locale through the shared ApiHelper and reports the outcome to its
 * view. The request runs on the IO scheduler while the callbacks run on the Android main thread,
 * so the view can touch widgets directly.
 */
package com.velleren.fastdeals.ui.fragment.about;

import android.content.Context;

import com.velleren.fastdeals.network.models.AboutResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AboutPresenter implements AboutContract.AboutPresenter
{
    private ApiHelper apiHelper;
    private AboutContract.AboutView view;
    private Context context;

    public AboutPresenter(Context context, AboutContract.AboutView view)
    {
        this.context = context;
        this.view = view;
        // The helper comes from a shared instance; the presenter does not build its own.
        apiHelper = AppApiHelper.getInstance();
    }
    @Override
    public void loadAbout(String localeKey)
    {
        apiHelper.getAbout(localeKey)
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeOn(Schedulers.io())
                 .subscribe(new Observer<AboutResponse>() {

             @Override
             public void onSubscribe(Disposable d) {

             }

             @Override
             public void onNext(AboutResponse aboutResponse)
             {
                 // A response whose success flag is anything other than 1 goes to the failure path
                 // with the server's message.
                 if (aboutResponse != null && aboutResponse.getSuccess()==1)
                 {
                     view.onGetAboutSuccess(aboutResponse);
                 } else {
                     view.onGetAboutFailed(aboutResponse.getMessage());
                 }
             }

             @Override
             public void onError(Throwable e)
             {
                 // Network or parsing errors reach the view as the throwable's message, which can
                 // be null.
                 view.onGetAboutFailed(e.getMessage());
             }

             @Override
             public void onComplete() {

             }
         });
    }
}
