/*
 * Shows a list of AdMessage chat items in two layouts: one for messages sent by the logged-in
 * client and one for all others. getItemViewType compares each message's sender id with
 * loginClientId, and onCreateViewHolder picks the layout from that type. onBindViewHolder then
 * fills the date and message text. Unlike the other adapters here, it inflates its cells itself
 * instead of going through the base class's getCellId and getViewHolder path.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.AdMessage;
import com.velleren.fastdeals.ui.custom.Util;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AdMessagesRecyclerAdapter extends BaseRecyclerAdapter{

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than VIEW_TYPE_ME gets the "other" layout.
     */
    private static final int VIEW_TYPE_ME = 10;
    private static final int VIEW_TYPE_OTHER = 20;
    private Context context;
    /**
     * Id of the logged-in client; when it is null every message is shown with the "other" layout.
     */
    private String loginClientId;
    private List<AdMessage> adMessageList;

    public AdMessagesRecyclerAdapter(Context context,
                                     List<AdMessage> adMessageList, String loginClientId) {
        super(context, adMessageList);
        this.context = context;
        this.loginClientId = loginClientId;
        this.adMessageList = adMessageList;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads from the base class's itemList, the same list handed to the constructor. A null id
        // or null message falls through to VIEW_TYPE_OTHER; sender "42" with loginClientId "42"
        // gives VIEW_TYPE_ME.
        AdMessage adMessage = (AdMessage) itemList.get(position);
        if (loginClientId != null && adMessage != null && loginClientId.equals(adMessage.getClientIdFrom())) {
            return VIEW_TYPE_ME;
        } else {
            return VIEW_TYPE_OTHER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View cellView;

        // Inflation happens here rather than in the base class, with the layout chosen by view
        // type.
        if(viewType == VIEW_TYPE_ME) {
            cellView = LayoutInflater.from(context).inflate(R.layout.cell_ad_message_me, parent, false);
        } else {
            cellView = LayoutInflater.from(context).inflate(R.layout.cell_ad_message_other, parent, false);
        }

        viewHolder = new AdMessagesViewHolder(cellView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdMessage adMessage = (AdMessage) itemList.get(position);
        AdMessagesViewHolder viewHolder = (AdMessagesViewHolder) holder;

        // The raw date string is set first so the cell still shows it if Util.getTimeZoneDate
        // throws; on success the converted text replaces it.
        viewHolder.dateTxtView.setText(adMessage.getDateAdded());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            String date2 = Util.getTimeZoneDate(adMessage.getDateAdded());
            viewHolder.dateTxtView.setText(date2);

        }catch (Exception e){
            e.printStackTrace();
        }

        viewHolder.messageTxtView.setText(adMessage.getMessage());
    }

    @Override
    protected int getCellId() {
        return 0;
    }

    @Override
    protected BaseViewHolder getViewHolder(View cellView) {
        return null;
    }

    /**
     * Both layouts must contain txtview_date and txtview_message for these lookups to find the
     * views.
     */
    class AdMessagesViewHolder extends BaseViewHolder{
        TextView dateTxtView;
        TextView messageTxtView;

        public AdMessagesViewHolder(@NonNull View itemView) {
            super(itemView);
            dateTxtView = itemView.findViewById(R.id.txtview_date);
            messageTxtView = itemView.findViewById(R.id.txtview_message);
        }
    }
}
