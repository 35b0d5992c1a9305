/*
 * Common holder type that every view holder here extends, so the base adapter's getViewHolder can
 * return any of them.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
