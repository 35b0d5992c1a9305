/*
 * Connects ContactUsFragment to its inflated layout. The constructor looks up the four text views,
 * assigns them to the fragment's fields, and attaches click listeners that forward taps on the
 * three social icons to the fragment's handlers. unbind reverses this by clearing the fields and
 * detaching the listeners; a binding can be unbound only once.
 */
package com.velleren.fastdeals.ui.fragment.contact_us;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * The three view fields keep the clickable icons so that unbind can remove their listeners
   * later.
   */
  private View view7f0800af;

  private View view7f0800c0;

  private View view7f0800b2;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has a different type.
    target.phoneTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_phone, "field 'phoneTxtView'", TextView.class);
    target.locationTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_location, "field 'locationTxtView'", TextView.class);
    target.emailTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_email, "field 'emailTxtView'", TextView.class);
    target.websiteTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_web_site, "field 'websiteTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgview_facebook, "method 'onFaceBookClicked'");
    view7f0800af = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFaceBookClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_twitter, "method 'onTwitterClicked'");
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTwitterClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_instagram, "method 'onInstagramClicked'");
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInstagramClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // Clearing target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTxtView = null;
    target.locationTxtView = null;
    target.emailTxtView = null;
    target.websiteTxtView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references the fragment.
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
  }
}
