/*
 * Extends the add-ad binding to also assign the publish button on UpdateAdFragment. unbind clears
 * this field, then lets the parent clear the inherited ones, and throws if called a second time.
 */
package com.velleren.fastdeals.ui.fragment.updatead;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.fragment.addAd.AddAdFragment_ViewBinding;

public class UpdateAdFragment_ViewBinding extends AddAdFragment_ViewBinding {
  private UpdateAdFragment target;

  public UpdateAdFragment_ViewBinding(UpdateAdFragment target, View source) {
    // The parent binds the inherited fields first, against the same source view.
    super(target, source);

    this.target = target;

    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'publishBtn'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishBtn = null;

    super.unbind();
  }
}
