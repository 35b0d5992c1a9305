/*
 * Shows a form for posting an ad: a category picker, lookup pickers for driving way, payment
 * method, case type, color, car model, engine capacity, region and brand, free-text fields, and a
 * strip of picked images. initUI builds the presenter and one adapter per picker over an empty
 * list, then asks the presenter for lookup data, which onLookupLoadedSuccessfully pours into those
 * adapters. Each picker lives in a collapsible panel; when an adapter reports a choice, the
 * matching callback stores it in a selected field, writes its label, and calls the panel's click
 * handler to fold it again. The chosen category's type decides which car fields are shown and
 * which presenter call onPublishClicked makes. The presenter answers through the view callbacks,
 * which dismiss the progress dialog and show a toast.
 */
package com.velleren.fastdeals.ui.fragment.addAd;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.AddAdRequest;
import com.velleren.fastdeals.network.models.AddAdResponse;
import com.velleren.fastdeals.network.models.Brand;
import com.velleren.fastdeals.network.models.CarModel;
import com.velleren.fastdeals.network.models.CaseType;
import com.velleren.fastdeals.network.models.DrivingWay;
import com.velleren.fastdeals.network.models.EngineCapacity;
import com.velleren.fastdeals.network.models.LookupColor;
import com.velleren.fastdeals.network.models.LookupResponse;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.network.models.PaymentMethod;
import com.velleren.fastdeals.network.models.Region;
import com.velleren.fastdeals.network.models.UploadImg;
import com.velleren.fastdeals.ui.adapter.recycler.BrandAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.CarTypeRecyclerAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.CaseTypeAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.ColorAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.DrivingWayAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.EngineCapacityRecyclerAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.ImagesRecyclerAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.PaymentMethodAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.RegionAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.SectionAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.BrandListener;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CarTypeSelectionListener;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CaseTypeListener;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.DrivingWayListener;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.EngineCapacityListener;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.ImagesRecyclerListener;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.RegionAdapterListener;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.dialog.listeners.ColorSelectionListener;
import com.velleren.fastdeals.ui.dialog.listeners.PaymentMethodListener;
import com.velleren.fastdeals.ui.dialog.listeners.SelectionListener;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.home.HomeFragment;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapters call back into this class through the listener interfaces, and the presenter reports
 * through AddAdContract.AddAdView. The protected fields and hooks (setViewsVisibility,
 * lookupLoaded, onPublishClicked) can be read or overridden by subclasses.
 */
