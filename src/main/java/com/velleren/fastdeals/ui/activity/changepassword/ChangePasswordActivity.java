/*
 * Screen for setting a new password after phone verification. On start it asks the presenter to
 * send a verification SMS to the phone number from the intent. The presenter reports back either
 * an auto-retrieved code or a verification id, and these are stored in fields. On a send click the
 * typed code is checked against whichever of them arrived, the two password fields are validated,
 * and the presenter sends the update request. The result callbacks dismiss the progress dialog,
 * then either close the screen or show the error.
 */
package com.velleren.fastdeals.ui.activity.changepassword;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;
import com.velleren.fastdeals.ui.custom.Util;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import es.dmoral.toasty.Toasty;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordContract.ChangePasswordView{

    @BindView(R.id.edittxt_code)
    EditText codeEditText;

    @BindView(R.id.edittxt_new_password)
    EditText newPasswordEditText;

    @BindView(R.id.edittxt_confirm_new_password)
    EditText confirmNewPasswordEditText;

    private String verificationId;
    private String code;
    private String phoneNum;
    private String clientId;

    public static final String EXTRA_PHONE_NUM = "EXTRA_PHONE_NUM";
    public static final String EXTRA_CLIENT_ID = "EXTRA_CLIENT_ID";

    private ChangePasswordContract.ChangePasswordPresenter presenter;
    private ProgressDialog progressDialog;


    @Override
    protected void initUI() {
        presenter = new ChangePasswordPresenter(this, this);

        // The progress dialog is built and the verification request sent only when an intent is
        // present; phoneNum and clientId stay null when their extras are missing.
        if(getIntent() != null) {
            if (getIntent().hasExtra(EXTRA_PHONE_NUM))
                phoneNum = getIntent().getStringExtra(EXTRA_PHONE_NUM);
            if (getIntent().hasExtra(EXTRA_CLIENT_ID))
                clientId = getIntent().getStringExtra(EXTRA_CLIENT_ID);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));

            presenter.sendVerificationRequest(phoneNum);
        }

    }

    /**
     * Called when the SMS code was auto-retrieved; storing it lets onActivateClicked compare the
     * typed code directly instead of signing in.
     */
    @Override
    public void onCodeReceived(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }

    @OnClick(R.id.btn_send)
    public void onActivateClicked(View view){

        // There are two paths. With an auto-retrieved code, the input is compared with it as a
        // string. Otherwise, once a verification id exists, the input is turned into a credential
        // and checked by a Firebase sign-in. If neither has arrived yet, the click does nothing.
        if(code != null && !code.trim().isEmpty()){
            if(code.equals(codeEditText.getText().toString())) {
                if(validateFields()) {
                    progressDialog.show();
                    presenter.updatePassword(Util.getLocale(this), phoneNum, newPasswordEditText.getText().toString(), clientId);
                }
            }else{

                Toasty.error(this, getString(R.string.incorrect_code), Toast.LENGTH_SHORT).show();
            }

        }else if(verificationId != null){
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, codeEditText.getText().toString());

            // The listener is scoped to this activity, so it is dropped if the activity stops
            // before sign-in completes.
            FirebaseAuth.getInstance().signInWithCredential(credential)
                    .addOnCompleteListener(this, task -> {
                        if (task.isSuccessful()) {
                            // Phone number verified, go on with the password update
                            Log.i("", "Success");
                            // The password fields are validated only after the code is confirmed,
                            // so a wrong code shows the sign-in error before any password error.
                            if(validateFields()) {
                                progressDialog.show();
                                presenter.updatePassword(Util.getLocale(this), phoneNum, newPasswordEditText.getText().toString(), clientId);
                            }
                        } else {
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                Log.i("", "Failure");
                                Toasty.error(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            } else {
                                Toasty.error(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Rejects blank or whitespace-only entries first, then requires an exact match. The untrimmed
     * text is compared and sent, so "abc" and "abc " count as a mismatch.
     */
    private boolean validateFields(){
        if(newPasswordEditText.getText().toString().trim().isEmpty()
                || confirmNewPasswordEditText.getText().toString().trim().isEmpty()){
            Toasty.error(this, getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
            return false;
        }else if(!newPasswordEditText.getText().toString().equals(confirmNewPasswordEditText.getText().toString())){
            Toasty.error(this, getString(R.string.mismatch_password), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_change_password;
    }

    /**
     * Only sets the id; if a code was also received, the click handler still takes the code path.
     */
    @Override
    public void onVerificationIdReceived(String verificationId) {
        this.verificationId = verificationId;
    }

    @Override
    public void onVerifyPhoneFailed(String message) {
        // The isFinishing checks skip UI work when presenter callbacks arrive after the screen has
        // begun closing.
        if(!isFinishing()){
            Toasty.error(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updatePasswordSuccess(String message) {
        if(!isFinishing()){
            Toasty.success(this, message, Toast.LENGTH_SHORT).show();
            // Dismisses the dialog shown on click before the screen closes.
            progressDialog.dismiss();
            finish();
        }
    }

    @Override
    public void updatePasswordFailed(String message) {
        if(!isFinishing()){

            progressDialog.dismiss();
            Toasty.error(this, message, Toast.LENGTH_SHORT).show();

        }
    }
}
