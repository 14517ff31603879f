/*
 * One home page activity group: its id, name, subtitle, type code and goods.
 */
package com.telnetec.wyshop.ui.home.dto;

import java.util.List;

/**
 * 首页活动分组 (activityType 20 拼团, 30 秒杀)
 */
public class ActivityGroupResult {
    public String activityId;
    public String activityName;
    public String activitySub;
    public Integer activityType;
    /**
     * The goods use the same bean as the seckill goods list.
     */
    public List<ActivityGoodsResultsBean> activityGoodsResults;
}
