/*
 * Builds and runs a filter dialog for searching ads. On creation it inflates the layout, wires
 * collapsible sections that each hold a RecyclerView, and makes one lookup request for the current
 * locale and country whose result fills all seven adapters. The adapters report picks back through
 * the listener interfaces the dialog implements; each callback stores the chosen item in a
 * selected* field, shows its label and collapses its section. The picked category decides, through
 * setCarsItemsVisibility, which extra filter rows are shown. The search button turns the stored
 * picks and text inputs into a SearchRequest, runs it off the main thread, flattens the returned
 * lists and hands them to the SearchListener before closing.
 */
package com.velleren.fastdeals.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.CarModel;
import com.velleren.fastdeals.network.models.CaseType;
import com.velleren.fastdeals.network.models.Category;
import com.velleren.fastdeals.network.models.DrivingWay;
import com.velleren.fastdeals.network.models.EngineCapacity;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.LookupColor;
import com.velleren.fastdeals.network.models.LookupResponse;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.network.models.PaymentMethod;
import com.velleren.fastdeals.network.models.SearchRequest;
import com.velleren.fastdeals.network.models.SearchResultsResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.adapter.recycler.CarTypeRecyclerAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.CaseTypeAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.ColorAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.DrivingWayAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.EngineCapacityRecyclerAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.PaymentMethodAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.SectionAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CarTypeSelectionListener;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CaseTypeListener;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.DrivingWayListener;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.EngineCapacityListener;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.dialog.listeners.ColorSelectionListener;
import com.velleren.fastdeals.ui.dialog.listeners.PaymentMethodListener;
import com.velleren.fastdeals.ui.dialog.listeners.SelectionListener;
import com.velleren.fastdeals.ui.listeners.SearchListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single listener for every picker adapter, so all selection state lives in the fields
 * below rather than in the adapters.
 */
public class SearchDialog extends Dialog implements SelectionListener, ColorSelectionListener, PaymentMethodListener, CarTypeSelectionListener, EngineCapacityListener, DrivingWayListener, CaseTypeListener {

    /**
     * Kept apart from getContext() and used for string resources and toasts inside the Rx
     * callbacks, where this refers to the anonymous Observer.
     */
    private Context context;
    private RecyclerView colorsRecycler;
    private SectionAdapter sectionAdapter;
    private RecyclerView sectionsRecycler;
    private RecyclerView paymentMethodsRecycler;
    private TextView selectedSectionTxtView;
    private TextView selectedColorTxtView;
    private TextView selectedPaymentMethodTxtView;
    private PaymentMethodAdapter paymentAdapter;
    private ColorAdapter colorAdapter;
    /**
     * May be null; the search button then does nothing, so no request is ever sent.
     */
    private SearchListener listener;
    private RecyclerView carTypesRecycler;
    private RecyclerView engineCapacityRecycler;
    private CarTypeRecyclerAdapter carTypeAdapter;
    private TextView carTypeSelectionTxtView;
    private EngineCapacityRecyclerAdapter engineCapacityRecyclerAdapter;
    private EditText priceFromEditText;
    private EditText priceToEditText;
    private TextView selectedEngineCapacityTxtView;
    private TextView searchBtn;
    private EditText titleEditText;
    private RecyclerView drivingWayRecycler;
    private TextView selectedDrivingWayTxtView;
    private DrivingWayAdapter drivingWayAdapter;
    private RecyclerView caseTypeRecycler;
    private TextView selectedCaseTypeTxtView;
    private CaseTypeAdapter caseTypeAdapter;
    private RelativeLayout expandableCarType;
    private ProgressDialog progressDialog;

