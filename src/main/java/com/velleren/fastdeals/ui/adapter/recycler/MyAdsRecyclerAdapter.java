/*
 * Binds each Item in the user's own ads list into a row: the price with a currency label, the
 * title, a relative "time ago" built from the added date, and the first image. getCellId names the
 * row layout, and getViewHolder wraps an inflated row in a MyAdsViewHolder. onBindViewHolder fills
 * that holder and sends a tap on the row to ItemAdapterListener.onItemSelected. Each view is reset
 * or overwritten on every bind because RecyclerView reuses holders across positions.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.AdItemImage;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.ItemAdapterListener;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyAdsRecyclerAdapter extends BaseRecyclerAdapter {
    private ItemAdapterListener listener;
    public static final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * The listener may be null; taps on rows are then ignored.
     */
    public MyAdsRecyclerAdapter(Context context, List itemList, ItemAdapterListener listener) {
        super(context, itemList);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new MyAdsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The list is raw, so each element is cast here and must be an Item.
        Item item = (Item) itemList.get(position);

        MyAdsViewHolder adHolder = (MyAdsViewHolder) holder;

        // The price is shown as it is, followed by a space and the localized currency string.
        adHolder.priceTxtView.setText(item.getPrice() + " " + context.getString(R.string.bhd));




        // listener
        adHolder.rootView.setOnClickListener(v -> {
            // The lambda captures the item from this bind, so a reused row reports the ad it
            // currently shows.
            if (listener != null) {
                listener.onItemSelected(item);
            }
        });

        // A null or blank date, or one that fails to parse, leaves agoTxtView empty.
        adHolder.agoTxtView.setText("");
        if (item.getDateAdded() != null) {

            // set date txt
            try {
                if (item.getDateAdded() != null && !item.getDateAdded().trim().isEmpty()) {
                    // parse the UTC date
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.ENGLISH);
                    // The stored string is read as UTC with an English locale, so parsing does not
                    // depend on the device locale.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date_utc = simpleDateFormat.parse(item.getDateAdded());
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());


                    long timeInMilliseconds = date_utc.getTime();
                    long timeInMillisecondsNow = Calendar.getInstance().getTimeInMillis();
                    // The relative span has minute resolution and is measured against the current
                    // clock. For example, a date five minutes before now gives text such as "5
                    // minutes ago".
                    CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(timeInMilliseconds, timeInMillisecondsNow, DateUtils.MINUTE_IN_MILLIS);
                    adHolder.agoTxtView.setText(timeAgo.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // A null title is cleared so a reused row does not keep the previous ad's title.
        if (item.getTitle()!=null) {
            adHolder.carModelNameTxtView.setText(item.getTitle());
        }
        else {
            adHolder.carModelNameTxtView.setText("");
        }

        // Only the first image is shown. sidemenulogo appears while the image loads, when the load
        // fails, and when the ad has no images.
        if (item.getImages()!=null && item.getImages().size()>0) {
            AdItemImage image=item.getImages().get(0);
            Picasso.get().load(image.getImage())
                    .placeholder(context.getResources().getDrawable(R.drawable.sidemenulogo))
                    .error(context.getResources().getDrawable(R.drawable.sidemenulogo))
                    .into(adHolder.adImgView);
        }
        else {
            adHolder.adImgView.setImageDrawable(context.getResources().getDrawable(R.drawable.sidemenulogo));
        }





    }

    /**
     * Looks up the row's views once per inflated cell so that binding does not call findViewById
     * again.
     */
    class MyAdsViewHolder extends BaseViewHolder {
        TextView agoTxtView;
        ImageView adImgView;
        TextView carModelNameTxtView;
        TextView priceTxtView;
        View rootView;


        public MyAdsViewHolder(View itemView) {
            super(itemView);
            agoTxtView = itemView.findViewById(R.id.txtview_ago);
            adImgView = itemView.findViewById(R.id.imgview_ad);
            carModelNameTxtView = itemView.findViewById(R.id.txtview_car_model_name);
            priceTxtView = itemView.findViewById(R.id.txtview_price);
            rootView = itemView.findViewById(R.id.layout_root);

        }
    }

    /**
     * The layout inflated for each ad row.
     */
    @Override
    protected int getCellId() {
        return R.layout.cell_my_ad;
    }
}
