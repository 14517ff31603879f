/*
 * Holds one member's entry in a group order as public fields; isMainMember and isEmpty are boolean
 * flags apart from the int mainMember.
 */
package com.telnetec.wyshop.dialog.dto;

public class GroupMemberDto {
public String activityGoodsId;
public String activityGoodsSpecId;
public String activityId;
public int diffNum;
public String goodsId;
public Integer goodsType;
public String groupOrderId;
public String headImgsUrl;

public int mainMember;
public String memberId;
public String nickName;
public String specId;
public String storeId;
public int times;
public String updateTime;

public boolean isMainMember;
public boolean isEmpty = false;
}
