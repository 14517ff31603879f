/*
 * Represents one store's group in a cart: store identity, store-wide activity data, amounts and
 * the list of cart items, with each item modelled by the nested class. Most members are plain
 * accessors. The logic lies in isInvalid, which flags the group by its store id, and in the
 * selected pair, which has no field of its own and instead reads or writes the selection flag on
 * each item in the list. The group's selection state is therefore derived from its items, and the
 * item list must be set before either selection method runs, since both iterate it directly.
 */
package com.telnetec.wyshop.ui.cart.dto;

import java.util.List;

public class StoreCartListBean {
    /**
     * Typed as Object, so callers must check and cast whatever value was stored; the same holds
     * for the other Object fields in this class.
     */
    private Object globalActivityId;
    private Object globalActivityType;
    private String globalActivityName;
    private Object globalActivityDesc;
    private Object globalActivityTitle;
    private boolean activityEnable;
    private Double onlineAmount;
    private Double promisAmount;
    private Double totalAmount;
    /**
     * Boxed Integer, yet getTotalNum returns int, so reading a count that was never set unboxes
     * null and throws NullPointerException.
     */
    private Integer totalNum;
    private String storeId;
    private String storeName;
    private Object storeLogo;
    private String message;
    private Double shippingFee;//运费
    private Double orderAmount;
    private Double orderTotalPrice;


    /**
     * Must be set before getSelected or setSelected is called, because both loop over it with no
     * null check.
     */
    private List<CartItemResultListBean> cartItemResultList;

    public Object getGlobalActivityId() {
        return globalActivityId;
    }

    public void setGlobalActivityId(Object globalActivityId) {
        this.globalActivityId = globalActivityId;
    }

    public Object getGlobalActivityType() {
        return globalActivityType;
    }

    public void setGlobalActivityType(Object globalActivityType) {
        this.globalActivityType = globalActivityType;
    }

    public String getGlobalActivityName() {
        return globalActivityName;
    }

    public void setGlobalActivityName(String globalActivityName) {
        this.globalActivityName = globalActivityName;
    }

    public Object getGlobalActivityDesc() {
        return globalActivityDesc;
    }

    public void setGlobalActivityDesc(Object globalActivityDesc) {
        this.globalActivityDesc = globalActivityDesc;
    }

    public Object getGlobalActivityTitle() {
        return globalActivityTitle;
    }

    public void setGlobalActivityTitle(Object globalActivityTitle) {
        this.globalActivityTitle = globalActivityTitle;
    }

    public boolean isActivityEnable() {
        return activityEnable;
    }

    public void setActivityEnable(boolean activityEnable) {
        this.activityEnable = activityEnable;
    }

    public Double getOnlineAmount() {
        return onlineAmount;
    }

    public void setOnlineAmount(Double onlineAmount) {
        this.onlineAmount = onlineAmount;
    }

    public Double getPromisAmount() {
        return promisAmount;
    }

