/*
 * Bean for one goods line of an order, with each field exposed through a getter and setter that do
 * no checks or conversion. It holds goods and spec identifiers, a name, an image, two prices, the
 * quantity, and the ppv and isShipment ints. Every numeric field is a primitive, so a value that
 * was never set reads as zero rather than null.
 */
package com.telnetec.wyshop.ui.order.dto;

public class OrderGoodsDto {
    private long goodsId;
    private String goodsName;
    private double goodsMarketPrice;
    private double goodsStorePrice;
    private String defaultImage;
    /**
     * An int here, while the after-sale row stores quantity as a long, so copying from that row
     * into this one needs a cast.
     */
    private int quantity;
    private String specInfo;
    private long specId;
    private int ppv;
    /**
     * Plain int with no range check; the setter stores any value it is given.
     */
    private int isShipment;

    public int getIsShipment() {
        return isShipment;
    }

    public void setIsShipment(int isShipment) {
        this.isShipment = isShipment;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public void setGoodsMarketPrice(double goodsMarketPrice) {
        this.goodsMarketPrice = goodsMarketPrice;
    }

    public double getGoodsStorePrice() {
        return goodsStorePrice;
    }

    public void setGoodsStorePrice(double goodsStorePrice) {
        this.goodsStorePrice = goodsStorePrice;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public int getPpv() {
        return ppv;
    }

    public void setPpv(int ppv) {
        this.ppv = ppv;
    }
}
