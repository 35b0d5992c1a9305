/*
 * Lists ChatUser entries in cell_chat_user cells, each showing the client name and the message
 * text. The base adapter inflates the cell. Binding fills the two texts and sets a click that
 * hands the ChatUser to the listener.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.ChatUser;
import com.velleren.fastdeals.ui.fragment.chatusers.listeners.ChatUserListener;

import java.util.List;

public class ChatUserAdapter extends BaseRecyclerAdapter{

    private ChatUserListener listener;

    public ChatUserAdapter(Context context, List itemList, ChatUserListener listener) {
        super(context, itemList);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(View cellView) {
        ChatUserViewHolder viewHolder = new ChatUserViewHolder(cellView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Final so the click lambda captures this row's user; each bind replaces the listener on
        // the recycled holder.
        final ChatUser chatUser = (ChatUser) itemList.get(position);

        ChatUserViewHolder viewHolder = (ChatUserViewHolder) holder;
        viewHolder.lastMessageTxtView.setText(chatUser.getMessage());
        viewHolder.chatUserTxtView.setText(chatUser.getClientName());
        // With a null listener, taps do nothing.
        viewHolder.rootView.setOnClickListener(v -> {
            if(listener != null){
                listener.onItemSelected(chatUser);
            }
        });
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_chat_user;
    }


    /**
     * Finds the two text views and the clickable root of cell_chat_user once per holder.
     */
    class ChatUserViewHolder extends BaseViewHolder{

        TextView chatUserTxtView;
        TextView lastMessageTxtView;
        View rootView;

        public ChatUserViewHolder(@NonNull View itemView) {
            super(itemView);
            chatUserTxtView = itemView.findViewById(R.id.txtview_chat_user);
            lastMessageTxtView = itemView.findViewById(R.id.txtview_last_message);
            rootView = itemView.findViewById(R.id.layout_root);
        }
    }
}
