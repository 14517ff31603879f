/*
 * Holds a result code and a remindMsgId, the id SeckAdapter compares against "0".
 */
package com.telnetec.wyshop.ui.activity.dto;

//提醒我
public class RemindResult {
    public Integer result;
    public String remindMsgId;
}
