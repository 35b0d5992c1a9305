/*
 * Shows Brand items in the cell_agency layout with a name and a logo, and reports a tapped brand
 * to an AgencyAdapterListener. The base class inflates the cell and calls getViewHolder.
 * onBindViewHolder chooses between a remote image and a bundled logo.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.Brand;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.AgencyAdapterListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarTypeAdapter extends BaseRecyclerAdapter {

   private AgencyAdapterListener listener;


   public CarTypeAdapter(Context context, List itemList, AgencyAdapterListener listener) {
         super(context, itemList);
         this.listener = listener;
   }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AgenciesViewHolder viewHolder = (AgenciesViewHolder) holder;
        // Captured by the click lambda, so each bind sets a listener for the brand now shown in
        // the recycled holder.
        final Brand currentBrand = (Brand) itemList.get(position);

        viewHolder.titleTxtView.setText(currentBrand.getName());

        // A null, empty or whitespace-only images string skips the network load and shows the
        // bundled fastdealslogo; "  " trims to "" and takes the else branch.
        if(currentBrand.getImages() != null && !currentBrand.getImages().trim().isEmpty()){
            // sidemenulogo is shown while loading and replaces the image if the load fails.
            Picasso.get().load(currentBrand.getImages()).
                    placeholder(context.getResources().getDrawable(R.drawable.sidemenulogo)).
                    error(context.getResources().getDrawable(R.drawable.sidemenulogo)).
                    into(viewHolder.imgview);

        }else{
            Picasso.get().load(R.drawable.fastdealslogo).into(viewHolder.imgview);
        }

        // With a null listener, taps do nothing.
        viewHolder.rootView.setOnClickListener(v -> {
            if(listener != null){
                listener.onBrandSelected(currentBrand);
            }
        });

    }

    @Override
    protected BaseViewHolder getViewHolder(View cellView) {
        AgenciesViewHolder viewHolder = new AgenciesViewHolder(cellView);
        return viewHolder;
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_agency;
    }


    /**
     * Caches the name, image and root views of cell_agency; rootView receives the click.
     */
    public class AgenciesViewHolder extends BaseViewHolder{
        TextView titleTxtView;
        ImageView imgview;
        View rootView;

        public AgenciesViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTxtView = itemView.findViewById(R.id.txtview_agency_name);
            imgview = itemView.findViewById(R.id.imgview_agency);
            rootView = itemView.findViewById(R.id.layout_root);
        }
    }

}
