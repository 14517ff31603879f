/*
 * Holds a delivery address for checkout: receiver name, phone, area text and street address. All
 * fields are read-only.
 */
package com.telnetec.wyshop.ui.cart.dto;

/**
 * 结算页的收货地址
 */
public class UserAddressResult {
    private String addressId;
    private String name;
    private String mobPhone;
    /**
     * The area text is kept apart from the street address, so callers join the two themselves to
     * show a full address.
     */
    private String areaInfo;
    private String address;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public String getAddress() {
        return address;
    }
}
