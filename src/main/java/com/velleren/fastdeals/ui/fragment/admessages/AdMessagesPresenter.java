/*
 * Fetches the conversation about one ad between two clients and posts new messages, reporting each
 * outcome to the view it was built with. Both calls go through the shared AppApiHelper instance,
 * run the request on an io thread and deliver the result on the main thread, so the view callbacks
 * run on the UI thread. The language is read from the device locale once, at construction, and is
 * sent with every request. A reply counts as success only when its success field equals 1;
 * otherwise the server's message, or the error's message, goes to the matching failure callback.
 */
package com.velleren.fastdeals.ui.fragment.admessages;

import android.content.Context;

import com.velleren.fastdeals.network.models.AdMessagesResponse;
import com.velleren.fastdeals.network.models.AddAdMessageResponse;
import com.velleren.fastdeals.network.models.ChatBody;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the chat of one ad between two clients and sends messages from the logged-in client,
 * in the device language.
 */
public class AdMessagesPresenter extends BasePresenter implements AdMessagesContract.AdMessagesPresenter {

    private Context context;
    private AdMessagesContract.AdMessagesView view;
    private ApiHelper apiHelper;
    /**
     * Captured once in the constructor, so a locale change after creation does not reach this
     * presenter's requests.
     */
    private String language;

    public AdMessagesPresenter(Context context, AdMessagesContract.AdMessagesView view){
        super(context);
        this.context = context;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        language = Util.getLocale(context);
    }

    @Override
    public void loadAdMessages(String adId, String clientId, String clientIdTwo) {
        // clientId and clientIdTwo name the two sides of the chat. On success, the reply's chat
        // list goes to onAdMessagesSuccess as it came.
        apiHelper.getAdMessages(language, adId, clientId, clientIdTwo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdMessagesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdMessagesResponse adMessagesResponse) {
                        if(adMessagesResponse!=null && adMessagesResponse.getSuccess() == 1){
                            view.onAdMessagesSuccess(adMessagesResponse.getChat());
                        }else {
                            view.onAdMessagesFailure(adMessagesResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures arrive here instead of in onNext, and their
                        // text goes to the same failure callback that a refusal uses.
                        view.onAdMessagesFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendMessage(String adId, String clientIdTo, String message) {
        // The sender is the id that BasePresenter's getClientId returns, so the caller passes only
        // the recipient, the text and the ad.
        apiHelper.addChat(new ChatBody(language, getClientId(), clientIdTo, message, adId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddAdMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddAdMessageResponse addAdMessageResponse) {
                        if(addAdMessageResponse!=null && addAdMessageResponse.getSuccess() == 1){
                            // Only a success value of 1 reaches this callback; any other value
                            // counts as a refusal.
                            view.onMessageSentSuccessfully();
                        }else {
                            view.onSendMessageFailed(addAdMessageResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSendMessageFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
