/*
 * Holds one cart view: three amounts, an item count, the carts grouped per store, and a separate
 * list of failed items, all set and read through plain accessors with no computation.
 */
package com.telnetec.wyshop.ui.cart.dto;

import java.util.List;

public class ShopCartDto {
    private Double onlineAmount;
    private Double promisAmount;
    private Double totalAmount;
    /**
     * Primitive int, so an unset count reads 0 rather than null.
     */
    private int totalNum;
    private List<StoreCartListBean> storeCartList;
    /**
     * Uses the item type nested in the store bean, so failed items are single entries with no
     * store wrapper around them.
     */
    private List<StoreCartListBean.CartItemResultListBean> failureGoodsList;

    public Double getOnlineAmount() {
        return onlineAmount;
    }

    public void setOnlineAmount(Double onlineAmount) {
        this.onlineAmount = onlineAmount;
    }

    public Double getPromisAmount() {
        return promisAmount;
    }

    public void setPromisAmount(Double promisAmount) {
        this.promisAmount = promisAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<StoreCartListBean> getStoreCartList() {
        return storeCartList;
    }

    public void setStoreCartList(List<StoreCartListBean> storeCartList) {
        this.storeCartList = storeCartList;
    }

    public List<StoreCartListBean.CartItemResultListBean> getFailureGoodsList() {
        return failureGoodsList;
    }

    public void setFailureGoodsList(List<StoreCartListBean.CartItemResultListBean> failureGoodsList) {
        this.failureGoodsList = failureGoodsList;
    }
}
