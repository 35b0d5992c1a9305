/*
 * Connects AboutFragment's content text field to its view in the layout when constructed, and
 * clears that reference again on unbind.
 */
package com.velleren.fastdeals.ui.fragment.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

/**
 * Binds the about content text view by id.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Throws if txtview_about_content is missing from the layout or is not a TextView; the error
    // message names the field.
    target.aboutContentTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_about_content, "field 'aboutContentTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutContentTxtView = null;
  }
}
