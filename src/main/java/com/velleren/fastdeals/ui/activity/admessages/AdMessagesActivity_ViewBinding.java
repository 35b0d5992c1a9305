/*
 * Binds the layout's toolbar view into AdMessagesActivity's toolbar field and clears that field
 * again on unbind.
 */
package com.velleren.fastdeals.ui.activity.admessages;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class AdMessagesActivity_ViewBinding implements Unbinder {
  private AdMessagesActivity target;

  @UiThread
  public AdMessagesActivity_ViewBinding(AdMessagesActivity target) {
    // The one-argument form searches the whole window decor view for the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdMessagesActivity_ViewBinding(AdMessagesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdMessagesActivity target = this.target;
    // unbind may run once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
