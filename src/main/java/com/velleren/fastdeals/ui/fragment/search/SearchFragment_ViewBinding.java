/*
 * Looks up the results RecyclerView in the inflated layout and assigns it to SearchFragment's
 * field. unbind clears the target so a second call throws instead of running twice.
 */
package com.velleren.fastdeals.ui.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.searchResultsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_search_results, "field 'searchResultsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultsRecycler = null;
  }
}
