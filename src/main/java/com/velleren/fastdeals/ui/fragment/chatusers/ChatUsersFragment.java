/*
 * Shows the people who have chatted about one ad and opens a conversation when one is picked.
 * Setup builds an empty list and adapter, reads the ad id and owner id from the arguments, then
 * asks the presenter to load chat users. The presenter answers through the success or failure
 * callback on the main thread. A tapped row, reported through onItemSelected, becomes arguments
 * for the messages screen, and the host is asked to swap fragments. The ad and owner ids read at
 * setup are shared by the load and by that hand-off.
 */
package com.velleren.fastdeals.ui.fragment.chatusers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.ChatUser;
import com.velleren.fastdeals.network.models.ChatUsersResponse;
import com.velleren.fastdeals.ui.adapter.recycler.ChatUserAdapter;
import com.velleren.fastdeals.ui.fragment.admessages.AdMessagesFragment;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.chatusers.listeners.ChatUserListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ChatUsersFragment extends BaseFragment implements ChatUsersContract.ChatUserView, ChatUserListener {



    /**
     * Argument keys read in initUI; the same texts are written as literals for the messages screen
     * in onItemSelected.
     */
    public static final String EXTRA_AD_ID = "EXTRA_AD_ID";
    public static final String EXTRA_AD_OWNER_ID = "EXTRA_AD_OWNER_ID";
    public static final String EXTRA_RECEIVER_ID = "EXTRA_RECEIVER_ID";

    @BindView(R.id.recycler_chat_users)
    RecyclerView chatUsersRecycler;

    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.txtview_empty_chats)
    TextView emptyChatsTxtView;

    private ChatUserAdapter chatUserAdapter;
    /**
     * Backing list handed to the adapter at construction; it starts empty until a response
     * arrives.
     */
    private List<ChatUser> chatUserList;

    private ChatUsersContract.ChatUserPresenter presenter;
    private String adId;
    private String clientId;

    public static ChatUsersFragment newInstance(){
        return new ChatUsersFragment();
    }

    @Override
    protected void initUI() {
        // The presenter is created before the arguments are read, but loading starts only after
        // both ids are set, so a missing argument reaches the request as null.
        presenter = new ChatUsersPresenter(getContext(), this);
        initRecyclerView();
        if(getArguments()!=null){
            if(getArguments().containsKey(EXTRA_AD_ID)){
                adId = getArguments().getString(EXTRA_AD_ID);
            }

            if(getArguments().containsKey(EXTRA_AD_OWNER_ID)){
                clientId = getArguments().getString(EXTRA_AD_OWNER_ID);
            }
        }


        presenter.loadChatUsers(clientId, adId);
        Log.d("hhhh", "hlllll");

    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.chats);
    }

    private void initRecyclerView(){
        // Pull to refresh is turned off, yet the spinner is started so it shows until either
        // callback stops it.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(true);
        chatUserList = new ArrayList<>();
        chatUserAdapter = new ChatUserAdapter(getContext(), chatUserList, this);
        chatUsersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        chatUsersRecycler.setAdapter(chatUserAdapter);
    }

    @Override
    public void onChatUsersSuccess(ChatUsersResponse response) {

        // The reply can arrive after the fragment has left its activity; returning early leaves
        // views and context untouched then.
        if(getActivity()==null  || getActivity().isFinishing()){
            return;
        }

        swipeRefreshLayout.setRefreshing(false);

        if(response!=null && response.getSuccess() == 1){
            chatUserAdapter.setItemList(response.getChatUser());
            // The empty-chats text shows for a null or zero-length list and hides otherwise, so a
            // later load that returns users clears it.
            if(response.getChatUser() == null || response.getChatUser().size() == 0){
                emptyChatsTxtView.setVisibility(View.VISIBLE);
            }else {
                emptyChatsTxtView.setVisibility(View.GONE);
            }
        }else{
            Toasty.error(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onChatUsersFailure(String msg) {

        if(getActivity()==null  || getActivity().isFinishing()){
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        Toasty.error(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemSelected(ChatUser chatUser) {
        AdMessagesFragment messagesFragment = AdMessagesFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_AD_ID", adId);
        // The other party is whichever side of the chat is not the ad owner
        if(chatUser.getClientIdFrom()==null || chatUser.getClientIdFrom().trim().isEmpty()
        || chatUser.getClientIdFrom().trim().equals(clientId)){
            // Example: with clientId "12", a row whose clientIdFrom is " 12 " trims to "12" and
            // matches, so the receiver is clientIdTo; a row from "30" sends "30" instead.
            bundle.putString("EXTRA_USER_ID", chatUser.getClientIdTo());
        }else {
            bundle.putString("EXTRA_USER_ID", chatUser.getClientIdFrom());
        }

        bundle.putString("EXTRA_AD_OWNER_ID", clientId);
        messagesFragment.setArguments(bundle);
        // Navigation happens only when the host listener is set; otherwise the tap does nothing
        // beyond building the arguments.
        if(mListener!=null){
            mListener.replaceFragment(messagesFragment, getString(R.string.messages));
        }

    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_chat_users;
    }
}
