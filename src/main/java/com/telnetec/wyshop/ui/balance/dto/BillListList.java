/*
 * One wallet log entry, with its amount, direction, text and time.
 */
package com.telnetec.wyshop.ui.balance.dto;

/**
 * 余额明细的一条 (opType 1 收入, 2 支出)
 */
public class BillListList {
    public String id;
    public Integer opType;
    public Double amount;
    public String description;
    public String createTime;
}
