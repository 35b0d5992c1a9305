/*
 * Shows AdItemImage pictures, one slider cell per image, each loaded through Picasso.
 * onCreateViewHolder is overridden to inflate cell_slider_image directly. getViewHolder and
 * getCellId also give the base class that holder type and layout. Either path therefore yields an
 * ImageSliderViewHolder, which the bind step can cast.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.AdItemImage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageSliderAdapter extends BaseRecyclerAdapter {
    public ImageSliderAdapter(Context context, List itemList) {
        super(context, itemList);
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the cell layout params from the
        // RecyclerView without adding it; RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_slider_image, parent, false);
        return new ImageSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageSliderViewHolder sliderViewHolder = (ImageSliderViewHolder) holder;

        AdItemImage adItemImage = (AdItemImage) this.itemList.get(position);
        // The logo drawable shows while the image loads and again if loading fails.
        Picasso.get()
                .load(adItemImage.getImage())
                .placeholder(context.getResources().getDrawable(R.drawable.sidemenulogo))
                .error(context.getResources().getDrawable(R.drawable.sidemenulogo))
                .into(sliderViewHolder.sliderImgView);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ImageSliderViewHolder(view);
    }

    class ImageSliderViewHolder extends BaseViewHolder {
        ImageView sliderImgView;

        public ImageSliderViewHolder(@NonNull View itemView) {
            super(itemView);

            sliderImgView = itemView.findViewById(R.id.imgview_slider_image);
        }
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_slider_image;
    }


}
