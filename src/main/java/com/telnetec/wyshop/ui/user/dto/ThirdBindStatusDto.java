/*
 * Holds three openid strings behind plain getters and setters, one each for Weixin, QQ and Weibo.
 * No setter validates or transforms its value, so unset ids stay null.
 */
package com.telnetec.wyshop.ui.user.dto;

public class ThirdBindStatusDto {

    private String weixinOpenid;
    private String qqopenid;
    private String weiboOpenid;

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public String getWeiboOpenid() {
        return weiboOpenid;
    }

    public void setWeiboOpenid(String weiboOpenid) {
        this.weiboOpenid = weiboOpenid;
    }

    public String getQqopenid() {
        return qqopenid;
    }

    public void setQqopenid(String qqopenid) {
        this.qqopenid = qqopenid;
    }
}
