package com.telnetec.wyshop.ui.activity.dto;

//团购订单关联成员DTO
public class OrderMemberResult {
    //成员id
    public String memberId;
    //团购单号
    public String groupOrderId;
    //用户昵称
    public String nickName;
    //头像
    public String headImgsUrl;
    //参团时间
    public Long times;
    //参团时间字符串
    public String updateTime;
    //是否是主成员
    public Boolean isMainMember = false;
    //主成员
    public Integer mainMember = 0;
    //活动id
    public String activityId;
    //商品id
    public String goodsId;
    //差额
    public Integer diffNum;
}
