/*
 * Submits a complaint for the current client and reports success or failure to the view. Each call
 * builds a request from the language, the inherited client id and the details, sends it on an io
 * thread, and delivers the reply on the Android main thread.
 */
package com.velleren.fastdeals.ui.fragment.complaints;

import android.content.Context;

import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.requests.AddComplaintRequest;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ComplaintsPresenter extends BasePresenter implements ComplaintsContract.ComplaintsPresenter {

    private Context context;
    private ComplaintsContract.ComplaintsView view;
    private ApiHelper apiHelper;
    private String language;
    public ComplaintsPresenter(Context context, ComplaintsContract.ComplaintsView view){
        super(context);
        this.context = context;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        // Language is fixed at construction, so later locale changes do not affect requests from
        // this instance.
        language = Util.getLocale(context);
    }

    @Override
    public void sendComplaint(String details) {
        apiHelper.addComplaint(new AddComplaintRequest(language, getClientId(), details))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessMessageResponse successMessageResponse) {
                        // Success code 1 forwards the server's message to the success callback;
                        // any other code forwards it to the failure callback.
                        if(successMessageResponse!=null && successMessageResponse.getSuccess() == 1){
                            view.onComplaintSentSuccessfully(successMessageResponse.getMessage());
                        }else {
                            view.onSendComplaintFailed(successMessageResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors report the throwable's message, which may be null,
                        // through the same failure callback as a rejected complaint.
                        view.onSendComplaintFailed(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
