/*
 * One goods recommended on the detail page: id, image, name, store and market prices, sales count
 * and tags. All fields are read-only.
 */
package com.telnetec.wyshop.ui.home.dto;

import java.util.List;

/**
 * 商品详情的推荐商品
 */
public class RecommendProducts {
    private String goodsId;
    private String goodsImage;
    private String goodsName;
    private Double storePrice;
    private Double marketPrice;
    /**
     * Boxed, so it is null rather than 0 when the server leaves it out.
     */
    private Integer saleNum;
    /**
     * May be null when the goods has no tags.
     */
    private List<String> tagList;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Double getStorePrice() {
        return storePrice;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public Integer getSaleNum() {
        return saleNum;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
