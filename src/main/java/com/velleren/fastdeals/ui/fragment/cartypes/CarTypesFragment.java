/*
 * Fragment that shows the brands for one agency and one category in a two-column grid. initUI
 * reads both from the arguments and asks CarTypesPresenter for the brands, showing the refresh
 * spinner while the request runs. The presenter reports back through onGetBrandSuccess or
 * onAgencyFailed, which fill the adapter or show an error toast. Tapping a brand opens
 * ItemsFragment with the agency, category and brand through the host listener.
 */
package com.velleren.fastdeals.ui.fragment.cartypes;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.Agency;
import com.velleren.fastdeals.network.models.Brand;
import com.velleren.fastdeals.network.models.CarType;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.adapter.recycler.CarTypeAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.AgencyAdapterListener;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.items.ItemsFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CarTypesFragment extends BaseFragment implements CarTypesContract.AgenciesView, AgencyAdapterListener {

    public static final String EXTRA_AGENCY = "EXTRA_AGENCY";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    /**
     * The key string differs from the constant's name, so callers must use the constant rather
     * than the literal "EXTRA_CAT".
     */
    public static final String EXTRA_CAT = "EXTRA_CATEGORY";
    @BindView(R.id.recycler_agencies)
    RecyclerView agenciesRecycler;
    @BindView(R.id.txtview_empty_agencies)
    TextView emptyTxtView;
    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private CarTypeAdapter adapter;

    private CarTypesContract.AgenciesPresenter presenter;
    private MainCategory selectedCategory;
    private Agency agency;
    /**
     * Starts as an empty list that is handed to the adapter. Later results are pushed with
     * adapter.setItemList and are not stored in this field.
     */
    private List<Brand> brandList;


    public CarTypesFragment() {
        // Required empty public constructor
    }

    public static CarTypesFragment newInstance() {
        CarTypesFragment fragment = new CarTypesFragment();

        return fragment;
    }

    @Override
    protected void initUI() {
        // Created here rather than in the constructor, because BaseFragment calls initUI only
        // after the views are bound and a context is available.
        presenter = new CarTypesPresenter(getContext(), this);
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_AGENCY)) {
                agency = getArguments().getParcelable(EXTRA_AGENCY);

            }
            if (getArguments().containsKey(EXTRA_CAT)) {
                selectedCategory = getArguments().getParcelable(EXTRA_CAT);
            }
        }
        brandList = new ArrayList<>();
        swipeRefreshLayout.setRefreshing(false);
        // Swipe-to-refresh is disabled, so the spinner only shows progress for the brand request.
        swipeRefreshLayout.setEnabled(false);
        initAgenciesRecycler();
        // The request is made only when both arguments are present. Otherwise the grid stays empty
        // and no spinner shows.
        if (agency != null && selectedCategory != null) {
            swipeRefreshLayout.setRefreshing(true);
            presenter.getBrandsByAgencyAndType(agency.getId(), selectedCategory.getType());
        }
    }

    @Override
    public String getFragmentTitle() {
        // The title takes the form "<category> - <agency>". For example, category "Vans" and
        // agency "North" give "Vans - North". Without both, the agencies string resource is used.
        if (agency != null && selectedCategory != null)
            return selectedCategory.getName() + " - " + agency.getName();
        else
            return getString(R.string.agencies);
    }

    private void initAgenciesRecycler(){
        adapter = new CarTypeAdapter(getContext(), brandList, this);
        agenciesRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        agenciesRecycler.setAdapter(adapter);
    }

    @Override
    public void onAgencyListReturned(List<CarType> carTypeList) {
        // Results that arrive after the activity is gone or finishing are dropped, so no view is
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (carTypeList != null && carTypeList.size() > 0){
            adapter.setItemList(carTypeList);
            emptyTxtView.setVisibility(View.GONE);
        }else {
            emptyTxtView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAgencyFailed(String errMsg) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        swipeRefreshLayout.setRefreshing(false);
        Toasty.error(getContext(), errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetBrandSuccess(List<Brand> brandList) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty list only shows the empty-state text and leaves the adapter's previous
        // items in place.
        if (brandList != null && brandList.size() > 0) {
            adapter.setItemList(brandList);
            emptyTxtView.setVisibility(View.GONE);
        } else {
            emptyTxtView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBrandSelected(Brand selectedBrand) {
        ItemsFragment fragment = ItemsFragment.newInstance();
        if (mListener != null) {
            Bundle args = new Bundle();
            // These keys are literals rather than constants from this class. They must match the
            // keys ItemsFragment reads.
            args.putParcelable("EXTRA_AGENCY", this.agency);
            args.putParcelable("EXTRA_SELECTED_CATEGORY", this.selectedCategory);
            args.putParcelable("EXTRA_BRAND", selectedBrand);
            fragment.setArguments(args);
            // The title extends the fragment title with the brand name. For example, "Vans -
            // North" with brand "Alpha" gives "Vans - North - Alpha", and the brand name is used
            // alone when either argument is missing.
            if (agency != null && selectedCategory != null)
                mListener.replaceFragment(fragment, selectedCategory.getName() + " - " + agency.getName() + " - " + selectedBrand.getName());
            else
                mListener.replaceFragment(fragment, selectedBrand.getName());
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_agencies;
    }
}
