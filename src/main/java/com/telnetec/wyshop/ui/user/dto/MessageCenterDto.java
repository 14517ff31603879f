/*
 * Public fields for a message time, content text and an int count.
 */
package com.telnetec.wyshop.ui.user.dto;

public class MessageCenterDto {
    public String messageTime ;
    public String content ;
    public int count;
}
