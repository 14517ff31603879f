/*
 * Holds one order's goods for an after-sale request and lets it travel between Android components
 * as a Parcelable. The outer object carries order identifiers, a brand name and a list of
 * ItemListBean rows. Each row carries goods, spec, quantity and order-goods identifiers plus a
 * selection flag for the UI. Writing stores the outer fields first and then the list, with each
 * row written field by field by its own writeToParcel. Reading rebuilds them through the two
 * CREATOR objects in the same order.
 */
package com.telnetec.wyshop.ui.order.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleGoodsDto implements Parcelable {
    private String orderSn;
    private long orderId;
    private String brandName;
    /**
     * Parcelled with writeList, which tags each element with its type, and rebuilt with readList
     * using ItemListBean's class loader.
     */
    private List<ItemListBean> itemList;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * One returnable goods line; its Parcel layout is the eleven fields below in declaration
     * order, ending with isChecked.
     */
    public static class ItemListBean implements Parcelable {
        private long goodsId;
        private String goodsName;
        private double goodsMarketPrice;
        private String defaultImage;
        private long quantity;
        private String specInfo;
        private long specId;
        private int ppv;
        private long orderGoodsId;
        private int isRefundReturn;
        /**
         * Selection state kept on the row itself; it is parcelled too, so a checked row stays
         * checked after being passed to another screen.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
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

        public String getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public long getQuantity() {
            return quantity;
        }

        public void setQuantity(long quantity) {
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

        public long getOrderGoodsId() {
            return orderGoodsId;
        }

        public void setOrderGoodsId(long orderGoodsId) {
            this.orderGoodsId = orderGoodsId;
        }

        public int getIsRefundReturn() {
            return isRefundReturn;
        }

        public void setIsRefundReturn(int isRefundReturn) {
            this.isRefundReturn = isRefundReturn;
        }

        @Override
        public int describeContents() {
            // Zero because none of the written values is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in ItemListBean(Parcel) exactly.
            // Parcel stores values without names, so swapping or adding a field on one side only
            // shifts every later value, for example reading a string where a long was written.
            dest.writeLong(this.goodsId);
            dest.writeString(this.goodsName);
            dest.writeDouble(this.goodsMarketPrice);
            dest.writeString(this.defaultImage);
            dest.writeLong(this.quantity);
            dest.writeString(this.specInfo);
            dest.writeLong(this.specId);
            dest.writeInt(this.ppv);
            dest.writeLong(this.orderGoodsId);
            dest.writeInt(this.isRefundReturn);
            // The flag is written as byte 1 or 0, and the reader treats any non-zero byte as true.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        public ItemListBean() {
        }

        /**
         * Called through CREATOR; reads the values back in the order writeToParcel wrote them.
         */
        protected ItemListBean(Parcel in) {
            this.goodsId = in.readLong();
            this.goodsName = in.readString();
            this.goodsMarketPrice = in.readDouble();
            this.defaultImage = in.readString();
            this.quantity = in.readLong();
            this.specInfo = in.readString();
            this.specId = in.readLong();
            this.ppv = in.readInt();
            this.orderGoodsId = in.readLong();
            this.isRefundReturn = in.readInt();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild instances, so its name
         * and modifiers must stay as they are.
         */
        public static final Creator<ItemListBean> CREATOR = new Creator<ItemListBean>() {
            @Override
            public ItemListBean createFromParcel(Parcel source) {
                return new ItemListBean(source);
            }

            @Override
            public ItemListBean[] newArray(int size) {
                // Gives Parcel an array of the requested size for array reads; its elements start
                // as null.
                return new ItemListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Outer write order is orderSn, orderId, brandName, then the item list, and
        // AfterSaleGoodsDto(Parcel) reads in that same order.
        dest.writeString(this.orderSn);
        dest.writeLong(this.orderId);
        dest.writeString(this.brandName);
        dest.writeList(this.itemList);
    }

    public AfterSaleGoodsDto() {
    }

    protected AfterSaleGoodsDto(Parcel in) {
        this.orderSn = in.readString();
        this.orderId = in.readLong();
        this.brandName = in.readString();
        // A fresh list is assigned before reading because readList fills an existing list rather
        // than returning one.
        this.itemList = new ArrayList<ItemListBean>();
        // ItemListBean's class loader lets the Parcel find the row class when it rebuilds each
        // element.
        in.readList(this.itemList, ItemListBean.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild the whole object from a Parcel, delegating to the
     * protected constructor.
     */
    public static final Creator<AfterSaleGoodsDto> CREATOR = new Creator<AfterSaleGoodsDto>() {
        @Override
        public AfterSaleGoodsDto createFromParcel(Parcel source) {
            return new AfterSaleGoodsDto(source);
        }

        @Override
        public AfterSaleGoodsDto[] newArray(int size) {
            return new AfterSaleGoodsDto[size];
        }
    };
}
