/*
 * Callback the chat user list uses to report a tapped row.
 */
package com.velleren.fastdeals.ui.fragment.chatusers.listeners;

import com.velleren.fastdeals.network.models.ChatUser;

public interface ChatUserListener {
    void onItemSelected(ChatUser chatUser);
}
