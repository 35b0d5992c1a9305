/*
 * Lists the client's own ads and lets the user open one or toggle its favourite state. initUI
 * builds the presenter and an empty adapter, shows the refresh spinner and starts the first load;
 * swipe-to-refresh repeats that load. Results come back through the MyAdsView callbacks, which
 * rebuild itemList, redraw single rows after favourite changes, or toast errors. Row taps and
 * favourite toggles come from the adapter through ItemAdapterListener.
 */
package com.velleren.fastdeals.ui.fragment.myads;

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
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.ui.adapter.recycler.ItemAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.ItemAdapterListener;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.itemdetails.ItemDetailsFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class MyAdsFragment extends BaseFragment implements MyAdsContract.MyAdsView, SwipeRefreshLayout.OnRefreshListener, ItemAdapterListener {

    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_myads)
    RecyclerView myAdsRecycler;
    @BindView(R.id.txtview_empty_ads)
    TextView emptyAdsTxtView;

    private MyAdsContract.MyAdsPresenter presenter;
    /**
     * Reused across loads and cleared before each refill, so a refresh never appends to an earlier
     * result.
     */
    private List<Item> itemList;
    private ItemAdapter adapter;

    public static MyAdsFragment newInstance() {
        return new MyAdsFragment();
    }

    @Override
    protected void initUI() {
        presenter = new MyAdsPresenter(getContext(), this);
        itemList = new ArrayList<>();
        initRecycler();
        // The spinner is set by hand for the first load, because the layout shows it by itself
        // only on a user swipe.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadMyAds();
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecycler() {
        // The adapter starts empty and takes its first favourites from the string stored in shared
        // preferences; later changes come from presenter.getFavIdList.
        adapter = new ItemAdapter(getContext(), new ArrayList<>(), SharedPrefsHelper.getInstance()
                .getFavListString(getContext()), this);
        myAdsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        myAdsRecycler.setAdapter(adapter);
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.my_ads);
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_my_ads;
    }

    @Override
    public void displayError(String error) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext(), error, Toast.LENGTH_SHORT).show();
            // Load failures come here, so the spinner stops here too.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMyAdsReturnedSuccessfully(List<List<Item>> adsList) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Example: groups [[A, B], [], [C]] become rows [A, C]. Groups [[]] give no rows and
            // show the empty-ads text, as does a null or empty outer list.
            if (adsList != null && adsList.size() > 0) {
                itemList.clear();
                // each ad group is represented by its first item
                for (List<Item> itemSubList : adsList) {
                    if (itemSubList != null && itemSubList.size() > 0) {
                        Item item = itemSubList.get(0);
                        itemList.add(item);
                    }
                }

                if (itemList.size() == 0) {
                    emptyAdsTxtView.setVisibility(View.VISIBLE);
                } else {
                    emptyAdsTxtView.setVisibility(View.GONE);
                }
                adapter.setItemList(itemList);
            } else {
                itemList.clear();
                adapter.setItemList(itemList);
                emptyAdsTxtView.setVisibility(View.VISIBLE);
            }

            // Both branches reach this line, so every successful reply stops the spinner.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onAddToFavSuccess(Item item) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.success(getContext(), getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show();
            // The row is found in the adapter's list by Item equality; if the item is no longer
            // listed, only the toast appears. Favourite ids are refreshed before notifyItemChanged
            // so the redrawn row shows the new state.
            if (adapter != null && adapter.getItemList() != null && adapter.getItemList().contains(item)) {
                int index = adapter.getItemList().indexOf(item);
                adapter.setFavIdList(presenter.getFavIdList());
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onRemoveFromFavSuccess(Item item) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.success(getContext(), getString(R.string.removed_from_fav), Toast.LENGTH_SHORT).show();
            if (adapter != null && adapter.getItemList() != null && adapter.getItemList().contains(item)) {
                int index = adapter.getItemList().indexOf(item);
                // Same single-row update as in onAddToFavSuccess, after a removal.
                adapter.setFavIdList(presenter.getFavIdList());
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onRequestFailed(String errorMsg) {
        // Favourite requests do not start the spinner, so unlike displayError this leaves it
        // untouched.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemSelected(Item item) {
        ItemDetailsFragment itemDetailsFragment = ItemDetailsFragment.newInstance();
        Bundle args = new Bundle();
        // The item travels as a Parcelable under this key, so the reading side must use the same
        // string.
        args.putParcelable("EXTRA_SELECTED_ITEM", item);
        itemDetailsFragment.setArguments(args);
        // With no host listener attached, a tap does nothing.
        if (mListener != null) {
            mListener.replaceFragment(itemDetailsFragment, item.getTitle());
        }
    }

    @Override
    public void onAddItemToFavorites(Item item) {
        presenter.addItemToFav(item);
    }

    @Override
    public void onDeleteItemFromFavorites(Item item) {
        presenter.removeFromFav(item);
    }

    @Override
    public void onRefresh() {
        // The layout has already shown its spinner for the swipe; the result callbacks hide it.
        presenter.loadMyAds();
    }
}
