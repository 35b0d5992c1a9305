/*
 * Collects a phone number, asks the presenter to check it with the server, and on success opens
 * the change-password screen with the returned client id and the full number. initUI builds the
 * progress dialog and the presenter, so it must run before either click handler. The dialog is
 * shown before the request and dismissed in whichever callback the presenter fires. Both callbacks
 * skip all UI work once the activity is finishing.
 */
package com.velleren.fastdeals.ui.activity.forgotpassword;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;
import com.velleren.fastdeals.ui.activity.changepassword.ChangePasswordActivity;
import com.velleren.fastdeals.ui.activity.login.LoginActivity;

import es.dmoral.toasty.Toasty;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.ForgotPasswordView {
    @BindView(R.id.edittxt_phone)
    EditText phoneEditText;
    private String verificationId;
    private String code;
    private ForgotPasswordContract.ForgotPasswordPresenter presenter;

    private ProgressDialog progressDialog;

    @Override
    protected void initUI() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        presenter = new ForgotPasswordPresenter(this, this);
    }

    @OnClick(R.id.btn_send)
    public void onSendClicked(View view) {
        String phoneNumber = phoneEditText.getText().toString();
        // Whitespace-only input counts as empty, so "  " shows the enter_phone toast and sends no
        // request.
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            Toasty.error(ForgotPasswordActivity.this, getString(R.string.enter_phone), Toast.LENGTH_SHORT)
                    .show();
        } else {
            progressDialog.show();
            // The prefix is joined directly to the typed digits, so "3312" becomes "+9733312";
            // onVerifyPhoneSuccess rebuilds the same string.
            presenter.verifyPhone("+973" + phoneNumber);
        }

    }

    @OnClick(R.id.txtview_login)
    public void onNavigateLogin(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void onVerifyPhoneSuccess(String clientId) {
        if (!isFinishing()) {
            progressDialog.dismiss();
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            intent.putExtra("EXTRA_CLIENT_ID", clientId);
            // The number is read from the field again when the callback runs, not taken from the
            // value that was sent.
            intent.putExtra("EXTRA_PHONE_NUM", "+973" + phoneEditText.getText().toString());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onVerifyPhoneFailed(String message) {
        if (!isFinishing()) {
            progressDialog.dismiss();
            Toasty.error(ForgotPasswordActivity.this, message, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
