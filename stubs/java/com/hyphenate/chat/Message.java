// Stand-in for the Hyphenate customer-service SDK (not served by any registry): a chat message (text only here).
package com.hyphenate.chat;

public class Message {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE }

    private final Type type;
    private final String body;
    private final long time;

    public Message(Type type, String body, long time) { this.type = type; this.body = body; this.time = time; }

    public Type getType() { return type; }

    public String body() { return body; }

    public long getMsgTime() { return time; }
}
