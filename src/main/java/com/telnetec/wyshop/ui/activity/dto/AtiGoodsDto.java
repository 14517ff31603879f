/*
 * Holds one activity's details, a points value and the goods listed for it. The nested
 * ActivityBean carries the activity fields, several typed Object so that they accept any value.
 */
package com.telnetec.wyshop.ui.activity.dto;

import java.util.List;

public class AtiGoodsDto {


    public ActivityBean activity;

    public Double points;

    /**
     * These are the same SeckillGoodsResult items that SeckAdapter renders.
     */
    public List<SeckillGoodsResult> goodList;

    public static class ActivityBean {
        public String activityBanner;
        public String activityId;
        public Object activityLogo;
        public String activityName;
        public int activityStatus;
        public String activityTitle;
        public int activityType;
        public Object bgColor;
        public int deliveryStatus;
        public String endTime;
        public Object groupNum;
        public Object maxNum;
        public Object nowGroupNum;
        public String startTime;
        public int times;
        public Object activityGoodsId;
    }
}
