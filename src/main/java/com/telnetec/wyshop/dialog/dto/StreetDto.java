/*
 * Holds one area entry as four public strings, including areaCode and superCode.
 */
package com.telnetec.wyshop.dialog.dto;

public class StreetDto {
    public String areaCode;
    public String areaLevel;
    public String areaName;
    public String superCode;
}
