// Stand-in for the Hyphenate customer-service SDK (not served by any registry): conversations by service number, kept in memory.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    public interface MessageListener {
    }

    private final Map<String, Conversation> conversations = new HashMap<>();
    final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public synchronized Conversation getConversation(String id) {
        return conversations.computeIfAbsent(id, k -> new Conversation());
    }

    public void addMessageListener(MessageListener l) { if (l != null) listeners.add(l); }
}
