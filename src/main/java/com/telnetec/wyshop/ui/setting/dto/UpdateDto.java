/*
 * Describes an available app update: version number and name, change notes, download link, and a
 * force flag.
 */
package com.telnetec.wyshop.ui.setting.dto;

/**
 *  软件更新的dto
 */
public class UpdateDto {
    //更新版本号
    public Integer versionCode;
    //更新版本
    public String version;
    //更新内容
    public String content;
    //更新链接
    public String url;
    public Integer device;
    public Long id;
    public Long updator;
    public String updateDate;
    public String createDate;
    public Boolean isForce;
}
