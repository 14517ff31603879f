/*
 * Plain public-field holder for one coupon entry; CouponDialog keeps a list of these for its
 * adapter.
 */
package com.telnetec.wyshop.ui.coupon.dto;

public class CouponListDto {

    public String id;

    public String activityTitle;

    public String subTitle;

    public String limitWhere;

    public Boolean isGet;

    public String startDate;

    public String endDate;

    public String couponValue;
}
