/*
 * Public-field holder for one invoice; amount and status are boxed, so they may be null.
 */
package com.telnetec.wyshop.ui.order.dto;

public class InvoiceDto {

    public String id;
    public String title;
    public Object wechatLink;
    public Double amount;
    public String applyTime;

    public String pdfUrl;
    public Integer status;
}
