package com.telnetec.wyshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登陆相关接口
 */
public interface AuthApi {

	/**
	 * 获取手机验证码
	 *
	 * @param mobile
	 * @param msgType
	 * @return null
	 */
	@SuppressWarnings("unused")
	@POST("api/common/msg.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> getCode(
			@Field("mobile") String mobile, @Field("msgType") int msgType);

	/**
	 * 获取邮箱验证码
	 *
	 * @param email
	 * @param msgType
	 * @return null
	 */
	@SuppressWarnings("unused")
	@POST("api/common/email.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> getCodeEmail(
			@Field("email") String email, @Field("msgType") int msgType);

	/**
	 * 判断验证码
	 *
	 * @param mobile
	 * @param email
	 * @param code
	 * @return null
	 */
	@SuppressWarnings("unused")
	@POST("api/common/msgCheck.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> msgCheck(
			@Field("mobile") String mobile, @Field("email") String email,
			@Field("code") String code);

	/**
	 * 检查手机是否可以注册
	 *
	 * @param mobile
	 * @param openid
	 * @return null
	 */
	@SuppressWarnings("unused")
	@POST("api/auths/checkAccount.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> checkAccount(
			@Field("mobile") String mobile, @Field("openid") String openid);

	/**
	 * 注册会员
	 *
	 * @param mobile
	 * @param password
	 * @param email
	 * @param openid
	 * @param type
	 * @param code
	 * @param inviteCode
	 * @return LoginDto
	 */
	@SuppressWarnings("unused")
	@POST("api/auths/register.json")
	@FormUrlEncoded
	Call<JsonResult<LoginDto>> register(
			@Field("mobile") String mobile, @Field("password") String password,
			@Field("email") String email, @Field("openid") String openid,
			@Field("type") Integer type, @Field("code") String code,
			@Field("inviteCode") String inviteCode);

	/**
	 * 重置密码
	 *
	 * @param mobile
	 * @param password
	 * @param email
	 * @param code
	 * @return null
	 */
	@SuppressWarnings("unused")
	@POST("api/auths/resetPassword.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> resetPassword(
			@Field("mobile") String mobile, @Field("password") String password,
			@Field("email") String email, @Field("code") String code);

	/**
	 * 登陆接口
	 *
	 * @param mobile
	 * @param password
	 * @param email
	 * @return LoginDto
	 */
	@SuppressWarnings("unused")
	@POST("api/auths/login.json")
	@FormUrlEncoded
	Call<JsonResult<LoginDto>> login(
			@Field("mobile") String mobile,
			@Field("email") String email, @Field("password") String password);

	/**
	 * 社会化登陆接口
	 *
	 * @param openid
	 * @param type
	 * @return LoginDto
	 */
	@SuppressWarnings("unused")
	@POST("api/auths/socialLogin.json")
	@FormUrlEncoded
	Call<JsonResult<LoginDto>> socialLogin(
			@Field("openid") String openid, @Field("type") Integer type);

	/**
	 * 绑定社会化账号
	 *
	 * @param type
	 * @param mobile
	 * @param email
	 * @param code
	 * @param qqOpenId
	 * @param weichatOpenId
	 * @param weiboOpenId
	 * @return LoginDto
	 */

	@SuppressWarnings("unused")
	@POST("api/auths/bindAcount.json")
	@FormUrlEncoded
	Call<JsonResult<LoginDto>> bindAcount(
			@Field("type") Integer type, @Field("mobile") String mobile,
			@Field("email") String email, @Field("code") String code,
			@Field("qqOpenId") String qqOpenId,
			@Field("weichatOpenId") String weichatOpenId,
			@Field("weiboOpenId") String weiboOpenId);
}
