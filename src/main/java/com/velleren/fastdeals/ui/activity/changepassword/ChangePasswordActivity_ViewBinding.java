/*
 * Wires ChangePasswordActivity to its layout. It looks up the code field and the two password
 * fields by id and fails fast if one is missing or of the wrong type. It routes clicks on the send
 * button to onActivateClicked. The button view is kept so that unbind can detach its listener and
 * drop every reference to the activity.
 */
package com.velleren.fastdeals.ui.activity.changepassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View btnSendView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or not an EditText, naming the field in
    // the message.
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_code, "field 'codeEditText'", EditText.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_new_password, "field 'newPasswordEditText'", EditText.class);
    target.confirmNewPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_confirm_new_password, "field 'confirmNewPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onActivateClicked'");
    btnSendView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap does
    // not start two verification or update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActivateClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEditText = null;
    target.newPasswordEditText = null;
    target.confirmNewPasswordEditText = null;

    // Detaching the listener also drops its reference to the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
