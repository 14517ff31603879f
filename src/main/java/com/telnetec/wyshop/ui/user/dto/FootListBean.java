/*
 * Public mutable fields for one browsed-goods entry, with isChecked starting false so selection
 * checks never meet null.
 */
package com.telnetec.wyshop.ui.user.dto;

public class FootListBean {
    public Boolean isChecked = false;
    public String activityId;
    public Integer activityType;
    public Long createTime;
    public Double goodsStorePrice;
    public String browseGoodsId;
    public String browseGoodsImage;
}
