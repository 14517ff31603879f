/*
 * Holds two strings, an order serial and tocodeurl, each behind a getter and setter; both are null
 * until set.
 */
package com.telnetec.wyshop.ui.order.dto;

public class PayOrderDto {
    private String orderSn;
    private String tocodeurl;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getTocodeurl() {
        return tocodeurl;
    }

    public void setTocodeurl(String tocodeurl) {
        this.tocodeurl = tocodeurl;
    }
}
