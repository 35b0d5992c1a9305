/*
 * Attaches LoginActivity's phone and password fields and its three click handlers (forgot
 * password, sign up, login) to views under a root view, and releases them in unbind. The
 * one-argument constructor takes the window's decor view as root, so the content view must already
 * be set. Every click passes through a DebouncingOnClickListener before reaching the activity
 * method. Each clicked view is kept in a field so unbind can detach its listener.
 */
package com.velleren.fastdeals.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0801ce;

  private View view7f0801c2;

  private View view7f080033;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has the wrong type, so a
    // layout missing any bound id fails when binding rather than on first use.
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_phone, "field 'phoneEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_password, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtview_forgot_password, "method 'onForgotPasswordClicked'");
    view7f0801ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtview_donot_have_account, "method 'onDonotHaveAccountClicked'");
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonotHaveAccountClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;
    target.passwordEditText = null;

    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
  }
}
