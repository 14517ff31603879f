/*
 * Retrofit interface for cart endpoints: count, add, list, quantity and spec updates, removal or
 * moving to favorites, coupon lookup, buy-now and checkout. buyNow and checkout both return
 * CheckoutDto. count is the only method without @FormUrlEncoded, because it sends no fields. Null
 * boxed arguments are left out of the body, while primitive ones such as isRefresh and checkout
 * are always sent.
 */
package com.telnetec.wyshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.telnetec.wyshop.dto.GoodsDetailsDto;
import com.telnetec.wyshop.dto.PersonCenterDto;
import com.telnetec.wyshop.ui.cart.dto.CheckoutDto;
import com.telnetec.wyshop.ui.cart.dto.CouponSettle;
import com.telnetec.wyshop.ui.cart.dto.ShopCartDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 购物车接口
 */
public interface ShopCartApi {

	/**
	 * 购物车商品数量 (PersonCenterDto.carCount)
	 */
	@POST("api/cart/count.json")
	Call<JsonResult<PersonCenterDto>> count();

	/**
	 * count is a Long here but an Integer in update; a null count is left out.
	 */
	@POST("api/cart/add.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> add(@Field("goodsId") String goodsId, @Field("specId") String specId,
	                               @Field("activityId") String activityId, @Field("activityGoodsId") String activityGoodsId,
	                               @Field("activitySpecId") String activitySpecId, @Field("groupOrderId") String groupOrderId,
	                               @Field("count") Long count, @Field("storeId") String storeId);

	/**
	 * Paged by a boxed Integer, so a null page number leaves the field out.
	 */
	@POST("api/cart/list.json")
	@FormUrlEncoded
	Call<JsonResult<ShopCartDto>> cartList(@Field("pageNumber") Integer pageNumber);

	/**
	 * cartId picks the row; the spec and activity ids are optional and are dropped when null.
	 */
	@POST("api/cart/update.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> update(@Field("cartId") String cartId, @Field("count") Integer count,
	                                  @Field("specId") String specId, @Field("activityId") String activityId,
	                                  @Field("activityGoodsId") String activityGoodsId, @Field("activitySpecId") String activitySpecId);

	/**
	 * 移入收藏
	 */
	@POST("api/cart/moveCollect.json")
	@FormUrlEncoded
	Call<JsonResult<String>> moveCollect(@Field("cartIds") String cartIds, @Field("type") Integer type);

	/**
	 * Several cart ids travel in one string field, as in moveCollect and checkout.
	 */
	@POST("api/cart/remove.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> remove(@Field("cartIds") String cartIds);

	/**
	 * Reuses the nested GoodsDetailsDto.DetailInfoDto type as its result.
	 */
	@POST("api/cart/goodsSpec.json")
	@FormUrlEncoded
	Call<JsonResult<GoodsDetailsDto.DetailInfoDto>> goodsSpec(@Field("goodsId") String goodsId);

	/**
	 * Changes only a row's spec, whereas update can also change its count and activity ids.
	 */
	@POST("api/cart/updateSpec.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> updateSpec(@Field("cartId") String cartId, @Field("specId") String specId);

	/**
	 * 结算页可用优惠券
	 *
	 * @param cartList JSON: [{goodsId, goodsAmount, goodsNum}]
	 */
	@POST("api/cart/getCoupons.json")
	@FormUrlEncoded
	Call<JsonResult<List<CouponSettle>>> getCoupons(@Field("cartList") String cartList);

	/**
	 * 立即购买
	 */
	@POST("api/cart/buyNow.json")
	@FormUrlEncoded
	Call<JsonResult<CheckoutDto>> buyNow(@Field("storeId") String storeId, @Field("activityId") String activityId,
	                                     @Field("activityGoodsId") String activityGoodsId, @Field("activitySpecId") String activitySpecId,
	                                     @Field("goodsId") String goodsId, @Field("specId") String specId,
	                                     @Field("groupOrderId") String groupOrderId, @Field("count") Long count,
	                                     @Field("isRefresh") boolean isRefresh, @Field("groupType") Integer groupType,
	                                     @Field("addressId") String addressId);

	/**
	 * 购物车结算
	 */
	@POST("api/cart/checkout.json")
	@FormUrlEncoded
	Call<JsonResult<CheckoutDto>> checkout(@Field("cartIds") String cartIds, @Field("couponId") String couponId,
	                                       @Field("couponActivity") String couponActivity, @Field("checkout") int checkout,
	                                       @Field("groupOrderId") String groupOrderId, @Field("addressId") String addressId);

}
