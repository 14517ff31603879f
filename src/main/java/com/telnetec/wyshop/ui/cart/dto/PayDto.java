/*
 * Holds the payment call's result: the payload to pass to the payment SDK, a status code and a
 * message.
 */
package com.telnetec.wyshop.ui.cart.dto;

/**
 * 支付结果: tocodeurl 为支付宝订单信息或微信参数 JSON; status -1 失败
 */
public class PayDto {
    private String tocodeurl;
    private Integer status;
    private String message;

    public String getTocodeurl() {
        return tocodeurl;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
