/*
 * Describes one SKU of a goods: its id, the spec values that pick it, stock, image, several prices
 * and activity ids. All fields are read-only.
 */
package com.telnetec.wyshop.ui.home.dto;

/**
 * 商品 SKU
 */
public class ProductsDto {
    private String skuId;
    //规格值 id, 逗号分隔
    private String specValueIDS;
    /**
     * Boxed, so stock may be null when absent; callers check for null before comparing.
     */
    private Integer stock;
    private String image;
    /**
     * Several separate prices are kept (goods, single, activity, market), and each can be null
     * independently.
     */
    private Double goodsPrice;
    private Double singlePrice;
    private Double activityPrice;
    private Double marketPrice;
    /**
     * The activity goods and SKU ids are set only when the SKU takes part in an activity;
     * otherwise they may be null.
     */
    private String activityGoodsId;
    private String activitySkuId;

    public String getSkuId() {
        return skuId;
    }

    public String getSpecValueIDS() {
        return specValueIDS;
    }

    public Integer getStock() {
        return stock;
    }

    public String getImage() {
        return image;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public Double getSinglePrice() {
        return singlePrice;
    }

    public Double getActivityPrice() {
        return activityPrice;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public String getActivityGoodsId() {
        return activityGoodsId;
    }

    public String getActivitySkuId() {
        return activitySkuId;
    }
}
