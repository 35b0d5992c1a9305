/*
 * Finds the recycler and swipe-refresh views in the inflated layout and assigns them to the
 * fragment, failing at once if either id is missing or has another type. unbind nulls them again
 * and can run only once.
 */
package com.velleren.fastdeals.ui.fragment.admymessages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class MyMessagesAdsFragment_ViewBinding implements Unbinder {
  private MyMessagesAdsFragment target;

  public MyMessagesAdsFragment_ViewBinding(MyMessagesAdsFragment target, View source) {
    this.target = target;

    target.myAdMessagesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_myad_messages, "field 'myAdMessagesRecycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMessagesAdsFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAdMessagesRecycler = null;
    target.swipeRefreshLayout = null;
  }
}
