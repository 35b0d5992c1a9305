/*
 * Connects an ItemDetailsFragment to the views of its layout through Butter Knife. The constructor
 * looks up each view by resource id and stores it in the matching fragment field. It also attaches
 * click listeners that forward taps to the fragment's handler methods. Views that carry a listener
 * are also kept in this object's own fields, because unbind needs them to detach those listeners.
 * A binding is created once per view hierarchy and unbound exactly once, after which the
 * fragment's view fields are null again.
 */
package com.velleren.fastdeals.ui.fragment.itemdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Implements Unbinder so the fragment can release every view reference in one call when its view
 * goes away.
 */
public class ItemDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ItemDetailsFragment target;

  /**
   * One field like this exists for each view that gets a click handler, eight in all, kept only so
   * unbind can remove that listener.
   */
  private View view7f0801ee;

  private View view7f0800b1;

  private View view7f0801b1;

  private View view7f080148;

  private View view7f0801e9;

  private View view7f0801f1;

  private View view7f0801bc;

  private View view7f080032;

  /**
   * Every lookup throws an IllegalStateException carrying the quoted description when the id is
   * absent from source or the view has the wrong class. A layout change that drops or retypes one
   * of these views therefore fails here at bind time, not later with a null field. target is final
   * because the anonymous listeners below capture it.
   */
  public ItemDetailsFragment_ViewBinding(final ItemDetailsFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener; its value is copied to a field
    // before the next lookup overwrites it.
    View view;
    target.drivingMethodTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_driving_method, "field 'drivingMethodTxtView'", TextView.class);
    target.yearTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_year, "field 'yearTxtView'", TextView.class);
    target.paymentMethodTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_payment_method, "field 'paymentMethodTxtView'", TextView.class);
    target.statusTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_status, "field 'statusTxtView'", TextView.class);
    target.colorTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_color, "field 'colorTxtView'", TextView.class);
    target.kilometersTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_kilometers, "field 'kilometersTxtView'", TextView.class);
    target.modelTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_model, "field 'modelTxtView'", TextView.class);
    target.agoTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_ago, "field 'agoTxtView'", TextView.class);
    target.priceTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_price, "field 'priceTxtView'", TextView.class);
    target.requestProposalLayout = Utils.findRequiredViewAsType(source, R.id.layout_request_proposal, "field 'requestProposalLayout'", RelativeLayout.class);
    target.actionsLayout = Utils.findRequiredViewAsType(source, R.id.layout_actions, "field 'actionsLayout'", LinearLayout.class);
    target.brandLayout = Utils.findRequiredViewAsType(source, R.id.layout_brand, "field 'brandLayout'", LinearLayout.class);
    target.brandTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_brand, "field 'brandTxtView'", TextView.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.layout_conversation, "field 'conversationLayout'", LinearLayout.class);
    // updateTxtView needs both a field and a click handler, so the view is found once untyped,
    // cast into the field, then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txtview_update, "field 'updateTxtView' and method 'onUpdateClicked'");
    target.updateTxtView = Utils.castView(view, R.id.txtview_update, "field 'updateTxtView'", TextView.class);
    view7f0801ee = view;
    // DebouncingOnClickListener ignores clicks until its pending re-enable runs on the main
    // thread, and that state is shared by all such listeners. A fast double tap, or taps on two of
    // these views, therefore triggers only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClicked(p0);
      }
    });
    target.updateDeleteLayout = Utils.findRequiredViewAsType(source, R.id.layout_update_delete, "field 'updateDeleteLayout'", RelativeLayout.class);
    target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'titleTxtView'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'titleLayout'", LinearLayout.class);
    target.descriptionTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_description, "field 'descriptionTxtView'", TextView.class);
    target.viewsNumTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_views_num, "field 'viewsNumTxtView'", TextView.class);
    target.drivingMethodLayout = Utils.findRequiredViewAsType(source, R.id.layout_driving_method, "field 'drivingMethodLayout'", LinearLayout.class);
    target.yearLayout = Utils.findRequiredViewAsType(source, R.id.layout_year, "field 'yearLayout'", LinearLayout.class);
    target.paymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.layout_payment_method, "field 'paymentMethodLayout'", LinearLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'statusLayout'", LinearLayout.class);
    target.colorLayout = Utils.findRequiredViewAsType(source, R.id.layout_color, "field 'colorLayout'", LinearLayout.class);
    target.kilometersLayout = Utils.findRequiredViewAsType(source, R.id.layout_kilometers, "field 'kilometersLayout'", LinearLayout.class);
    // Like the update view, favoriteImgView is both a bound field and a click source, here cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.imgview_favorite, "field 'favoriteImgView' and method 'onFavoriteClicked'");
    target.favoriteImgView = Utils.castView(view, R.id.imgview_favorite, "field 'favoriteImgView'", ImageView.class);
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked(p0);
      }
    });
    target.adOwnerTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_ad_owner, "field 'adOwnerTxtView'", TextView.class);
    target.engineCapacityLayout = Utils.findRequiredViewAsType(source, R.id.layout_engine_capacity, "field 'engineCapacityLayout'", LinearLayout.class);
    target.engineCapacityTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_engine_capacity, "field 'engineCapacityTxtView'", TextView.class);
    target.itemsSlider = Utils.findRequiredViewAsType(source, R.id.items_slider, "field 'itemsSlider'", SliderView.class);
    // The call, proposal, message, WhatsApp, delete and live-conversation views have no fragment
    // field. They are looked up only to attach handlers, and the view fields are this binding's
    // sole references to them.
    view = Utils.findRequiredView(source, R.id.txtview_call, "method 'onCallClicked'");
    view7f0801b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.request_proposal, "method 'onRequestProposalClicked'");
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestProposalClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtview_sendmessage, "method 'onSendSMSClicked'");
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendSMSClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtview_whatsapp, "method 'onWhatsAppClicked'");
    view7f0801f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsAppClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtview_delete, "method 'onDeleteClicked'");
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked(p0);
      }
    });
    // Any new handler here also needs its own view field and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.btn_live_conversation, "method 'onLiveConversationClicked'");
    view7f080032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveConversationClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor so the fragment holds no views after its view hierarchy is destroyed.
   */
  @Override
  public void unbind() {
    ItemDetailsFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned; a field added there must also be cleared
    // here, or the fragment keeps a stale view.
    target.drivingMethodTxtView = null;
    target.yearTxtView = null;
    target.paymentMethodTxtView = null;
    target.statusTxtView = null;
    target.colorTxtView = null;
    target.kilometersTxtView = null;
    target.modelTxtView = null;
    target.agoTxtView = null;
    target.priceTxtView = null;
    target.requestProposalLayout = null;
    target.actionsLayout = null;
    target.brandLayout = null;
    target.brandTxtView = null;
    target.conversationLayout = null;
    target.updateTxtView = null;
    target.updateDeleteLayout = null;
    target.titleTxtView = null;
    target.titleLayout = null;
    target.descriptionTxtView = null;
    target.viewsNumTxtView = null;
    target.drivingMethodLayout = null;
    target.yearLayout = null;
    target.paymentMethodLayout = null;
    target.statusLayout = null;
    target.colorLayout = null;
    target.kilometersLayout = null;
    target.favoriteImgView = null;
    target.adOwnerTxtView = null;
    target.engineCapacityLayout = null;
    target.engineCapacityTxtView = null;
    target.itemsSlider = null;

    // Each listener captured the fragment, so removing it from its view breaks that link before
    // the stored reference is dropped.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0801b1.setOnClickListener(null);
    view7f0801b1 = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f080032.setOnClickListener(null);
    view7f080032 = null;
  }
}
