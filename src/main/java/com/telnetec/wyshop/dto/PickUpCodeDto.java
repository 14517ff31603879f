/*
 * Holds one order's pick-up details: the code to present, the store's name, address and pick-up
 * time, and its location as longitude and latitude. It has only plain getters and setters with no
 * checks. lng and lat are primitive doubles, so an unset location reads 0.0, 0.0 and cannot be
 * told from a real point at those coordinates. The String fields stay null until set.
 */
package com.telnetec.wyshop.dto;

public class PickUpCodeDto {

    private String orderId;
    private String pickUpCode;
    private String stroreName;
    private String storeAddress;
    private String pickUpTime;
    private double lng;
    private double lat;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getStroreName() {
        return stroreName;
    }

    public void setStroreName(String stroreName) {
        this.stroreName = stroreName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
