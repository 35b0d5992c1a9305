/*
 * Wires an AdMessagesFragment to its layout. The constructor looks up the required list and text
 * field and sends send-button taps to onSendClicked through a debouncing listener, keeping the
 * button so that unbind can detach it later. unbind clears the fragment's view fields and the
 * listener, and it may run only once.
 */
package com.velleren.fastdeals.ui.fragment.admessages;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

/**
 * Binds the messages list, the message field and the send button's click handler.
 */
public class AdMessagesFragment_ViewBinding implements Unbinder {
  private AdMessagesFragment target;

  private View viewSendMessage;

  public AdMessagesFragment_ViewBinding(final AdMessagesFragment target, View source) {
    this.target = target;

    View view;
    target.adMessagesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_ad_messages, "field 'adMessagesRecycler'", RecyclerView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.edittext_message, "field 'messageEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_message, "method 'onSendClicked'");
    viewSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdMessagesFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adMessagesRecycler = null;
    target.messageEditText = null;

    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
  }
}
