/*
 * A screen that takes a phone number and passes it to RentRequestPresenter, which answers through
 * the two view callbacks. initUI creates the progress dialog and the presenter before it fills the
 * field. A send click shows the dialog, and whichever callback runs dismisses it.
 */
package com.velleren.fastdeals.ui.fragment.addrent_request;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;

import es.dmoral.toasty.Toasty;

/**
 * Rent cars request: the phone to be called back on, prefilled with the logged-in client's phone;
 * it closes itself once the server accepts it.
 */
public class RentRequestFragment extends BaseFragment implements RentRequestContract.RentRequestView {

    @BindView(R.id.edittext_rent_phone)
    EditText phoneEditText;

    private RentRequestContract.RentRequestPresenter presenter;

    private ProgressDialog progressDialog;

    public static RentRequestFragment newInstance(){
        return new RentRequestFragment();
    }

    @Override
    protected void initUI() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        presenter = new RentRequestPresenter(getContext(), this);
        // The field is filled with the stored client phone, and the user may edit it before
        // sending.
        phoneEditText.setText(presenter.getClientPhone());
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.rentcarsrequest);
    }

    @OnClick(R.id.btn_send_rent_request)
    public void onSendClicked(View v){
        // Spaces at both ends are dropped; the server's reply decides whether the number is
        // accepted.
        String phone = phoneEditText.getText().toString().trim();
        progressDialog.show();
        presenter.sendRequest(phone);
    }

    @Override
    public void onRequestSentSuccessfully(String msg) {
        // The reply can arrive after the screen has closed; in that case the dialog and context
        // are left alone.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }

        progressDialog.dismiss();
        Toasty.success(getContext(), msg, Toast.LENGTH_SHORT).show();
        // Closing the screen needs mListener; when it is null the screen stays open after the
        // toast.
        if(mListener!=null){
            mListener.removeFragment(this);
        }
    }

    @Override
    public void onSendRequestFailed(String msg) {
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }

        // On failure the screen stays open, so the phone can be corrected and sent again.
        progressDialog.dismiss();
        Toasty.error(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_rent_request;
    }
}
