/*
 * Describes a store's delivery coverage for an address: whether the address is in scope, the store
 * id, area and address text, and the store's coordinates with a scope value. All fields are
 * private and are read and written through matching getters and setters.
 */
package com.telnetec.wyshop.dto;

public class DeliveryScopeDto {

    /**
     *是否在配送范围内，  0否   1是
     */
    private int isInScope;
    /**门店ID*/
    private long storeId;
    /**
     * 商圈名称
     */
    private String city;
    /**
     * 详细地址
     */
    private String building;

    /**
     * Three doubles declared on one line; their accessor names keep the lowercase spelling
     * getStorelng and setStorelng.
     */
    private double storelng,storeLat,scope;

    /**
     * Returns the raw int flag, so callers compare it with 1 rather than testing a boolean.
     */
    public int getIsInScope() {
        return isInScope;
    }

    public void setIsInScope(int isInScope) {
        this.isInScope = isInScope;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public double getScope() {
        return scope;
    }

    public void setScope(double scope) {
        this.scope = scope;
    }

    public double getStorelng() {
        return storelng;
    }

    public void setStorelng(double storelng) {
        this.storelng = storelng;
    }

    public double getStoreLat() {
        return storeLat;
    }

    public void setStoreLat(double storeLat) {
        this.storeLat = storeLat;
    }
}
