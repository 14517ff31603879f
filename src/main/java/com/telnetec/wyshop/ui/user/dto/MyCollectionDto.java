/*
 * Public mutable fields for one collected-goods entry with ids, image path and two prices;
 * selectedStatus starts false.
 */
package com.telnetec.wyshop.ui.user.dto;

public class MyCollectionDto {
    public String id;
    public String favId;
    public String picPath;
    public String title ;
    public Double goodsPrice ;
    public Double marketPrice ;
    public Boolean selectedStatus = false;
    public String activityId;
    public Integer activityType;
}
