/*
 * Public-field result of submitting an order; payPass and balance are boxed and may be null.
 */
package com.telnetec.wyshop.ui.order.dto;

import java.io.Serializable;

public class SubmitOrderDto implements Serializable{
    public String orderId;
    public String orderPaySn;
    public String pid;
    public String totalAmount;
    public Object validPayTime;
    public Boolean payPass;
    public Double balance;
}
