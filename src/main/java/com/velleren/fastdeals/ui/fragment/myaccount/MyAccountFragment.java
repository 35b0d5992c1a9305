/*
 * Shows and edits the signed-in client's profile. The presenter built in initUI fills the four
 * fields from stored client data. The update button sends their text to the presenter, which
 * answers through the MyAccountView callbacks. The presenter shows the progress dialog once
 * validation passes, and only the success or failure callback dismisses it.
 */
package com.velleren.fastdeals.ui.fragment.myaccount;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;

import es.dmoral.toasty.Toasty;

public class MyAccountFragment extends BaseFragment implements MyAccountContract.MyAccountView {

    @BindView(R.id.edittxt_name)
    EditText nameEditText;

    @BindView(R.id.edittxt_email)
    EditText emailEditText;

    @BindView(R.id.edittxt_phone)
    EditText phoneNumEditText;

    @BindView(R.id.edittxt_password)
    EditText passwordEditText;

    private MyAccountContract.MyAccountPresenter presenter;
    /**
     * Soft input mode the activity window had before this fragment changed it; onDestroy restores
     * it.
     */
    private int originalMode;
    private ProgressDialog progressDialog;

    public static MyAccountFragment newInstance(){
        return new MyAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window belongs to the host activity, so the old mode is saved first. ADJUST_RESIZE
        // then lets the window shrink above the keyboard, which keeps the lower fields reachable.
        originalMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the saved mode so other screens of the same activity do not inherit
        // ADJUST_RESIZE.
        getActivity().getWindow().setSoftInputMode(originalMode);
    }

    @Override
    protected void initUI() {
        // The presenter must exist before bindUserData and before any click, since both call it.
        presenter = new MyAccountPresenter(getContext(), this);
        bindUserData();
    }

    private void bindUserData(){
        String userEmail = presenter.getClientEmail();
        String password = presenter.getClientPassword();
        String userName = presenter.getClientName();
        String phoneNum = presenter.getClientPhone();

        nameEditText.setText(userName);
        passwordEditText.setText(password);
        emailEditText.setText(userEmail);
        phoneNumEditText.setText(phoneNum);
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.my_account);
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_my_account;
    }

    @Override
    public void displayError(String errorMsg) {
        // Presenter callbacks can arrive after the activity is gone or closing; the toast is
        // skipped then.
        if (getActivity() != null && !getActivity().isFinishing()){
            Toasty.error(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateProfileSuccess() {
        if (getActivity() != null && !getActivity().isFinishing()){
            Toasty.success(getContext(), getString(R.string.profile_updated_successfully), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onUpdateProfileFailed(String errorMsg) {
        if (getActivity() != null && !getActivity().isFinishing()){
            Toasty.error(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void displayProgressDialog() {
        progressDialog.show();
    }

    /**
     * Arguments go in the order name, password, phone, email, matching updateProfile's parameters;
     * the presenter does all validation.
     */
    @OnClick(R.id.btn_upate)
    public void onUpdateClicked(View v){
        String name = nameEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String email = emailEditText.getText().toString();
        String phone = phoneNumEditText.getText().toString();
        presenter.updateProfile(name, password, phone, email);

    }
}
