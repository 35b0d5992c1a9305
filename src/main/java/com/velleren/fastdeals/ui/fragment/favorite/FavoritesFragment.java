/*
 * Lists the current client's favorite ads and lets the user remove them or open one. initUI builds
 * the presenter and an empty ItemAdapter, shows the refresh spinner and requests the list.
 * onFavoriteListReturnedSuccessfully flattens the grouped reply into the adapter, and the swipe
 * gesture repeats the request. An unfavorite tap goes through the presenter to the server; on
 * success onDeleteFvSuccess drops the matching rows locally instead of reloading. Each callback
 * runs only while the activity is alive.
 */
package com.velleren.fastdeals.ui.fragment.favorite;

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
import com.velleren.fastdeals.network.models.FavAdItem;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.ui.adapter.recycler.ItemAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.ItemAdapterListener;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.itemdetails.ItemDetailsFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends BaseFragment implements FavoritesContract.FavoritesView, ItemAdapterListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_favorites)
    RecyclerView favoritesRecycler;
    @BindView(R.id.txtview_empty_favorites)
    TextView emptyFavoritesTxtView;
    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private FavoritesContract.FavoritesPresenter presenter;

    private ItemAdapter favoritesAdapter;

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    public String getFragmentTitle() {return getString(R.string.favorites);}

    @Override
    protected int getResourceId() {
        return R.layout.fragment_favorites;
    }

    @Override
    protected void initUI() {
        // The presenter must exist before the recycler is set up, because getClientId is read from
        // it just below.
        presenter = new FavoritesPresenter(getContext(), this);
        initFavoritesRecycler();

        String clientId = presenter.getClientId();
        // The spinner is switched on by hand for the first load; for later loads the swipe gesture
        // turns it on itself.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadFavorites(clientId);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Initializing favorites recycler and creating its adapter.
     */
    private void initFavoritesRecycler() {
        // The adapter starts empty, so the list stays blank until the first reply arrives.
        this.favoritesAdapter = new ItemAdapter(getContext() , new ArrayList<>(),
                SharedPrefsHelper.getInstance().getFavListString(getContext()), this);
        this.favoritesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        this.favoritesRecycler.setAdapter(favoritesAdapter);
    }

    @Override
    public void onFavoriteListReturnedSuccessfully(List<FavAdItem> favItemList) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            List<Item> itemList = new ArrayList<>();

            // Each FavAdItem carries a list of ads, and all of them are concatenated: groups of 2
            // and 3 ads yield 5 rows, and groups with a null list are skipped.
            for (FavAdItem item : favItemList) {
                if (item.getAdList() != null)
                    itemList.addAll(item.getAdList());
            }

            if (itemList.size() == 0) {
                emptyFavoritesTxtView.setVisibility(View.VISIBLE);
            } else {
                emptyFavoritesTxtView.setVisibility(View.GONE);
            }
            // Replaces the adapter's contents on every load, so a refresh never duplicates rows.
            this.favoritesAdapter.setItemList(itemList);     //itemList contain all adList items
            // The spinner is stopped only inside the activity check; if the activity is finishing,
            // it stays as it is.
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onFavoriteListFailed(String msg) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext(), msg, Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDeleteFavFailed(String msg) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteFvSuccess(Item item) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Collects every row whose id equals the deleted item's id, so if id 7 appears twice,
            // both rows go. Rows with a null id, or a deleted item with a null id, never match.
            List<Item> itemList = favoritesAdapter.getItemList();
            List<Item> tempItemList = new ArrayList<>();
            for (Item tempItem : itemList) {
                if (item.getId() != null && tempItem.getId() != null) {
                    if (item.getId().equals(tempItem.getId())) {
                        tempItemList.add(tempItem);
                    }
                }
            }
            // presenter.removeItemFromFavs is called with the deleted item before its rows are
            // removed from the adapter.
            presenter.removeItemFromFavs(item);
            // Removal happens on the list the adapter returns, followed by notifyDataSetChanged so
            // the rows redraw.
            favoritesAdapter.getItemList().removeAll(tempItemList);
            if (getActivity() != null && !getActivity().isFinishing()) {
                favoritesAdapter.notifyDataSetChanged();
                Toasty.success(getContext(), getString(R.string.deleted_from_fav), Toast.LENGTH_SHORT).show();
                // The empty-state text reappears once the last favorite is removed.
                if (favoritesAdapter.getItemList() == null || favoritesAdapter.getItemList().size() == 0)
                    emptyFavoritesTxtView.setVisibility(View.VISIBLE);
                else {
                    emptyFavoritesTxtView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onItemSelected(Item item) {
        ItemDetailsFragment itemDetailsFragment = ItemDetailsFragment.newInstance();
        Bundle bundle = new Bundle();
        // The item is passed to the details screen as a Parcelable argument under this key.
        bundle.putParcelable("EXTRA_SELECTED_ITEM", item);
        itemDetailsFragment.setArguments(bundle);
        // Navigation happens only when the host listener is set; otherwise the tap does nothing.
        if (this.mListener != null) {
            this.mListener.replaceFragment(itemDetailsFragment, item.getTitle());
        }
    }

    @Override
    public void onDeleteItemFromFavorites(Item item) {
        // The row stays visible until the server confirms; onDeleteFvSuccess then removes it.
        presenter.onUnfavorite(item);
    }

    @Override
    public void onAddItemToFavorites(Item item) {

    }

    @Override
    public void onRefresh() {
        // Reloads with the current client id; the reply replaces the whole list and stops the
        // spinner.
        presenter.loadFavorites(presenter.getClientId());
    }
}
