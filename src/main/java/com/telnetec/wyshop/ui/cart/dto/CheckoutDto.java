/*
 * Holds the figures, coupon, shipping, points, address and per-store cart lists that make up one
 * checkout, as a mutable bean with one getter and setter per field and no logic of its own.
 * Callers fill it through the setters and read it back through the getters. No field is computed
 * from another, so totals such as the order and goods amounts stay consistent only if the code
 * that sets them keeps them so. Collections and the address object are stored and returned by
 * reference, so a change made through a returned list is visible to every holder of this object.
 */
package com.telnetec.wyshop.ui.cart.dto;

import java.util.List;
import java.util.Set;

public class CheckoutDto {
    private String cartIds;
    /**
     * Primitive int, so it reads 0 before any setter runs, unlike the wrapper-typed numbers around
     * it, which read null until set.
     */
    private int goodsNum;
    private Double orderTotalPrice;
    private Double orderAmount;
    private Double goodsAmount;
    private String couponId;
    private String couponName;
    private Double couponPrice;
    private Integer couponType;
    private Double shippingLimit;
    private Double shippingFee;
    private Integer deliveryType;
    private Double rewardPointPrice;
    private Integer rewardPoint;
    /**
     * Kept by reference: the getter returns this same object, so edits made through it change this
     * checkout.
     */
    private UserAddressResult address;
    private  Double promoPrice;
    private  Double discount;
    private Double goodsWeight;

    private Integer totalPoint;//可赠送积分
    /**
     * Starts as false rather than null, so getTrue returns false on a fresh object unless setTrue
     * was later given null.
     */
    private Boolean isTrue=false;
    private String groupOrderId;

    private Integer deliveryStatus;
    /**
     * Reuses the per-store cart bean, so each entry carries its own store-level amounts and item
     * list; stays null until set.
     */
    private List<StoreCartListBean> cartOrderVoList;
    private List<Long> activeGoodList;
    /**
     * Declared without private, so code in the same package can read or replace it directly,
     * without going through the accessors.
     */
    Set<Integer> activityTypeSet;
    
    
    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(Double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public Double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(Double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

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

    public Double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public Double getShippingLimit() {
        return shippingLimit;
    }

    public void setShippingLimit(Double shippingLimit) {
        this.shippingLimit = shippingLimit;
    }

    public Double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(Double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Double getRewardPointPrice() {
        return rewardPointPrice;
    }

    public void setRewardPointPrice(Double rewardPointPrice) {
        this.rewardPointPrice = rewardPointPrice;
    }

    public Integer getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(Integer rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public UserAddressResult getAddress() {
        return address;
    }

    public void setAddress(UserAddressResult address) {
        this.address = address;
    }

    public Double getPromoPrice() {
        return promoPrice;
    }

    public void setPromoPrice(Double promoPrice) {
        this.promoPrice = promoPrice;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(Double goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGroupOrderId() {
        return groupOrderId;
    }

    public void setGroupOrderId(String groupOrderId) {
        this.groupOrderId = groupOrderId;
    }

    public Integer getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(Integer deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public List<StoreCartListBean> getCartOrderVoList() {
        return cartOrderVoList;
    }

    public void setCartOrderVoList(List<StoreCartListBean> cartOrderVoList) {
        this.cartOrderVoList = cartOrderVoList;
    }


    public List<Long> getActiveGoodList() {
        return activeGoodList;
    }

    public void setActiveGoodList(List<Long> activeGoodList) {
        this.activeGoodList = activeGoodList;
    }

    public Set<Integer> getActivityTypeSet() {
        return activityTypeSet;
    }

    public void setActivityTypeSet(Set<Integer> activityTypeSet) {
        this.activityTypeSet = activityTypeSet;
    }

    public Integer getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(Integer totalPoint) {
        this.totalPoint = totalPoint;
    }

    /**
     * Returns the Boolean wrapper, so a caller that unboxes it gets a NullPointerException if
     * setTrue was given null.
     */
    public Boolean getTrue() {
        return isTrue;
    }

    public void setTrue(Boolean aTrue) {
        isTrue = aTrue;
    }
}
