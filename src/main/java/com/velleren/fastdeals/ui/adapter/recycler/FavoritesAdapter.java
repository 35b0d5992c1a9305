/*
 * Binds a list of FavAdItem wrappers into favorite cells, each showing the first ad inside its
 * wrapper. The base recycler adapter gets the layout and holder type from getCellId and
 * getViewHolder. onBindViewHolder then fills in the title, price and picture and sets two tap
 * targets. Taps go to a FavoriteListener: the favorite icon reports onUnFavClicked, and the rest
 * of the cell reports onItemSelected for the same ad.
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
import com.velleren.fastdeals.network.models.FavAdItem;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.FavoriteListener;

import java.util.List;

public class FavoritesAdapter extends BaseRecyclerAdapter {
    private FavoriteListener listener;

    public FavoritesAdapter(Context context, List itemList, FavoriteListener listener) {
        super(context, itemList);
        this.listener = listener;
    }


    /**
     * Holds the views looked up once per inflated cell_favorite layout, so binding does not search
     * the view tree again.
     */
    public class ItemViewHolder extends BaseViewHolder {

        TextView itemTitleTxtView;
        ImageView itemImgView;
        View rootView;
        ImageView favoriteImgView;
        TextView priceTxtView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            itemTitleTxtView = itemView.findViewById(R.id.txtview_item_title);
            itemImgView = itemView.findViewById(R.id.imgview_item_image);
            rootView = itemView.findViewById(R.id.layout_root);
            favoriteImgView = itemView.findViewById(R.id.imgview_favorite);
            priceTxtView = itemView.findViewById(R.id.txtview_price);
        }
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        FavAdItem favAdItem = (FavAdItem) itemList.get(position);

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;


        // Only the first ad of a wrapper is shown; a null wrapper or a null or empty ad list sets
        // nothing in the cell.
        if (favAdItem != null && favAdItem.getAdList() != null && favAdItem.getAdList().size() > 0) {


            final Item item = favAdItem.getAdList().get(0);

            itemViewHolder.itemTitleTxtView.setText(item.getTitle());
            // The price text is the ad price, a single space, then the bhd string; for example 25
            // becomes 25 followed by that string.
            itemViewHolder.priceTxtView.setText(item.getPrice() + " " + context.getString(R.string.bhd));

            // With no images the logo drawable is set directly; Glide also shows that logo while
            // loading and on failure.
            if (item.getImages() != null && item.getImages().size() > 0) {
                Glide.with(context).load((item.getImages().get(0).getImage())).placeholder(context.getResources().getDrawable(R.drawable.sidemenulogo)).error(context.getResources().getDrawable(R.drawable.sidemenulogo)).into(itemViewHolder.itemImgView);

            } else {
                itemViewHolder.itemImgView.setImageDrawable(context.getResources().getDrawable(R.drawable.sidemenulogo));
            }


            // The favorite icon is always the layer3 drawable in this list, whatever the ad's
            // state.
            itemViewHolder.favoriteImgView.setImageDrawable(context.getResources().getDrawable(R.drawable.layer3));


            itemViewHolder.favoriteImgView.setOnClickListener(view -> {
                if (listener != null)
                    listener.onUnFavClicked(item);
            });

            itemViewHolder.rootView.setOnClickListener(view -> {
                if (listener != null)
                    listener.onItemSelected(item);
            });
        }
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_favorite;
    }


}
