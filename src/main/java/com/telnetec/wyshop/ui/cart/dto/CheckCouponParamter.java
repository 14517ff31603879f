/*
 * Carries one goods line as a parameter for looking up usable coupons. It is filled only through
 * its setters.
 */
package com.telnetec.wyshop.ui.cart.dto;

/**
 * 查询可用优惠券的商品参数
 */
public class CheckCouponParamter {
    private String goodsId;
    private Double goodsAmount;
    /**
     * The count is a primitive, so it is 0 when never set, while the id and amount stay null.
     */
    private int goodsNum;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsAmount(Double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
