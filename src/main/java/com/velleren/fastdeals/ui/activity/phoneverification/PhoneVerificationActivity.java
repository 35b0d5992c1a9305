/*
 * Collects the SMS code that confirms a user's phone number before their account is registered. On
 * start it reads the registration details from the launching Intent and hands them to a
 * PhoneVerificationPresenter. If a phone number was supplied, it shows a progress dialog and asks
 * the presenter to send the code. onCodeSent stores the verification id, which the activate button
 * later pairs with the typed code to build a credential. Each result callback dismisses the shared
 * dialog, the failure and success ones only while the activity is not finishing, and success also
 * closes the screen.
 */
package com.velleren.fastdeals.ui.activity.phoneverification;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import es.dmoral.toasty.Toasty;

public class PhoneVerificationActivity extends BaseActivity implements PhoneVerificationContract.PhoneVerificationView {

    /**
     * Assigned by the binding class from the layout, so it is set before any click handler runs.
     */
    @BindView(R.id.pinview_code)
    PinView pinView;

    private PhoneVerificationContract.PhoneVerificationPresenter presenter;
    /**
     * The launching screen must use these exact keys; each extra is read only if present, so a
     * missing one leaves its field null.
     */
    public static final String EXTRA_PHONE_NUM = "EXTRA_PHONE_NUM";
    public static final String EXTRA_NAME = "EXTRA_NAME";
    public static final String EXTRA_EMAIL = "EXTRA_EMAIL";
    public static final String EXTRA_PASSWORD = "EXTRA_PASSWORD";
    public static final String EXTRA_COUNTRY_ID = "EXTRA_COUNTRY_ID";
    public static final String EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE";

    private String phoneNum,name,email,password,country_id,country_code;

    private ProgressDialog progressDialog;

    /**
     * Stays null until the presenter reports a sent code; onActivateClicked refuses to build a
     * credential while it is null.
     */
    private String verificationId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_code;
    }

    @Override
    protected void initUI() {

        if (getIntent()!=null) {
            if (getIntent().hasExtra(EXTRA_PHONE_NUM)) {
                phoneNum = getIntent().getStringExtra(EXTRA_PHONE_NUM);
            }
            if (getIntent().hasExtra(EXTRA_NAME)) {
                name = getIntent().getStringExtra(EXTRA_NAME);
            }
            if (getIntent().hasExtra(EXTRA_EMAIL)) {
                email = getIntent().getStringExtra(EXTRA_EMAIL);
            }
            if (getIntent().hasExtra(EXTRA_PASSWORD)) {
                password = getIntent().getStringExtra(EXTRA_PASSWORD);
            }
            if (getIntent().hasExtra(EXTRA_COUNTRY_ID)) {
                country_id = getIntent().getStringExtra(EXTRA_COUNTRY_ID);
            }
            if (getIntent().hasExtra(EXTRA_COUNTRY_CODE)) {
                country_code = getIntent().getStringExtra(EXTRA_COUNTRY_CODE);
            }
        }

        // The presenter receives the registration values at construction, so the extras must be
        // read before this line.
        presenter = new PhoneVerificationPresenter(this,email,name,phoneNum,password,country_id,country_code,this);

        // The progress dialog is created and the code requested only when a phone number was
        // passed.
        if (getIntent()!=null&&getIntent().hasExtra(EXTRA_PHONE_NUM)) {
            progressDialog = new ProgressDialog(this);
            progressDialog.show();
            presenter.sendVerificationRequest(country_code,phoneNum);
        }
    }

    @Override
    public void onCodeSent(String verificationId, String resendToken) {
        // Kept so a later activate click can combine it with the code the user types.
        this.verificationId = verificationId;
        progressDialog.dismiss();
    }

    @OnClick(R.id.btn_activate)
    public void onActivateClicked(View view) {

        // Shown first; each early return below dismisses it again, the missing-id case through
        // onVerificationFailed.
        progressDialog.show();
        // For example, a typed "1234" has length 4, which is below 6, so an error toast is shown
        // and nothing is sent.
        String code = pinView.getText().toString();

        // A full six-digit code is required
        if (code.length() < 6) {
            if (!isFinishing()) {
                progressDialog.dismiss();
                Toasty.error(this, getString(R.string.fill_fields_first), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // No code has been sent yet (the request failed or is still on its way)
        if (verificationId == null) {
            onVerificationFailed();
            return;
        }

        // The credential pairs the stored id with the typed code; the presenter signs in, then
        // registers, and answers through onVerificationSuccess or onVerificationFailed.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        presenter.signInWithPhoneAuthCredential(credential);

    }

    @OnClick(R.id.layout_resend_code)
    public void onResendClicked(View view) {
        progressDialog.show();
        // Reuses the country code and number from the Intent; the next onCodeSent replaces
        // verificationId with the new one.
        presenter.sendVerificationRequest(country_code,phoneNum);
    }

    @Override
    public void onVerificationFailed() {
        // The isFinishing check keeps the dialog and toast from being touched once the activity is
        // closing.
        if (!isFinishing()) {
            progressDialog.dismiss();
            Toasty.error(this, getString(R.string.phone_ver_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onVerificationSuccess() {
        if (!isFinishing()) {
            progressDialog.dismiss();
            Toasty.success(this, getString(R.string.phone_ver_success), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
