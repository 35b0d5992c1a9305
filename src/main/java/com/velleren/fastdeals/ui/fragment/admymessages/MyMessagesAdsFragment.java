/*
 * Shows the ads the current client has message threads about, and opens the chat screen that fits
 * the chosen ad. initUI creates the presenter, turns on the refresh spinner, builds an empty list,
 * and then asks the presenter to load data for the stored client id. The presenter answers through
 * one of two callbacks. On success, the ads from every chat are merged into one list. On failure,
 * an error toast is shown. Both callbacks turn the spinner off. Selecting a row replaces this
 * fragment through mListener: the ad owner goes to a list of chat users, and anyone else goes
 * straight to the ad's messages.
 */
package com.velleren.fastdeals.ui.fragment.admymessages;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.AdWithMessagesResponse;
import com.velleren.fastdeals.network.models.ChatWithAd;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.ui.adapter.recycler.ItemWithMessagesAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.ItemAdapterListener;
import com.velleren.fastdeals.ui.fragment.admessages.AdMessagesFragment;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.chatusers.ChatUsersFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class MyMessagesAdsFragment extends BaseFragment implements MyMessageAdsContract.MyMessageAdsView, ItemAdapterListener {


    @BindView(R.id.recycler_myad_messages)
    RecyclerView myAdMessagesRecycler;
    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created with an empty list in initRecyclerView and filled only by
     * onGetAdWithMessagesSuccess.
     */
    private ItemWithMessagesAdapter adapter;

    /**
     * Created first in initUI, because both the adapter's favourite ids and the load request read
     * from it.
     */
    private MyMessageAdsContract.MyMessageAdsPresenter presenter;


    public MyMessagesAdsFragment() {
    }

    public static MyMessagesAdsFragment newInstance() {
        return new MyMessagesAdsFragment();
    }

    @Override
    protected void initUI() {
        presenter = new MyMessagesAdsPresenter(getContext(), this);

        // Turned on before the request starts; only the two result callbacks turn it off again.
        swipeRefreshLayout.setRefreshing(true);

        // Must run after the presenter is assigned, because the adapter takes
        // presenter.getFavIdList().
        initRecyclerView();

        presenter.loadAdsWithMessages(presenter.getClientId());

    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_my_messages_ads;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.prev_messages);
    }

    private void initRecyclerView() {
        myAdMessagesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemWithMessagesAdapter(getContext(), new ArrayList<>(), presenter.getFavIdList(), this);
        myAdMessagesRecycler.setAdapter(adapter);
    }

    @Override
    public void onGetAdWithMessagesSuccess(AdWithMessagesResponse adWithMessagesResponse) {

        // The result arrives asynchronously, so the activity may already be gone; touching views
        // or the context then would fail.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        List<ChatWithAd> adWithMessagesResponseList = adWithMessagesResponse.getChats();
        List<Item> itemList = new ArrayList<>();
        // Flattens every chat's ads in response order and skips chats with null or empty ad info,
        // e.g. chats holding [A,B], null and [C] give [A,B,C].
        for (ChatWithAd chatWithAd : adWithMessagesResponseList) {
            if (chatWithAd.getAdsInfo()!=null &&chatWithAd.getAdsInfo().size()>0){
                itemList.addAll(chatWithAd.getAdsInfo());
            }
        }

        // Replaces the whole list rather than appending, so a repeated load does not duplicate
        // rows.
        adapter.setItemList(itemList);
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onGetAdWithMessagesFailed(String errorMassage) {
        if (getActivity() == null || getActivity().isFinishing())
            return;

        // Shows the presenter's text as is: the server message or the throwable's message.
        Toasty.error(getContext(), errorMassage, Toast.LENGTH_SHORT).show();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemSelected(Item item) {
                // The owner of the ad sees the list of users who wrote to them; anyone else opens the chat directly
                if (item != null &&  presenter.getClientId() != null && !presenter.getClientId().trim().isEmpty()&&item.getClientInfo() != null&&item.getClientId() != null && !item.getClientId().trim().isEmpty() && item.getClientId().equals(presenter.getClientId())) {
                        // Owner branch: the ad id and owner id are passed so the next screen can
                        // list the users who wrote about this ad.
                        ChatUsersFragment chatUsersFragment = ChatUsersFragment.newInstance();
                        Bundle bundle = new Bundle();
                        bundle.putString("EXTRA_AD_ID", item.getId());
                        bundle.putString("EXTRA_AD_OWNER_ID", item.getClientId());
                        chatUsersFragment.setArguments(bundle);
                        // With no listener attached, the click does nothing.
                        if (mListener != null)
                            mListener.replaceFragment(chatUsersFragment, getString(R.string.chats));
                }else {
                        // Non-owner branch, also taken when the client id is blank or missing. For
                        // example, own id "7" and ad owner "9" send EXTRA_AD_OWNER_ID "9" and
                        // EXTRA_USER_ID "7".
                        AdMessagesFragment messagesFragment = AdMessagesFragment.newInstance();
                        Bundle bundle = new Bundle();
                        bundle.putString("EXTRA_AD_ID", item.getId());
                        // The owner and user ids are added only when the ad carries client info
                        // and a client id; otherwise only EXTRA_AD_ID is set.
                        if (item.getClientInfo() != null&&item.getClientId() != null) {
                            bundle.putString("EXTRA_AD_OWNER_ID", item.getClientId());
                            bundle.putString("EXTRA_USER_ID", presenter.getClientId());
                        }
                        Log.d("mmmmmm" , "hlllll  "+item.getClientId()+"  "+presenter.getClientId()+"   mmmmm");
                        messagesFragment.setArguments(bundle);
                        if (mListener != null)
                            mListener.replaceFragment(messagesFragment, getString(R.string.messages));
                }

    }

    /**
     * Favourite toggles from the adapter have no effect on this screen.
     */
    @Override
    public void onAddItemToFavorites(Item item) {

    }

    @Override
    public void onDeleteItemFromFavorites(Item item) {

    }
}
