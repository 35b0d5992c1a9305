/*
 * Connects HomeFragment to its inflated layout: the constructor finds each view by id, casts it
 * and stores it in the fragment's field, then routes clicks on the country text field to
 * onCountryClicked. unbind reverses this by nulling those fields and removing the click listener,
 * and it can succeed only once per binding.
 */
package com.velleren.fastdeals.ui.fragment.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;
import com.smarteist.autoimageslider.SliderView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the country text field so that unbind can remove its click listener.
   */
  private View view7f08006f;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type; the
    // description string names the field in that error.
    target.adsSlider = Utils.findRequiredViewAsType(source, R.id.ads_slider, "field 'adsSlider'", SliderView.class);
    target.linksRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_links, "field 'linksRecycler'", RecyclerView.class);
    target.categoriesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'categoriesRecycler'", RecyclerView.class);
    target.recyclerView_countries = Utils.findRequiredViewAsType(source, R.id.recycler_countries, "field 'recyclerView_countries'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edittxt_country, "field 'countryEditText' and method 'onCountryClicked'");
    target.countryEditText = Utils.castView(view, R.id.edittxt_country, "field 'countryEditText'", EditText.class);
    view7f08006f = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // it calls onCountryClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCountryClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsSlider = null;
    target.linksRecycler = null;
    target.categoriesRecycler = null;
    target.recyclerView_countries = null;
    target.countryEditText = null;

    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