    public void setPromisAmount(Double promisAmount) {
        this.promisAmount = promisAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Unboxes the Integer field; throws NullPointerException if no count was ever set.
     */
    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Overloaded with the Integer version further down: an int argument binds here, a boxed one
     * binds to the other, and both store into the same field.
     */
    public void setTotalNum(int num) {
        this.totalNum = num;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Object getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(Object storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(Double shippingFee) {
        this.shippingFee = shippingFee;
    }

    /**
     * Accepts null, which the int getter cannot then return without throwing.
     */
    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public Double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(Double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Returns true only when storeId is exactly the string "-1"; a null storeId gives false
     * because equals is called on the literal, not on the field.
     */
    public Boolean isInvalid(){
        if ("-1".equals(this.storeId))
            return true;
        return false;
    }


    /**
     * Starts true and clears the flag for any unselected item, so the result is true only if every
     * item is selected, and true for an empty list. The loop does not stop at the first false.
     * Example: item flags true, false, true give false. Throws NullPointerException if the list is
     * null or an item's flag is null, since comparing with false unboxes it.
     */
    public Boolean getSelected(){
        Boolean isSelected=true;
        for (CartItemResultListBean bean:this.cartItemResultList){
            if(bean.getSelected()==false)
                isSelected=false;
        }
        return isSelected;
    }

    /**
     * Writes the same value into every item, so a later getSelected returns that value, except on
     * an empty list, where getSelected still returns true after setSelected(false). Passing null
     * stores null in each item, which then makes getSelected throw.
     */
    public void setSelected(Boolean selected){
        for (CartItemResultListBean bean:this.cartItemResultList){
            bean.setSelected(selected);
        }
    }


    /**
     * Returns the live list, so adding or removing items through it changes what the selection
     * methods see.
     */
    public List<CartItemResultListBean> getCartItemResultList() {
        return cartItemResultList;
    }

    public void setCartItemResultList(List<CartItemResultListBean> cartItemResultList) {
        this.cartItemResultList = cartItemResultList;
    }

    /**
     * One cart line: product and spec ids, prices, quantity, promotion fields and a selection
     * flag. Of these, the enclosing class reads or writes only the selection flag.
     */
    public static class CartItemResultListBean {
        private String goodsId;
        private String specId;
        private String specInfo;
        private String goodsName;
         private Double marketPrice;
         private Double storePrice;
         private Integer points;
         private String goodsImage;
         /**
          * Primitive int, so the quantity reads 0 until set.
          */
         private int goodsNum;
         private Object isPresentation;
         private String cartId;
         private String activityId;
        private String activityGoodsId;
        private String activitySpecId;
         /**
          * Primitive int, so it reads 0 when no activity type was set.
          */
         private int activityType;
         private String activityName;
         private String activityDesc;
         private String activityTitle;
         private boolean activityEnable;
         private Double promoPrice;
         private Double activityPrice;
         private Double goodsPayPrice;
         private Double goodsPayAmount;
         private Double pointRewardAmount;
         private Double pointReward;
         private Double goodsCouponAmount;
         private Object giftGoods;
         /**
          * Held as Double while goodsNum and the other counts here are int, so it can carry a
          * fractional value.
          */
         private Double itemTotalNum;
         private int normalNum;
         private int groupPartner;
         private int maxNum;
         private int goodsType;
         /**
          * Defaults to false, so a new item counts as unselected in the store's getSelected until
          * setSelected marks it.
          */
         private Boolean isSelected=false;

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

        public String getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public Double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(Double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public Double getStorePrice() {
            return storePrice;
        }

        public void setStorePrice(Double storePrice) {
            this.storePrice = storePrice;
        }

        public Integer getPoints() {
            return points;
        }

        public void setPoints(Integer points) {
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

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public boolean isActivityEnable() {
            return activityEnable;
        }

        public void setActivityEnable(boolean activityEnable) {
            this.activityEnable = activityEnable;
        }

        public Double getPromoPrice() {
            return promoPrice;
        }

        public void setPromoPrice(Double promoPrice) {
            this.promoPrice = promoPrice;
        }

        /**
         * Declared to return Object though the field and its setter use Double, so a caller must
         * cast the result to do arithmetic with it.
         */
        public Object getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(Double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public Double getGoodsPayPrice() {
            return goodsPayPrice;
        }

        public void setGoodsPayPrice(Double goodsPayPrice) {
            this.goodsPayPrice = goodsPayPrice;
        }

        public Double getGoodsPayAmount() {
            return goodsPayAmount;
        }

        public void setGoodsPayAmount(Double goodsPayAmount) {
            this.goodsPayAmount = goodsPayAmount;
        }

        public Double getPointRewardAmount() {
            return pointRewardAmount;
        }

        public void setPointRewardAmount(Double pointRewardAmount) {
            this.pointRewardAmount = pointRewardAmount;
        }

        public Double getPointReward() {
            return pointReward;
        }

        public void setPointReward(Double pointReward) {
            this.pointReward = pointReward;
        }

        public Double getGoodsCouponAmount() {
            return goodsCouponAmount;
        }

        public void setGoodsCouponAmount(Double goodsCouponAmount) {
            this.goodsCouponAmount = goodsCouponAmount;
        }

        public Object getGiftGoods() {
            return giftGoods;
        }

        public void setGiftGoods(Object giftGoods) {
            this.giftGoods = giftGoods;
        }

        public Double getItemTotalNum() {
            return itemTotalNum;
        }

        public void setItemTotalNum(Double itemTotalNum) {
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

        public Boolean getSelected() {
            return isSelected;
        }

        /**
         * Accepts null; the enclosing store's getSelected unboxes this flag and would then throw
         * NullPointerException.
         */
        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }
    }
}
