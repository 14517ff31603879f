/*
 * Bean for an order's payment details: the pay serial, the total price, and the integration,
 * proportion and paymentType values, each exposed by a plain getter and setter. All numeric fields
 * are primitives, so unset values read as zero.
 */
package com.telnetec.wyshop.ui.order.dto;

public class PaymentDto {
    private String orderPaySn;
    private double orderTotalPrice;
    private int integration;
    private double proportion;
    /**
     * Stored as given; this class maps no values to payment methods.
     */
    private int paymentType;

    public String getOrderPaySn() {
        return orderPaySn;
    }

    public void setOrderPaySn(String orderPaySn) {
        this.orderPaySn = orderPaySn;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public int getIntegration() {
        return integration;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
