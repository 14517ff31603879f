package com.telnetec.wyshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.telnetec.wyshop.dto.GoodsDetailsDto;
import com.telnetec.wyshop.dto.GoodsDto;
import com.telnetec.wyshop.ui.category.dto.BrandDto;
import com.telnetec.wyshop.ui.category.dto.Categories;
import com.telnetec.wyshop.ui.home.dto.CategoryBrandsDto;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 分类接口
 */
public interface CategoryApi {

	/**
	 * 获取树结构的分类数据
	 *
	 * @return List<Categories>
	 */
	@POST("api/index/categoriesTree.json")
	Call<JsonResult<List<Categories>>> categoriesTree();

	/**
	 * 获取分类数据
	 *
	 * @param parentId
	 * @return List<Categories>
	 */
	@POST("api/index/categories.json")
	@FormUrlEncoded
	Call<JsonResult<List<Categories>>> categories(
			@Field("parentId") String parentId);

	/**
	 * 获取品牌搜索的首字母数据
	 *
	 * @return List<BrandDto>
	 */
	@POST("api/index/brandsKey.json")
	Call<JsonResult<List<BrandDto>>> brandsKey();

	/**
	 * 获取品牌列表数据
	 *
	 * @return List<BrandsListBean>
	 */
	@POST("api/index/brandsList.json")
	Call<JsonResult<List<CategoryBrandsDto.BrandsListBean>>> brandsList();

	/**
	 * 商品列表搜索
	 *  @param map
	 * */
	@POST("api/index/search.json")
	@FormUrlEncoded
	Call<JsonResult<List<GoodsDto>>> search(@FieldMap Map<String, Object> map);

	/**
	 * 添加删除收藏
	 */
	@POST("api/fav/favGoods.json")
	@FormUrlEncoded
	Call<JsonResult<String>> favGoods(@Field("goodsId") String goodsId, @Field("storeId") String storeId, @Field("type") Integer type);

	/**
	 * 获取商品评论
	 *
	 * @param pageNumber3
	 * @return EmptyDto
	 */
	@POST("api/goods/evaluate.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> evaluate(@Field("goodsId") Long id,
	                                           @Field("pageNumber") Integer pageNumber3);

	/**
	 * 评价商品
	 *
	 * @param goodsId
	 * @param specId
	 * @param orderId
	 * @param orderGoodsId
	 * @param img
	 * @param comment
	 * @param goodsScore
	 * @param isAnonymous
	 * @return EmptyDto
	 */
	@POST("api/evaluate/save.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> evaluate(@Field("goodsId") Long goodsId,
	                                           @Field("specId") Long specId,
	                                           @Field("orderId") Long orderId,
	                                           @Field("orderGoodsId") Long orderGoodsId,
	                                           @Field("img") String img,
	                                           @Field("comment") String comment,
	                                           @Field("goodsScore") Integer goodsScore,
	                                           @Field("isAnonymous") Integer isAnonymous);

	/**
	 * 商品详情接口
	 *
	 * @param goodsId
	 * @return GoodsDetailsDto
	 */
	@POST("api/goods/goodsDetail.json")
	@FormUrlEncoded
	Call<JsonResult<GoodsDetailsDto>> goodsDetail(@Field("goodsId") Long goodsId);

	/**
	 * 个人的收藏
	 * @param type
	 * @param pageNumber
	 */
	@POST("/api/user/collect.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> collect(@Field("type") Integer type,
	                                           @Field("pageNumber") Integer pageNumber);

	/**
	 * 删除收藏
	 * @param goodsIds
	 */
	@POST("api/user/collect/remove.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> removeCollect(@Field("goodsIds") String goodsIds);

}
