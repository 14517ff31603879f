/*
 * Public fields describe one saved address: contact name, phone, sex, region ids, street codes,
 * coordinates and default flag.
 */
package com.telnetec.wyshop.dto;

public class AddressDetailDto {

public String address;
public String addressId;
public String areaId;
public String areaInfo;
public String cityId;
public int isDefault;
public int latitude;
public int longitude;
public String phone;
public String provinceId;
public int sex;
public String streetCode;
public String streetId;
public String userName;
}
