/*
 * Shows the images of one ad item in an auto image slider, loading each AdItemImage's image with
 * Glide into the ad_item layout. Tapping any page starts ImageSliderActivity and passes the whole
 * list under the extra key EXTRA_SLIDER_IMAGES. The receiving screen therefore gets every image,
 * and the tapped position is not passed to it. A null list gives a count of zero.
 */
package com.velleren.fastdeals.ui.adapter.slider;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.AdItemImage;
import com.velleren.fastdeals.ui.activity.slider.ImageSliderActivity;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class ItemsSliderAdapter extends SliderViewAdapter<ItemsSliderAdapter.ItemsViewHolder> {

    private Context context;
    private ArrayList<AdItemImage> adItemImages;

    public ItemsSliderAdapter(Context context, ArrayList<AdItemImage> adItemImages) {
        this.context = context;
        this.adItemImages = adItemImages;
    }


    @Override
    public ItemsSliderAdapter.ItemsViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item, null);
        return new ItemsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemsSliderAdapter.ItemsViewHolder viewHolder, final int position) {

        // Skips binding when the list is null or empty, which matches getCount returning 0 in
        // those cases.
        if (adItemImages != null && adItemImages.size() > 0) {
            final AdItemImage image = adItemImages.get(position);

            Glide.with(context)
                    .load(image.getImage())
                    .placeholder(context.getResources().getDrawable(R.drawable.sidemenulogo))
                    .error(context.getResources().getDrawable(R.drawable.sidemenulogo))
                    .into(viewHolder.sliderImgView);

            // The full list travels as a parcelable extra, so AdItemImage must remain Parcelable
            // for putParcelableArrayListExtra to compile.
            viewHolder.sliderImgView.setOnClickListener(view -> {
                Intent intent = new Intent(context, ImageSliderActivity.class);
                intent.putParcelableArrayListExtra("EXTRA_SLIDER_IMAGES", adItemImages);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getCount() {
        return adItemImages != null ? adItemImages.size() : 0;
    }


    class ItemsViewHolder extends SliderViewAdapter.ViewHolder {
        ImageView sliderImgView;

        public ItemsViewHolder(View itemView) {
            super(itemView);
            sliderImgView = itemView.findViewById(R.id.imgview_slider_item);

        }
    }
}
