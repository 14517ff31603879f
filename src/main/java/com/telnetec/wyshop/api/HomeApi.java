/*
 * Declares Retrofit calls for home-screen data: the index payload, topics, hot search keys, goods
 * reviews and details, and coupon claiming and listing. Each call's body is a JsonResult. Methods
 * with fields are form-url-encoded. goodsDetail takes a FieldMap, so any keys the caller puts in
 * the map become form fields.
 */
package com.telnetec.wyshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.telnetec.wyshop.dto.GoodsDetailsDto;
import com.telnetec.wyshop.dto.GoodsDto;
import com.telnetec.wyshop.ui.category.dto.GoodsEvaluateDto;
import com.telnetec.wyshop.ui.coupon.dto.CouponListDto;
import com.telnetec.wyshop.ui.home.dto.IndexDto;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 首页相关接口
 */
public interface HomeApi {

	/**
	 * 首页获取数据的接口
	 *
	 * @return IndexDto
	 */
	@POST("api/index/getData.json")
	Call<JsonResult<IndexDto>> getIndexData();

	/**
	 * 获取专题列表
	 *
	 * @param pageNumber
	 * @return List<GoodsDto>
	 */
	@POST("api/index/topics.json")
	@FormUrlEncoded
	Call<JsonResult<List<GoodsDto>>> topics(@Field("pageNumber") Integer pageNumber);

	/**
	 * 获取热搜
	 *
	 * @param page
	 * @return List<String>
	 */
	@POST("api/index/hotKey.json")
	@FormUrlEncoded
	Call<JsonResult<List<String>>> hotKey(@Field("page") String page);

	/**
	 * 获取商品评论
	 *
	 * @param pager
	 * @param goodsId
	 * @return List<GoodsEvaluateDto>
	 */
	@POST("api/goods/evaluate.json")
	@FormUrlEncoded
	Call<JsonResult<List<GoodsEvaluateDto>>> evaluate(@Field("pageNumber") Integer pager, @Field("goodsId") String goodsId);

	/**
	 * 商品详情接口
	 *  @param map
	 * @return GoodsDetailsDto
	 */
	@POST("api/goods/goodsDetail")
	@FormUrlEncoded
	Call<JsonResult<GoodsDetailsDto>> goodsDetail(@FieldMap Map<String, Object> map);

	/**
	 * 获取优惠券
	 *
	 * @param couponId
	 * @return null
	 */
	@SuppressWarnings("unused")
	@POST("api/coupon/getCouponItem.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> getCouponItem(@Field("couponId") String couponId);
	/**
	 * Fetches one page of coupons selected by pageNumber, returned as CouponListDto items. A null
	 * pageNumber leaves the field out of the request.
	 */
	@POST("api/coupon/list.json")
	@FormUrlEncoded
	Call<JsonResult<List<CouponListDto>>>listCoupon(@Field("pageNumber") Integer pageNumber);

}
