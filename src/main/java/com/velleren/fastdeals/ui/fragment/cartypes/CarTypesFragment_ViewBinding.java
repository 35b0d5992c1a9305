/*
 * Binds the three views that CarTypesFragment annotates with @BindView to their fields, and clears
 * them again on unbind.
 */
package com.velleren.fastdeals.ui.fragment.cartypes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class CarTypesFragment_ViewBinding implements Unbinder {
  private CarTypesFragment target;

  public CarTypesFragment_ViewBinding(CarTypesFragment target, View source) {
    this.target = target;

    // Each lookup finds the id in the inflated root and casts it to the field's type. The quoted
    // text names the field in the error raised when a required view is missing.
    target.agenciesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_agencies, "field 'agenciesRecycler'", RecyclerView.class);
    target.emptyTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_empty_agencies, "field 'emptyTxtView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarTypesFragment target = this.target;
    // A second unbind call throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released.
    target.agenciesRecycler = null;
    target.emptyTxtView = null;
    target.swipeRefreshLayout = null;
  }
}
