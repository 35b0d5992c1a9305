/*
 * Drives the sign-up screen: it collects name, email, phone, password and a country picked from an
 * inline list, and passes them to a SignupPresenter for checking. At startup initUI builds the
 * progress dialog, the presenter and an empty country adapter, then asks the presenter for lookup
 * data whose countries fill the list. Checking or unchecking a country through the adapter
 * callback sets or clears country_id and country_code, which the sign-up click sends along with
 * the typed text. The progress dialog shown on sign-up is dismissed by the error and navigation
 * callbacks, and a successful check opens phone verification with the entered details and finishes
 * this screen.
 */
package com.velleren.fastdeals.ui.activity.signup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.Country;
import com.velleren.fastdeals.network.models.LookupResponse;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;
import com.velleren.fastdeals.ui.activity.login.LoginActivity;
import com.velleren.fastdeals.ui.activity.phoneverification.PhoneVerificationActivity;
import com.velleren.fastdeals.ui.adapter.recycler.CountryAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CountryAdapterListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SignupActivity extends BaseActivity implements SignupContract.SignupView, CountryAdapterListener {

    @BindView(R.id.edittxt_name)
    EditText nameEditText;

    @BindView(R.id.edittxt_email)
    EditText emailEditText;
    @BindView(R.id.edittxt_phone)
    EditText phoneEditText;
    @BindView(R.id.edittxt_password)
    EditText passwordEditText;

    @BindView(R.id.recycler_countries)
    RecyclerView recyclerView_countries;

    @BindView(R.id.edittxt_country)
    EditText countryEditText;

    @BindView(R.id.scrollview_content)
    ScrollView contentScrollView;

    @BindView(R.id.btn_signup)
    Button btn_signup;

    /**
     * Set only in onCountrySelectionChanged, and null until a country is checked; the presenter
     * rejects sign-up while country_id is null.
     */
    protected String country_id;
    protected String country_code;
    protected Country selectedCountry;
    protected CountryAdapter countryAdapter;
    private SignupContract.SignupPresenter presenter;
    private ProgressDialog progressDialog;
    private String verificationId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_signup;
    }

    @Override
    protected void initUI() {
        // Created once and reused: shown on each sign-up click and dismissed by displayError,
        // onRegisterFailure, onRegisterSuccess and navigateVerification.
        progressDialog = new ProgressDialog(this);

        // The activity is passed twice, once as the Activity used for strings and locale and once
        // as the view that receives callbacks.
        presenter = new SignupPresenter(this, this);

        // Compares language codes only, so any Arabic locale such as ar-EG matches; the phone and
        // password fields then align right and stay vertically centered.
        if (Locale.getDefault().getLanguage().equals(new Locale("ar").getLanguage())) {
            phoneEditText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            passwordEditText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        // The adapter must exist before loadLookup runs, because the lookup success callback
        // writes into countryAdapter.
        initCountryRecycler();
        presenter.loadLookup();
    }

    private void initCountryRecycler() {
        recyclerView_countries.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_countries.setHasFixedSize(true);
        // Starts empty until lookup data arrives; the last argument registers this activity for
        // onCountrySelectionChanged.
        countryAdapter = new CountryAdapter(this, new ArrayList<>(), this);
        recyclerView_countries.setAdapter(countryAdapter);
    }

    @Override
    public void onLookupFailed(String errMsg) {
        Toasty.error(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.edittxt_country)
    public void onCountryClicked(View v) {
        // Toggles between the list and the sign-up button: visible list means hide it and show the
        // button, otherwise show the list and hide the button. INVISIBLE keeps the button's layout
        // space while the list is open.
        if (recyclerView_countries.getVisibility() == View.VISIBLE){
            recyclerView_countries.setVisibility(View.GONE);
            btn_signup.setVisibility(View.VISIBLE);
        }else {
            recyclerView_countries.setVisibility(View.VISIBLE);
            btn_signup.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLookupLoadedSuccessfully(LookupResponse response) {
        List<MainCategory> categories = new ArrayList<>();
        // A category is kept only when it and its type are non-null and the type is not "2", "4"
        // or "5"; for example type "3" is kept and type "4" is dropped.
        for (MainCategory category : response.getCategories()){
            if (category != null && category.getType() != null && !category.getType().equals("2")
            && !category.getType().equals("4") && !category.getType().equals("5")){
                categories.add(category);
            }
        }

        // Replaces the adapter's items with the countries from the response.
        countryAdapter.setItemList(response.getCountries());
    }

    @OnClick(R.id.btn_signup)
    public void onSignupClicked(View v) {
        // Skips showing the dialog while the activity is finishing, since a window cannot be added
        // then.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.show();
        }
        // Argument order follows the presenter's signature, with email before name; the os is
        // fixed to "android" and the token slot gets an empty string.
        presenter.onSignupClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), phoneEditText.getText().toString(),
                passwordEditText.getText().toString(), "android", "", country_id, country_code);

    }

    @Override
    public void displayError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT).show();
        // Dismissing here lets the user correct the input and tap sign-up again.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRegisterFailure(String errMsg) {
        Toasty.error(this, errMsg, Toast.LENGTH_SHORT).show();
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRegisterSuccess() {
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the same verification intent as navigateVerification but reads the values from the
     * fields and the current country, and leaves the progress dialog open.
     */
    @Override
    public void onVerificationSuccess() {
        Intent intent = new Intent(this, PhoneVerificationActivity.class);
        intent.putExtra("EXTRA_PHONE_NUM", phoneEditText.getText().toString());
        intent.putExtra("EXTRA_EMAIL", emailEditText.getText().toString());
        intent.putExtra("EXTRA_NAME", nameEditText.getText().toString());
        intent.putExtra("EXTRA_PASSWORD", passwordEditText.getText().toString());
        intent.putExtra("EXTRA_COUNTRY_ID", country_id);
        intent.putExtra("EXTRA_COUNTRY_CODE", country_code);
        startActivity(intent);
        finish();
    }

    /**
     * Called only when every presenter check passes; the values travel under the EXTRA_ keys, and
     * finish keeps this screen off the back stack.
     */
    @Override
    public void navigateVerification(String email, String name, String phoneNumber, String password, String country_id, String country_code) {
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }

        Intent intent = new Intent(this, PhoneVerificationActivity.class);
        intent.putExtra("EXTRA_PHONE_NUM", phoneNumber);
        intent.putExtra("EXTRA_EMAIL", email);
        intent.putExtra("EXTRA_NAME", name);
        intent.putExtra("EXTRA_PASSWORD", password);
        intent.putExtra("EXTRA_COUNTRY_ID", country_id);
        intent.putExtra("EXTRA_COUNTRY_CODE", country_code);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtview_do_have_account)
    public void doHaveAccountClicked(View v) {
        // finish removes the sign-up screen so back does not return to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onCountrySelectionChanged(Country country, boolean isChecked) {
        // Checked stores the country, shows its name and copies its id and code; unchecked clears
        // all three, so sign-up is refused until another country is chosen.
        if (isChecked) {
            selectedCountry = country;
            countryEditText.setText(selectedCountry.getName());
            if (selectedCountry != null) {
                country_id = selectedCountry.getId();
                country_code = selectedCountry.getCode();
            }
        } else {
            selectedCountry = null;
            countryEditText.setText("");
            country_id = null;
            country_code = null;
        }
        // The View argument is unused by onCountryClicked, so null is passed; since selection
        // happens in the open list, this toggle closes it and brings the button back.
        onCountryClicked(null);
    }
}
