/*
 * Fetches chat users for a client and ad over the network and reports the outcome to the view. The
 * request runs on an io thread and results are delivered on the Android main thread, so view
 * callbacks may touch widgets directly.
 */
package com.velleren.fastdeals.ui.fragment.chatusers;

import android.content.Context;

import com.velleren.fastdeals.network.models.ChatUsersResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChatUsersPresenter implements ChatUsersContract.ChatUserPresenter{

    private Context context;
    private ApiHelper apiHelper;
    private String lang;
    private ChatUsersContract.ChatUserView view;
    public ChatUsersPresenter(Context context, ChatUsersContract.ChatUserView view){
        this.context = context;
        apiHelper = AppApiHelper.getInstance();
        // Locale is read once here, so every request from this presenter uses the language current
        // at construction.
        lang = Util.getLocale(context);
        this.view = view;
    }

    @Override
    public void loadChatUsers(String clientId, String adId) {
        apiHelper.getChatUsers(clientId, lang, adId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ChatUsersResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChatUsersResponse chatUsersResponse) {
                // Only success code 1 counts; any other code sends the server's message to the
                // failure callback.
                if(chatUsersResponse!=null && chatUsersResponse.getSuccess() == 1){
                    view.onChatUsersSuccess(chatUsersResponse);
                }else{
                    view.onChatUsersFailure(chatUsersResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors pass the throwable's message, which may be null.
                view.onChatUsersFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
