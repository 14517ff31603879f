/*
 * Holds the wallet balance text and whether a WeChat account is bound for withdrawals.
 */
package com.telnetec.wyshop.ui.balance.dto;

/**
 * 余额, withState: 是否已绑定提现微信
 */
public class BalanceDetail {
    public String balance;
    public Boolean withState;
}
