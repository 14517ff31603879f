// Stand-in for the Hyphenate customer-service SDK (not served by any registry): a chat message (none is ever made here, as no messages arrive).
package com.hyphenate.chat;

public class Message {
    public enum Type { IMAGE, VIDEO, LOCATION, VOICE, FILE }

    private Type type;
    private String body;
    private long time;

    private Message() { }

    public Type getType() { return type; }

    public String body() { return body; }

    public long getMsgTime() { return time; }
}
