/*
 * Wires the rent request layout to RentRequestFragment: the phone field is set directly and the
 * send button calls onSendClicked. unbind clears both and fails if it is called twice.
 */
package com.velleren.fastdeals.ui.fragment.addrent_request;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

/**
 * Binds the phone field and the send button's click handler.
 */
public class RentRequestFragment_ViewBinding implements Unbinder {
  private RentRequestFragment target;

  /**
   * Kept so that unbind can remove the click listener from this same button.
   */
  private View viewSendRequest;

  public RentRequestFragment_ViewBinding(final RentRequestFragment target, View source) {
    this.target = target;

    View view;
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittext_rent_phone, "field 'phoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_rent_request, "method 'onSendClicked'");
    viewSendRequest = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come too close together, which
    // keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;

    // Removing the listener stops later taps from reaching a fragment whose views have been
    // cleared.
    viewSendRequest.setOnClickListener(null);
    viewSendRequest = null;
  }
}
