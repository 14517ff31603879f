/*
 * Public-field holder for one order in an order list, with its payment, shipping and store details
 * and its goods lines. Fields typed Integer, BigDecimal or Object stay null when absent, while int
 * and double fields fall back to zero. Unboxing a null Integer into an int therefore throws
 * NullPointerException.
 */
package com.telnetec.wyshop.ui.order.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderDto {

    public BigDecimal groupLackNum;
    public Integer shippingType;

    public String orderSn;
    public Object groupState;
    public int type;
    public int overTime;

    public String paySn;
    public String storeName;

    public int state;
    public int orderType;
    public String orderId;
    public String orderTime;

    public String shippingCode;
    public String expressCode;
    public int evaluateState;
    public double payment;
    public String groupId;
    public int isInvoice;
    public String storeId;
    public Integer isJdOrder;
    public Integer isRemind;

    public int deliveryType;

    public int goodsNum;
    public List<OrderGoodsListsBean> orderGoodsLists;

    public String paymentId;
    public String paymentCode;

    /**
     * Serializable, unlike the enclosing OrderDto, so a single goods line can be passed where
     * Serializable is required.
     */
    public static class OrderGoodsListsBean implements Serializable {

        public double marketPrice;
        public int quantity;

        public String id;
        public String goodsId;
        public String goodsName;

        public String goodsImage;

        public double goodsPrice;
        public String specInfo;
        public String specId;
        public Integer refundState;
    }
}
