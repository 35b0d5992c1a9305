/*
 * Connects SignupActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks each view up by id, checks its type and stores it in the activity's field,
 * then attaches click listeners that forward to onCountryClicked, onSignupClicked and
 * doHaveAccountClicked. It keeps its own references to those three clickable views so unbind can
 * detach them. unbind nulls the activity's fields, removes the listeners and can succeed only
 * once.
 */
package com.velleren.fastdeals.ui.activity.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class SignupActivity_ViewBinding implements Unbinder {
    private SignupActivity target;

    private View countryEditTextView;
    private View btnSignupView;
    private View doHaveAccountView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set before
     * this runs.
     */
    public SignupActivity_ViewBinding(SignupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignupActivity_ViewBinding(final SignupActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_name, "field 'nameEditText'", EditText.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_email, "field 'emailEditText'", EditText.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_phone, "field 'phoneEditText'", EditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_password, "field 'passwordEditText'", EditText.class);
        target.recyclerView_countries = Utils.findRequiredViewAsType(source, R.id.recycler_countries, "field 'recyclerView_countries'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.edittxt_country, "field 'countryEditText' and method 'onCountryClicked'");
        target.countryEditText = Utils.castView(view, R.id.edittxt_country, "field 'countryEditText'", EditText.class);
        countryEditTextView = view;
        // A debouncing listener drops a second click fired right after the first, so a quick
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCountryClicked(p0);
            }
        });
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'contentScrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btn_signup' and method 'onSignupClicked'");
        target.btn_signup = Utils.castView(view, R.id.btn_signup, "field 'btn_signup'", Button.class);
        btnSignupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignupClicked(p0);
            }
        });
        // This view has a click handler but no field, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.txtview_do_have_account, "method 'doHaveAccountClicked'");
        doHaveAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doHaveAccountClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignupActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEditText = null;
        target.emailEditText = null;
        target.phoneEditText = null;
        target.passwordEditText = null;
        target.recyclerView_countries = null;
        target.countryEditText = null;
        target.contentScrollView = null;
        target.btn_signup = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        countryEditTextView.setOnClickListener(null);
        countryEditTextView = null;
        btnSignupView.setOnClickListener(null);
        btnSignupView = null;
        doHaveAccountView.setOnClickListener(null);
        doHaveAccountView = null;
    }
}
