/*
 * Shared base for list adapters: it stores the item list and context, inflates the layout from
 * getCellId and wraps it with getViewHolder. Subclasses override onBindViewHolder to fill rows.
 * The list can be replaced or shrunk in place, and each change is followed by a full refresh.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list shared by reference with the caller; setItemList and deleteItem change this same
     * object.
     */
    protected List itemList;
    protected Context context;

    public BaseRecyclerAdapter(Context context, List itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(context).inflate(getCellId(), parent, false);
        BaseViewHolder viewHolder = getViewHolder(cellView);
        return viewHolder;
    }

    protected abstract int getCellId();

    protected abstract BaseViewHolder getViewHolder(View cellView);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The list given to the constructor must be non-null and mutable, because its contents are
     * replaced in place.
     */
    public void setItemList(List itemList){
        // Copied first: the caller may pass this adapter's own list
        List newItems = new ArrayList(itemList);
        this.itemList.clear();
        this.itemList.addAll(newItems);
        notifyDataSetChanged();
    }

    public void deleteItem(Object itemToDelete){
        if(itemList == null)
            return;

        // Removes only the first element equal to itemToDelete; nothing is refreshed when it is
        // absent.
        if(itemList.contains(itemToDelete)){
            itemList.remove(itemToDelete);
            notifyDataSetChanged();
        }


    }

    public List getItemList(){
        return this.itemList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return itemList != null ? itemList.size() : 0;
    }
}
