/*
 * Looks up the swipe layout, the ads list and the empty-ads label by id and assigns them to the
 * fragment's fields. unbind clears them so the fragment holds no views after teardown. The lookup
 * helper fails when an id is missing from the layout, and a second unbind throws.
 */
package com.velleren.fastdeals.ui.fragment.myads;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class MyAdsFragment_ViewBinding implements Unbinder {
  private MyAdsFragment target;

  public MyAdsFragment_ViewBinding(MyAdsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.myAdsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_myads, "field 'myAdsRecycler'", RecyclerView.class);
    target.emptyAdsTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_empty_ads, "field 'emptyAdsTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAdsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.myAdsRecycler = null;
    target.emptyAdsTxtView = null;
  }
}
