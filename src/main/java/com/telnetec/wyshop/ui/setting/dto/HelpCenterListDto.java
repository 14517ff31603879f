/*
 * One help-center article entry, with its title and id.
 */
package com.telnetec.wyshop.ui.setting.dto;

public class HelpCenterListDto {
    public String docTitle;
    public String id;
}
