/*
 * One activity or seckill goods, with its ids, image and two prices.
 */
package com.telnetec.wyshop.ui.home.dto;

public class ActivityGoodsResultsBean {
    public String goodsId;
    public String activityId;
    public String goodsImage;
    public Double goodsPrcie;
    public Double marketPrice;
}
