/*
 * Connects the activity's layout to its fields and click handlers. The constructor looks up the
 * pin view and the two clickable views in the given root, which defaults to the window's decor
 * view. It then attaches listeners that forward taps to onActivateClicked and onResendClicked.
 * unbind reverses this and works only once.
 */
package com.velleren.fastdeals.ui.activity.phoneverification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.velleren.fastdeals.R;

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
  private PhoneVerificationActivity target;

  private View btnActivateView;

  private View layoutResendCodeView;

  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVerificationActivity_ViewBinding(final PhoneVerificationActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout, naming the field in the message.
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinview_code, "field 'pinView'", PinView.class);
    view = Utils.findRequiredView(source, R.id.btn_activate, "method 'onActivateClicked'");
    btnActivateView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not start two
    // activations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_resend_code, "method 'onResendClicked'");
    layoutResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.pinView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    btnActivateView.setOnClickListener(null);
    btnActivateView = null;
    layoutResendCodeView.setOnClickListener(null);
    layoutResendCodeView = null;
  }
}
