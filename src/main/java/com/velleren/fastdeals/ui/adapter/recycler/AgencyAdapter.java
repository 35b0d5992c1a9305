/*
 * Binds a list of Agency items to the cell_showroom layout, each row showing a remote image and a
 * name. The base class inflates the layout and calls getViewHolder. onBindViewHolder then loads
 * the image with Picasso and sets a click that passes the agency to the listener.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.Agency;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.AgencyListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AgencyAdapter extends BaseRecyclerAdapter {


   /**
    * May be null, in which case clicks on a row are ignored.
    */
   private AgencyListener listener;


   public AgencyAdapter(Context context, List agencies, AgencyListener listener) {
         super(context, agencies);
         this.listener = listener;
   }


    @Override
    protected BaseViewHolder getViewHolder(View cellView) {
        AgencyViewHolder viewHolder = new AgencyViewHolder(cellView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AgencyViewHolder viewHolder = (AgencyViewHolder) holder;
        Agency advertiser = (Agency) itemList.get(position);

        // The sidemenulogo drawable is shown while loading and again if the load fails, so a
        // recycled cell shows the logo instead of the previous agency's picture.
        Picasso.get().load(advertiser.getImageUrl()).
                placeholder(context.getResources().getDrawable(R.drawable.sidemenulogo)).
                error(context.getResources().getDrawable(R.drawable.sidemenulogo)).
                into(viewHolder.showroomImgView);

        viewHolder.showRoomTxtView.setText(advertiser.getName());

        // Set on every bind and captures this position's agency, replacing the listener left from
        // whatever item the holder showed before.
        viewHolder.rootView.setOnClickListener(v -> {
            if(listener != null){
                listener.onAgencySelected(advertiser);   Log.d("mmmmmmmmmmmmmmm","mmmmm");

            }
        });

    }

    @Override
    protected int getCellId() {
        return R.layout.cell_showroom;
    }


    /**
     * Looks up the cell's views once when the holder is created so that binding does not search
     * the view tree again.
     */
    public class AgencyViewHolder extends BaseViewHolder{
        TextView showRoomTxtView;
        ImageView showroomImgView;
        View rootView;

        public AgencyViewHolder(@NonNull View itemView) {
            super(itemView);
            showRoomTxtView = itemView.findViewById(R.id.txtview_showroom);
            showroomImgView = itemView.findViewById(R.id.imgview_showroom_image);
            rootView = itemView.findViewById(R.id.layout_root);
        }
    }

}
