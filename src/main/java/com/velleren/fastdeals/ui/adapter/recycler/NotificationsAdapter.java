/*
 * Lists notification items, with each row showing the item's text and a date. getViewHolder wraps
 * a cell_notification row in a NotificationViewHolder. onBindViewHolder reads the NotificationItem
 * at the given position, writes its date (passed through Util.getTimeZoneDate when possible), then
 * sets the text. Rows have no tap handling.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.NotificationItem;
import com.velleren.fastdeals.ui.custom.Util;

import java.util.List;

public class NotificationsAdapter extends BaseRecyclerAdapter {

    public NotificationsAdapter(Context context, List itemList) {
        super(context, itemList);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        // The list is raw, so each element is cast and must be a NotificationItem.
        NotificationItem item = (NotificationItem) itemList.get(position);

        // The raw date is shown first. If Util.getTimeZoneDate throws, the row keeps the raw
        // string rather than going blank. A null date leaves the row blank.
        notificationViewHolder.dateTxtView.setText("");
        if (item.getDate() != null) {
            notificationViewHolder.dateTxtView.setText(item.getDate());

            // set date txt
            try {
                if (item.getDate() != null && !item.getDate().trim().isEmpty()) {
                    // Conversion is tried only for a non-blank date. A date that is all whitespace
                    // keeps the raw string set just above.
                    String reuquestDate = Util.getTimeZoneDate(item.getDate());
                    notificationViewHolder.dateTxtView.setText(reuquestDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The text is written on every bind, so a recycled row always shows the current item's
        // text.
        notificationViewHolder.orderStatusTxtView.setText(item.getText());

    }

    public class NotificationViewHolder extends BaseViewHolder {

        View rootView;
        TextView dateTxtView;
        TextView orderStatusTxtView;

        /**
         * The views are found once, when the holder is created.
         */
        public NotificationViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.layout_root);
            orderStatusTxtView = itemView.findViewById(R.id.txtview_order_status);
            dateTxtView  = itemView.findViewById(R.id.txtview_date);
        }
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_notification;
    }
}
