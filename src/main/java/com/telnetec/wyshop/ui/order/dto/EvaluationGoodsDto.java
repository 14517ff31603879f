/*
 * Per-item state for writing a goods review. The goods and order-goods identifiers, price,
 * quantity and image describe the purchased item, while the comment text, picture list and star
 * count are filled in as the user edits. A fresh instance starts with an empty comment, an empty
 * picture list and zero stars, so readers need no null checks unless a setter stores null.
 */
package com.telnetec.wyshop.ui.order.dto;

import java.util.ArrayList;
import java.util.List;

public class EvaluationGoodsDto {
    private String brandName;
    private long gevalGoodsid;
    private String gevalGoodsname;
    private double gevalGoodsprice;
    private long gevalOrdergoodsid;
    private int goodsNum;
    private String goodsImage;//图片地址
    private String commentContent = "";//评价内容
    /**
     * getPictureDatas returns this same list, so callers that add or remove pictures through it
     * change this object directly.
     */
    private List<String> pictureDatas = new ArrayList<>();
    /**
     * Zero means no stars chosen yet; no range is enforced here, so setStarCount accepts any int.
     */
    private int starCount = 0;
    private String specInfo;

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public List<String> getPictureDatas() {
        return pictureDatas;
    }

    /**
     * Replaces the list reference entirely; passing null undoes the empty-list default.
     */
    public void setPictureDatas(List<String> pictureDatas) {
        this.pictureDatas = pictureDatas;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public long getGevalOrdergoodsid() {
        return gevalOrdergoodsid;
    }

    public void setGevalOrdergoodsid(long gevalOrdergoodsid) {
        this.gevalOrdergoodsid = gevalOrdergoodsid;
    }

    public long getGevalGoodsid() {
        return gevalGoodsid;
    }

    public void setGevalGoodsid(long gevalGoodsid) {
        this.gevalGoodsid = gevalGoodsid;
    }

    public String getGevalGoodsname() {
        return gevalGoodsname;
    }

    public void setGevalGoodsname(String gevalGoodsname) {
        this.gevalGoodsname = gevalGoodsname;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public double getGevalGoodsprice() {
        return gevalGoodsprice;
    }

    public void setGevalGoodsprice(double gevalGoodsprice) {
        this.gevalGoodsprice = gevalGoodsprice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }
}
