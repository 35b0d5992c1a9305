/*
 * Shows the ads for a category passed in the arguments and lets the user open an ad or mark it as
 * a favourite. initUI registers on the event bus, builds the presenter and the adapter, then picks
 * a load from the category type. The presenter answers through the ItemsView callbacks, which fill
 * the adapter or show toasts. The adapter's favourite list starts from shared preferences and is
 * replaced after each favourite change, whether that change comes from the presenter or from a
 * FavChangedEvent. onDestroyView drops pending loads and onDestroy unregisters from the bus.
 */
package com.velleren.fastdeals.ui.fragment.items;

import android.os.Bundle;
import android.util.Log;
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
import com.velleren.fastdeals.network.models.Brand;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.adapter.recycler.ItemAdapter;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.ItemAdapterListener;
import com.velleren.fastdeals.ui.eventbus.FavChangedEvent;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.itemdetails.ItemDetailsFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemsFragment extends BaseFragment implements ItemsContract.ItemsView, ItemAdapterListener {
    public static final String EXTRA_CATRGORY = "EXTRA_SELECTED_CATEGORY";
    public static final String EXTRA_AGENCY = "EXTRA_AGENCY";
    public static final String EXTRA_BRAND = "EXTRA_BRAND";
    public static final String EXTRA_CAR_TYPE = "EXTRA_CAR_TYPE";

    @BindView(R.id.recycler_items)
    RecyclerView itemsRecycler;
    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtview_empty_ads)
    TextView emptyAdsTxtView;
    /**
     * The category, agency and brand come from the arguments in initUI. They are used for the
     * title and are passed on to item details.
     */
    private MainCategory selectedCategory;
    private ItemsContract.ItemsPresenter presenter;
    private ItemAdapter itemAdapter;
    private Agency selectedAgency;
    private Brand brand;

    public ItemsFragment() {
        // Required empty public constructor
    }

    public static ItemsFragment newInstance() {
        ItemsFragment fragment = new ItemsFragment();
        return fragment;
    }

    @Override
    protected void initUI() {
        Log.d("itemdtailssss","itemdetailsss");

        // EventBus throws if the same subscriber registers twice. This guard lets initUI run
        // again, for example when the view is rebuilt, while the fragment is still registered from
        // before.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter must exist before the load calls below. A new one is made each time initUI
        // runs.
        presenter = new ItemsPresenter(getContext(), this);
        // The pull gesture is turned off. The spinner serves only as a loading indicator, driven
        // by setRefreshing.
        swipeRefreshLayout.setEnabled(false);
        // The adapter must exist before any load result arrives, because onItemListReturned writes
        // into it.
        initItemsRecycler();
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_CATRGORY)) {
                selectedCategory = getArguments().getParcelable(EXTRA_CATRGORY);

                // Only types "2", "4" and "5" take this branch; any other type, or a null type,
                // goes to loadCategoryItems. For example, type "4" with an agency and a non-null
                // brand calls getAdsByBrandAgencyAndType(agencyId, "4", brandId).
                if (selectedCategory.getType() != null && (selectedCategory.getType().equals("2") || selectedCategory.getType().equals("4")|| selectedCategory.getType().equals("5") )) {
                    // these category types load ads by agency and brand
                    if (getArguments().containsKey(EXTRA_AGENCY)) {
                        selectedAgency = getArguments().getParcelable(EXTRA_AGENCY);
                        if (getArguments().containsKey(EXTRA_BRAND)) {
                            brand = getArguments().getParcelable(EXTRA_BRAND);
                            if(brand!=null) {
                                presenter.getAdsByBrandAgencyAndType(selectedAgency.getId(), selectedCategory.getType(), brand.getId());
                            }
                        }
                        // The spinner turns on whenever an agency is present. If the brand is
                        // missing or null, no load starts and nothing turns the spinner off.
                        swipeRefreshLayout.setRefreshing(true);
                    }
                } else {
                    presenter.loadCategoryItems(selectedCategory);
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_items;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initItemsRecycler() {
        // The adapter starts empty but already holds the stored favourite list, so rows show their
        // favourite state from the first bind.
        itemAdapter = new ItemAdapter(getContext(), new ArrayList<>(),SharedPrefsHelper.getInstance().getFavListString(getContext()), this);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        itemsRecycler.setAdapter(itemAdapter);
    }

    @Override
    public void onItemListReturned(List<Item> itemList) {
        // Results can arrive after the activity has gone. The guard skips all UI work in that
        // case.
        if (getActivity() != null && !getActivity().isFinishing()) {
            swipeRefreshLayout.setRefreshing(false);
            // A null or empty list only shows the empty text. setItemList is not called, so the
            // adapter keeps any rows it already had.
            if (itemList == null || itemList.size() == 0) {
                emptyAdsTxtView.setVisibility(View.VISIBLE);
            } else {
                emptyAdsTxtView.setVisibility(View.GONE);
                itemAdapter.setItemList(itemList);
            }
        }
    }


    @Override
    public void onGetItemListFailed(String error) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext(), error, Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onAddToFavSuccess(Item item) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.success(getContext(), getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show();
            // contains and indexOf depend on Item equality. The adapter gets the presenter's
            // favourite list, and only the row at index is redrawn. If the item is not shown, only
            // the toast appears.
            if (itemAdapter != null && itemAdapter.getItemList() != null && itemAdapter.getItemList().contains(item)) {
                int index = itemAdapter.getItemList().indexOf(item);
                itemAdapter.setFavIdList(presenter.getFavIdList());
                itemAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onRemoveFromFavSuccess(Item item) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.success(getContext(), getString(R.string.removed_from_fav), Toast.LENGTH_SHORT).show();
            if (itemAdapter != null && itemAdapter.getItemList() != null && itemAdapter.getItemList().contains(item)) {
                int index = itemAdapter.getItemList().indexOf(item);
                itemAdapter.setFavIdList(presenter.getFavIdList());
                itemAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onRequestFailed(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onItemSelected(Item item) {

        ItemDetailsFragment itemDetailsFragment = ItemDetailsFragment.newInstance();
        Bundle bundle = new Bundle();
        // The tapped item and the current category travel in the bundle. If mListener is null, the
        // tap does nothing.
        bundle.putParcelable("EXTRA_SELECTED_ITEM", item);
        bundle.putParcelable("category",selectedCategory);
        itemDetailsFragment.setArguments(bundle);
        if(mListener != null) {
            mListener.replaceFragment(itemDetailsFragment,item.getTitle());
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Pending ad loads are dropped before the view goes away, so their callbacks no longer
        // reach views that are being destroyed.
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initUI. The fragment stays subscribed across view
        // rebuilds until the fragment itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * This runs on the main thread because it touches the adapter. The favourite list is reread
     * from preferences, and any exception is printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavChangedEvent event) {
        try {
            if (itemAdapter != null) {
                itemAdapter.setFavIdList(SharedPrefsHelper.getInstance().getFavListString(getContext()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getFragmentTitle() {
        // Titles are chosen in this order: with category, agency and brand all set, a category
        // "Cars", agency "North" and brand "Z" give "Cars - North - Z". Otherwise a non-blank
        // agency name is used, then a non-blank category name, then the brand name, else "".
        if (selectedCategory != null && selectedAgency != null && brand != null)
            return selectedCategory.getName() + " - " + selectedAgency.getName() + " - " + brand.getName();
        if (selectedAgency != null && !selectedAgency.getName().trim().isEmpty()) {
            return selectedAgency != null && !selectedAgency.getName().trim().isEmpty() ?
                    selectedAgency.getName() : "";
        } else {
            return selectedCategory != null && selectedCategory.getName() != null && !selectedCategory.getName().trim().isEmpty() ? selectedCategory.getName() : brand!=null && brand.getName()!=null ? brand.getName() : "";
        }
    }

}
