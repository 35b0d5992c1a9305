/*
 * Shows one ad's conversation and sends new messages; initUI reads the ad id and both client ids
 * from the arguments. Loading and sending both go through AdMessagesPresenter and show the one
 * shared progress dialog. Each callback returns early if the activity is gone; otherwise it
 * dismisses the dialog and either updates the list or shows an error. A sent message clears the
 * field and starts a full reload, so the new message appears only once the server returns the
 * updated chat.
 */
package com.velleren.fastdeals.ui.fragment.admessages;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.AdMessage;
import com.velleren.fastdeals.ui.adapter.recycler.AdMessagesRecyclerAdapter;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat of one ad between two clients: EXTRA_AD_OWNER_ID and EXTRA_USER_ID name the two sides,
 * and a message goes from the logged-in client to whichever side is not them.
 */
public class AdMessagesFragment extends BaseFragment implements AdMessagesContract.AdMessagesView {

    public static final String EXTRA_AD_ID = "EXTRA_AD_ID";
    public static final String EXTRA_AD_OWNER_ID = "EXTRA_AD_OWNER_ID";
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    @BindView(R.id.recycler_ad_messages)
    RecyclerView adMessagesRecycler;

    @BindView(R.id.edittext_message)
    EditText messageEditText;

    private AdMessagesRecyclerAdapter adapter;
    private AdMessagesContract.AdMessagesPresenter presenter;
    private ProgressDialog progressDialog;

    private String adId;
    private String adOwnerId;
    private String userId;

    public static AdMessagesFragment newInstance(){
        return new AdMessagesFragment();
    }

    @Override
    protected void initUI() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        presenter = new AdMessagesPresenter(getContext(), this);
        // Without arguments the three ids stay null and are still passed to the presenter.
        if(getArguments()!=null){
            adId = getArguments().getString(EXTRA_AD_ID);
            adOwnerId = getArguments().getString(EXTRA_AD_OWNER_ID);
            userId = getArguments().getString(EXTRA_USER_ID);
        }

        // The adapter starts empty and is filled by onAdMessagesSuccess; it is also given the
        // logged-in client's id.
        adapter = new AdMessagesRecyclerAdapter(getContext(), new ArrayList<AdMessage>(), presenter.getClientId());
        adMessagesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adMessagesRecycler.setAdapter(adapter);
        loadMessages();
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.messages);
    }

    private void loadMessages(){
        progressDialog.show();
        presenter.loadAdMessages(adId, adOwnerId, userId);
    }

    @OnClick(R.id.btn_send_message)
    public void onSendClicked(View v){
        String message = messageEditText.getText().toString().trim();
        // The receiver is the side of the chat that is not the logged-in client.
        String clientId = presenter.getClientId();
        // Example: with owner "7" and user "12", a logged-in id of "7" sends to "12"; any other
        // id, null included, sends to "7".
        String receiverId = clientId != null && clientId.equals(adOwnerId) ? userId : adOwnerId;
        progressDialog.show();
        presenter.sendMessage(adId, receiverId, message);
    }

    @Override
    public void onAdMessagesSuccess(List<AdMessage> adMessages) {
        if(getActivity() == null || getActivity().isFinishing())
            return;

        progressDialog.dismiss();
        // A null list is shown as an empty chat instead of being handed to the adapter.
        adapter.setItemList(adMessages != null ? adMessages : new ArrayList<AdMessage>());
        // Scrolls to the last item so the newest message is in view; the check avoids asking for
        // position -1 when the chat is empty.
        if(adapter.getItemCount() > 0)
            adMessagesRecycler.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onAdMessagesFailure(String msg) {
        if(getActivity() == null || getActivity().isFinishing())
            return;

        progressDialog.dismiss();
        Toasty.error(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessageSentSuccessfully() {
        if(getActivity() == null || getActivity().isFinishing())
            return;

        messageEditText.setText("");
        // The dialog shown for the send stays up through the reload and is dismissed by that
        // load's callback.
        loadMessages();
    }

    @Override
    public void onSendMessageFailed(String msg) {
        if(getActivity() == null || getActivity().isFinishing())
            return;

        // The typed text stays in the field, so it can be sent again.
        progressDialog.dismiss();
        Toasty.error(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_ad_messages;
    }
}
