package com.telnetec.wyshop.ui.activity.dto;

//秒杀的商品
public class SeckillGoodsResult {
    //商品id
    public String goodsId;
    //活动商品id
    public String id;
    //商品图片
    public String goodsImage;
    //商品名字
    public String goodsName;
    //商品价格
    public Double goodsPrcie;
    //商品原价
    public Double storePrice;
    //商品的市场价格
    public Double marketPrice;
    //活动价格
    public Double activityPrice;
    //活动开始时间
    public String activityGoodsTime;
    //库存数量
    public Integer stockNumber;

    //提检消息id
    public String remindMsgId;

    //已售数量
    public Integer saleNum;

    //活动状态
    public Integer activityStatus;
    //活动id
    public String activityId;
    //活动类型
    public Integer activityType;
    //购买状态
    public Integer remindMsgStatus;
}
