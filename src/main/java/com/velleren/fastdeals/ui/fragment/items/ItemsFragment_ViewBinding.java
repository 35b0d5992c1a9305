/*
 * Finds the three views of ItemsFragment by id in the inflated layout and clears them again. The
 * constructor fails if a view is missing or has another type. unbind nulls the fields, and it can
 * run only once, because a second call finds the target cleared and throws.
 */
package com.velleren.fastdeals.ui.fragment.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class ItemsFragment_ViewBinding implements Unbinder {
  private ItemsFragment target;

  public ItemsFragment_ViewBinding(ItemsFragment target, View source) {
    this.target = target;

    target.itemsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_items, "field 'itemsRecycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyAdsTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_empty_ads, "field 'emptyAdsTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsRecycler = null;
    target.swipeRefreshLayout = null;
    target.emptyAdsTxtView = null;
  }
}
