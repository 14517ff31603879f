/*
 * Three boxed Integer flags, which stay null until assigned.
 */
package com.telnetec.wyshop.ui.user.dto;

public class ThreeBindDto {
    public Integer bind_weibo;
    public Integer bind_qq;
    public Integer bind_wechat;
}
