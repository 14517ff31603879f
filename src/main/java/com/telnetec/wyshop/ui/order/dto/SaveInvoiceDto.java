package com.telnetec.wyshop.ui.order.dto;

/**
 * 申请发票的结果
 */
public class SaveInvoiceDto {
    public Long id;
    public String sn;
}
