/*
 * Backs the item-details screen with network calls. It asks for an offer on an ad, deletes an ad,
 * records a view, and records call, message and WhatsApp actions. Each method builds a request
 * from the ad id, getClientId and a language string, then sends it through the shared ApiHelper on
 * the io scheduler and handles the result on the Android main thread. The offer, delete and view
 * calls report back through the view's callbacks, while the three action calls only log.
 */
package com.velleren.fastdeals.ui.fragment.itemdetails;

import android.content.Context;
import android.util.Log;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.AdAction;
import com.velleren.fastdeals.network.models.RequestOfferRequest;
import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.models.SuccessResponse;
import com.velleren.fastdeals.network.requests.AddViewRequest;
import com.velleren.fastdeals.network.requests.DeleteAdRequest;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.items.ItemsPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends ItemsPresenter, passing it the same context and view.
 */
public class ItemDetailsPresenter extends ItemsPresenter implements ItemDetailsContract.ItemDetailsPresenter {
    /**
     * Typed as ItemDetailsView so the callbacks can reach the detail-specific methods such as
     * onRequestOfferSuccess.
     */
    private ItemDetailsContract.ItemDetailsView view;
    private Context context;
    private ApiHelper apiHelper;
    /**
     * Read once in the constructor; every request except addView sends this cached value, so a
     * later locale change does not reach them.
     */
    private String language;

    public ItemDetailsPresenter(Context context, ItemDetailsContract.ItemDetailsView view) {
        super(context, view);
        this.context = context;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        language = Util.getLocale(context);

    }

    /**
     * The server message goes to onRequestOfferSuccess only when it is non-null and not blank
     * after trim, so a message of "  " counts as a failure. A network or parse error goes to
     * onRequestOfferFailed with the throwable's message.
     */
    @Override
    public void requestOffer(String adId) {

        RequestOfferRequest requestOfferRequest = new RequestOfferRequest(language,getClientId(),adId);
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain.
        // observeOn delivers onNext and onError on the main thread, so the view can be updated
        // directly.
        apiHelper.requestOffer(requestOfferRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessMessageResponse successMessageResponse) {

                        if(successMessageResponse != null && successMessageResponse.getMessage() != null
                                && !successMessageResponse.getMessage().trim().isEmpty()){

                            view.onRequestOfferSuccess(successMessageResponse.getMessage());
                        }else{
                            view.onRequestOfferFailed(successMessageResponse.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRequestOfferFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same non-blank message test as requestOffer, but success shows the local
     * delete_success string instead of the server text.
     */
    @Override
    public void deleteAd(String adId) {

        // Unlike RequestOfferRequest, this takes the ad id first, then language, with no client
        // id.
        DeleteAdRequest deleteAdRequest = new DeleteAdRequest(adId,language);


        apiHelper.deleteAd(deleteAdRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessMessageResponse successMessage) {
                        if(successMessage != null && successMessage.getMessage() != null
                                && !successMessage.getMessage().trim().isEmpty()){
                            view.onDeleteSuccess(context.getString(R.string.delete_success));
                        }else{
                            view.onDeleteFailed(successMessage.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onDeleteFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * With a null client id no request is sent, and the view gets no callback at all.
     */
    @Override
    public void addView(String adId){

        if(getClientId() != null){

            // Reads the locale afresh through Util.getLocale instead of using the cached language
            // field.
            apiHelper.addView( new AddViewRequest(getClientId(),Util.getLocale(context),adId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<SuccessResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SuccessResponse addViewResponse) {
                            // Success means the flag is exactly 1. Any other value, or a null
                            // response, is dropped silently; only an error reaches
                            // onAddViewFailed.
                            if(addViewResponse != null && addViewResponse.getSuccess() == 1){
                                view.onAddViewSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onAddViewFailed(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    }

    /**
     * Reports a call action on the ad; neither outcome reaches the view, and both only write an
     * empty log entry.
     */
    @Override
    public void addAdvertiseCall(String adId) {
        apiHelper.addAdvertiseCall(new AdAction(getClientId(),language,adId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessResponse successResponse) {
                        Log.i("","");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("","");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same pattern as addAdvertiseCall, for the message action.
     */
    @Override
    public void addAdvertiseMessage(String adId) {
        apiHelper.addAdvertiseMessage(new AdAction(getClientId(),language,adId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessResponse successResponse) {
                        Log.i("","");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("","");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same pattern for the WhatsApp action; the view is never told the outcome.
     */
    @Override
    public void addAdvertiseWhatsapp(String adId) {
        apiHelper.addAdvertiseWhatsapp(new AdAction(getClientId(),language,adId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessResponse successResponse) {
                        Log.i("","");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("","");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
