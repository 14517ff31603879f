package com.telnetec.wyshop.ui.user.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListDto {
    private List<AddressDto> addressList;

    public List<AddressDto> getAddressList() {
        return addressList;
    }

    /**
     * Serializable: passed back to the settlement screen through an Intent extra ("address")
     */
    public static class AddressDto implements Serializable {
        public String addressId;
        public String name;
        public String mobPhone;
        public String areaInfo;
        public String address;
        //1 默认地址
        public int isDefaul;
    }
}
