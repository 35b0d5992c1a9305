/*
 * Shows a list of items handed in through fragment arguments and lets the user open an item or
 * toggle it as a favorite. initUI creates the presenter and builds the recycler with an empty
 * list, then swaps in the argument list and reads an optional category. The category sets the
 * screen title and is forwarded to the details screen. Favorite toggles go through the presenter,
 * whose success callbacks show a toast and redraw only the affected row. The list-loading
 * callbacks inherited from the items contract do nothing here, so the list only ever comes from
 * the arguments.
 */
package com.velleren.fastdeals.ui.fragment.search;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.adapter.recycler.ItemAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.ItemAdapterListener;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.itemdetails.ItemDetailsFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements SearchContract.SearchView, ItemAdapterListener {

    /**
     * Created in initUI, so the favorite callbacks below depend on initUI having run first.
     */
    private SearchContract.SearchPresenter presenter;

    private ItemAdapter itemAdapter;

    @BindView(R.id.recycler_search_results)
    RecyclerView searchResultsRecycler;

    /**
     * Holds the list passed under EXTRA_SEARCH_RESULTS and stays null when that key is absent.
     */
    private List<Item> searchItemList;

    /**
     * Optional. When null, the title falls back to the search string and a null category is put
     * into the details bundle.
     */
    private MainCategory selectedCategory;

    /**
     * Argument keys read in initUI. The caller must store a parcelable ArrayList of Item and a
     * parcelable MainCategory under them.
     */
    public static final String EXTRA_SEARCH_RESULTS = "EXTRA_SEARCH_RESULTS";

    public static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }


    @Override
    protected void initUI() {
        presenter = new SearchPresenter(getContext(), this);

        initItemsRecycler();

        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_SEARCH_RESULTS)) {
                searchItemList = getArguments().getParcelableArrayList(EXTRA_SEARCH_RESULTS);
                // Replaces the empty list the adapter was created with. With no results key, the
                // screen stays empty.
                itemAdapter.setItemList(searchItemList);
            }

            if (getArguments().containsKey(EXTRA_CATEGORY)) {
                selectedCategory = getArguments().getParcelable(EXTRA_CATEGORY);
            }
        }
    }

    @Override
    public String getFragmentTitle() {
        // For example, a category named "Cars" gives the title "Cars"; with no category the
        // localized search label is used.
        return selectedCategory != null ? selectedCategory.getName() : getString(R.string.search);
    }

    private void initItemsRecycler() {
        // The adapter starts empty. The stored favorites string lets it mark favorite rows as soon
        // as items are set.
        itemAdapter = new ItemAdapter(getContext(), new ArrayList<>(), SharedPrefsHelper.getInstance().getFavListString(getContext()), this);
        searchResultsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        searchResultsRecycler.setAdapter(itemAdapter);
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_search_results;
    }

    @Override
    public void onItemListReturned(List<Item> itemList) {
        // no implementation
    }

    @Override
    public void onGetItemListFailed(String message) {
        // no implementation
    }

    @Override
    public void onSearchResultsReturned(List<Item> itemList) {
        // no implementation
    }


    @Override
    public void onItemSelected(Item item) {
        ItemDetailsFragment itemDetailsFragment = ItemDetailsFragment.newInstance();
        Bundle bundle = new Bundle();
        // The details screen receives its arguments under these literal keys, which differ from
        // this class's EXTRA_ constants.
        bundle.putParcelable("EXTRA_SELECTED_ITEM", item);
        bundle.putParcelable("category", selectedCategory);
        itemDetailsFragment.setArguments(bundle);

        // Navigation is skipped silently when no host listener is set.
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
    public void onAddToFavSuccess(Item item) {
        Toasty.success(getContext(), getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show();
        // The item may no longer be in the list, so contains and indexOf, both based on
        // Item.equals, guard the lookup. The adapter then gets the presenter's fresh favorite ids
        // and redraws only that one position.
        if (itemAdapter != null && itemAdapter.getItemList() != null && itemAdapter.getItemList().contains(item)) {
            int itemPosition = itemAdapter.getItemList().indexOf(item);
            itemAdapter.setFavIdList(presenter.getFavIdList());
            itemAdapter.notifyItemChanged(itemPosition);
        }
    }

    @Override
    public void onRemoveFromFavSuccess(Item item) {
        Toasty.success(getContext(), getString(R.string.removed_from_fav), Toast.LENGTH_SHORT).show();
        // Mirrors the add path: refresh the favorite ids and redraw only the removed item's row.
        if (itemAdapter != null && itemAdapter.getItemList() != null && itemAdapter.getItemList().contains(item)) {
            int itemPosition = itemAdapter.getItemList().indexOf(item);
            itemAdapter.setFavIdList(presenter.getFavIdList());
            itemAdapter.notifyItemChanged(itemPosition);
        }
    }

    @Override
    public void onRequestFailed(String message) {
        // The toast is shown only while the activity is alive, since a late callback can arrive
        // after the screen starts closing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
