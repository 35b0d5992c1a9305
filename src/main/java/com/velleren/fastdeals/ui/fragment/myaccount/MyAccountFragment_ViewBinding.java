/*
 * Connects MyAccountFragment to its inflated layout. The constructor looks up the four EditText
 * fields and the update button by id and routes button clicks to onUpdateClicked. unbind clears
 * all of these so the fragment holds no views after teardown.
 */
package com.velleren.fastdeals.ui.fragment.myaccount;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  /**
   * Kept so unbind can detach the click listener from the update button.
   */
  private View view7f080039;

  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_name, "field 'nameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_email, "field 'emailEditText'", EditText.class);
    target.phoneNumEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_phone, "field 'phoneNumEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittxt_password, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upate, "method 'onUpdateClicked'");
    view7f080039 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdateClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    // A second unbind call throws instead of clearing the references again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.emailEditText = null;
    target.phoneNumEditText = null;
    target.passwordEditText = null;

    view7f080039.setOnClickListener(null);
    view7f080039 = null;
  }
}
