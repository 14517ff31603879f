/*
 * One line of a shopping cart, held inside an SCGroupDto. It carries the product and spec it
 * points to, the quantity, prices, activity details, point and coupon amounts, and a selected
 * flag. It is a flat holder whose getters return and setters replace single fields, with no
 * computed totals and no checks between fields. Primitive fields read 0 or false until set. The
 * many Object-typed fields accept any value and start as null, so readers must check the runtime
 * type before casting.
 */
package com.telnetec.wyshop.dto;

public class SCChildDto {

    /**
     * Read through isSeleced() and written through setSeleced(boolean). It starts false, so a new
     * line begins unselected, and nothing in this class changes it from any other field.
     */
    private boolean isSeleced;

    private String goodsId;
    private String specId;
    /**
     * Typed Object, like points, isPresentation, the activity name, description and title,
     * activityPrice, giftGoods and goodsPayAmount. Any value may sit here, so test with instanceof
     * before casting and expect null when unset.
     */
    private Object specInfo;
    private String goodsName;
    /**
     * Primitive doubles that read 0.0 when unset; binary rounding applies, so 0.1 + 0.2 gives
     * 0.30000000000000004 and sums of these prices may need rounding before display.
     */
    private double marketPrice;
    private double storePrice;
    private Object points;
    private String goodsImage;
    /**
     * Quantity as an int, 0 until set; nothing in this class compares it with maxNum or with the
     * stock of the product.
     */
    private int goodsNum;
    private Object isPresentation;
    private String cartId;
    /**
     * Three activity ids stored apart from goodsId and specId; each is null until set and none is
     * derived from the others.
     */
    private String activityId;
    private String activityGoodsId;
    private String activitySpecId;
    /**
     * Reads 0 when never set, so an unset line cannot be told apart from one whose activity type
     * is really 0.
     */
    private int activityType;
    private Object activityName;
    private Object activityDesc;
    private Object activityTitle;
    /**
     * Independent flag, false until set; nothing here derives it from activityId or activityType.
     */
    private boolean activityEnable;
    /**
     * An int while marketPrice and storePrice are doubles, so only whole numbers fit; storing a
     * fractional amount needs a cast that drops the fraction, as (int) 9.9 gives 9.
     */
    private int promoPrice;
    private Object activityPrice;
    private Object giftGoods;
    /**
     * Stored counts that are not computed from goodsNum or from each other; whatever is set is
     * returned unchanged.
     */
    private int itemTotalNum;
    private int normalNum;
    private int groupPartner;
    private int maxNum;
    /**
     * Pay price is an int that reads 0 when unset, while goodsPayAmount below is an Object that
     * may be null, so the two must be read in different ways.
     */
    private int goodsPayPrice;
    private Object goodsPayAmount;
    /**
     * Point reward and coupon amounts are primitive ints and read 0 until set, so a zero cannot
     * tell an unset amount from a real zero.
     */
    private int pointRewardAmount;
    private int pointReward;
    private int goodsCouponAmount;

    public boolean isSeleced() {
        return isSeleced;
    }

    public void setSeleced(boolean seleced) {
        isSeleced = seleced;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public Object getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(Object specInfo) {
        this.specInfo = specInfo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(double storePrice) {
        this.storePrice = storePrice;
    }

    public Object getPoints() {
        return points;
    }

    public void setPoints(Object points) {
        this.points = points;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Object getIsPresentation() {
        return isPresentation;
    }

    public void setIsPresentation(Object isPresentation) {
        this.isPresentation = isPresentation;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityGoodsId() {
        return activityGoodsId;
    }

    public void setActivityGoodsId(String activityGoodsId) {
        this.activityGoodsId = activityGoodsId;
    }

    public String getActivitySpecId() {
        return activitySpecId;
    }

    public void setActivitySpecId(String activitySpecId) {
        this.activitySpecId = activitySpecId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public Object getActivityName() {
        return activityName;
    }

    public void setActivityName(Object activityName) {
        this.activityName = activityName;
    }

    public Object getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(Object activityDesc) {
        this.activityDesc = activityDesc;
    }

    public Object getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(Object activityTitle) {
        this.activityTitle = activityTitle;
    }

    public boolean isActivityEnable() {
        return activityEnable;
    }

    public void setActivityEnable(boolean activityEnable) {
        this.activityEnable = activityEnable;
    }

    public int getPromoPrice() {
        return promoPrice;
    }

    public void setPromoPrice(int promoPrice) {
        this.promoPrice = promoPrice;
    }

    public Object getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(Object activityPrice) {
        this.activityPrice = activityPrice;
    }

    public Object getGiftGoods() {
        return giftGoods;
    }

    public void setGiftGoods(Object giftGoods) {
        this.giftGoods = giftGoods;
    }

    public int getItemTotalNum() {
        return itemTotalNum;
    }

    public void setItemTotalNum(int itemTotalNum) {
        this.itemTotalNum = itemTotalNum;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public int getGroupPartner() {
        return groupPartner;
    }

    public void setGroupPartner(int groupPartner) {
        this.groupPartner = groupPartner;
    }


    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getGoodsPayPrice() {
        return goodsPayPrice;
    }

    public void setGoodsPayPrice(int goodsPayPrice) {
        this.goodsPayPrice = goodsPayPrice;
    }

    public Object getGoodsPayAmount() {
        return goodsPayAmount;
    }

    public void setGoodsPayAmount(Object goodsPayAmount) {
        this.goodsPayAmount = goodsPayAmount;
    }

    public int getPointRewardAmount() {
        return pointRewardAmount;
    }

    public void setPointRewardAmount(int pointRewardAmount) {
        this.pointRewardAmount = pointRewardAmount;
    }

    public int getPointReward() {
        return pointReward;
    }

    public void setPointReward(int pointReward) {
        this.pointReward = pointReward;
    }

    public int getGoodsCouponAmount() {
        return goodsCouponAmount;
    }

    public void setGoodsCouponAmount(int goodsCouponAmount) {
        this.goodsCouponAmount = goodsCouponAmount;
    }
}
