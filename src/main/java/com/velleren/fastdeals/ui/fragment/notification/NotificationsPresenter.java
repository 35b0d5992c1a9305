/*
 * Fetches notifications for the stored login user, in the locale read at construction, and
 * delivers the outcome to the view. A response whose success equals 1 passes its list to the view.
 * Any other response, or a stream error, passes a message to onNotificationsFailed.
 */
package com.velleren.fastdeals.ui.fragment.notification;

import android.content.Context;

import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.NotificationsResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationsPresenter implements NotificationsContract.NotificationsPresenter{

    private SharedPrefsHelper sharedPrefsHelper;
    private NotificationsContract.NotificationsView view;
    private Context context;
    private ApiHelper apiHelper;
    /**
     * Read once in the constructor, so every request from this presenter uses the locale that was
     * current when it was built.
     */
    private String lang;

    public NotificationsPresenter(Context context, NotificationsContract.NotificationsView view) {

        this.context = context;
        this.view = view;
        this.lang = Util.getLocale(context);

        sharedPrefsHelper = SharedPrefsHelper.getInstance();
        apiHelper = AppApiHelper.getInstance();
    }
    @Override
    public void getNotifications() {

        // subscribeOn runs the request on an io thread and observeOn moves the callbacks to the
        // Android main thread, so the view can update its widgets directly.
        apiHelper.getNotifications(lang,getClientId()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<NotificationsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NotificationsResponse response) {
                        if (response != null && response.getSuccess() == 1){
                            view.onNotificationsReturnedSuccessfully(response.getNotifications());
                        } else {
                            view.onNotificationsFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNotificationsFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The client id sent to the API is the stored login user id, the same value NavigationFragment
     * uses to decide login state.
     */
    private String getClientId() {
        return sharedPrefsHelper.getLoginUserId(context);
    }
}
