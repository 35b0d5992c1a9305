/*
 * Connects FavoritesFragment to its layout by looking up the recycler, the swipe-refresh container
 * and the empty-state text and assigning them to the fragment's fields. unbind clears them again,
 * and a second unbind call throws.
 */
package com.velleren.fastdeals.ui.fragment.favorite;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has a different type.
    target.favoritesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_favorites, "field 'favoritesRecycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyFavoritesTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_empty_favorites, "field 'emptyFavoritesTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    // Clearing target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoritesRecycler = null;
    target.swipeRefreshLayout = null;
    target.emptyFavoritesTxtView = null;
  }
}
