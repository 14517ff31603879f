/*
 * Describes one coupon offered on the checkout page. Id and name can be set; activity, type and
 * amount are read-only.
 */
package com.telnetec.wyshop.ui.cart.dto;

/**
 * 结算页可用优惠券
 */
public class CouponSettle {
    private String couponId;
    private String couponName;
    private String activityId;
    //10 满减, 110 折扣
    private int couponType;
    /**
     * The boxed Double may be null when the server omits it.
     */
    private Double couponAmount;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getCouponType() {
        return couponType;
    }

    public Double getCouponAmount() {
        return couponAmount;
    }
}
