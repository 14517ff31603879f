/*
 * Public fields for a single message; isRead is a primitive int and defaults to zero.
 */
package com.telnetec.wyshop.ui.user.dto;

public class MessageDto {
    public String image ;
    public String title ;
    public String content ;
    public String createTime ;
    public int  isRead ;
}
