/*
 * Binds ForgotPasswordActivity's phone field and its two click handlers to views under a root
 * view, and undoes all of it in unbind. The one-argument constructor uses the window's decor view
 * as that root. Clicks pass through DebouncingOnClickListener before reaching onSendClicked or
 * onNavigateLogin, so rapid repeat taps are filtered. Each clicked view is kept in a field so
 * unbind can detach its listener.
 */
package com.velleren.fastdeals.ui.activity.forgotpassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f080037;

  private View view7f0801d4;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is absent under source, so every bound id must exist
    // in the inflated layout.
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_phone, "field 'phoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onSendClicked'");
    view7f080037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtview_login, "method 'onNavigateLogin'");
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigateLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; target is cleared first, so a second call throws.
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;

    view7f080037.setOnClickListener(null);
    view7f080037 = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
  }
}
