/*
 * Holds the list of help-center article entries.
 */
package com.telnetec.wyshop.ui.setting.dto;

import java.util.List;

/**
 * 帮助中心的dto
 */
public class HelpCenterDto {
    public List<HelpCenterListDto> articleList;
}
