/*
 * Retrofit interface for account endpoints: profile, version check, upload, addresses, expense
 * claims, identity checks, wallet and points, account binding, passwords, favorites, browsing
 * history, messages, coupons, help and feedback. Methods without parameters carry no
 * @FormUrlEncoded. uploadFile is @Multipart with one part, and myCouponList forwards a map through
 * @FieldMap. Two methods named balanceDetail and two named excharges post to different paths, so
 * the argument list chooses the endpoint.
 */
package com.telnetec.wyshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.telnetec.wyshop.dialog.dto.StreetDto;
import com.telnetec.wyshop.dto.AddressDetailDto;
import com.telnetec.wyshop.dto.CheckSetPayPwdDto;
import com.telnetec.wyshop.dto.MyCouponDto;
import com.telnetec.wyshop.dto.PersonCenterDto;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;
import com.telnetec.wyshop.ui.balance.dto.BalanceDetail;
import com.telnetec.wyshop.ui.balance.dto.BillListDto;
import com.telnetec.wyshop.ui.balance.dto.PointsDto;
import com.telnetec.wyshop.ui.cart.dto.PayDto;
import com.telnetec.wyshop.ui.order.dto.PayOrderDto;
import com.telnetec.wyshop.ui.setting.dto.HelpCenterDto;
import com.telnetec.wyshop.ui.setting.dto.UpdateDto;
import com.telnetec.wyshop.ui.user.dto.AddressListDto;
import com.telnetec.wyshop.ui.user.dto.FileDto;
import com.telnetec.wyshop.ui.user.dto.FootListBean;
import com.telnetec.wyshop.ui.user.dto.MessageCenterDto;
import com.telnetec.wyshop.ui.user.dto.MessageDto;
import com.telnetec.wyshop.ui.user.dto.MyCollectionDto;
import com.telnetec.wyshop.ui.user.dto.ProfileDto;
import com.telnetec.wyshop.ui.user.dto.ThreeBindDto;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 用户中心接口
 */
public interface UserApi {

	/**
	 * Takes no fields and returns PersonCenterDto, the same type the cart count endpoint returns.
	 */
	@POST("api/user/personCenter.json")
	Call<JsonResult<PersonCenterDto>> personCenter();

	/**
	 * Reads the profile; updateProfile below writes it.
	 */
	@POST("api/user/profile.json")
	Call<JsonResult<ProfileDto>> profile();

	/**
	 * 修改资料, null 的项不修改
	 */
	@POST("api/user/updateProfile.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> updateProfile(@Field("nickName") String nickName, @Field("avatar") String avatar,
	                                         @Field("sex") Integer sex, @Field("birthday") String birthday,
	                                         @Field("sign") String sign, @Field("email") String email);

	/**
	 * 检查更新
	 *
	 * @param type 1 android
	 */
	@POST("api/common/updatedVersion.json")
	@FormUrlEncoded
	Call<JsonResult<UpdateDto>> updatedVersion(@Field("type") Integer type);

	/**
	 * A MultipartBody.Part is used as given, so the caller must build it with its own form-data
	 * name and file body.
	 */
	@Multipart
	@POST("api/common/uploadFile.json")
	Call<JsonResult<FileDto>> uploadFile(@Part MultipartBody.Part file);

	/**
	 * Takes no fields and returns every saved address in one AddressListDto.
	 */
	@POST("api/address/list.json")
	Call<JsonResult<AddressListDto>> addressList();

	/**
	 * A single address, looked up by the id that saveOrUpdateAddress and deleteAddress also take.
	 */
	@POST("api/address/detail.json")
	@FormUrlEncoded
	Call<JsonResult<AddressDetailDto>> addressDetail(@Field("addressId") String addressId);

