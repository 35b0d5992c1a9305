/*
 * Finds the agency list, its empty-state text, and the swipe-refresh layout in the inflated view
 * and assigns them to the fragment's fields. It fails immediately if any id is missing or has
 * another type. unbind clears all three fields and the stored target, so it can be called only
 * once.
 */
package com.velleren.fastdeals.ui.fragment.agencies;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class AgenciesFragment_ViewBinding implements Unbinder {
  private AgenciesFragment target;

  public AgenciesFragment_ViewBinding(AgenciesFragment target, View source) {
    this.target = target;

    target.showRoomRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_showrooms, "field 'showRoomRecycler'", RecyclerView.class);
    target.emptyAgenciesTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_empty_agencies, "field 'emptyAgenciesTxtView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgenciesFragment target = this.target;
    // A second call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showRoomRecycler = null;
    target.emptyAgenciesTxtView = null;
    target.swipeRefreshLayout = null;
  }
}
