package com.telnetec.wyshop.ui.activity.dto;

import java.util.List;

// 秒杀模块的title
public class SeckTitle {
    //开始时间
    public String startTime;
    //标题
    public String title;
    // 待开抢/开抢中/已结束
    public Integer status;
    //活动id
    public List<String> activityIds;
    //是否被选中
    public Boolean isSelect = false;
}
