package com.telnetec.wyshop.dto;

import java.util.List;

/**
 * Public fields with no accessors. Every field is boxed, so any of them may be null. How
 * marketPrice is read depends on activityType, so read the two together.
 */
public class GoodsDto {
    public String goodsId; // 商品id
    public String goodsName; // 商品名称
    public String goodsSellDesc; // 卖点描述
    public String goodsImage;
    public Double marketPrice; //市场价 （activityType=0,1,2,3,4时，传原价；activityType=5时，传活动价）
    public Double storePrice; //普通商品显示普通商品价格 其他显示原价
    public Integer points; // 积分
    public Integer saleNum;
    public Integer inventoryNum; // 总库存
    public Integer showGoods; // 是否上架0-下架；1-上架；
    public String activityId; //所有活动id
    public Integer activityType; //当前显示商品的活动类型，0：幸运抽奖、1：好友帮砍、2：店铺拼团、3：店铺预售、4：社区团购、5：普通商品
    public Boolean isGroup; //是否服务商品，true是服务商品，false是非服务商品
    public Double activityPrice;  //活动价格 ，普通商品未参加活动返回是普通商品返回市场价
    public List<String> tagList; //标签列表
    public String specInfo;   //规格信息
    public Integer groupPartner; //团长优惠最佳价，有值会显示“最佳团长优惠”标签,显示价格
}
