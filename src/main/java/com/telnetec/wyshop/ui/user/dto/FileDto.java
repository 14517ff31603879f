/*
 * Upload reply; result holds the uploaded file's address, read through getResult.
 */
package com.telnetec.wyshop.ui.user.dto;

/**
 * 上传文件的结果, result 为文件地址
 */
public class FileDto {
    private String result;

    public String getResult() {
        return result;
    }
}
