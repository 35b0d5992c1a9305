/*
 * Feeds a list of Slider entries into an auto image slider. Each page inflates the ad_item layout
 * and loads the entry's image address with Picasso. Tapping a page opens that same address through
 * an ACTION_VIEW intent. The page count comes from the list size, so a null list gives an empty
 * slider. The Context passed in is kept both for loading the placeholder and error drawable and
 * for starting the viewer activity.
 */
package com.velleren.fastdeals.ui.adapter.slider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.Slider;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdsSliderAdapter extends SliderViewAdapter<AdsSliderAdapter.AdsViewHolder> {

    private Context context;
    private List<Slider> adItems;

    public AdsSliderAdapter(Context context, List<Slider> adItems) {
        this.context = context;
        this.adItems = adItems;
    }


    @Override
    public AdsSliderAdapter.AdsViewHolder onCreateViewHolder(ViewGroup parent) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item, null);

        return new AdsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AdsSliderAdapter.AdsViewHolder viewHolder, final int position) {

       // Guards against binding from a null or empty list. getCount returns 0 in those cases, so
       // the slider normally asks for no pages at all.
       if (adItems != null && adItems.size() > 0) {
           final Slider itemAd = adItems.get(position);

           Picasso.get().load(itemAd.getImage())
                   .placeholder(context.getResources().getDrawable(R.drawable.sidemenulogo))
                   .error(context.getResources().getDrawable(R.drawable.sidemenulogo))
                   .into(viewHolder.sliderImgView);

           viewHolder.sliderImgView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {

                   // Only a non-blank image address is opened. A null or whitespace-only value
                   // makes the tap do nothing instead of parsing it into a Uri.
                   if (itemAd.getImage() != null && !itemAd.getImage().trim().isEmpty()) {
                       String url = itemAd.getImage();
                       Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                       context.startActivity(i);
                   }
               }
           });
       }

    }

    @Override
    public int getCount() {
        return adItems != null ? adItems.size() : 0;
    }


    class AdsViewHolder extends  SliderViewAdapter.ViewHolder{

        ImageView sliderImgView;

        public AdsViewHolder(View itemView) {
            super(itemView);
            sliderImgView = itemView.findViewById(R.id.imgview_slider_item);

        }
    }
}
