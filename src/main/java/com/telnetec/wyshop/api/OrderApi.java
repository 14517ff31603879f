/*
 * Retrofit interface for order endpoints: submitting and paying orders, listing them, per-order
 * actions, logistics, invoices and evaluations. Each method returns an unexecuted Call whose body
 * is parsed into a JsonResult around the named DTO, to be run with execute or enqueue. Every
 * method is form-encoded, so each @Field becomes one body pair. Retrofit leaves out fields whose
 * boxed argument is null, while primitive int and boolean fields are always sent.
 */
package com.telnetec.wyshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.telnetec.wyshop.ui.cart.dto.PayDto;
import com.telnetec.wyshop.ui.order.dto.CheckLogisticsList;
import com.telnetec.wyshop.ui.order.dto.EvaluationDetailDto;
import com.telnetec.wyshop.ui.order.dto.EvaluationDto;
import com.telnetec.wyshop.ui.order.dto.InvoiceDto;
import com.telnetec.wyshop.ui.order.dto.JdShippingDto;
import com.telnetec.wyshop.ui.order.dto.OrderDetailsDto;
import com.telnetec.wyshop.ui.order.dto.OrderDto;
import com.telnetec.wyshop.ui.order.dto.SaveInvoiceDto;
import com.telnetec.wyshop.ui.order.dto.ShippingDto;
import com.telnetec.wyshop.ui.order.dto.SubmitOrderDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单接口
 */
public interface OrderApi {

	/**
	 * 提交订单
	 *
	 * @param orderMessages JSON {storeId: 留言}
	 * @param source        1 android
	 */
	@POST("api/order/submitOrder.json")
	@FormUrlEncoded
	Call<JsonResult<SubmitOrderDto>> submitOrder(@Field("cartIds") String cartIds, @Field("orderMessages") String orderMessages,
	                                             @Field("addressId") String addressId, @Field("couponId") String couponId,
	                                             @Field("couponActivity") String couponActivity, @Field("shippingType") Integer shippingType,
	                                             @Field("invoiceId") Long invoiceId, @Field("rewardPointStatus") int rewardPointStatus,
	                                             @Field("activityId") String activityId, @Field("activityGoodsId") String activityGoodsId,
	                                             @Field("activitySpecId") String activitySpecId, @Field("groupOrderId") String groupOrderId,
	                                             @Field("groupType") Integer groupType, @Field("source") Integer source);

	/**
	 * 支付 (银联: 卡信息 + 短信; 余额: payPwd)
	 */
	@POST("api/order/pay.json")
	@FormUrlEncoded
	Call<JsonResult<PayDto>> pay(@Field("mobile") String mobile, @Field("username") String username,
	                             @Field("idcard") String idcard, @Field("bank") String bank,
	                             @Field("pdrAmount") String pdrAmount, @Field("paySn") String paySn,
	                             @Field("paymentCode") String paymentCode, @Field("paymentId") String paymentId,
	                             @Field("smsId") String smsId, @Field("smsCode") String smsCode,
	                             @Field("password") String password, @Field("payPwd") String payPwd);

	/**
	 * 银联短信验证码, 返回 UnionSmsDto 的 JSON
	 */
	@POST("api/order/sendUnionCode.json")
	@FormUrlEncoded
	Call<JsonResult<String>> sendUnionCode(@Field("paySn") String paySn, @Field("mobile") String mobile,
	                                       @Field("username") String username, @Field("idcard") String idcard,
	                                       @Field("bank") String bank, @Field("amount") String amount);

	/**
	 * @param orderType -1 全部, 10 待付款, 20 待发货, 25 待成团, 30 待收货, 40 待评价
	 */
	@POST("api/order/list.json")
	@FormUrlEncoded
	Call<JsonResult<List<OrderDto>>> getOrderList(@Field("pageNumber") Integer pageNumber, @Field("orderType") int orderType);

	/**
	 * Full details of one order, looked up by its id.
	 */
	@POST("api/order/detail.json")
	@FormUrlEncoded
	Call<JsonResult<OrderDetailsDto>> detail(@Field("orderId") String orderId);

	/**
	 * An EmptyDto result means only the success status of the JsonResult carries information.
	 */
	@POST("api/order/cancel.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> cancelOrder(@Field("orderId") String orderId);

	/**
	 * Like cancelOrder, only the JsonResult status tells the outcome.
	 */
	@POST("api/order/delete.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> deleteOrder(@Field("orderId") String orderId);

	/**
	 * 确认收货
	 */
	@POST("api/order/finish.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> finish(@Field("orderId") String orderId);

	/**
	 * 提醒发货
	 */
	@POST("api/order/orderRemind.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> orderRemind(@Field("orderId") String orderId);

	/**
	 * Returns the same SubmitOrderDto shape as submitOrder, but is keyed by a paySn instead of
	 * cart and address data.
	 */
	@POST("api/order/toPayment.json")
	@FormUrlEncoded
	Call<JsonResult<SubmitOrderDto>> toPayment(@Field("paySn") String paySn);

	/**
	 * All three keys are optional strings; any passed as null are left out of the body.
	 */
	@POST("api/order/checkLogistics.json")
	@FormUrlEncoded
	Call<JsonResult<ShippingDto>> checkLogistics(@Field("orderId") String orderId, @Field("shippingCode") String shippingCode,
	                                             @Field("expressCode") String expressCode);

	/**
	 * Keyed by order id alone, unlike checkLogistics, and returns a list of JdShippingDto entries.
	 */
	@POST("api/order/checkJdLogistics.json")
	@FormUrlEncoded
	Call<JsonResult<List<JdShippingDto>>> checkJdLogistics(@Field("orderId") String orderId);

	/**
	 * Returns the order's shipping records as a list of CheckLogisticsList entries.
	 */
	@POST("api/order/shippingdetail.json")
	@FormUrlEncoded
	Call<JsonResult<List<CheckLogisticsList>>> shippingdetail(@Field("orderId") String orderId);

	/**
	 * Reads an order's invoice; saveInvoice below creates one for the same order id.
	 */
	@POST("api/invoice/info.json")
	@FormUrlEncoded
	Call<JsonResult<InvoiceDto>> getInvoiceInfo(@Field("orderId") String orderId);

	/**
	 * 申请发票, 返回新发票的 id 和 sn
	 *
	 * @param type 1 个人, 2 单位
	 */
	@POST("api/invoice/save.json")
	@FormUrlEncoded
	Call<JsonResult<SaveInvoiceDto>> saveInvoice(@Field("orderId") String orderId, @Field("type") Integer type,
	                                         @Field("title") String title, @Field("taxNo") String taxNo,
	                                         @Field("email") String email);

	/**
	 * pageNumber is a primitive int here, so it is always sent, unlike the Integer page in
	 * getOrderList.
	 */
	@POST("api/evaluate/myGoodsEvaluate.json")
	@FormUrlEncoded
	Call<JsonResult<List<EvaluationDto>>> myGoodsEvaluate(@Field("pageNumber") int pageNumber);

	/**
	 * @param evaluateJson JSON [OrderGoodsListBean + 评价]
	 */
	@POST("api/evaluate/saveBatch.json")
	@FormUrlEncoded
	Call<JsonResult<EmptyDto>> saveBatchEvaluate(@Field("evaluateJson") String evaluateJson, @Field("orderId") String orderId);

	/**
	 * 查看评价: 按 evaluateId 或 orderId
	 */
	@POST("api/evaluate/detail.json")
	@FormUrlEncoded
	Call<JsonResult<List<EvaluationDetailDto>>> evaluateDetail(@Field("evaluateId") String evaluateId, @Field("orderId") String orderId);

}
