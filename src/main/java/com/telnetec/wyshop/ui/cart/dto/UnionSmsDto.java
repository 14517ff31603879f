/*
 * Carries six public fields with no accessors, so callers read and write them directly.
 */
package com.telnetec.wyshop.ui.cart.dto;

public class UnionSmsDto {
    public String  MerchOrderId;
    public String  NeedPwd;
    public String  SmId;
    public Integer  SmsFlag;
    public String  TradeTime;
    public String  extData;

}
