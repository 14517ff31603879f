/*
 * Plain data holder for one goods evaluation: author, order, text, images, creation time, three
 * separate scores and a reply. The type and score fields are boxed Integers and may be null,
 * unlike the primitive gevalState.
 */
package com.telnetec.wyshop.ui.category.dto;

public class GoodsEvaluateDto {

    public String id;
    public String memberId;
    public String memberName;
    public String memberAvatar;
    public String gevalImage;
    public int gevalState;
    public Integer gevalType;
    public String orderId;
    public String content;
    public String createTime;
    public Integer logisticsScores;
    public Integer storeScores;
    public Integer goodsScores;
    public String reply;
}