    private RelativeLayout paymentMethodsLayout;
    private RelativeLayout colorsLayout;
    private RelativeLayout carTypeExpandable;
    private RelativeLayout caseTypeExpandable;
    private RelativeLayout expandableColorLayout;
    private RelativeLayout expandablePaymentMethod;
    private RelativeLayout expandableSectionLayout;
    private RelativeLayout departmentLayout;
    private RelativeLayout drivingWayExpandable;
    private RelativeLayout enginecapacityExpandable;
    private RelativeLayout drivingWayLayout;
    private RelativeLayout caseTypeLayout;
    private TextView departmentTxtView;
    private TextView priceTxtView;
    private RelativeLayout priceLayout;
    private RelativeLayout enginecapacityLayout;
    /**
     * Assigned in onCreate, so it is null until the dialog has been created and shown.
     */
    private ApiHelper apiHelper;
    /**
     * Read once in the constructor and sent with the lookup request, so the lists come back
     * localised for the locale at construction time.
     */
    private String language;
    /**
     * Each selected* field holds the current pick for one filter; null means no filter, and
     * searchAd turns null into an empty id string.
     */
    private CarModel selectedCarModel;
    private PaymentMethod selectedPaymentMethod;
    private EngineCapacity selectedEngineCapacity;
    private LookupColor selectedLookupColor;
    private DrivingWay selectedDrivingWay;
    private CaseType selectedCaseType;
    private MainCategory selectedCategory;
    /**
     * Starts empty and is handed to SectionAdapter only to give it an initial list; the lookup
     * result is passed to the adapter through setItemList.
     */
    private List<Category> categoryList;
    /**
     * Separators between filter rows, shown and hidden together with their rows by
     * setCarsItemsVisibility.
     */
    View drivingWaySeparator;
    View paymentSeparator;
    View engineCapacitySeparator;
    View colorSeparator;
    View caseTypeSeparator;
    View carTypeSeparator;

    /**
     * Only stores the collaborators; the views are not available until onCreate calls
     * setContentView.
     */
    public SearchDialog(Context context, SearchListener listener) {
        super(context);
        this.context = context;
        // A transparent window background leaves the layout's own drawing as the only visible
        // frame of the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        language = Util.getLocale(context);
        this.listener = listener;
    }

