/*
 * Carries one flag from the server telling whether a payment password is already set.
 */
package com.telnetec.wyshop.dto;

/**
 * 是否设置支付密码接口
 */
public class CheckSetPayPwdDto {

    /**
     *  true 表示设置过，false 表示没有设置
     */
    private boolean isSetPayPwd;

    public boolean isSetPayPwd() {
        return isSetPayPwd;
    }

    public void setSetPayPwd(boolean setPayPwd) {
        isSetPayPwd = setPayPwd;
    }
}
