/*
 * Public-field holder for one shipment's logistics summary; the boxed Integer fields are null when
 * absent rather than zero.
 */
package com.telnetec.wyshop.ui.order.dto;

public class CheckLogisticsList {

    public String orderId;
    public String goodsPics;
    public String shippingCompany;
    public String shippingExpressCode;
    public String shippingCode;
    public Integer goodsNum;
    public Integer isJdOrder;
}
