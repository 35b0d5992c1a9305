/*
 * Lists the agencies for the category passed in the fragment arguments and opens the car types of
 * the chosen agency. initUI creates the presenter and the empty list, reads the category, and
 * starts the spinner. If a category is present, it loads agencies using the category type and the
 * stored country id. Pull-to-refresh repeats the same request. A returned list either fills the
 * rows or shows the empty-state text, and a failure shows a toast. The category also sets the
 * screen title and is passed on to the next screen.
 */
package com.velleren.fastdeals.ui.fragment.agencies;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.Agency;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.adapter.recycler.AgencyAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.AgencyListener;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.cartypes.CarTypesFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class AgenciesFragment extends BaseFragment implements AgenciesContract.AgencyView, AgencyListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycler_showrooms)
    RecyclerView showRoomRecycler;
    @BindView(R.id.txtview_empty_agencies)
    TextView emptyAgenciesTxtView;
    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private AgencyAdapter agencyAdapter;
    /**
     * Taken from the EXTRA_CATEGORY argument. Its type drives every request, and its name is used
     * in the titles.
     */
    private MainCategory selectedCategory;

    private AgenciesPresenter presenter;

    public AgenciesFragment() {
    }

    public static AgenciesFragment newInstance() {
        return new AgenciesFragment();
    }

    @Override
    protected void initUI() {
        presenter = new AgenciesPresenter(getContext(), this);
        initRecycler();
        // Without this key the category stays null, so no load is started from here or from
        // onRefresh.
        if (getArguments() != null && getArguments().containsKey("EXTRA_CATEGORY"))
            selectedCategory = getArguments().getParcelable("EXTRA_CATEGORY");
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        if (selectedCategory != null)
            presenter.loadAgencies(selectedCategory.getType(), SharedPrefsHelper.getInstance().getCountryId(getContext()));

    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_showroom;
    }

    @Override
    public String getFragmentTitle() {

        // Falls back to the generic agencies title when no category was supplied.
        return selectedCategory != null ? selectedCategory.getName() : getString(R.string.agencies);
    }

    private void initRecycler() {
        agencyAdapter = new AgencyAdapter(getContext(), new ArrayList<>(), this);
        showRoomRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        showRoomRecycler.setAdapter(agencyAdapter);
    }

    @Override
    public void onAgencyListReturned(List<Agency> agencyList) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // Runs before the list check, so the spinner stops for both full and empty results.
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty list clears any earlier rows and shows the empty-state text.
        if (agencyList != null && agencyList.size() > 0) {
            agencyAdapter.setItemList(agencyList);
            emptyAgenciesTxtView.setVisibility(View.GONE);
        } else {
            agencyAdapter.setItemList(new ArrayList<>());
            emptyAgenciesTxtView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAgencyListFailed(String errorMessage) {
        if (getActivity() == null || getActivity().isFinishing())
            return;

        swipeRefreshLayout.setRefreshing(false);
        Toasty.error(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAgencySelected(Agency agency) {
        CarTypesFragment carTypesFragment = CarTypesFragment.newInstance();
        Bundle bundle = new Bundle();
        // Passes the agency and the category on. The screen title joins their names, e.g. "Alpha"
        // and "Cars" give "Alpha - Cars".
        bundle.putParcelable("EXTRA_AGENCY", agency);
        bundle.putParcelable("EXTRA_CATEGORY", selectedCategory);
        carTypesFragment.setArguments(bundle);
        if (mListener != null)
            mListener.replaceFragment(carTypesFragment, agency.getName() + " - " + selectedCategory.getName());
    }

    @Override
    public void onRefresh() {
        // Repeats the initial request. The spinner is already on from the swipe gesture and is
        // turned off by either result callback.
        if (selectedCategory != null)
            presenter.loadAgencies(selectedCategory.getType(), SharedPrefsHelper.getInstance().getCountryId(getContext()));

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
