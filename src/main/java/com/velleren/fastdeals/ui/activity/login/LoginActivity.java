/*
 * Login screen that forwards the typed phone and password, the app locale, a push token and the
 * device type "android" to the presenter, which answers through the LoginView callbacks. A tap on
 * login first requests a Firebase instance id token. The presenter is called only after that
 * asynchronous task completes, either with the fresh token, which is also saved, or with the
 * stored one. The presenter shows the progress dialog through displayProgress. The dialog is
 * dismissed on success or on failure, and on success the activity simply finishes.
 */
package com.velleren.fastdeals.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;
import com.velleren.fastdeals.ui.activity.forgotpassword.ForgotPasswordActivity;
import com.velleren.fastdeals.ui.activity.signup.SignupActivity;
import com.velleren.fastdeals.ui.custom.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    public static final String JUST_FINISH = "JUST_FINISH";
    private LoginContract.LoginPresenter presenter;

    private ProgressDialog progressDialog;

    @BindView(R.id.edittxt_phone)
    EditText phoneEditText;
    @BindView(R.id.edittxt_password)
    EditText passwordEditText;


    @Override
    protected void initUI() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));

        presenter = new LoginPresenter(this, this);

        // Under an Arabic default locale both fields are right-aligned and vertically centred;
        // other languages keep the layout's gravity.
        if (Locale.getDefault().getLanguage().equals(new Locale("ar").getLanguage())) {
            phoneEditText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            passwordEditText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;

    }

    @Override
    public void displayError(String error) {
        // Only a toast, with no dismiss, because the presenter calls this for validation errors
        // before it ever shows the progress dialog.
        Toasty.error(LoginActivity.this, error, Toast.LENGTH_SHORT, true)
                .show();
    }

    @Override
    public void onLoginFailure(String message) {
        Toasty.error(LoginActivity.this, message, Toast.LENGTH_SHORT, true)
                .show();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onLoginSuccess() {
        if (progressDialog != null)
            progressDialog.dismiss();
        Toasty.success(LoginActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT, true)
                .show();
        finish();
    }

    @Override
    public void displayProgress() {
        if (progressDialog != null)
            progressDialog.show();
    }


    @OnClick(R.id.txtview_forgot_password)
    public void onForgotPasswordClicked(View view) {

        // Login stays open beneath the forgot-password screen, unlike the sign-up link, which
        // finishes it.
        startActivity(new Intent(this, ForgotPasswordActivity.class));

    }

    @OnClick(R.id.txtview_donot_have_account)
    public void onDonotHaveAccountClicked(View view) {
        startActivity(new Intent(this, SignupActivity.class));
        finish();
    }

    @OnClick(R.id.btn_login)
    public void onLoginClicked(View view) {
        // Read before the asynchronous task starts so that the fallback branch has a token to
        // send.
        String userToken = SharedPrefsHelper.getInstance().getUserToken(this);
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                task -> {
                    if (!task.isSuccessful()) {
                        // Fall back to the stored token when a fresh one is unavailable
                        presenter.onLoginClicked(phoneEditText.getText().toString(),
                                passwordEditText.getText().toString(), Util.getLocale(LoginActivity.this),
                                userToken,"android");
                        return;
                    }
                    // The fresh token overwrites the stored one before login, so any later
                    // fallback uses it.
                    String token = task.getResult().getToken();
                    SharedPrefsHelper.getInstance().setUserToken(this, token);
                    presenter.onLoginClicked(phoneEditText.getText().toString(),
                            passwordEditText.getText().toString(), Util.getLocale(LoginActivity.this),
                            token,"android");

                });

    }
}
