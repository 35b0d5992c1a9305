/*
 * Binds Item ads into cell_item rows showing title, description, price, first image, seller name
 * and posting date, and marks which ads are favorites. Favorite state comes from favIdList, a list
 * of ad ids checked on every bind; setFavIdList swaps that list and redraws the rows. Taps on a
 * row and on the favorite icon go to an ItemAdapterListener. It is told to open the ad, or to add
 * it to or remove it from favorites, depending on whether the ad's id is in the list when the tap
 * happens.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.ItemAdapterListener;
import com.velleren.fastdeals.ui.custom.Util;

import java.text.SimpleDateFormat;
import java.util.List;

public class ItemAdapter extends BaseRecyclerAdapter {
    private List<String> favIdList;
    private ItemAdapterListener listener;

    public ItemAdapter(Context context, List itemList, List<String> favIdList, ItemAdapterListener listener) {
        super(context, itemList);
        this.listener = listener;
        this.favIdList = favIdList;
    }

    public static final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public class ItemViewHolder extends BaseViewHolder {

        TextView titleTxtView;
        ImageView itemImgView;
        TextView priceTxtView;
        View rootView;
        TextView adUserTextView;
        TextView dateTxtView;
        ImageView favImgView;
        TextView descriptionTxtView;


        public ItemViewHolder(View itemView) {
            super(itemView);

            titleTxtView = itemView.findViewById(R.id.txtview_title);
            itemImgView = itemView.findViewById(R.id.imgview_item);
            priceTxtView = itemView.findViewById(R.id.txtview_price);
            rootView = itemView.findViewById(R.id.layout_root);
            adUserTextView = itemView.findViewById(R.id.txtview_ad_user);
            dateTxtView = itemView.findViewById(R.id.txtview_date);
            favImgView = itemView.findViewById(R.id.imgview_fav_icon);
            descriptionTxtView = itemView.findViewById(R.id.txtview_description);

        }
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;


        final Item ad = (Item) this.itemList.get(position);

        itemViewHolder.titleTxtView.setText(ad.getTitle());

        // A null description becomes empty text, so a recycled row does not keep the previous ad's
        // description.
        if (ad.getDescription() != null)
            itemViewHolder.descriptionTxtView.setText(ad.getDescription());
        else
            itemViewHolder.descriptionTxtView.setText("");
        // The price is followed by two spaces and then the bhd string.
        itemViewHolder.priceTxtView.setText(ad.getPrice() + "  " + context.getString(R.string.bhd));

        if (ad.getImages() != null && ad.getImages().size() > 0) {
            Glide.with(context).load((ad.getImages().get(0).getImage())).placeholder(context.getResources().getDrawable(R.drawable.sidemenulogo)).error(context.getResources().getDrawable(R.drawable.sidemenulogo)).into(itemViewHolder.itemImgView);

        } else {
            // Clearing first cancels any Glide load still pending for this view's previous ad,
            // which could otherwise finish after the logo is set and replace it.
            Glide.with(context).clear(itemViewHolder.itemImgView);
            itemViewHolder.itemImgView.setImageDrawable(context.getResources().getDrawable(R.drawable.sidemenulogo));
        }

        // The seller line shows the first client's name only when that name is non-blank;
        // otherwise the view is hidden rather than left empty.
        if (ad.getClientInfo() != null && ad.getClientInfo().size() > 0 && ad.getClientInfo().get(0).getClientName() != null && !ad.getClientInfo().get(0).getClientName().trim().isEmpty()) {
            itemViewHolder.adUserTextView.setText(ad.getClientInfo().get(0).getClientName());
            itemViewHolder.adUserTextView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.adUserTextView.setVisibility(View.GONE);
        }


        // The date is cleared before conversion, so a blank date, or one that Util.getTimeZoneDate
        // throws on, leaves the field empty instead of showing the recycled row's old date; the
        // exception is only printed.
        itemViewHolder.dateTxtView.setText("");
        if (ad.getDateAdded() != null && !ad.getDateAdded().trim().isEmpty()) {
            try {

                String datetxt = Util.getTimeZoneDate(ad.getDateAdded());
                itemViewHolder.dateTxtView.setText(datetxt);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        itemViewHolder.rootView.setOnClickListener(view -> {
            if (listener != null)
                listener.onItemSelected(ad);
        });

        // An id found in favIdList shows the layer3 drawable; otherwise, including when the list
        // is null or empty, the icon is layer2.
        if (this.favIdList != null && this.favIdList.size() > 0 && this.favIdList.contains(ad.getId())) {
            itemViewHolder.favImgView.setImageDrawable(context.getResources().getDrawable(R.drawable.layer3));
        } else {
            itemViewHolder.favImgView.setImageDrawable(context.getResources().getDrawable(R.drawable.layer2));
        }


        itemViewHolder.favImgView.setOnClickListener(view -> {

            if (listener != null) {

                // The list is read again at tap time, so if setFavIdList swaps it after binding,
                // the new list decides which callback runs.
                if (this.favIdList != null && this.favIdList.contains(ad.getId()))
                    listener.onDeleteItemFromFavorites(ad);
                else
                    listener.onAddItemToFavorites(ad);
            }

        });
    }

    public void setFavIdList(List<String> favIdList) {
        this.favIdList = favIdList;
        // notifyDataSetChanged rebinds the rows so the favorite icons match the new list.
        notifyDataSetChanged();
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_item;
    }


}
