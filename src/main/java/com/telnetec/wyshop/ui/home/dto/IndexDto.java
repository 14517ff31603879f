/*
 * Holds everything the home page shows: banners, notices, message count, activity groups,
 * recommended goods and the current seckill session with its goods. All fields are public.
 */
package com.telnetec.wyshop.ui.home.dto;

import com.telnetec.wyshop.dto.GoodsDto;
import com.telnetec.wyshop.ui.activity.dto.SeckTitle;

import java.util.List;

/**
 * 首页数据
 */
public class IndexDto {
    public List<BannerAdvBean> bannerAdv;
    public List<NoticeAdvBean> noticeAdv;
    /**
     * Boxed, so it is null when the server leaves it out.
     */
    public Integer messageCount;
    public List<ActivityGroupResult> activityGroupInfo;
    /**
     * Feeds the recommended goods block.
     */
    public List<GoodsDto> recommendGoodsListResults;
    //当前秒杀场次
    public SeckTitle seckillRemindInfo;
    /**
     * The seckill section shows no row when this is null or empty.
     */
    public List<ActivityGoodsResultsBean> seckillGoodsItemInfo;

    public static class BannerAdvBean {
        public String imageUrl;
        public String advTitle;
        public String advUrl;
        //1 链接, 2/3 h5, 4 商品
        public int advType;
    }

    public static class NoticeAdvBean {
        public String advTitle;
    }
}
