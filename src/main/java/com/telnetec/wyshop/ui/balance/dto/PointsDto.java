package com.telnetec.wyshop.ui.balance.dto;

/**
 * 积分明细的一条 (points 正数获得, 负数使用)
 */
public class PointsDto {
    public String id;
    public Integer points;
    public String description;
    public String createTime;
}
