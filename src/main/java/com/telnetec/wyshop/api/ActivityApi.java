/*
 * Declares Retrofit calls for activity endpoints: seck groups and their goods, activity goods,
 * remind messages, group lists, group orders and members, and goods coupons. Every method returns
 * a Call whose body is a JsonResult. Methods that take fields are form-url-encoded, so the values
 * travel in the POST body. A shared instance is available as Api.ATI_API.
 */
package com.telnetec.wyshop.api;

import com.library.http.JsonResult;
import com.telnetec.wyshop.dialog.dto.GroupMemberDto;
import com.telnetec.wyshop.ui.activity.dto.AtiGoodsDto;
import com.telnetec.wyshop.ui.activity.dto.GroupDto;
import com.telnetec.wyshop.ui.activity.dto.OrderMemberResult;
import com.telnetec.wyshop.ui.activity.dto.RemindResult;
import com.telnetec.wyshop.ui.activity.dto.SeckTitle;
import com.telnetec.wyshop.ui.activity.dto.SeckillGoodsResult;
import com.telnetec.wyshop.ui.coupon.dto.CouponListDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ActivityApi {

	@POST("api/index/seckGroup.json")
	Call<JsonResult<List<SeckTitle>>> seckGroup();

	/**
	 * pageNumber is an Integer, and Retrofit leaves a null field out of the form. activityIds is
	 * sent as one string.
	 */
	@FormUrlEncoded
	@POST("api/index/seckGoodsList.json")
	Call<JsonResult<List<SeckillGoodsResult>>>seckGoodsList(@Field("activityIds") String activityIds, @Field("pageNumber") Integer pageNumber);

	@FormUrlEncoded
	@POST("api/index/activityGoodsList.json")
	Call<JsonResult<AtiGoodsDto>>activityGoodsList(@Field("activityId") String activityId, @Field("pageNumber") Integer pageNumber);

	@FormUrlEncoded
	@POST("api/remindMsg/myRemindMsg.json")
	Call<JsonResult<List<SeckillGoodsResult>>>myRemindMsg(@Field("pageNumber") Integer pageNumber);

	/**
	 * cancelRemindMsg and addRemindMsg both answer with a RemindResult. Cancelling takes a single
	 * id, while adding needs the activity, goods and activity-goods ids together.
	 */
	@FormUrlEncoded
	@POST("api/remindMsg/cancelRemindMsg.json")
	Call<JsonResult<RemindResult>>cancelRemindMsg(@Field("id") String id);

	@FormUrlEncoded
	@POST("api/remindMsg/addRemindMsg.json")
	Call<JsonResult<RemindResult>>addRemindMsg(@Field("activityId") String activityId, @Field("goodsId") String goodsId, @Field("activityGoodsId") String activityGoodsId);

	/**
	 * The parameter order here is pageNumber first, unlike activityGoodsList, so callers must pass
	 * arguments in this order.
	 */
	@FormUrlEncoded
	@POST("api/shopActivity/groupList.json")
	Call<JsonResult<List<GroupDto>>>groupList(@Field("pageNumber") Integer pageNumber, @Field("activityId") String activityId);

	@FormUrlEncoded
	@POST("api/shopActivity/groupOrderList.json")
	Call<JsonResult<List<OrderMemberResult>>>groupOrderList(@Field("pageNumber") Integer pageNumber, @Field("activityId") String activityId, @Field("goodsId") String goodsId);

	/**
	 * groupOrderDetail and getGroupMembers both take a groupOrderId and return GroupMemberDto
	 * lists, but from different paths.
	 */
	@FormUrlEncoded
	@POST("api/shopActivity/groupOrderDetail.json")
	Call<JsonResult<List<GroupMemberDto>>>groupOrderDetail(@Field("groupOrderId") String groupOrderId);

	@FormUrlEncoded
	@POST("api/shopActivity/getGroupMembers.json")
	Call<JsonResult<List<GroupMemberDto>>>getGroupMembers(@Field("groupOrderId") String groupOrderId);

	@FormUrlEncoded
	@POST("api/goods/goodsDetailCoupon.json")
	Call<JsonResult<List<CouponListDto>>>goodsDetailCoupon(@Field("goodsId") String goodsId);


}
