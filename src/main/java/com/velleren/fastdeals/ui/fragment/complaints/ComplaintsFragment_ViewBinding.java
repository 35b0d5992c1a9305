/*
 * Connects the details field and the send button of the inflated layout to the fragment, and
 * undoes both on unbind.
 */
package com.velleren.fastdeals.ui.fragment.complaints;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class ComplaintsFragment_ViewBinding implements Unbinder {
  private ComplaintsFragment target;

  private View view7f080037;

  public ComplaintsFragment_ViewBinding(final ComplaintsFragment target, View source) {
    this.target = target;

    View view;
    target.detailsEditText = Utils.findRequiredViewAsType(source, R.id.edittext_details, "field 'detailsEditText'", EditText.class);
    // The button is kept in a field so unbind can remove its listener; the debouncing listener
    // drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onSendClicked'");
    view7f080037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsEditText = null;

    // Detaching the listener stops taps from reaching the fragment after its fields are cleared.
    view7f080037.setOnClickListener(null);
    view7f080037 = null;
  }
}
