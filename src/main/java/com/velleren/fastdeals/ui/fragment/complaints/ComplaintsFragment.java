/*
 * Lets the user type a complaint or suggestion and submit it. Pressing send shows a wait dialog
 * and hands the text to the presenter. Whichever callback returns hides the dialog and shows a
 * toast, and on success the fragment asks the host to remove it.
 */
package com.velleren.fastdeals.ui.fragment.complaints;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;

import es.dmoral.toasty.Toasty;

public class ComplaintsFragment extends BaseFragment implements ComplaintsContract.ComplaintsView {


    @BindView(R.id.edittext_details)
    EditText detailsEditText;

    private ComplaintsContract.ComplaintsPresenter presenter;

    private ProgressDialog progressDialog;

    public static ComplaintsFragment newInstance(){
        return new ComplaintsFragment();
    }

    @Override
    protected void initUI() {
        // The dialog is built here but only shown when send is pressed.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        presenter = new ComplaintsPresenter(getContext(), this);
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.complaints_suggestions);
    }

    @OnClick(R.id.btn_send)
    public void onSendClicked(View v){
        String details = detailsEditText.getText().toString();
        // The text is passed on exactly as typed; the dialog stays up until a callback dismisses
        // it.
        progressDialog.show();
        presenter.sendComplaint(details);
    }

    @Override
    public void onComplaintSentSuccessfully(String msg) {

        if(getActivity() == null || getActivity().isFinishing()){

            return;
        }

        progressDialog.dismiss();
        Toasty.success(getContext(), msg, Toast.LENGTH_SHORT).show();
        // Removal depends on the host listener being set; without it the form stays on screen
        // after success.
        if(mListener!=null){
            mListener.removeFragment(this);
        }

    }

    @Override
    public void onSendComplaintFailed(String msg) {
        if(getActivity() == null || getActivity().isFinishing()){

            return;
        }

        progressDialog.dismiss();
        Toasty.error(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_complaints;
    }
}