    /**
     * The order matters: findViewById needs the content view set first, and the adapters are
     * attached before the lookup request so its callback can fill them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);
        // Shared API helper used both for the lookup here and for searchAd.
        apiHelper = AppApiHelper.getInstance();
        carTypeSeparator = findViewById(R.id.sep_car_type);
        caseTypeSeparator = findViewById(R.id.view_casetype);
        colorSeparator = findViewById(R.id.view_color_sep);
        engineCapacitySeparator = findViewById(R.id.enginecapacity_sep);
        paymentSeparator = findViewById(R.id.payment_sep);
        drivingWaySeparator = findViewById(R.id.drivingway_sep);

        priceTxtView = findViewById(R.id.txtview_price);
        priceLayout = findViewById(R.id.layout_price);

        // Shown when a search starts and dismissed on every search outcome that reaches the
        // Observer.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(context.getString(R.string.please_wait));
        titleEditText = findViewById(R.id.edittext_search_text);
        selectedDrivingWayTxtView = findViewById(R.id.txtview_selected_driving_way);
        drivingWayRecycler = findViewById(R.id.recycler_driving_way);
        drivingWayExpandable = findViewById(R.id.expandable_driving_way_layout);
        drivingWayLayout = findViewById(R.id.layout_driving_way);
        selectedCaseTypeTxtView = findViewById(R.id.txtview_selected_case_type);
        caseTypeRecycler = findViewById(R.id.recycler_casetypes);
        caseTypeExpandable = findViewById(R.id.expandable_casetype_layout);
        caseTypeLayout = findViewById(R.id.layout_case_type_expandable);
        departmentTxtView = findViewById(R.id.txtview_department);
        carTypeSelectionTxtView = findViewById(R.id.txtview_selected_car_type);
        carTypeExpandable = findViewById(R.id.expandable_cartype_layout);
        expandableCarType = findViewById(R.id.layout_car_type_expandable);
        expandableSectionLayout = findViewById(R.id.expandable_section_layout);
        expandableColorLayout = findViewById(R.id.expandable_color_layout);
        expandablePaymentMethod = findViewById(R.id.expandable_payment_method_layout);
        colorsLayout = findViewById(R.id.layout_color);
        departmentLayout = findViewById(R.id.layout_department);
        paymentMethodsLayout = findViewById(R.id.layout_payment_method);
        sectionsRecycler = findViewById(R.id.recycler_sections);
        colorsRecycler = findViewById(R.id.recycler_colors);
        paymentMethodsRecycler = findViewById(R.id.recycler_payment_methods);
        carTypesRecycler = findViewById(R.id.recycler_cartypes);
        // Adapters start with empty lists so each RecyclerView has an adapter at once; real items
        // arrive in the lookup onNext.
        carTypeAdapter = new CarTypeRecyclerAdapter(context, new ArrayList<>(), this);
        carTypesRecycler.setLayoutManager(new LinearLayoutManager(context));
        carTypesRecycler.setAdapter(carTypeAdapter);
        selectedSectionTxtView = findViewById(R.id.txtview_selected_category);
        selectedPaymentMethodTxtView = findViewById(R.id.txtview_selected_payment_method);
        selectedColorTxtView = findViewById(R.id.txtview_selected_color);
        priceFromEditText = findViewById(R.id.edittext_price_from);
        priceToEditText = findViewById(R.id.edittext_price_to);
        drivingWayLayout = findViewById(R.id.layout_driving_way);
        engineCapacityRecyclerAdapter = new EngineCapacityRecyclerAdapter(context, new ArrayList<>(), this);
        enginecapacityExpandable = findViewById(R.id.expandable_engine_capacity_layout);
        engineCapacityRecycler = findViewById(R.id.recycler_engine_capacity);
        engineCapacityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        engineCapacityRecycler.setAdapter(engineCapacityRecyclerAdapter);
        selectedEngineCapacityTxtView = findViewById(R.id.txtview_selected_engine_capacity);
        enginecapacityLayout = findViewById(R.id.layout_engine_capacity);
        // Tapping a header row toggles its panel between VISIBLE and GONE; GONE also removes the
        // panel from the layout, so the rows below move up. The same pattern repeats for every
        // section below.
        enginecapacityLayout.setOnClickListener(v -> {
            if (enginecapacityExpandable.getVisibility() == View.VISIBLE) {
                enginecapacityExpandable.setVisibility(View.GONE);
            } else {
                enginecapacityExpandable.setVisibility(View.VISIBLE);
            }
        });
        drivingWayLayout.setOnClickListener(v -> {
            if (drivingWayExpandable.getVisibility() == View.VISIBLE) {
                drivingWayExpandable.setVisibility(View.GONE);
            } else {
                drivingWayExpandable.setVisibility(View.VISIBLE);
            }
        });

        // Case types, driving ways, sections, payment methods and colors follow the same
        // empty-adapter-then-fill pattern as car types.
        caseTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        caseTypeAdapter = new CaseTypeAdapter(getContext(), new ArrayList<>(), this);
        caseTypeRecycler.setAdapter(caseTypeAdapter);

        drivingWayRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        drivingWayAdapter = new DrivingWayAdapter(getContext(), new ArrayList<>(), this);
        drivingWayRecycler.setAdapter(drivingWayAdapter);

        sectionsRecycler.setLayoutManager(new LinearLayoutManager(context));
        categoryList = new ArrayList<>();
        sectionAdapter = new SectionAdapter(context, categoryList, this);
        sectionsRecycler.setAdapter(sectionAdapter);
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();

        paymentAdapter = new PaymentMethodAdapter(context, paymentMethods, this);
        paymentMethodsRecycler.setLayoutManager(new LinearLayoutManager(context));
        paymentMethodsRecycler.setAdapter(paymentAdapter);
        ArrayList<LookupColor> colors = new ArrayList<>();

        colorAdapter = new ColorAdapter(context, colors, this);
        colorsRecycler.setLayoutManager(new LinearLayoutManager(context));
        colorsRecycler.setAdapter(colorAdapter);
        departmentLayout.setOnClickListener(v -> {
            if (expandableSectionLayout.getVisibility() == View.VISIBLE) {
                expandableSectionLayout.setVisibility(View.GONE);
            } else {
                expandableSectionLayout.setVisibility(View.VISIBLE);
            }
        });
        expandableCarType.setOnClickListener(v -> {
            if (carTypeExpandable.getVisibility() == View.VISIBLE) {
                carTypeExpandable.setVisibility(View.GONE);
            } else {
                carTypeExpandable.setVisibility(View.VISIBLE);
            }
        });
        colorsLayout.setOnClickListener(v -> {
            if (expandableColorLayout.getVisibility() == View.VISIBLE) {
                expandableColorLayout.setVisibility(View.GONE);
            } else {
                expandableColorLayout.setVisibility(View.VISIBLE);
            }
        });
        paymentMethodsLayout.setOnClickListener(v -> {
            if (expandablePaymentMethod.getVisibility() == View.VISIBLE) {
                expandablePaymentMethod.setVisibility(View.GONE);
            } else {
                expandablePaymentMethod.setVisibility(View.VISIBLE);
            }
        });
        caseTypeLayout.setOnClickListener(v -> {
            if (caseTypeExpandable.getVisibility() == View.VISIBLE) {
                caseTypeExpandable.setVisibility(View.GONE);
            } else {
                caseTypeExpandable.setVisibility(View.VISIBLE);
            }
        });

        // The progress dialog is shown before the request so the user sees the wait; nothing
        // happens if no SearchListener was given.
        searchBtn = findViewById(R.id.btn_search);
        searchBtn.setOnClickListener(v -> {
            if (listener != null) {
                progressDialog.show();
                searchAd();
            }
        });

        // subscribeOn(io) runs the network call on a background thread and observeOn(mainThread)
        // brings results back to the UI thread, so onNext can update adapters and views directly.
        // The country id comes from shared preferences.
        apiHelper.lookup(language, SharedPrefsHelper.getInstance().getCountryId(context)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<LookupResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LookupResponse response) {
                // A success flag of 1 means the payload holds the lookup lists; any other value is
                // reported through the response message.
                if (response != null && response.getSuccess() == 1) {
                    // Each list from the one response goes to its own adapter; the null checks
                    // leave any adapter that does not exist untouched.
                    List<MainCategory> categories = response.getCategories();
                    if (sectionAdapter != null) {
                        sectionAdapter.setItemList(categories);
                    }
                    if (carTypeAdapter != null) {
                        carTypeAdapter.setItemList(response.getModels());
                    }
                    if (colorAdapter != null) {
                        colorAdapter.setItemList(response.getColors());
                    }
                    if (paymentAdapter != null) {
                        paymentAdapter.setItemList(response.getPaymentMethods());
                    }
                    if (engineCapacityRecyclerAdapter != null) {
                        engineCapacityRecyclerAdapter.setItemList(response.getCapacities());
                    }
                    if (caseTypeAdapter != null) {
                        caseTypeAdapter.setItemList(response.getCaseTypes());
                    }
                    if (drivingWayAdapter != null) {
                        drivingWayAdapter.setItemList(response.getDrivingWays());
                    }
                    // No category is chosen yet, so the section label shows the localised "all"
                    // text, matching a null selectedCategory.
                    selectedSectionTxtView.setText(SearchDialog.this.context.getString(R.string.all));
                } else {
                    Toasty.error(SearchDialog.this.context, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures show the throwable's message; the pickers then stay
                // empty.
                Toasty.error(SearchDialog.this.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
        // Runs at once, before the lookup result is delivered on the main thread, so the car-only
        // rows start hidden until a qualifying category is picked.
        setCarsItemsVisibility(false);
    }

    /**
     * Builds the request from the stored picks: each filter becomes its id, or an empty string
     * when nothing is picked or the id is null. The first argument is always empty, the prices are
     * the raw text of the two fields (possibly empty) and the title text goes last. Example: only
     * a color with id "7" picked and "500" typed in the lower price field gives "7" in the color
     * slot, "500" as the lower price and empty strings in every other id slot.
     */
    private void searchAd() {
        SearchRequest request = new SearchRequest("", selectedCategory != null && selectedCategory.getId() != null ?
                selectedCategory.getId() : "", priceFromEditText.getText().toString() != null ? priceFromEditText.getText().toString() : ""
                , priceToEditText.getText().toString() != null ? priceToEditText.getText().toString() : "", selectedDrivingWay != null && selectedDrivingWay.getId() != null ? selectedDrivingWay.getId() : ""
                , selectedPaymentMethod != null && selectedPaymentMethod.getId() != null ? selectedPaymentMethod.getId() : ""
                , selectedCaseType != null && selectedCaseType.getId() != null ? selectedCaseType.getId() : ""
                , selectedLookupColor != null && selectedLookupColor.getId() != null ? selectedLookupColor.getId() : ""
                , selectedCarModel != null && selectedCarModel.getId() != null ? selectedCarModel.getId() : ""
                , selectedEngineCapacity != null && selectedEngineCapacity.getId() != null ? selectedEngineCapacity.getId() : "", titleEditText.getText().toString());
        // Same threading as the lookup: request on an io thread, result handled on the main
        // thread.
        apiHelper.searchAd(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<SearchResultsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SearchResultsResponse searchResultsResponse) {
                // Results arrive as a list of lists; they are joined in order into one flat list,
                // and empty inner lists are skipped. Example: [[a, b], [], [c]] becomes [a, b, c].
                if (searchResultsResponse != null && searchResultsResponse.getSuccess() == 1) {
                    ArrayList<Item> items = new ArrayList<>();
                    if (listener != null) {
                        if (searchResultsResponse != null && searchResultsResponse.getAds() != null) {
                            for (List<Item> itemList : searchResultsResponse.getAds()) {
                                if (itemList.size() > 0) {
                                    items.addAll(itemList);
                                }
                            }
                        }
                        // The category goes along with the items and is null when "all" was left
                        // selected. The progress dialog and then this dialog close only after the
                        // listener has received the results.
                        listener.openSearchFragment(items, selectedCategory);
                        progressDialog.dismiss();
                        dismiss();
                    }
                } else {
                    // On a failed search the progress dialog closes but the search dialog stays
                    // open, keeping the picks so the user can change them and retry.
                    progressDialog.dismiss();
                    Toasty.error(SearchDialog.this.context, searchResultsResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport or parsing error also leaves the dialog open with its picks intact.
                progressDialog.dismiss();
                Toasty.error(SearchDialog.this.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * true shows the header rows, separators, payment row and price row; their panels keep
     * whatever state they had. false hides the same rows and also collapses the five panels it
     * names, so they start collapsed when shown again. Hiding a row does not clear its selected*
     * field, so a pick made while it was visible is still sent by searchAd.
     */
    private void setCarsItemsVisibility(boolean isVisible) {
        if (isVisible) {
            expandableCarType.setVisibility(View.VISIBLE);
            caseTypeLayout.setVisibility(View.VISIBLE);
            colorsLayout.setVisibility(View.VISIBLE);
            enginecapacityLayout.setVisibility(View.VISIBLE);
            drivingWayLayout.setVisibility(View.VISIBLE);
            carTypeSeparator.setVisibility(View.VISIBLE);
            caseTypeSeparator.setVisibility(View.VISIBLE);
            colorSeparator.setVisibility(View.VISIBLE);
            engineCapacitySeparator.setVisibility(View.VISIBLE);
            paymentSeparator.setVisibility(View.VISIBLE);
            drivingWaySeparator.setVisibility(View.VISIBLE);

            paymentSeparator.setVisibility(View.VISIBLE);
            paymentMethodsLayout.setVisibility(View.VISIBLE);
            priceTxtView.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.VISIBLE);
        } else {
            expandableCarType.setVisibility(View.GONE);
            caseTypeLayout.setVisibility(View.GONE);
            colorsLayout.setVisibility(View.GONE);
            enginecapacityLayout.setVisibility(View.GONE);
            drivingWayLayout.setVisibility(View.GONE);
            carTypeExpandable.setVisibility(View.GONE);
            caseTypeExpandable.setVisibility(View.GONE);
            expandableColorLayout.setVisibility(View.GONE);
            enginecapacityExpandable.setVisibility(View.GONE);
            drivingWayExpandable.setVisibility(View.GONE);
            carTypeSeparator.setVisibility(View.GONE);
            caseTypeSeparator.setVisibility(View.GONE);
            colorSeparator.setVisibility(View.GONE);
            engineCapacitySeparator.setVisibility(View.GONE);
            paymentSeparator.setVisibility(View.GONE);
            drivingWaySeparator.setVisibility(View.GONE);

            paymentSeparator.setVisibility(View.GONE);
            paymentMethodsLayout.setVisibility(View.GONE);
            priceTxtView.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called by SectionAdapter. A check stores the category, shows its name, sets the car-only
     * rows from its type and collapses the category list; an uncheck resets to "all", hides those
     * rows and clears the field.
     */
    @Override
    public void onCategorySelectionChanged(MainCategory category, boolean isChecked) {
        if (isChecked) {
            this.selectedCategory = category;
            selectedSectionTxtView.setText(category.getName());
            // Category types "1" and "2" get the car-specific filters
            if (category.getType() != null && (category.getType().equals("1") || category.getType().equals("2"))) {
                setCarsItemsVisibility(true);
            } else {
                setCarsItemsVisibility(false);
            }
            expandableSectionLayout.setVisibility(View.GONE);
        } else {
            setCarsItemsVisibility(false);
            selectedSectionTxtView.setText(context.getString(R.string.all));
            this.selectedCategory = null;
        }
    }

    /**
     * Checking a color stores it, shows its name and collapses the color panel; unchecking clears
     * the label and the field, so searchAd sends an empty color id.
     */
    @Override
    public void onColorSelectionChanged(LookupColor color, boolean isChecked) {
        if (isChecked) {
            this.selectedLookupColor = color;
            selectedColorTxtView.setText(selectedLookupColor.getName());
            expandableColorLayout.setVisibility(View.GONE);
        } else {
            this.selectedLookupColor = null;
            selectedColorTxtView.setText("");
        }
    }

    /**
     * Same store-label-collapse pattern for payment methods; unchecking empties the label and
     * nulls the pick.
     */
    @Override
    public void onPaymentMethodSelectionChanged(PaymentMethod paymentMethod, boolean isChecked) {
        if (isChecked) {
            selectedPaymentMethodTxtView.setText(paymentMethod.getName());
            selectedPaymentMethod = paymentMethod;
            expandablePaymentMethod.setVisibility(View.GONE);
        } else {
            selectedPaymentMethodTxtView.setText("");
            this.selectedPaymentMethod = null;
        }
    }

    /**
     * The chosen car model fills the car type label and later supplies the model id to searchAd;
     * unchecking clears both.
     */
    @Override
    public void onCarTypeSelectionChanged(CarModel carModel, boolean isChecked) {
        if (isChecked) {
            carTypeSelectionTxtView.setText(carModel.getName());
            this.selectedCarModel = carModel;
            carTypeExpandable.setVisibility(View.GONE);
        } else {
            carTypeSelectionTxtView.setText("");
            this.selectedCarModel = null;
        }
    }

    /**
     * Shows getCapacity() rather than a name as the label; the stored object supplies the engine
     * capacity id to searchAd.
     */
    @Override
    public void onCapacitySelectionChanged(EngineCapacity capacity, boolean isChecked) {
        if (isChecked) {
            selectedEngineCapacityTxtView.setText(capacity.getCapacity());
            this.selectedEngineCapacity = capacity;
            enginecapacityExpandable.setVisibility(View.GONE);
        } else {
            selectedEngineCapacityTxtView.setText("");
            this.selectedEngineCapacity = null;
        }
    }

    /**
     * Stores the driving way before reading its name from the field; unchecking clears the field
     * and the label.
     */
    @Override
    public void onDrivingWaySelectionChanged(DrivingWay drivingWay, boolean isChecked) {
        if (isChecked) {
            this.selectedDrivingWay = drivingWay;
            selectedDrivingWayTxtView.setText(selectedDrivingWay.getName());
            drivingWayExpandable.setVisibility(View.GONE);
        } else {
            this.selectedDrivingWay = null;
            selectedDrivingWayTxtView.setText("");
        }
    }

    /**
     * Same pattern for case types: a pick fills the label and collapses the panel, an uncheck
     * leaves both the label and the request slot empty.
     */
    @Override
    public void onCaseTypeSelectionChanged(CaseType caseType, boolean isChecked) {
        if (isChecked) {
            selectedCaseType = caseType;
            selectedCaseTypeTxtView.setText(selectedCaseType.getName());
            caseTypeExpandable.setVisibility(View.GONE);
        } else {
            this.selectedCaseType = null;
            selectedCaseTypeTxtView.setText("");
        }
    }
}
