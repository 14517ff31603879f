package com.telnetec.wyshop.ui.order.dto;

/**
 * 评价详情, gevalImage 为逗号分隔的图片地址
 */
public class EvaluationDetailDto {
    private String content;
    private String createTime;
    private String specInfo;
    private String memberAvatar;
    private String memberName;
    private String reply;
    private String gevalImage;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getReply() {
        return reply;
    }

    public String getGevalImage() {
        return gevalImage;
    }
}