	/**
	 * Only the JsonResult status tells whether the address was removed.
	 */
	@POST("api/address/delete.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> deleteAddress(@Field("addressId") String addressId);

	/**
	 * 新增 (addressId 为空) 或修改地址
	 */
	@POST("api/address/saveOrUpdate.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> saveOrUpdateAddress(@Field("addressId") String addressId, @Field("userName") String userName,
	                                               @Field("phone") String phone, @Field("provinceId") String provinceId,
	                                               @Field("cityId") String cityId, @Field("areaId") String areaId,
	                                               @Field("address") String address, @Field("latitude") String latitude,
	                                               @Field("longitude") String longitude, @Field("isDefault") Integer isDefault,
	                                               @Field("streetId") String streetId, @Field("streetCode") String streetCode);

	/**
	 * The three ids together pick the area whose streets are listed; a null one is left out.
	 */
	@POST("api/address/fourthStreets.json")
	@FormUrlEncoded
	Call<JsonResult<List<StreetDto>>> getFourthStreets(@Field("provinceId") String provinceId, @Field("cityId") String cityId,
	                                                   @Field("areaId") String areaId);

	/**
	 * 申请报销
	 */
	@POST("api/user/applyExpense.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> applyExpense(@Field("orderNum") String orderNum, @Field("name") String name,
	                                        @Field("phone") String phone, @Field("reason") String reason,
	                                        @Field("amount") String amount, @Field("content") String content,
	                                        @Field("medic") String medic, @Field("trans") String trans);

	/**
	 * 实名认证
	 */
	@POST("api/user/authentication.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> authentication(@Field("name") String name, @Field("idcard") String idcard,
	                                          @Field("phone") String phone, @Field("code") String code,
	                                          @Field("idbaken") String idbaken, @Field("idfront") String idfront);

	/**
	 * The no-argument overload reads the balance; the one-argument overload below posts to a
	 * different path.
	 */
	@POST("api/wallet/balanceDetail.json")
	Call<JsonResult<BalanceDetail>> balanceDetail();

	/**
	 * 绑定提现微信
	 */
	@POST("api/wallet/bindWithdraw.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> balanceDetail(@Field("openId") String openId);

	/**
	 * 余额明细
	 *
	 * @param opType null 全部, 1 收入, 2 支出
	 */
	@POST("api/wallet/balanceList.json")
	@FormUrlEncoded
	Call<JsonResult<BillListDto>> balanceList(@Field("pageNumber") Integer pageNumber, @Field("opType") Integer opType,
	                                          @Field("month") String month);

	/**
	 * Both values are strings, so amount formatting is up to the caller; the result is a plain
	 * String.
	 */
	@POST("api/wallet/withdraws.json")
	@FormUrlEncoded
	Call<JsonResult<String>> withdraws(@Field("amount") String amount, @Field("account") String account);

	/**
	 * Returns a pay serial as a String; queryState below takes a paySn of the same kind.
	 */
	@POST("api/wallet/genPaysn.json")
	Call<JsonResult<String>> genPaysn();

	/**
	 * Reports as a Boolean the state of the given paySn.
	 */
	@POST("api/wallet/queryState.json")
	@FormUrlEncoded
	Call<JsonResult<Boolean>> queryState(@Field("paySn") String paySn);

	/**
	 * 充值
	 */
	@POST("api/wallet/excharges.json")
	@FormUrlEncoded
	Call<JsonResult<PayOrderDto>> excharges(@Field("paymentCode") String paymentCode, @Field("amount") String amount);

	/**
	 * 银联充值
	 */
	@POST("api/wallet/unionExcharges.json")
	@FormUrlEncoded
	Call<JsonResult<PayDto>> excharges(@Field("username") String username, @Field("idcard") String idcard,
	                                   @Field("bank") String bank, @Field("pdrAmount") String pdrAmount,
	                                   @Field("paySn") String paySn, @Field("paymentCode") String paymentCode,
	                                   @Field("paymentId") String paymentId, @Field("smsId") String smsId,
	                                   @Field("smsCode") String smsCode, @Field("password") String password,
	                                   @Field("mobile") String mobile);

	/**
	 * pageNumber is a primitive int and always sent; a null type is left out.
	 */
	@POST("api/wallet/pointsDetail.json")
	@FormUrlEncoded
	Call<JsonResult<List<PointsDto>>> pointsDetail(@Field("pageNumber") int pageNumber, @Field("type") Integer type);

	/**
	 * Takes no fields and returns the binding state as ThreeBindDto.
	 */
	@POST("api/user/bindStatus.json")
	Call<JsonResult<ThreeBindDto>> bindStatus();

	/**
	 * 绑定手机/邮箱 (type 1 手机, 2 邮箱) 或第三方账号
	 */
	@POST("api/user/bindUser.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> bindUser(@Field("type") Integer type, @Field("mobile") String mobile,
	                                    @Field("email") String email, @Field("code") String code,
	                                    @Field("qqOpenId") String qqOpenId, @Field("weichatOpenId") String weichatOpenId,
	                                    @Field("weiboOpenId") String weiboOpenId);

	/**
	 * Only type is sent, choosing which binding to remove.
	 */
	@POST("api/user/unBindUser.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> unBindUser(@Field("type") Integer type);

	/**
	 * Takes no fields and reports through CheckSetPayPwdDto.
	 */
	@POST("api/payPwd/checkSetPayPwd.json")
	Call<JsonResult<CheckSetPayPwdDto>> checkSetPayPwd();

	/**
	 * The result is a list of EmptyDto, so only the JsonResult status matters.
	 */
	@POST("api/payPwd/setPayPwd.json")
	@FormUrlEncoded
	Call<JsonResult<List<EmptyDto>>> setPayPwd(@Field("payPwd") String payPwd, @Field("type") Integer type,
	                                           @Field("code") String code);

	/**
	 * Sends the old and new pay password together in one request.
	 */
	@POST("api/payPwd/modifyPayPwd.json")
	@FormUrlEncoded
	Call<JsonResult<List<EmptyDto>>> modifyPayPwd(@Field("oldPayPwd") String oldPayPwd, @Field("payPwd") String payPwd);

	/**
	 * Checks a pay password alone; only the status matters.
	 */
	@POST("api/payPwd/validOldPassword.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> validOldPassword(@Field("payPwd") String payPwd);

	/**
	 * Checks the login password, unlike validOldPassword, which checks the pay password.
	 */
	@POST("api/user/validMemberPassword.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> validMemberPassword(@Field("password") String password);

	/**
	 * Unlike the other password calls, a successful change returns a LoginDto.
	 */
	@POST("api/user/updatePassword.json")
	@FormUrlEncoded
	Call<JsonResult<LoginDto>> updatePassword(@Field("oldPassword") String oldPassword, @Field("password") String password);

	/**
	 * type is boxed and dropped when null; pageNumber is primitive and always sent.
	 */
	@POST("api/fav/collect.json")
	@FormUrlEncoded
	Call<JsonResult<List<MyCollectionDto>>> collect(@Field("type") Integer type, @Field("pageNumber") int pageNumber);

	/**
	 * Several favorite ids travel in one string field.
	 */
	@POST("api/fav/collectRemove.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> collectRemove(@Field("ids") String ids);

	/**
	 * 足迹
	 */
	@POST("api/user/goodsBrowse.json")
	@FormUrlEncoded
	Call<JsonResult<List<FootListBean>>> goodsBrowse(@Field("pageNumber") Integer pageNumber);

	/**
	 * Takes no fields and returns the message overview.
	 */
	@POST("api/message/messageCentre.json")
	Call<JsonResult<MessageCenterDto>> messageCentre();

	/**
	 * Paged by a primitive int, so page 0 is still sent.
	 */
	@POST("api/message/systemMessage.json")
	@FormUrlEncoded
	Call<JsonResult<List<MessageDto>>> systemMessage(@Field("pageNumber") int pageNumber);

	@POST("api/coupon/myCouponList.json")
	@FormUrlEncoded
	Call<JsonResult<MyCouponDto>> myCouponList(@FieldMap Map<String, Object> params);

	/**
	 * Takes no fields and returns the help content as HelpCenterDto.
	 */
	@POST("api/help/list.json")
	Call<JsonResult<HelpCenterDto>> helpCenter();

	/**
	 * Both fields are optional strings; a null one is left out.
	 */
	@POST("api/user/feedback.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> feedback(@Field("content") String content, @Field("contact") String contact);

}
