package com.telnetec.wyshop.ui.order.dto;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsDto {
    private String orderId;
    private String orderSn;
    private String paySn;
    private String orderTime;
    private String payTime;
    private String shippingTime;
    private String receiveTime;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private String storeName;
    private String orderMessage;
    private String shippingCode;
    private String expressCode;
    private String groupId;
    //10 待付款, 15 待成团, 20 待发货, 30 待收货, 40 已完成, 0 已取消
    private int state;
    //1 普通, 2 拼团, 3 秒杀
    private int type;
    private int isInvoice;
    private int isRemind;
    private int evaluateState;
    //1 自提
    private int shippingType;
    private int orderType;
    //1 京东订单
    private Integer isJdOrder;
    //待付款剩余秒数
    private long overTime;
    private Double goodsAmount;
    private Double orderAmount;
    private Double shippingFee;
    private Double couponPrice;
    private Double pointPayAmount;
    private List<OrderGoodsListBean> orderGoodsList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPaySn() {
        return paySn;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public int getEvaluateState() {
        return evaluateState;
    }

    public int getShippingType() {
        return shippingType;
    }

    public int getOrderType() {
        return orderType;
    }

    public Integer getIsJdOrder() {
        return isJdOrder;
    }

    public long getOverTime() {
        return overTime;
    }

    public Double getGoodsAmount() {
        return goodsAmount;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public Double getShippingFee() {
        return shippingFee;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public Double getPointPayAmount() {
        return pointPayAmount;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    /**
     * also sent as JSON to PublishEvaluationActivity (read there as OrderDto.OrderGoodsListsBean)
     */
    public static class OrderGoodsListBean {
        private String id;
        private String goodsId;
        private String activityId;
        private String goodsName;
        private String goodsImage;
        private String specInfo;
        private String specId;
        private String refundId;
        private Integer goodsNum;
        private Double storePrice;
        //1 赠品
        private int isPresentation;
        //售后: 0 无, 1 处理中, 2 拒绝, 3 完成
        private Integer refundState;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public String getRefundId() {
            return refundId;
        }

        public Integer getGoodsNum() {
            return goodsNum;
        }

        public Double getStorePrice() {
            return storePrice;
        }

        public int getIsPresentation() {
            return isPresentation;
        }

        public Integer getRefundState() {
            return refundState;
        }
    }
}
