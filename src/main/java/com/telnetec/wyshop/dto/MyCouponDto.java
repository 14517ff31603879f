/*
 * Read-only holder for a coupon page: three boxed counts, one per coupon state, and the current
 * page's CouponDto list. It has getters only, so its values come from wherever the object is
 * filled, such as a JSON parser. The counts are Integer rather than int, so they can be null, and
 * unboxing them needs a null check.
 */
package com.telnetec.wyshop.dto;

import java.util.List;

/**
 * 我的优惠券: 各状态数量 + 当前页列表
 */
public class MyCouponDto {
    private Integer notUsedNum;
    private Integer userdNum;
    private Integer expiredNum;
    private List<CouponDto> couponList;

    public Integer getNotUsedNum() {
        return notUsedNum;
    }

    public Integer getUserdNum() {
        return userdNum;
    }

    public Integer getExpiredNum() {
        return expiredNum;
    }

    public List<CouponDto> getCouponList() {
        return couponList;
    }

    /**
     * One coupon entry; its ids, texts, amount and validity times are all kept as strings.
     */
    public static class CouponDto {
        private String couponId;
        private String activityId;
        private String couponName;
        private String useLimit;
        //10 满减, 110 折扣
        private int couponType;
        /**
         * Stored as text, so any arithmetic on the amount, or any comparison of startTime and
         * endTime, needs parsing by the caller.
         */
        private String couponAmount;
        private String startTime;
        private String endTime;

        public String getCouponId() {
            return couponId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getUseLimit() {
            return useLimit;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
