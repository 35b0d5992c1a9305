/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.velleren.fastdeals.ui.fragment.chatusers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;

public class ChatUsersFragment_ViewBinding implements Unbinder {
  private ChatUsersFragment target;

  public ChatUsersFragment_ViewBinding(ChatUsersFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three.
    target.chatUsersRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_chat_users, "field 'chatUsersRecycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyChatsTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_empty_chats, "field 'emptyChatsTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatUsersFragment target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatUsersRecycler = null;
    target.swipeRefreshLayout = null;
    target.emptyChatsTxtView = null;
  }
}
