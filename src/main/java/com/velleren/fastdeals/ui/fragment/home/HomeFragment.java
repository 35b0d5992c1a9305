/*
 * Shows the home screen: a grid of categories, an ad slider, a horizontal row of links and a
 * pickable country list, all filled from results that HomePresenter delivers through the HomeView
 * callbacks. initUI builds the empty adapters first and then starts the main and lookup loads.
 * Picking a country saves it in SharedPrefsHelper and reloads the main data, which the presenter
 * requests for the stored country id. Tapping a category opens either the agencies list or the
 * items list, depending on its type.
 */
package com.velleren.fastdeals.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.Country;
import com.velleren.fastdeals.network.models.HomeLink;
import com.velleren.fastdeals.network.models.LookupResponse;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.network.models.MainResponse;
import com.velleren.fastdeals.network.models.Slider;
import com.velleren.fastdeals.ui.adapter.recycler.CategoriesRecyclerAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.CountryAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.HomeLinksRecyclerAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CategoriesAdapterListener;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CountryAdapterListener;
import com.velleren.fastdeals.ui.adapter.slider.AdsSliderAdapter;
import com.velleren.fastdeals.ui.fragment.agencies.AgenciesFragment;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.items.ItemsFragment;
import com.smarteist.autoimageslider.SliderView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.HomeView, CategoriesAdapterListener, CountryAdapterListener {
    @BindView(R.id.recycler_links)RecyclerView linksRecycler;
    @BindView(R.id.ads_slider)SliderView adsSlider;
    @BindView(R.id.recycler_categories)RecyclerView categoriesRecycler;
    @BindView(R.id.recycler_countries) RecyclerView recyclerView_countries;
    @BindView(R.id.edittxt_country) EditText countryEditText;
    /**
     * Starts as an empty list handed to the categories adapter, and is replaced by the server's
     * parent categories on each successful main load.
     */
    private List<MainCategory> categories;
    private HomeContract.HomePresenter presenter;
    private HomeLinksRecyclerAdapter homeLinksRecyclerAdapter;
    protected CountryAdapter countryAdapter;
    /**
     * Holds the picked country, or null after it is deselected.
     */
    protected Country selectedCountry;
    private boolean isInitialized = false;

    private CategoriesRecyclerAdapter categoriesRecyclerAdapter;
    private AdsSliderAdapter adsSliderAdapter;
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    protected void initUI() {

        // The presenter must exist and the adapters must be set before the loads start, because
        // the results are handed straight to those adapters.
        presenter=new HomePresenter(getContext(),this);
        initCategoriesRecycler();
        initCountryRecycler();

        presenter.loadMain();

        presenter.loadLookup();

        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.main));
        }

        // Restores the last picked country's name from prefs so the field is not blank when the
        // view is rebuilt; a null or empty name leaves it untouched.
        if(SharedPrefsHelper.getInstance().getCountryName(getContext())!=null&&SharedPrefsHelper.getInstance().getCountryName(getContext()).length()>0){
            countryEditText.setText(SharedPrefsHelper.getInstance().getCountryName(getContext()));
        }
    }


    private void initCategoriesRecycler(){

        categories=new ArrayList<>();
        // Category tiles are laid out in three columns.
        categoriesRecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
        categoriesRecyclerAdapter = new CategoriesRecyclerAdapter(getContext(), categories,this);
        categoriesRecycler.setAdapter(categoriesRecyclerAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** initUI loads again when the view is made anew. */
    @Override
    public void onDestroyView() {
        // Clearing the pending loads stops replies that arrive after the view is gone from trying
        // to update it.
        presenter.dispose();
        super.onDestroyView();
    }

    private void initCountryRecycler(){

        recyclerView_countries.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need no full relayout.
        recyclerView_countries.setHasFixedSize(true);
        // Starts empty; a successful lookup reply fills it.
        countryAdapter = new CountryAdapter(getContext(),new ArrayList<Country>(),this);
        recyclerView_countries.setAdapter(countryAdapter);

    }

    @Override
    public void onLookupFailed(String errorMsg) {
        // The activity check keeps the toast from using a context that is gone once the fragment
        // is detached or its activity is finishing.
        if(getActivity()!=null&&!getActivity().isFinishing()) {
            Toasty.error(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.edittxt_country)
    public void onCountryClicked(View view) {
        // Each tap toggles the country list between shown and gone.
        if (recyclerView_countries.getVisibility() == View.VISIBLE) {
            recyclerView_countries.setVisibility(View.GONE);
        } else {
            recyclerView_countries.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLookupLoadedSuccessfully(LookupResponse response) {
        // Keeps categories whose type is not "2", "4" or "5" and skips null or typeless entries;
        // for example, types "1", "4" and null leave only the "1" category. These are the same
        // types that onCategorySelected sends to the agencies list.
        List<MainCategory> parentCategories = new ArrayList<>();
        for (MainCategory category : response.getCategories()) {
            if (category == null || category.getType() == null) continue;
            if (!category.getType().equals("2") && !category.getType().equals("4") && !category.getType().equals("5"))
                parentCategories.add(category);
        }
        // The lookup's countries become the picker's items.
        countryAdapter.setItemList(response.getCountries());
    }




    private void initAdsSlider(List<Slider> slideList){

        // A null or empty list hides the slider; otherwise a fresh adapter is set each time, since
        // the main load runs again after a country change.
        if(slideList!=null&&slideList.size()>0) {
            adsSliderAdapter = new AdsSliderAdapter(getContext(),slideList);
            adsSlider.setSliderAdapter(adsSliderAdapter);
            adsSlider.setVisibility(View.VISIBLE);
        }else{
            adsSlider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategorySelected(MainCategory category) {
        // Without a host listener, a tap on a category does nothing.
        if (mListener != null) {
            String type = category.getType();
            // Category types 2, 4 and 5 open the agencies list instead of the items list
            if (type != null && (type.equals("2") || type.equals("4") || type.equals("5"))) {
                AgenciesFragment agenciesFragment = AgenciesFragment.newInstance();
                Bundle bundle = new Bundle();
                // The agencies branch stores the category under EXTRA_CATEGORY, while the items
                // branch uses EXTRA_SELECTED_CATEGORY; both use the category name as the new
                // screen's title.
                bundle.putParcelable("EXTRA_CATEGORY", category);
                agenciesFragment.setArguments(bundle);
                mListener.replaceFragment(agenciesFragment, category.getName());
            } else {
                ItemsFragment itemsFragment = ItemsFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_SELECTED_CATEGORY", category);
                itemsFragment.setArguments(bundle);
                mListener.replaceFragment(itemsFragment, category.getName());
            }

        }
    }

    @Override
    public void onMainReturnedSuccessfully(MainResponse response) {
        // The adapter receives the response's list itself, and the categories field follows it.
        categories=response.getParentCategories();
        categoriesRecyclerAdapter.setItemList(categories);

        initAdsSlider(response.getSliderList());

        initLinksRecycler(response.getLinks());
    }

    private void initLinksRecycler(List<HomeLink> links){

        // The links scroll horizontally; the layout manager and adapter are rebuilt on every
        // successful main load.
        linksRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        homeLinksRecyclerAdapter=new HomeLinksRecyclerAdapter(getContext(),links);
        linksRecycler.setAdapter(homeLinksRecyclerAdapter);
    }

    @Override
    public void onMainFailed(String errorMsg) {
        if(getActivity()!=null&&!getActivity().isFinishing()) {
            Toasty.error(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    protected int getResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.main);
    }

    @Override
    public void onCountrySelectionChanged(Country country, boolean isSelected) {
        if (isSelected) {
            selectedCountry = country;
            countryEditText.setText(country.getName());
            // The id is saved before loadMain because the presenter reads the country id from
            // prefs when it builds the request.
            SharedPrefsHelper.getInstance().setCountryId(getContext(), country.getId());
            SharedPrefsHelper.getInstance().setCountryName(getContext(), country.getName());
            presenter.loadMain();
        } else {
            selectedCountry = null;
            // Deselecting clears only the field and the selection; the stored country and the
            // shown data stay as they were.
            countryEditText.setText("");
        }
        // Passing null works because onCountryClicked ignores its argument; the call flips the
        // list's visibility, which closes it after a pick made from the open list.
        onCountryClicked(null);
    }

}
