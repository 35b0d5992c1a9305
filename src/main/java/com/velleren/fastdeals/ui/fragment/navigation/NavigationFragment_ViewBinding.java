/*
 * Assigns the NavigationFragment view fields from the inflated layout using ButterKnife helpers.
 * It wires the login and register buttons to onLoginClicked and onRegisterClicked through
 * debouncing click listeners. unbind reverses this by nulling the fragment fields and removing
 * both listeners, and it may run only once.
 */
package com.velleren.fastdeals.ui.fragment.navigation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  /**
   * Keeps the login button so unbind can detach its click listener.
   */
  private View view2131230771;

  /**
   * Keeps the register button so unbind can detach its click listener.
   */
  private View view2131230773;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail if a view is missing, and their descriptions name the field
    // and method in the error.
    target.sidemenuRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_sidemenu, "field 'sidemenuRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginTxtView' and method 'onLoginClicked'");
    target.loginTxtView = Utils.castView(view, R.id.btn_login, "field 'loginTxtView'", TextView.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerTxtView' and method 'onRegisterClicked'");
    target.registerTxtView = Utils.castView(view, R.id.btn_register, "field 'registerTxtView'", TextView.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegisterClicked(clicked);
      }
    });
    target.phoneTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_phone, "field 'phoneTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    // target doubles as the unbound marker: it is nulled on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sidemenuRecycler = null;
    target.loginTxtView = null;
    target.registerTxtView = null;
    target.phoneTxtView = null;

    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
