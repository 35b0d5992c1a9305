/*
 * Looks up the recycler, swipe-refresh layout and empty-state text in the inflated view and
 * assigns them to the NotificationsFragment fields. unbind clears those fields and throws if
 * called again.
 */
package com.velleren.fastdeals.ui.fragment.notification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  /**
   * No click handlers are bound here, so unbind has only fields to clear.
   */
  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.notificationsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_notifications, "field 'notificationsRecycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyNotificationsTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_empty_notification, "field 'emptyNotificationsTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsRecycler = null;
    target.swipeRefreshLayout = null;
    target.emptyNotificationsTxtView = null;
  }
}
