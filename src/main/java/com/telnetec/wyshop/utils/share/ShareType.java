/*
 * The five share and login targets the share utilities switch on.
 */
package com.telnetec.wyshop.utils.share;

public enum ShareType {

    QQ, WechatMoment, Wechat, Sina, QZone

}
