// Stand-in for the Hyphenate customer-service SDK (not served by any registry): a conversation kept in memory (no messages arrive here).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    final List<Message> messages = new ArrayList<>();
    int unread;

    public synchronized int getUnreadMsgCount() { return unread; }

    public synchronized Message getLastMessage() { return messages.isEmpty() ? null : messages.get(messages.size() - 1); }

    public synchronized void markAllMessagesAsRead() { unread = 0; }
}
