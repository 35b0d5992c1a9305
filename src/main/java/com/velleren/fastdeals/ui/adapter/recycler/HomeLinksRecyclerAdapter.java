/*
 * Lists HomeLink entries as titled rows; tapping a row opens WebViewActivity for that link. The
 * base adapter gets cell_home_link and LinkViewHolder from getCellId and getViewHolder.
 * onBindViewHolder sets each row's name and its click handler.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.HomeLink;
import com.velleren.fastdeals.ui.activity.webview.WebViewActivity;

import java.util.List;

public class HomeLinksRecyclerAdapter extends BaseRecyclerAdapter {
    public HomeLinksRecyclerAdapter(Context context, List itemList) {
        super(context, itemList);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new LinkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final HomeLink homeLink = (HomeLink) this.itemList.get(position);

        LinkViewHolder linkViewHolder = (LinkViewHolder) holder;

        linkViewHolder.titleLinkTxtView.setText(homeLink.getName());

        // The click listener is set on every bind, replacing the one from the holder's previous
        // item, so a recycled row opens its current link.
        linkViewHolder.itemView.setOnClickListener(view -> {
            // The title and URL go as the EXTRA_TITLE and EXTRA_URL string extras, taken from the
            // HomeLink captured at bind time.
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("EXTRA_TITLE", homeLink.getName());
            intent.putExtra("EXTRA_URL", homeLink.getLink());
            context.startActivity(intent);
        });
    }

    class LinkViewHolder extends BaseViewHolder {

        TextView titleLinkTxtView;

        public LinkViewHolder(@NonNull View itemView) {
            super(itemView);


            titleLinkTxtView = itemView.findViewById(R.id.txtview_link_title);
        }
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_home_link;
    }
}
