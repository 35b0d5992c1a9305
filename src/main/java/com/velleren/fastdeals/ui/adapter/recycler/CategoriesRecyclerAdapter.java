/*
 * Lists MainCategory items in cell_category cells, each with a name and an image loaded by
 * Picasso. The round ellipse2 background is added only after a successful image load and is
 * cleared on each bind and on error. A tap passes the category to the listener.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CategoriesAdapterListener;
import com.velleren.fastdeals.ui.custom.Util;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoriesRecyclerAdapter extends BaseRecyclerAdapter{


    private CategoriesAdapterListener listener;
    private String lang;

    public CategoriesRecyclerAdapter(Context context, List<MainCategory> itemList, CategoriesAdapterListener listener) {
        super(context, itemList);
        this.itemList = itemList;
        // The locale is read once here, so a later language change is not seen by this adapter.
        this.lang = Util.getLocale(context);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(View cellView) {
        CategoriesViewHolder viewHolder = new CategoriesViewHolder(cellView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        CategoriesViewHolder viewHolder = (CategoriesViewHolder) holder;

        MainCategory category = (MainCategory) itemList.get(position);
        String categoryName = category.getName();

        viewHolder.titleTxtView.setText(categoryName);

        // Cleared first so a recycled holder does not keep the ellipse2 background from an earlier
        // successful load while this row's image is loading.
        viewHolder.imgview.setBackground(null);
        // Picasso refuses an empty path; a null one shows the placeholder
        String image = category.getImage() == null || category.getImage().trim().isEmpty() ? null : category.getImage();
        // A failed load shows sidemenulogo and onError removes the background; only onSuccess adds
        // ellipse2 behind the image.
        Picasso.get().load(image)
                .placeholder(context.getResources().getDrawable(R.drawable.sidemenulogo))
                .error(context.getResources().getDrawable(R.drawable.sidemenulogo))
                .into(viewHolder.imgview, new Callback() {
            @Override
            public void onSuccess() {
                viewHolder.imgview.setBackground(context.getResources().getDrawable(R.drawable.ellipse2));
            }

            @Override
            public void onError(Exception e) {
                viewHolder.imgview.setBackground(null);
            }
        });


        // Captures this row's category; with a null listener the tap does nothing.
        viewHolder.rootView.setOnClickListener(v -> {
            if(listener != null)
                listener.onCategorySelected(category);
        });
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_category;
    }

    /**
     * Finds the cell's name, image and root views once per holder.
     */
    public class CategoriesViewHolder extends BaseViewHolder{
        TextView titleTxtView;
        ImageView imgview;
        View rootView;

        public CategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTxtView = itemView.findViewById(R.id.txtview_category_name);
            imgview = itemView.findViewById(R.id.imgview_category);
            rootView = itemView.findViewById(R.id.layout_root);
        }
    }
}
