/*
 * Plain holder for an activity goods entry: ids, name, image, goods and activity prices, and
 * groupRestrict.
 */
package com.telnetec.wyshop.ui.activity.dto;

public class GroupDto {
    public String goodsId;
    public String shopActivityGoodsId;
    public String goodsName;
    public String goodsImg;
    public Double goodsPrice;
    public Double activityPrice;
    public String activityId;
    public Integer groupRestrict;
}
