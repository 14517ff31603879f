/*
 * Public-field holder for a member's personal page: profile, balance and points, order counts by
 * state and other counters. It has no accessors or defaults, so every field is null until
 * assigned.
 */
package com.telnetec.wyshop.dto;

public class PersonCenterDto {

    public String avatar;
    public String nickname;
    public Integer vipState;
    public Integer messageCount;
    public Double balance;
    public Integer points;
    public Integer couponNum;
    public String taxRay;
    public Integer notPayCount;
    public Integer notDeliverCount;
    public Integer notReceivingCount;
    public Integer notEvaluationCount;
    public Integer refundReturnCount;
    public String serverPhone;
    public Integer customCount;
    public Integer collectCount;
    public Integer browseCount;
    public Integer carCount;
    public String distCode; //邀请码
}
