/*
 * Connects AddAdFragment's fields to the views of its inflated layout and routes clicks to its
 * handler methods. The constructor looks up each view by id under source, casts it to the field's
 * type and stores it on target. Views that take clicks get a debounced listener that forwards to a
 * target method, and they are also kept in this object's own fields. unbind may run only once: it
 * nulls every target field and then detaches those listeners. The layout must contain every id
 * used here.
 */
package com.velleren.fastdeals.ui.fragment.addAd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class AddAdFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a null value means the bindings were
   * already cleared.
   */
  private AddAdFragment target;

  /**
   * Each view with a click listener is kept here so unbind can detach it. Three of them (category,
   * back and publish) have no matching fragment field.
   */
  private View caseTypeLayoutClickView;
  private View drivingWayLayoutClickView;
  private View brandLayoutClickView;
  private View carModelLayoutClickView;
  private View engineCapacityLayoutClickView;
  private View colorLayoutClickView;
  private View regionLayoutClickView;
  private View paymentMethodLayoutClickView;
  private View categoryLayoutClickView;
  private View backClickView;
  private View publishClickView;

  /**
   * source is the root to search. Each lookup fails at bind time if the id is absent or the view
   * is of another type, and the error message carries the quoted field or method name.
   */
  public AddAdFragment_ViewBinding(final AddAdFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and the setup of its
    // listener.
    View view;
    // Each lookup is independent, so the order of these bindings does not matter. The recycler
    // views here are bound only as fields and get no click handling in this class.
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.drivingWaysRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_driving_ways, "field 'drivingWaysRecycler'", RecyclerView.class);
    target.paymentMethodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_payment_methods, "field 'paymentMethodsRecyclerView'", RecyclerView.class);
    target.caseTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_case_type, "field 'caseTypeRecyclerView'", RecyclerView.class);
    target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_color, "field 'colorRecyclerView'", RecyclerView.class);
    target.engineCapacityRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_engine_capacity, "field 'engineCapacityRecycler'", RecyclerView.class);
    // The holders for the engine capacity, driving way, payment method and case type lists are
    // RelativeLayouts. The layout must declare them with that class or the cast fails.
    target.engineCapacityRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.engine_capacity_recycler_layout, "field 'engineCapacityRecyclerLayout'", RelativeLayout.class);
    target.engineCapacitySelectionTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_engine_capacity_selection, "field 'engineCapacitySelectionTxtView'", TextView.class);
    target.sectionTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_section, "field 'sectionTxtView'", TextView.class);
    target.drivingWaySelectionTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_driving_way_selection, "field 'drivingWaySelectionTxtView'", TextView.class);
    target.paymentMethodSelection = Utils.findRequiredViewAsType(source, R.id.txtview_payment_method_selection, "field 'paymentMethodSelection'", TextView.class);
    target.colorSelectionTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_color_selection, "field 'colorSelectionTxtView'", TextView.class);
    target.caseTypeSelection = Utils.findRequiredViewAsType(source, R.id.txtview_case_type_selection, "field 'caseTypeSelection'", TextView.class);
    // Field names differ from the layout ids (toKilometersEditText binds edittext_kilometers_to),
    // so renaming either side needs the matching change in this class.
    target.yearEditText = Utils.findRequiredViewAsType(source, R.id.edittext_year, "field 'yearEditText'", EditText.class);
    target.toKilometersEditText = Utils.findRequiredViewAsType(source, R.id.edittext_kilometers_to, "field 'toKilometersEditText'", EditText.class);
    target.fromKilometersEditText = Utils.findRequiredViewAsType(source, R.id.edittext_kilometers_from, "field 'fromKilometersEditText'", EditText.class);
    target.arabicDetailsEditText = Utils.findRequiredViewAsType(source, R.id.edittext_details_ar, "field 'arabicDetailsEditText'", EditText.class);
    target.englishDetailsEditText = Utils.findRequiredViewAsType(source, R.id.edittext_details_en, "field 'englishDetailsEditText'", EditText.class);
    target.categoryItemsLayout = Utils.findRequiredViewAsType(source, R.id.layout_categoryitems, "field 'categoryItemsLayout'", RelativeLayout.class);
    target.drivingWaysRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.layout_driving_ways_recycler, "field 'drivingWaysRecyclerLayout'", RelativeLayout.class);
    target.paymentMethodaRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.payment_methods_recycler_layout, "field 'paymentMethodaRecyclerLayout'", RelativeLayout.class);
    target.caseTypeRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.layout_case_type_recycler, "field 'caseTypeRecyclerLayout'", RelativeLayout.class);
    // Fields that also take clicks use a two-step lookup. findRequiredView gets the plain view,
    // castView narrows it to LinearLayout for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.layout_case_type, "field 'caseTypeLayout' and method 'onLayoutCaseTypeClicked'");
    target.caseTypeLayout = Utils.castView(view, R.id.layout_case_type, "field 'caseTypeLayout'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    caseTypeLayoutClickView = view;
    // The debounced listener ignores extra taps that arrive before the main thread re-enables it,
    // then calls onLayoutCaseTypeClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutCaseTypeClicked(p0);
      }
    });
    // The color list holder is a RelativeLayout and the price is an EditText; both are fields
    // only, with no click handling here.
    target.colorRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.layout_color_recycler, "field 'colorRecyclerLayout'", RelativeLayout.class);
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.edittext_price, "field 'priceEditText'", EditText.class);
    target.carTypeTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_car_type, "field 'carTypeTxtView'", TextView.class);
    target.selectedRegionTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_region_selection, "field 'selectedRegionTxtView'", TextView.class);
    target.regionSelectionEditText = Utils.findRequiredViewAsType(source, R.id.edittext_region_selection, "field 'regionSelectionEditText'", EditText.class);
    target.carTypeRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_type_recycler, "field 'carTypeRecyclerLayout'", RelativeLayout.class);
    target.carTypeRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_car_type, "field 'carTypeRecycler'", RecyclerView.class);
    // The two title boxes and the phone TextView are plain fields; their lookups fail if the
    // layout ids are renamed.
    target.arabicTitleEditText = Utils.findRequiredViewAsType(source, R.id.edittext_title_arabic, "field 'arabicTitleEditText'", EditText.class);
    target.englishTitleEditText = Utils.findRequiredViewAsType(source, R.id.edittext_title_english, "field 'englishTitleEditText'", EditText.class);
    target.phoneTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_phone, "field 'phoneTxtView'", TextView.class);
    // Uses the same pattern as the case type row: a LinearLayout field plus a debounced click that
    // forwards to onDrivingWaysClicked.
    view = Utils.findRequiredView(source, R.id.layout_driving_way, "field 'drivingWayLayout' and method 'onDrivingWaysClicked'");
    target.drivingWayLayout = Utils.castView(view, R.id.layout_driving_way, "field 'drivingWayLayout'", LinearLayout.class);
    drivingWayLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrivingWaysClicked(p0);
      }
    });
    // Separator lines are bound as plain View with no cast, so any view class in the layout works
    // for them.
    target.drivingWaySeparatorView = Utils.findRequiredView(source, R.id.separator_driving_way, "field 'drivingWaySeparatorView'");
    target.brandSeparatorView = Utils.findRequiredView(source, R.id.view_brand_separator, "field 'brandSeparatorView'");
    target.brandRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_brand, "field 'brandRecycler'", RecyclerView.class);
    // brandRecyclerLayout is also an uncast View, unlike the RelativeLayout holders of the other
    // lists.
    target.brandRecyclerLayout = Utils.findRequiredView(source, R.id.brand_recycler_layout, "field 'brandRecyclerLayout'");
    view = Utils.findRequiredView(source, R.id.layout_brand, "field 'brandLayout' and method 'onBrandRootClicked'");
    // brandLayout takes the found view as it is, without castView, since its field accepts a plain
    // View. Its clicks still go to onBrandRootClicked.
    target.brandLayout = view;
    brandLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrandRootClicked(p0);
      }
    });
    // Car model row: a LinearLayout field, with clicks forwarded to onCarModelClicked.
    view = Utils.findRequiredView(source, R.id.layout_car_model, "field 'carModelLayout' and method 'onCarModelClicked'");
    target.carModelLayout = Utils.castView(view, R.id.layout_car_model, "field 'carModelLayout'", LinearLayout.class);
    carModelLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarModelClicked(p0);
      }
    });
    target.carTypeSeparatorView = Utils.findRequiredView(source, R.id.car_type_separator, "field 'carTypeSeparatorView'");
    // The engine capacity row follows the same pattern and forwards to
    // onEngineCapacityLayoutClicked.
    view = Utils.findRequiredView(source, R.id.layout_engine_capacity, "field 'engineCapacityLayout' and method 'onEngineCapacityLayoutClicked'");
    target.engineCapacityLayout = Utils.castView(view, R.id.layout_engine_capacity, "field 'engineCapacityLayout'", LinearLayout.class);
    engineCapacityLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEngineCapacityLayoutClicked(p0);
      }
    });
    target.capacitySeparatorView = Utils.findRequiredView(source, R.id.view_capacity_separator, "field 'capacitySeparatorView'");
    target.caseTypeSeparatorView = Utils.findRequiredView(source, R.id.casetype_separator, "field 'caseTypeSeparatorView'");
    // Color row, with clicks forwarded to onColorClicked.
    view = Utils.findRequiredView(source, R.id.layout_color, "field 'colorLayout' and method 'onColorClicked'");
    target.colorLayout = Utils.castView(view, R.id.layout_color, "field 'colorLayout'", LinearLayout.class);
    colorLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClicked(p0);
      }
    });
    target.colorSeparatorView = Utils.findRequiredView(source, R.id.layout_color_separator, "field 'colorSeparatorView'");
    // The year title, the kilometres label and the brand selection text are TextViews with no
    // click handling. kilometersDataLayout is a RelativeLayout.
    target.yearTitleTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_year_title, "field 'yearTitleTxtView'", TextView.class);
    target.kilometersTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_kilometers, "field 'kilometersTxtView'", TextView.class);
    target.brandSelectionTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_brand_selection, "field 'brandSelectionTxtView'", TextView.class);
    target.kilometersDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_kilometers_data, "field 'kilometersDataLayout'", RelativeLayout.class);
    target.imagesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'imagesRecycler'", RecyclerView.class);
    // The region row forwards to onRegionClicked. Its list holder, bound next, is a LinearLayout,
    // unlike the RelativeLayout holders above.
    view = Utils.findRequiredView(source, R.id.layout_region, "field 'regionLayout' and method 'onRegionClicked'");
    target.regionLayout = Utils.castView(view, R.id.layout_region, "field 'regionLayout'", LinearLayout.class);
    regionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegionClicked(p0);
      }
    });
    target.regionsRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.region_recycler_layout, "field 'regionsRecyclerLayout'", LinearLayout.class);
    target.regionsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_regions, "field 'regionsRecycler'", RecyclerView.class);
    // The payment method row forwards its clicks to onPaymentMethodLayoutClicked.
    view = Utils.findRequiredView(source, R.id.layout_payment_method, "field 'paymentMethodLayout' and method 'onPaymentMethodLayoutClicked'");
    target.paymentMethodLayout = Utils.castView(view, R.id.layout_payment_method, "field 'paymentMethodLayout'", LinearLayout.class);
    paymentMethodLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentMethodLayoutClicked(p0);
      }
    });
    // paymentMethodSepView is an uncast View like the other separators.
    target.paymentMethodSepView = Utils.findRequiredView(source, R.id.view_paymentmethod_sep, "field 'paymentMethodSepView'");
    // contentScrollView must be a ScrollView in the layout or the cast fails.
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'contentScrollView'", ScrollView.class);
    // The next three views are looked up only for their clicks. No fragment field receives them,
    // so each description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_category, "method 'onCategoryLayoutClicked'");
    categoryLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryLayoutClicked(p0);
      }
    });
    // Clicks on the back icon go to onBackClicked. Its type is never checked, since it is stored
    // only as a View.
    view = Utils.findRequiredView(source, R.id.imgview_back, "method 'onBackClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    // Clicks on the publish button go to onPublishClicked. Debouncing keeps a quick double tap
    // from calling it twice before the listener is re-enabled.
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onPublishClicked'");
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before the field is cleared, so the rest of the method can still
    // write through it.
    AddAdFragment target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as spent before any field is touched.
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without holding
    // on to the old views.
    target.categoriesRecyclerView = null;
    target.drivingWaysRecycler = null;
    target.paymentMethodsRecyclerView = null;
    target.caseTypeRecyclerView = null;
    target.colorRecyclerView = null;
    target.engineCapacityRecycler = null;
    target.engineCapacityRecyclerLayout = null;
    target.engineCapacitySelectionTxtView = null;
    target.sectionTxtView = null;
    target.drivingWaySelectionTxtView = null;
    target.paymentMethodSelection = null;
    target.colorSelectionTxtView = null;
    target.caseTypeSelection = null;
    target.yearEditText = null;
    target.toKilometersEditText = null;
    target.fromKilometersEditText = null;
    target.arabicDetailsEditText = null;
    target.englishDetailsEditText = null;
    target.categoryItemsLayout = null;
    target.drivingWaysRecyclerLayout = null;
    target.paymentMethodaRecyclerLayout = null;
    target.caseTypeRecyclerLayout = null;
    target.caseTypeLayout = null;
    target.colorRecyclerLayout = null;
    target.priceEditText = null;
    target.carTypeTxtView = null;
    target.selectedRegionTxtView = null;
    target.regionSelectionEditText = null;
    target.carTypeRecyclerLayout = null;
    target.carTypeRecycler = null;
    target.arabicTitleEditText = null;
    target.englishTitleEditText = null;
    target.phoneTxtView = null;
    target.drivingWayLayout = null;
    target.drivingWaySeparatorView = null;
    target.brandSeparatorView = null;
    target.brandRecycler = null;
    target.brandRecyclerLayout = null;
    target.brandLayout = null;
    target.carModelLayout = null;
    target.carTypeSeparatorView = null;
    target.engineCapacityLayout = null;
    target.capacitySeparatorView = null;
    target.caseTypeSeparatorView = null;
    target.colorLayout = null;
    target.colorSeparatorView = null;
    target.yearTitleTxtView = null;
    target.kilometersTxtView = null;
    target.brandSelectionTxtView = null;
    target.kilometersDataLayout = null;
    target.imagesRecycler = null;
    target.regionLayout = null;
    target.regionsRecyclerLayout = null;
    target.regionsRecycler = null;
    target.paymentMethodLayout = null;
    target.paymentMethodSepView = null;
    target.contentScrollView = null;

    // Each listener is removed before its holder is nulled. The listeners capture target, so
    // leaving them on the views would keep the fragment reachable from the old layout.
    caseTypeLayoutClickView.setOnClickListener(null);
    caseTypeLayoutClickView = null;
    drivingWayLayoutClickView.setOnClickListener(null);
    drivingWayLayoutClickView = null;
    brandLayoutClickView.setOnClickListener(null);
    brandLayoutClickView = null;
    carModelLayoutClickView.setOnClickListener(null);
    carModelLayoutClickView = null;
    engineCapacityLayoutClickView.setOnClickListener(null);
    engineCapacityLayoutClickView = null;
    colorLayoutClickView.setOnClickListener(null);
    colorLayoutClickView = null;
    regionLayoutClickView.setOnClickListener(null);
    regionLayoutClickView = null;
    paymentMethodLayoutClickView.setOnClickListener(null);
    paymentMethodLayoutClickView = null;
    categoryLayoutClickView.setOnClickListener(null);
    categoryLayoutClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    // After this the binding holds no views and no target, so a new view needs a new binding.
    publishClickView.setOnClickListener(null);
    publishClickView = null;
  }
}