public class AddAdFragment extends BaseFragment implements SelectionListener, AddAdContract.AddAdView,
		DrivingWayListener, PaymentMethodListener, CaseTypeListener, ColorSelectionListener, CarTypeSelectionListener
		, EngineCapacityListener, ImagesRecyclerListener, RegionAdapterListener, BrandListener {
	
	/**
	 * Hidden while the region list is open, so the list and its search box can take the space of
	 * the whole form.
	 */
	@BindView(R.id.scrollview_content)
	ScrollView contentScrollView;
	@BindView(R.id.recycler_categories)
	RecyclerView categoriesRecyclerView;
	@BindView(R.id.txtview_section)
	protected TextView sectionTxtView;
	/**
	 * Panel holding the category list; onCategoryLayoutClicked toggles it.
	 */
	@BindView(R.id.layout_categoryitems)
	RelativeLayout categoryItemsLayout;
	
	/**
	 * Header row of the driving-way picker, shown only for car categories by setViewsVisibility;
	 * the recycler layout below is the panel it opens.
	 */
	@BindView(R.id.layout_driving_way)
	LinearLayout drivingWayLayout;
	@BindView(R.id.recycler_driving_ways)
	RecyclerView drivingWaysRecycler;
	@BindView(R.id.layout_driving_ways_recycler)
	RelativeLayout drivingWaysRecyclerLayout;
	@BindView(R.id.txtview_driving_way_selection)
	protected TextView drivingWaySelectionTxtView;
	@BindView(R.id.separator_driving_way)
	View drivingWaySeparatorView;
	
	/**
	 * Header row of the payment-method picker; paymentMethodaRecyclerLayout is the panel it
	 * toggles.
	 */
	@BindView(R.id.layout_payment_method)
	LinearLayout paymentMethodLayout;
	@BindView(R.id.recycler_payment_methods)
	protected RecyclerView paymentMethodsRecyclerView;
	@BindView(R.id.txtview_payment_method_selection)
	protected TextView paymentMethodSelection;
	@BindView(R.id.payment_methods_recycler_layout)
	RelativeLayout paymentMethodaRecyclerLayout;
	@BindView(R.id.view_paymentmethod_sep)
	View paymentMethodSepView;
	
	/**
	 * Header row of the case-type picker, shown only for car categories.
	 */
	@BindView(R.id.layout_case_type)
	LinearLayout caseTypeLayout;
	@BindView(R.id.layout_case_type_recycler)
	RelativeLayout caseTypeRecyclerLayout;
	@BindView(R.id.recycler_case_type)
	RecyclerView caseTypeRecyclerView;
	@BindView(R.id.txtview_case_type_selection)
	protected TextView caseTypeSelection;
	@BindView(R.id.casetype_separator)
	View caseTypeSeparatorView;
	
	/**
	 * Header row of the color picker, shown only for car categories.
	 */
	@BindView(R.id.layout_color)
	LinearLayout colorLayout;
	@BindView(R.id.layout_color_recycler)
	RelativeLayout colorRecyclerLayout;
	@BindView(R.id.recycler_color)
	RecyclerView colorRecyclerView;
	@BindView(R.id.txtview_color_selection)
	protected TextView colorSelectionTxtView;
	@BindView(R.id.layout_color_separator)
	View colorSeparatorView;
	
	/**
	 * Header row of the car-model picker; its panel is carTypeRecyclerLayout.
	 */
	@BindView(R.id.layout_car_model)
	LinearLayout carModelLayout;
	@BindView(R.id.layout_car_type_recycler)
	RelativeLayout carTypeRecyclerLayout;
	@BindView(R.id.recycler_car_type)
	RecyclerView carTypeRecycler;
	@BindView(R.id.txtview_car_type)
	protected TextView carTypeTxtView;
	@BindView(R.id.car_type_separator)
	View carTypeSeparatorView;
	
	/**
	 * Header row of the engine-capacity picker; its panel is engineCapacityRecyclerLayout.
	 */
	@BindView(R.id.layout_engine_capacity)
	LinearLayout engineCapacityLayout;
	@BindView(R.id.recycler_engine_capacity)
	RecyclerView engineCapacityRecycler;
	@BindView(R.id.engine_capacity_recycler_layout)
	RelativeLayout engineCapacityRecyclerLayout;
	@BindView(R.id.txtview_engine_capacity_selection)
	protected TextView engineCapacitySelectionTxtView;
	@BindView(R.id.view_capacity_separator)
	View capacitySeparatorView;
	
	/**
	 * Read as raw text for the car request; this class does not check it, so an empty field is
	 * sent as an empty string.
	 */
	@BindView(R.id.edittext_year)
	protected EditText yearEditText;
	@BindView(R.id.txtview_year_title)
	TextView yearTitleTxtView;
	
	/**
	 * Filled once in initUI from presenter.getClientPhone.
	 */
	@BindView(R.id.txtview_phone)
	protected TextView phoneTxtView;
	
	@BindView(R.id.edittext_price)
	protected EditText priceEditText;
	
	@BindView(R.id.edittext_title_arabic)
	protected EditText arabicTitleEditText;
	@BindView(R.id.edittext_title_english)
	protected EditText englishTitleEditText;
	@BindView(R.id.edittext_details_ar)
	protected EditText arabicDetailsEditText;
	@BindView(R.id.edittext_details_en)
	protected EditText englishDetailsEditText;
	
	/**
	 * Holds the from/to kilometer fields, whose text goes unchecked into the car request.
	 */
	@BindView(R.id.layout_kilometers_data)
	RelativeLayout kilometersDataLayout;
	@BindView(R.id.edittext_kilometers_from)
	protected EditText fromKilometersEditText;
	@BindView(R.id.edittext_kilometers_to)
	protected EditText toKilometersEditText;
	@BindView(R.id.txtview_kilometers)
	TextView kilometersTxtView;
	
	/**
	 * Horizontal strip of picked images, laid out in reverse for Arabic in initUI.
	 */
	@BindView(R.id.recycler_images)
	protected RecyclerView imagesRecycler;
	
	
	@BindView(R.id.layout_region)
	LinearLayout regionLayout;
	/**
	 * Search box over the region list; initSearchRegion filters the list as the text changes.
	 */
	@BindView(R.id.edittext_region_selection)
	EditText regionSelectionEditText;
	@BindView(R.id.recycler_regions)
	RecyclerView regionsRecycler;
	/**
	 * Shown in place of contentScrollView by onRegionClicked, not inside it.
	 */
	@BindView(R.id.region_recycler_layout)
	LinearLayout regionsRecyclerLayout;
	@BindView(R.id.txtview_region_selection)
	protected TextView selectedRegionTxtView;
	@BindView(R.id.layout_brand)
	View brandLayout;
	@BindView(R.id.recycler_brand)
	RecyclerView brandRecycler;
	@BindView(R.id.brand_recycler_layout)
	View brandRecyclerLayout;
	@BindView(R.id.txtview_brand_selection)
	protected TextView brandSelectionTxtView;
	@BindView(R.id.view_brand_separator)
	View brandSeparatorView;
	
	/**
	 * Set and cleared by onBrandSelectionChanged; required only on the car publish path.
	 */
	protected Brand selectedBrand;
	protected AddAdPresenter presenter;
	protected ImagesRecyclerAdapter imagesRecyclerAdapter;
	protected SectionAdapter sectionAdapter;
	protected DrivingWayAdapter drivingWayAdapter;
	protected PaymentMethodAdapter paymentMethodAdapter;
	protected CaseTypeAdapter caseTypeAdapter;
	protected ColorAdapter colorAdapter;
	protected CarTypeRecyclerAdapter carTypeAdapter;
	protected EngineCapacityRecyclerAdapter engineCapacityRecyclerAdapter;
	protected RegionAdapter regionAdapter;
	protected BrandAdapter brandAdapter;
	
	/**
	 * Each selected field stays null until its adapter reports a choice and goes back to null when
	 * the choice is removed. onPublishClicked tests these for null before building a request.
	 */
	protected MainCategory selectedCategory;
	protected DrivingWay selectedDrivingWay;
	protected CaseType selectedCaseType;
	protected LookupColor selectedColor;
	protected CarModel selectedCarModel;
	protected EngineCapacity selectedEngineCapacity;
	protected Region selectedRegion;
	protected PaymentMethod selectedPaymentMethod;
	
	/**
	 * Images picked so far, shared with imagesRecyclerAdapter through setItemList. Publishing
	 * needs at least one entry.
	 */
	protected List<UploadImg> filePaths;
	/**
	 * Full region list kept apart from the adapter's list, so that filtering can always start from
	 * every region and a cleared search can restore them.
	 */
	private List<Region> allRegionList;
	/**
	 * Shown when a publish request starts, and dismissed by onAddAdSuccess, onAddAdFailed and
	 * displayError.
	 */
	protected ProgressDialog progressDialog;
	protected ArrayList<String> docPaths = new ArrayList<>();
	private static final String IMAGE_DIRECTORY = "/fastdeals";
	/**
	 * Sent as String.valueOf(itr) as the last-but-one argument of the car AddAdRequest; this class
	 * only reads it, so it goes out as "0" unless a subclass changes it.
	 */
	protected int itr = 0;
	/**
	 * Window soft-input mode saved in onCreate and put back in onDestroy.
	 */
	private int originalMode;
	private boolean textSetManually = false;
	
	static public AddAdFragment newInstance() {
		return new AddAdFragment();
	}
	
	/**
	 * The presenter is built before the phone label is set, because the label reads from it.
	 * loadLookup comes last, because its success callback writes into every adapter built by the
	 * init methods above it.
	 */
	@Override
	protected void initUI() {
		allRegionList = new ArrayList<>();
		presenter = new AddAdPresenter(getContext(), this);
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage(getString(R.string.please_wait));
		phoneTxtView.setText(presenter.getClientPhone());
		filePaths = new ArrayList<>();
		Log.d("country_iddddddddd", SharedPrefsHelper.getInstance().getCountryId(getContext()) + "  ");
		// The adapter gets the screen width along with this fragment as its
		// ImagesRecyclerListener, which receives taps on images and the pick-image action.
		imagesRecyclerAdapter = new ImagesRecyclerAdapter(getContext(), new ArrayList<>(), Util.getScreenWidth(getActivity()), this);
		String locale = Util.getLocale(getContext());
		// Locale may be null; only "ar" gives a reversed horizontal layout, so the first image
		// sits at the right edge.
		if (locale != null && locale.equals("ar")) {
			imagesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
		} else
			imagesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		imagesRecycler.setAdapter(imagesRecyclerAdapter);
		initCategoriesRecycler();
		initDrivingWaysRecycler();
		initPaymentMethodRecycler();
		initCaseTypeRecycler();
		initColorRecycler();
		initCarTypeRecycler();
		initEngineCapacityRecycler();
		initRegionsRecycler();
		initSearchRegion();
		initBrandRecycler();
		presenter.loadLookup();
	}
	
	/**
	 * Brand, car-type and region lists use setHasFixedSize(true), while the other pickers pass
	 * false.
	 */
	private void initBrandRecycler() {
		brandRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		brandRecycler.setHasFixedSize(true);
		brandAdapter = new BrandAdapter(getContext(), new ArrayList<>(), this);
		brandRecycler.setAdapter(brandAdapter);
	}
	
	@Override
	public String getFragmentTitle() {
		return getString(R.string.advertisement);
	}
	
	/**
	 * Filtering is plain String.contains, so it is case-sensitive and matches anywhere in the
	 * name: typing "ab" keeps "Kabul" and "Abba" is dropped. Every change builds a fresh result
	 * list from allRegionList, so deleting characters widens the match again.
	 */
	private void initSearchRegion() {
		regionSelectionEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				String query = charSequence.toString();
				List<Region> tempList = new ArrayList<>();
				// A query of only spaces counts as empty and restores the full list instead of
				// matching names that contain spaces.
				if (!query.trim().isEmpty()) {
					// Before lookup data arrives allRegionList is empty, so any query yields an
					// empty list.
					if (allRegionList != null && allRegionList.size() > 0) {
						for (Region r : allRegionList) {
							if (r.getRegionName().contains(query))
								tempList.add(r);
						}
					}
					if (regionAdapter != null) {
						regionAdapter.setItemList(tempList);
					}
				} else {
					if (regionAdapter != null) {
						regionAdapter.setItemList(allRegionList);
					}
				}
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
			
			}
		});
	}
	
	private void initRegionsRecycler() {
		regionsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		regionsRecycler.setHasFixedSize(true);
		regionAdapter = new RegionAdapter(getContext(), new ArrayList<>(), this);
		regionsRecycler.setAdapter(regionAdapter);
	}
	
	/**
	 * The activity's current soft-input mode is saved before ADJUST_RESIZE is set, so the window
	 * shrinks above the keyboard while this form is shown.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		originalMode = getActivity().getWindow().getAttributes().softInputMode;
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Restores the mode saved in onCreate, so other screens in the same activity get their own
		// keyboard behaviour back.
		getActivity().getWindow().setSoftInputMode(originalMode);
	}
	
	private void initCarTypeRecycler() {
		carTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		carTypeRecycler.setHasFixedSize(true);
		carTypeAdapter = new CarTypeRecyclerAdapter(getContext(), new ArrayList<>(), this);
		carTypeRecycler.setAdapter(carTypeAdapter);
	}
	
	private void initColorRecycler() {
		colorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		colorRecyclerView.setHasFixedSize(false);
		colorAdapter = new ColorAdapter(getContext(), new ArrayList<>(), this);
		colorRecyclerView.setAdapter(colorAdapter);
	}
	
	private void initCaseTypeRecycler() {
		caseTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		caseTypeRecyclerView.setHasFixedSize(false);
		caseTypeAdapter = new CaseTypeAdapter(getContext(), new ArrayList<>(), this);
		caseTypeRecyclerView.setAdapter(caseTypeAdapter);
	}
	
	private void initPaymentMethodRecycler() {
		paymentMethodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		paymentMethodsRecyclerView.setHasFixedSize(false);
		paymentMethodAdapter = new PaymentMethodAdapter(getContext(), new ArrayList<>(), this);
		paymentMethodsRecyclerView.setAdapter(paymentMethodAdapter);
	}
	
	private void initDrivingWaysRecycler() {
		drivingWaysRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		drivingWaysRecycler.setHasFixedSize(false);
		drivingWayAdapter = new DrivingWayAdapter(getContext(), new ArrayList<>(), this);
		drivingWaysRecycler.setAdapter(drivingWayAdapter);
	}
	
	private void initCategoriesRecycler() {
		categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		categoriesRecyclerView.setHasFixedSize(false);
		sectionAdapter = new SectionAdapter(getContext(), new ArrayList<>(), this);
		categoriesRecyclerView.setAdapter(sectionAdapter);
	}
	
	private void initEngineCapacityRecycler() {
		engineCapacityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		engineCapacityRecycler.setHasFixedSize(false);
		engineCapacityRecyclerAdapter = new EngineCapacityRecyclerAdapter(getContext(), new ArrayList<>(), this);
		engineCapacityRecycler.setAdapter(engineCapacityRecyclerAdapter);
	}
	
	/**
	 * Click handlers take a View but ignore it, which lets the selection callbacks call them with
	 * null to fold a panel.
	 */
	@OnClick(R.id.layout_category)
	public void onCategoryLayoutClicked(View v) {
		if (categoryItemsLayout.getVisibility() == View.VISIBLE)
			categoryItemsLayout.setVisibility(View.GONE);
		else
			categoryItemsLayout.setVisibility(View.VISIBLE);
	}
	
	@OnClick(R.id.layout_driving_way)
	public void onDrivingWaysClicked(View v) {
		if (drivingWaysRecyclerLayout.getVisibility() == View.VISIBLE)
			drivingWaysRecyclerLayout.setVisibility(View.GONE);
		else
			drivingWaysRecyclerLayout.setVisibility(View.VISIBLE);
	}
	
	@OnClick(R.id.layout_payment_method)
	public void onPaymentMethodLayoutClicked(View v) {
		if (paymentMethodaRecyclerLayout.getVisibility() == View.VISIBLE)
			paymentMethodaRecyclerLayout.setVisibility(View.GONE);
		else
			paymentMethodaRecyclerLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected int getResourceId() {
		return R.layout.fragment_add_ad;
	}
	
	/**
	 * 2909 is the request code used by onPickImageClicked. Only the first result is checked, and
	 * it belongs to WRITE_EXTERNAL_STORAGE, the first permission in that request.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2909:
				// the results can be empty when the request was interrupted
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					pickFile();
				}
				break;
		}
	}
	
	/**
	 * Opens the image picker with multiple selection, folder browsing, no camera tile and at most
	 * 3 images per pick. Its result arrives in onActivityResult under request code 100. The colors
	 * and titles are fixed strings.
	 */
	private void pickFile() {
		ImagePicker.with(this)
				.setToolbarColor("#212121")
				.setStatusBarColor("#000000")
				.setToolbarTextColor("#FFFFFF")
				.setToolbarIconColor("#FFFFFF")
				.setProgressBarColor("#4CAF50")
				.setBackgroundColor("#212121")
				.setCameraOnly(false)
				.setMultipleMode(true)
				.setFolderMode(true)
				.setShowCamera(false)
				.setFolderTitle("Albums")
				.setImageTitle("Galleries")
				.setDoneTitle("Done")
				.setLimitMessage("You have reached selection limit")
				.setMaxSize(3)
				.setSavePath("ImagePicker")
				.setSelectedImages(selectedImages)
				.setAlwaysShowDoneButton(true)
				.setRequestCode(100)
				.setKeepScreenOn(true)
				.start();
	}
	
	/**
	 * Handed to the picker as its list of preselected images.
	 */
	ArrayList<Image> selectedImages = new ArrayList<>();
	
	/**
	 * Each image returned under code 100 becomes an UploadImg with its path and is appended to
	 * filePaths, so picks add up: picking 2 images and then 3 leaves 5 in the strip. setItemList
	 * is called after every append with the same list.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
			ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
			for (Image image : images) {
				UploadImg uploadImg = new UploadImg(image.getPath(), "", true, null);
				filePaths.add(uploadImg);
				imagesRecyclerAdapter.setItemList(filePaths);
			}
		}
		// Runs for every result, so codes other than 100 still reach the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Scales so that the longer side equals maxSize and keeps the aspect ratio. Example: 4000x3000
	 * with maxSize 1000 gives ratio 1.333, width 1000, height (int)(1000/1.333) = 750; a 3000x4000
	 * image gives 750x1000. A square image takes the else branch and becomes maxSize by maxSize.
	 * Smaller images are scaled up.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float bitmapRatio = (float) width / (float) height;
		if (bitmapRatio > 1) {
			width = maxSize;
			height = (int) (width / bitmapRatio);
		} else {
			height = maxSize;
			width = (int) (height * bitmapRatio);
		}
		return Bitmap.createScaledBitmap(bm, width, height, true);
	}
	
	/**
	 * Asks the content resolver for the MediaStore DATA column of the given URI and returns the
	 * value from the first row.
	 */
	public String getPath(Context context, Uri contentUri) {
		String[] proj = {MediaStore.Images.Media.DATA};
		Cursor cursor = getContext().getContentResolver().query(contentUri, proj, null, null, null);
		cursor.moveToFirst();
		int column_index = cursor.getColumnIndex(proj[0]);
		String result = cursor.getString(column_index);
		cursor.close();
		return result;
	}
	
	private void showPictureDialog() {
		
		choosePhotoFromGallary();
		
	}
	
	
	/**
	 * Request codes for the gallery and camera intents started below.
	 */
	private int GALLERY = 1, CAMERA = 2;
	
	/**
	 * Starts the system picker over external images, with its result returned under code GALLERY.
	 */
	public void choosePhotoFromGallary() {
		Intent galleryIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		
		startActivityForResult(galleryIntent, GALLERY);
	}
	
	
	private void takePhotoFromCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, CAMERA);
	}

	
	/**
	 * The region list replaces the whole form instead of opening inside it, and the keyboard is
	 * toggled on so the user can type in the search box. Closing puts the form back.
	 */
	@OnClick(R.id.layout_region)
	public void onRegionClicked(View v) {
		if (regionsRecyclerLayout.getVisibility() == View.VISIBLE) {
			regionsRecyclerLayout.setVisibility(View.GONE);
			contentScrollView.setVisibility(View.VISIBLE);
			contentScrollView.setEnabled(true);
		} else {
			regionsRecyclerLayout.setVisibility(View.VISIBLE);
			contentScrollView.setVisibility(View.GONE);
			contentScrollView.setEnabled(false);
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		}
	}
	
	/**
	 * Leaves the region list without touching selectedRegion.
	 */
	@OnClick(R.id.imgview_back)
	public void onBackClicked(View v) {
		regionsRecyclerLayout.setVisibility(View.GONE);
		contentScrollView.setVisibility(View.VISIBLE);
		contentScrollView.setEnabled(true);
	}
	
	@OnClick(R.id.layout_brand)
	public void onBrandRootClicked(View v) {
		if (brandRecyclerLayout.getVisibility() == View.VISIBLE) {
			brandRecyclerLayout.setVisibility(View.GONE);
		} else {
			brandRecyclerLayout.setVisibility(View.VISIBLE);
		}
	}
	
	
	@OnClick(R.id.layout_case_type)
	public void onLayoutCaseTypeClicked(View v) {
		if (caseTypeRecyclerLayout.getVisibility() == View.VISIBLE)
			caseTypeRecyclerLayout.setVisibility(View.GONE);
		else
			caseTypeRecyclerLayout.setVisibility(View.VISIBLE);
	}
	
	@OnClick(R.id.layout_color)
	public void onColorClicked(View v) {
		if (colorRecyclerLayout.getVisibility() == View.VISIBLE)
			colorRecyclerLayout.setVisibility(View.GONE);
		else
			colorRecyclerLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * After storing or clearing the category, the car fields are shown or hidden. The category
	 * panel is then toggled; since the choice was made in the open panel, the toggle closes it.
	 */
	@Override
	public void onCategorySelectionChanged(MainCategory category, boolean selected) {
		if (selected) {
			this.selectedCategory = category;
			sectionTxtView.setText(category.getName());
			setViewsVisibility();
		} else {
			this.selectedCategory = null;
			sectionTxtView.setText("");
			setViewsVisibility();
		}
		onCategoryLayoutClicked(null);
		
	}
	
	/**
	 * Car fields appear only for category type "1" or "2"; any other type or a null category hides
	 * them. The hide branch also closes any open picker panels, so none stays open under a hidden
	 * header. Hidden selections are kept, and onPublishClicked skips them on the non-car path.
	 */
	protected void setViewsVisibility() {
		if (selectedCategory != null && selectedCategory.getType() != null && (selectedCategory.getType().equals("1") || selectedCategory.getType().equals("2"))) {
			drivingWayLayout.setVisibility(View.VISIBLE);
			drivingWaySeparatorView.setVisibility(View.VISIBLE);
			
			carModelLayout.setVisibility(View.VISIBLE);
			carTypeSeparatorView.setVisibility(View.VISIBLE);
			
			engineCapacityLayout.setVisibility(View.VISIBLE);
			capacitySeparatorView.setVisibility(View.VISIBLE);
			
			caseTypeLayout.setVisibility(View.VISIBLE);
			caseTypeSeparatorView.setVisibility(View.VISIBLE);
			
			colorLayout.setVisibility(View.VISIBLE);
			colorSeparatorView.setVisibility(View.VISIBLE);
			
			yearTitleTxtView.setVisibility(View.VISIBLE);
			yearEditText.setVisibility(View.VISIBLE);
			
			kilometersTxtView.setVisibility(View.VISIBLE);
			kilometersDataLayout.setVisibility(View.VISIBLE);
			
			paymentMethodLayout.setVisibility(View.VISIBLE);
			paymentMethodSepView.setVisibility(View.VISIBLE);
			
			brandSeparatorView.setVisibility(View.VISIBLE);
			brandLayout.setVisibility(View.VISIBLE);
		} else {
			drivingWayLayout.setVisibility(View.GONE);
			drivingWaysRecyclerLayout.setVisibility(View.GONE);
			drivingWaySeparatorView.setVisibility(View.GONE);
			
			carModelLayout.setVisibility(View.GONE);
			carTypeRecyclerLayout.setVisibility(View.GONE);
			carTypeSeparatorView.setVisibility(View.GONE);
			
			engineCapacityLayout.setVisibility(View.GONE);
			engineCapacityRecyclerLayout.setVisibility(View.GONE);
			capacitySeparatorView.setVisibility(View.GONE);
			
			caseTypeRecyclerLayout.setVisibility(View.GONE);
			caseTypeLayout.setVisibility(View.GONE);
			caseTypeSeparatorView.setVisibility(View.GONE);
			
			colorLayout.setVisibility(View.GONE);
			colorRecyclerLayout.setVisibility(View.GONE);
			colorSeparatorView.setVisibility(View.GONE);
			
			yearTitleTxtView.setVisibility(View.GONE);
			yearEditText.setVisibility(View.GONE);
			
			kilometersTxtView.setVisibility(View.GONE);
			kilometersDataLayout.setVisibility(View.GONE);
			
			paymentMethodLayout.setVisibility(View.GONE);
			paymentMethodaRecyclerLayout.setVisibility(View.GONE);
			paymentMethodSepView.setVisibility(View.GONE);
			
			brandSeparatorView.setVisibility(View.GONE);
			brandLayout.setVisibility(View.GONE);
			brandRecyclerLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Results are dropped if the activity is gone or finishing, because the views and context may
	 * no longer be usable.
	 */
	@Override
	public void onLookupLoadedSuccessfully(LookupResponse lookupResponse) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			
			List<MainCategory> tempCats = new ArrayList<>();
			for (MainCategory c : lookupResponse.getCategories()) {
				// Keeps categories whose type is set and is not "2", "4" or "5": types "1", "3",
				// "4" give a list with "1" and "3". A null category or a null type is dropped.
				if (c != null && c.getType() != null && !c.getType().equals("2") && !c.getType().equals("4") && !c.getType().equals("5")) {
					tempCats.add(c);
				}
			}
			sectionAdapter.setItemList(tempCats);
			drivingWayAdapter.setItemList(lookupResponse.getDrivingWays());
			paymentMethodAdapter.setItemList(lookupResponse.getPaymentMethods());
			caseTypeAdapter.setItemList(lookupResponse.getCaseTypes());
			colorAdapter.setItemList(lookupResponse.getColors());
			carTypeAdapter.setItemList(lookupResponse.getModels());
			brandAdapter.setItemList(lookupResponse.getBrands());
			engineCapacityRecyclerAdapter.setItemList(lookupResponse.getCapacities());
			regionAdapter.setItemList(lookupResponse.getRegions());
			// The region list is copied into allRegionList with clear then addAll, so a second
			// load replaces the list rather than adding to it, and filtering runs over the new
			// data.
			allRegionList.clear();
			allRegionList.addAll(lookupResponse.getRegions());
			lookupLoaded();
		}
	}
	
	/**
	 * Hook run after every adapter is filled; empty here, so a subclass can act once lookup data
	 * exists, for example to preselect values.
	 */
	protected void lookupLoaded() {
		
	}
	
	@Override
	public void onLookupFailed(String msg) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			Toasty.error(getContext(), msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * On success the dialog is closed, a toast shown, and HomeFragment replaces this screen
	 * through mListener when one is set.
	 */
	@Override
	public void onAddAdSuccess(AddAdResponse response) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			if(progressDialog != null)
				progressDialog.dismiss();
			Toasty.success(getContext(), getString(R.string.ad_added_successfully), Toast.LENGTH_SHORT).show();
			if (mListener != null)
				mListener.replaceFragment(HomeFragment.newInstance(), getString(R.string.main));
		}
	}
	
	@Override
	public void onAddAdFailed(String msg) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			Toasty.error(getContext(), msg, Toast.LENGTH_SHORT).show();
			if(progressDialog != null)
				progressDialog.dismiss();
		}
	}
	
	/**
	 * Update callbacks of the view contract; this form only adds ads, so they do nothing here.
	 */
	@Override
	public void onUpdateAdSuccess(AddAdResponse response) {
	
	}
	
	@Override
	public void onUpdateAdFailed(String msg) {
	
	}
	
	/**
	 * Used for presenter errors and for local checks in onPublishClicked alike, so it also closes
	 * the progress dialog when it was never shown.
	 */
	@Override
	public void displayError(String message) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			Toasty.error(getContext(), message, Toast.LENGTH_SHORT).show();
			if(progressDialog != null)
				progressDialog.dismiss();
		}
	}
	
	/**
	 * Width in pixels of the default display, read from the activity's window manager.
	 */
	@Override
	public int getScreenWidth() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		return width;
	}
	
	/**
	 * The panel is toggled after the choice, which closes it since the choice came from the open
	 * panel.
	 */
	@Override
	public void onDrivingWaySelectionChanged(DrivingWay drivingWay, boolean selected) {
		if (selected) {
			this.selectedDrivingWay = drivingWay;
			drivingWaySelectionTxtView.setText(drivingWay.getName());
		} else {
			this.selectedDrivingWay = null;
			drivingWaySelectionTxtView.setText("");
		}
		onDrivingWaysClicked(null);
	}
	
	/**
	 * A selection event with a null method leaves the previous choice in place, and a null name
	 * leaves the label text unchanged.
	 */
	@Override
	public void onPaymentMethodSelectionChanged(PaymentMethod paymentMethod, boolean selected) {
		if (selected) {
			if (paymentMethod != null) {
				this.selectedPaymentMethod = paymentMethod;
				if (paymentMethod.getName() != null) {
					paymentMethodSelection.setText(paymentMethod.getName());
				}
			}
		} else {
			this.selectedPaymentMethod = null;
			paymentMethodSelection.setText("");
		}
		onPaymentMethodLayoutClicked(null);
	}
	
	/**
	 * Same pattern as payment methods: null case types and null names are ignored on selection.
	 */
	@Override
	public void onCaseTypeSelectionChanged(CaseType caseType, boolean selected) {
		if (selected) {
			if (caseType != null) {
				this.selectedCaseType = caseType;
				if (caseType.getName() != null) {
					caseTypeSelection.setText(caseType.getName());
				}
			}
		} else {
			this.selectedCaseType = null;
			caseTypeSelection.setText("");
		}
		onLayoutCaseTypeClicked(null);
	}
	
	/**
	 * Same null handling as the payment and case-type callbacks.
	 */
	@Override
	public void onColorSelectionChanged(LookupColor color, boolean selected) {
		if (selected) {
			if (color != null) {
				this.selectedColor = color;
				if (color.getName() != null) {
					colorSelectionTxtView.setText(color.getName());
				}
			}
		} else {
			this.selectedColor = null;
			colorSelectionTxtView.setText("");
		}
		onColorClicked(null);
	}
	
	/**
	 * An empty image list stops publishing before anything else is checked. Type "1" takes the car
	 * path and needs all nine selections. Any other category needs only a category and a region,
	 * so a type "3" ad with one image and a region goes to addNotCarAd with the car fields
	 * ignored. Text fields are sent as typed, even when empty.
	 */
	protected void onPublishClicked() {
		if (filePaths != null && filePaths.size() != 0) {
			if (selectedCategory != null && selectedCategory.getType().equals("1")) {
				if (AddAdFragment.this.selectedCategory != null && selectedDrivingWay != null && selectedColor != null && selectedPaymentMethod != null && selectedCarModel != null && selectedCaseType != null && selectedEngineCapacity != null && selectedRegion != null && selectedBrand != null) {
					if (progressDialog != null)
						progressDialog.show();
					String brandId = selectedBrand.getId();
					// Arguments are passed in the constructor's positional order; an empty string
					// fills the slot after the English title, and itr goes out as a string.
					AddAdRequest request = new AddAdRequest(presenter.getClientId(), yearEditText.getText().toString(), selectedRegion.getRegionId(), AddAdFragment.this.selectedCategory.getId(), fromKilometersEditText.getText().toString(), toKilometersEditText.getText().toString(), selectedDrivingWay.getId(), selectedColor.getId(), selectedEngineCapacity.getId(), presenter.getClientPhone(), selectedPaymentMethod.getId(), priceEditText.getText().toString(), selectedCarModel.getId(), selectedCaseType.getId(), arabicTitleEditText.getText().toString(), arabicDetailsEditText.getText().toString(), englishTitleEditText.getText().toString(), "", englishDetailsEditText.getText().toString(), String.valueOf(itr), brandId);
					// A local list shadows the docPaths field; it collects the image paths in
					// strip order for upload.
					List<String> docPaths = new ArrayList<>();
					for (UploadImg i : filePaths)
						docPaths.add(i.getImagePath());
					presenter.addAd(request, docPaths);
				} else {
					displayError(getString(R.string.fill_fields_first));
				}
			} else {
				if (this.selectedCategory == null || selectedRegion == null) {
					displayError(getString(R.string.fill_fields_first));
				} else {
					if (progressDialog != null)
						progressDialog.show();
					List<String> docPaths = new ArrayList<>();
					for (UploadImg i : filePaths)
						docPaths.add(i.getImagePath());
					// The last argument is passed as an empty string.
					presenter.addNotCarAd(selectedRegion.getRegionId(), arabicTitleEditText.getText().toString(),
							englishTitleEditText.getText().toString(),
							this.selectedCategory.getId(),
							priceEditText.getText().toString(),
							arabicDetailsEditText.getText().toString(),
							englishDetailsEditText.getText().toString(),
							docPaths,
							"");
				}
			}
		} else {
			displayError(getString(R.string.select_ad_pic));
		}
	}
	
	/**
	 * The click handler delegates to the no-argument overload, which subclasses can override. The
	 * keyboard is then hidden.
	 */
	@OnClick(R.id.btn_publish)
	public void onPublishClicked(View v) {
		onPublishClicked();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	/**
	 * Toggles the car-model panel; onCarTypeSelectionChanged calls it to close the panel after a
	 * choice.
	 */
	@OnClick(R.id.layout_car_model)
	public void onCarModelClicked(View v) {
		if (carTypeRecyclerLayout.getVisibility() == View.VISIBLE)
			carTypeRecyclerLayout.setVisibility(View.GONE);
		else
			carTypeRecyclerLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Toggles the engine-capacity panel; onCapacitySelectionChanged calls it to close the panel
	 * after a choice.
	 */
	@OnClick(R.id.layout_engine_capacity)
	public void onEngineCapacityLayoutClicked(View v) {
		if (engineCapacityRecyclerLayout.getVisibility() == View.VISIBLE)
			engineCapacityRecyclerLayout.setVisibility(View.GONE);
		else
			engineCapacityRecyclerLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Stores or clears the model, writes its name to the label, then folds the panel.
	 */
	@Override
	public void onCarTypeSelectionChanged(CarModel carModel, boolean selected) {
		if (selected) {
			this.selectedCarModel = carModel;
			carTypeTxtView.setText(carModel.getName());
		} else {
			this.selectedCarModel = null;
			carTypeTxtView.setText("");
		}
		onCarModelClicked(null);
	}
	
	/**
	 * The label shows getCapacity rather than a name.
	 */
	@Override
	public void onCapacitySelectionChanged(EngineCapacity engineCapacity, boolean selected) {
		if (selected) {
			this.selectedEngineCapacity = engineCapacity;
			engineCapacitySelectionTxtView.setText(engineCapacity.getCapacity());
		} else {
			this.selectedEngineCapacity = null;
			engineCapacitySelectionTxtView.setText("");
		}
		onEngineCapacityLayoutClicked(null);
	}
	
	@Override
	public void onPickImageClicked() {
		// On API 23 and up, without the right to read storage, the two storage permissions are
		// requested under code 2909 and the picker is opened from onRequestPermissionsResult.
		// Otherwise, and below 23, the picker opens at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Only the read permission is tested; when it is missing, both storage permissions are
			// requested together.
			boolean canReadStorage = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			if (!canReadStorage) {
				requestPermissions(new String[]{
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE}, 2909);
			} else {
				pickFile();
			}
		} else pickFile();
	}
	
	/**
	 * Tapping an image asks for confirmation. Yes removes it from filePaths and then from the
	 * adapter's list only if that list still contains it; the refresh runs only in that case. No
	 * does nothing.
	 */
	@Override
	public void onImageSelected(UploadImg doc) {
		new android.app.AlertDialog.Builder(getContext())
				.setTitle(getString(R.string.delete_img_confirmation))
				.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
					filePaths.remove(doc);
					if (imagesRecyclerAdapter.getItemList() != null && imagesRecyclerAdapter.getItemList().contains(doc)) {
						imagesRecyclerAdapter.getItemList().remove(doc);
						imagesRecyclerAdapter.notifyDataSetChanged();
					}
				}).setNegativeButton(getString(R.string.no), (dialog, which) -> {
		}).show();
	}
	
	/**
	 * onRegionClicked then toggles, which closes the open region list and shows the form again.
	 */
	@Override
	public void onRegionSelectionChanged(Region region, boolean selected) {
		if (selected) {
			this.selectedRegion = region;
			selectedRegionTxtView.setText(region.getRegionName());
		} else {
			this.selectedRegion = null;
			selectedRegionTxtView.setText("");
		}
		onRegionClicked(null);
	}
	
	/**
	 * A true add stores the brand and shows its name; false clears both. The brand panel is then
	 * toggled shut.
	 */
	@Override
	public void onBrandSelectionChanged(Brand brand, boolean add) {
		if(add){
			this.selectedBrand = brand;
			brandSelectionTxtView.setText(brand.getName());
		}else{
			this.selectedBrand = null;
			brandSelectionTxtView.setText("");
		}
		onBrandRootClicked(null);
	}
}
