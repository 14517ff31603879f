/*
 * Shows one order, fetched by id from the order API each time the screen resumes, and offers the
 * actions its state allows. orderDetail stores the response in orderDetailsDto and passes it to
 * byOrderStatusChangeLayoutAndFillData, which hides every action button, shows the set that fits
 * the numeric state, builds one row per goods item through getGoodsView and, for shipped or
 * finished orders, calls shipping to fill the latest logistics entry. Click handlers and dialog
 * callbacks read the stored orderDetailsDto and logistics data, then call the cancel, delete,
 * finish, remind or payment endpoints, or open other screens and H5 pages built from Http.hostH5
 * and Http.sessionId. Cancel and delete close the screen on success.
 */
package com.telnetec.wyshop.ui.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.PriceTextView;
import com.library.widget.TimeTextView;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.dialog.SelectDialog;
import com.telnetec.wyshop.dialog.ShareDialog;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.cart.PaymentOrderActivity;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.order.dto.JdShippingDto;
import com.telnetec.wyshop.ui.order.dto.OrderDetailsDto;
import com.telnetec.wyshop.ui.order.dto.ShippingDto;
import com.telnetec.wyshop.ui.order.dto.SubmitOrderDto;
import com.telnetec.wyshop.utils.HXKFChatUtil;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {
    /**
     * Bundle key shared by open, which writes the order id, and onGetBundle, which reads it back.
     */
    private static final String EXTAR_KEY_ORDER_ID = "orderId";

    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;//订单状态
    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;//订单状态图片
    @BindView(R.id.ll_logistics_root)
    LinearLayout mLlLogisticsRoot;//物流人布局
    @BindView(R.id.tv_logistics)
    TextView mTvLogistics;//物流
    @BindView(R.id.tv_logistics_time)
    TextView mTvLogisticsTime;//物流时间
    @BindView(R.id.tv_receipt_name_and_phone)
    TextView mTvReceiptNameAndPhone;//收货人和电话
    @BindView(R.id.tv_receipt_address)
    TextView mTvReceiptAddress;//收货人地址
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;//店铺名称
    @BindView(R.id.ll_goods_root)
    LinearLayout mLlGoodsRoot;//商品布局
    @BindView(R.id.tv_order_price_text)
    TextView mTvOrderPriceText;//订单费用文字信息
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;//订单费用
    @BindView(R.id.tv_time)
    TimeTextView mTvTime;//倒计时
    @BindView(R.id.tv_real_payment_price)
    PriceTextView mTvRealPaymentPrice;//实际付款费用
    @BindView(R.id.ll_order_notes_root)
    LinearLayout mLlOrderNotesRoot;//订单备注根布局
    @BindView(R.id.tv_order_notes)
    TextView mTvOrderNotes;//订单备注
    @BindView(R.id.tv_order_information_text)
    TextView mTvOrderInformationText;//订单信息文字
    @BindView(R.id.tv_order_information)
    TextView mTvOrderInformation;//订单信息
    @BindView(R.id.tv_copy_order_number)
    TextView mTvCopyOrderNumber;//复制订单号
    @BindView(R.id.ll_order_information_root)
    LinearLayout mLlOrderInformationRoot;//订单信息根布局
    @BindView(R.id.ll_btn_root)
    LinearLayout mLlBottomBtnRoot;//底部按钮布局
    @BindView(R.id.btn_del)
    BGButton mBtnDel;//删除订单按钮
    @BindView(R.id.btn_cancel_order)
    BGButton mBtnCancelOrder;//取消订单按钮
    @BindView(R.id.btn_toast)
    BGButton btnToast;//提醒发货
    @BindView(R.id.btn_pay)
    BGButton mBtnPay;//付款按钮
    @BindView(R.id.btn_contact_platform)
    TextView mBtnContactPlatform;//联系平台按钮
    @BindView(R.id.btn_check_logistics)
    BGButton mBtnCheckLogistics;//查看物流按钮
    @BindView(R.id.btn_confirm_receipt)
    BGButton mBtnConfirmReceipt;//确认收货按钮
    @BindView(R.id.btn_check_evaluation)
    BGButton mBtnCheckEvaluation;//查看评价按钮
    @BindView(R.id.btn_evaluation)
    BGButton mBtnEvaluation;//评价按钮
    @BindView(R.id.share_friends)
    BGButton shareFriends;//分享好友
    @BindView(R.id.group_detail)
    BGButton groupDetail;//拼团详情
    @BindView(R.id.btn_apply_ticket)
    BGButton btnApplyTicket;//申请发票


    //删除订单对话框
    private HintDialog mDeleteDialog;
    //取消订单对话框
    private HintDialog mCancelOrderDialog;
    //确认订单对话框
    private HintDialog mConfirmOrderDialog;
    /**
     * Built lazily on the first contact-platform click and reused after that, so the service phone
     * read from Hawk is fixed at that first build.
     */
    private SelectDialog mCustomerServiceDialog;//客服对话框
    /**
     * mCenterCrop and mPx10 are created once in init and passed to GlideUtil.loadRoundPicture for
     * every goods image, so getGoodsView must not run before init.
     */
    private CenterCrop mCenterCrop;
    private int mPx10;
    //订单号
    private String orderId;
    /**
     * One listener shared by every goods row's after-sale button; the row is identified by the
     * integer tag set in getGoodsView, not by a captured variable.
     */
    private View.OnClickListener mOnClickAfterSaleListener;//售后按钮的点击事件


    /**
     * Static launcher: the id travels in the bundle and becomes orderId before init and onResume
     * run, and every API call on this screen uses it.
     */
    public static void open(BaseActivity baseActivity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ORDER_ID, orderId);
        baseActivity.startActivity(bundle, OrderDetailsActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString(EXTAR_KEY_ORDER_ID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.order_details));
        // Pixel size of the px10dp dimension, used for the goods images.
        mPx10 = getResources().getDimensionPixelOffset(R.dimen.px10dp);
        mCenterCrop = new CenterCrop();

        // The countdown callback also receives the hour, but the shown text uses only minutes and
        // seconds.
        mTvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
            @Override
            public void onTimeCallBack(TimeTextView view, String hour, String minutes, String seconds) {
                view.setText(String.format("剩%s分%s自动关闭", minutes, seconds));
            }
        });


        // Chooses the after-sale page from the row's refund state and button label: refundState 1
        // opens the refund detail page with the refund id; otherwise a label equal to apply_refund
        // opens after-sale-type.html, and any other label, such as refund_pay, opens
        // after-sale-apply.html.
        mOnClickAfterSaleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BGButton btn = (BGButton) v;
                // The tag is the row index from the loop in byOrderStatusChangeLayoutAndFillData,
                // so it lines up with getOrderGoodsList only while that list is the one the rows
                // were built from.
                int position = (int) v.getTag();
                OrderDetailsDto.OrderGoodsListBean orderGoodsListBean = orderDetailsDto.getOrderGoodsList().get(position);
                // Integer.valueOf(1).equals avoids unboxing, so a null refund state falls through
                // to the label check instead of throwing.
                if (Integer.valueOf(1).equals(orderGoodsListBean.getRefundState())) {
                    WebViewActivity.startActivity(mContext, getString(R.string.refund_ing), Http.hostH5 + "/after-sale-detail.html?sessionId=" + Http.sessionId + "&id=" + orderGoodsListBean.getRefundId(), "", false);
                } else {
                    // The label set in getGoodsView acts as the switch here, so renaming those
                    // strings changes which page opens.
                    if (getString(R.string.apply_refund).equals(btn.getText().toString())) {
                        WebViewActivity.startActivity(mContext, getString(R.string.apply_refund), Http.hostH5 + "/after-sale-type.html?sessionId=" + Http.sessionId + "&type=" + "1" + "&goodsid=" + orderGoodsListBean.getId() + "&id=" + orderId, "", false);
                    } else {
                        WebViewActivity.startActivity(mContext, getString(R.string.apply_refund), Http.hostH5 + "/after-sale-apply.html?sessionId=" + Http.sessionId + "&type=" + "1" + "&gid=" + orderGoodsListBean.getId() + "&id=" + orderId, "", false);
                    }
                }
            }
        };

        // Each confirmation dialog runs its action only on the right (ok) button; the left button
        // and onClickConfirm do nothing, so dismissing leaves the order as is.
        mDeleteDialog = new HintDialog(mContext, getString(R.string.consume_delete_order), "", getString(R.string.cancel), getString(R.string.ok));
        mDeleteDialog.setCallback(new HintDialog.Callback() {

            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                //删除订单
                delete(orderId);
            }

            @Override
            public void onClickConfirm() {

            }

        });

        // Confirming calls cancel, which closes this screen when the server accepts.
        mCancelOrderDialog = new HintDialog(mContext, getString(R.string.cancel_order), getString(R.string.consume_cancel_order), getString(R.string.cancel), getString(R.string.ok));
        mCancelOrderDialog.setCallback(new HintDialog.Callback() {

            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                cancel(orderId);
            }

            @Override
            public void onClickConfirm() {

            }

        });

        // Confirming receipt calls orderFinish, which opens the success screen with the goods
        // list.
        mConfirmOrderDialog = new HintDialog(mContext, getString(R.string.ok_order), getString(R.string.ok_order_toast), getString(R.string.cancel), getString(R.string.ok));
        mConfirmOrderDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                //tips:确认订单
                orderFinish(orderId);
            }

            @Override
            public void onClickConfirm() {

            }
        });
    }

    /**
     * Reloading in onResume refreshes the state after returning from payment, evaluation, invoice
     * or after-sale screens; init only wires views and dialogs.
     */
    @Override
    public void onResume() {
        super.onResume();
        orderDetail();
    }

    /**
     * Most branches read orderDetailsDto, which stays null until the first detail request
     * succeeds.
     */
    @OnClick({R.id.btn_apply_ticket, R.id.btn_cancel_order, R.id.btn_pay, R.id.btn_toast, R.id.btn_check_logistics,
            R.id.btn_confirm_receipt, R.id.btn_evaluation, R.id.btn_del, R.id.tv_copy_order_number, R.id.btn_contact_platform,
            R.id.btn_check_evaluation, R.id.group_detail, R.id.share_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_ticket:
                // The invoice button's label, set from getIsInvoice during layout, decides between
                // applying for an invoice and listing existing ones.
                if (mContext.getResources().getString(R.string.apply_ticket).equals(btnApplyTicket.getText().toString())) {
                    ApplyInvoiceActivity.open(mContext, orderDetailsDto.getOrderId(), 20009);
                } else {
                    ListInvoiceActivity.open(mContext, orderDetailsDto.getOrderId(), 20009);
                }
                break;

            case R.id.btn_check_evaluation:
                CheckEvaluationActivity.open(this, null, orderDetailsDto.getOrderId());
                break;

            case R.id.btn_cancel_order:
                mCancelOrderDialog.show();
                break;

            case R.id.tv_copy_order_number:
                //复制订单号
                ClipboardManager clipboard = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
                // Copies getOrderSn, the order number shown on screen, not orderId.
                ClipData clip = ClipData.newPlainText("Label", orderDetailsDto.getOrderSn());
                clipboard.setPrimaryClip(clip);
                showToast(R.string.copy_sccuess);
                break;

            case R.id.btn_del:
                mDeleteDialog.show();
                break;

            case R.id.btn_confirm_receipt:
                mConfirmOrderDialog.show();
                break;

            //拼团
            case R.id.group_detail:
                // The group page is addressed by getGroupId and carries the session id.
                WebViewActivity.startActivity(mContext, mContext.getString(R.string.group_detail), Http.hostH5 + "/group-detail.html?sessionId=" + Http.sessionId + "&id=" + orderDetailsDto.getGroupId(), "", false);
                break;

            case R.id.share_friends:
                ShareDialog shareDialog = new ShareDialog(mContext);
                // The nickname fills the share_label template; the share title, image and link
                // come from the first goods item and the group id.
                String nickName = (String) Hawk.get("nick_name");
                // Unlike the in-app group link, this share link has from=share and no session id.
                shareDialog.setShareData(String.format(getString(R.string.share_label), nickName), orderDetailsDto.getOrderGoodsList().get(0).getGoodsName(), Http.hostH5 + "/group-detail.html?from=share&id=" + orderDetailsDto.getGroupId(), orderDetailsDto.getOrderGoodsList().get(0).getGoodsImage());
                shareDialog.show();
                break;


            case R.id.btn_check_logistics:
                // Shipping type 1 opens the single-parcel view with whichever logistics result
                // shipping stored, either ShippingDto or the JD list; with neither stored a toast
                // is shown. Other shipping types open the multi-parcel list.
                if (orderDetailsDto.getShippingType() == 1) {
                    if (response != null || jdShippingDtos != null) {
                        CheckLogisticsActivity.open(mContext, orderId, response, orderDetailsDto.getExpressCode(), jdShippingDtos);
                    } else {
                        showToast(R.string.no_shipping_data);
                    }
                } else {

                    CheckLogisticsListActivity.open(mContext, orderId);
                }

                break;

            case R.id.btn_contact_platform:
                // Built only once; later clicks show the same dialog.
                if (mCustomerServiceDialog == null) {
                    String sPhone = (String) Hawk.get("server_phone");
                    mCustomerServiceDialog = new SelectDialog(mContext, getString(R.string.connect_custer), getString(R.string.online_custer), sPhone);
                    mCustomerServiceDialog.setCallBack(new SelectDialog.CallBack() {
                        @Override
                        public void onClickTop() {
                            HXKFChatUtil.startSession(mContext);
                        }

                        @Override
                        public void onClickBottom() {
                            // Top opens the HX customer-service chat; bottom requests the
                            // CALL_PHONE permission with request code 10003.
                            requestPermissions(10003, "拨打电话权限", new String[]{Manifest.permission.CALL_PHONE});
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                mCustomerServiceDialog.show();
                break;

            case R.id.btn_toast:
                //提醒发货
                remind(orderId);
                break;

            // Order type 1, 2 and 3 map to payment types 4, 5 and 6 for PaymentOrderActivity; any
            // other type does nothing.
            case R.id.btn_pay:
                //pay
                if (orderDetailsDto.getType() == 1) {
                    forward(orderDetailsDto.getPaySn(), 4);
                } else if (orderDetailsDto.getType() == 2) {
                    forward(orderDetailsDto.getPaySn(), 5);
                } else if (orderDetailsDto.getType() == 3) {
                    forward(orderDetailsDto.getPaySn(), 6);
                }

                break;

            case R.id.btn_evaluation:

                // The whole goods list is serialized to JSON so the evaluation screen can rate
                // every item in one go.
                List<OrderDetailsDto.OrderGoodsListBean> orderGoodsListBeanList = orderDetailsDto.getOrderGoodsList();
                PublishEvaluationActivity.open(mContext, JsonUtil.toJson(orderGoodsListBeanList), orderDetailsDto.getOrderId());
                break;

            default:
                break;
        }
    }

    //根据订单详情的状态变换布局显示
    private void byOrderStatusChangeLayoutAndFillData(OrderDetailsDto orderDetailsDto) {
        // Every optional view is hidden and the countdown stopped first, because this method runs
        // again on each resume and must not keep buttons or a timer from an earlier state.
        mLlBottomBtnRoot.setVisibility(View.GONE);
        mLlLogisticsRoot.setVisibility(View.GONE);
        mBtnCancelOrder.setVisibility(View.GONE);
        mBtnPay.setVisibility(View.GONE);
        mBtnCheckLogistics.setVisibility(View.GONE);
        mBtnConfirmReceipt.setVisibility(View.GONE);
        mBtnEvaluation.setVisibility(View.GONE);
        mBtnCheckEvaluation.setVisibility(View.GONE);
        mBtnDel.setVisibility(View.GONE);
        mTvTime.stop();

        mTvTime.setVisibility(View.GONE);
        btnToast.setVisibility(View.GONE);
        shareFriends.setVisibility(View.GONE);
        groupDetail.setVisibility(View.GONE);
        btnApplyTicket.setVisibility(View.GONE);


        //订单信息html
        String format1 = "<font color='#666666'>%s</font><br /><font color='#666666'>%s</font>";
        // info1 holds the labels and info2 the matching values; each state appends the same number
        // of lines to both so the two columns stay aligned, e.g. state 30 gives four rows: order
        // number, create time, pay time, ship time.
        String info1 = String.format(format1, getString(R.string.order_sn), getString(R.string.create_time));
        String info2 = String.format(format1, orderDetailsDto.getOrderSn(), orderDetailsDto.getOrderTime());

        //0-已取消,10-默认,待付款 20-待发货 30-待收货 40-交易完成 50-交易关闭
        int orderStatus = orderDetailsDto.getState();
        // State codes: 0 cancelled, 10 awaiting payment, 15 group buying, 20 awaiting shipment, 25
        // in customs clearance, 30 shipped, 40 completed, 50 closed; any other value leaves all
        // buttons hidden.
        LogUtil.e("OrderDetailsActivity", "orderStatus = " + orderStatus);
        switch (orderStatus) {
            case 0:
                mTvOrderStatus.setText(R.string.order_cancel);
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_success);

                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnDel.setVisibility(View.VISIBLE);
                break;

            case 10:
                mTvOrderStatus.setText(R.string.paying);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnCancelOrder.setVisibility(View.VISIBLE);
                mBtnPay.setVisibility(View.VISIBLE);

                // The countdown is started with getOverTime scaled by 1000, e.g. 900 becomes
                // 900000.
                mTvTime.setVisibility(View.VISIBLE);
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_daifukuan);

                //倒计时
                mTvTime.start(orderDetailsDto.getOverTime() * 1000);
                break;

            case 15://拼团中
                mTvOrderStatus.setText(mContext.getResources().getString(R.string.group_ings));
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                shareFriends.setVisibility(View.VISIBLE);
                groupDetail.setVisibility(View.VISIBLE);
                break;

            case 20:
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText(R.string.payed);
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_daifahuo);
                btnToast.setVisibility(View.VISIBLE);

                // Once reminded, the button is disabled and relabelled so the remind request is
                // not sent twice.
                if (orderDetailsDto.getIsRemind() == 1) {
                    btnToast.setUnClickStyle(false);
                    btnToast.setEnabled(false);
                    btnToast.setText(R.string.toast_before);
                    btnToast.setTextColor(mContext.getResources().getColor(R.color.color_66));
                } else {
                    btnToast.setEnabled(true);
                    btnToast.setText(R.string.toast);
                }

                // Only order type 1 gets the invoice button, labelled show_ticket when an invoice
                // exists and apply_ticket otherwise; onViewClicked reads this label back.
                if (orderDetailsDto.getType() == 1) {
                    if (orderDetailsDto.getIsInvoice() == 1) {
                        btnApplyTicket.setText(R.string.show_ticket);
                    } else {
                        btnApplyTicket.setText(R.string.apply_ticket);
                    }

                    btnApplyTicket.setVisibility(View.VISIBLE);
                }

                info1 += "<br /><font color='#666666'>" + getString(R.string.paytime) + "</font>";
                info2 += "<br /><font color='#666666'>" + orderDetailsDto.getPayTime() + "</font>";
                break;

            case 25:
                // Customs clearance shows only the status text; no buttons or extra info rows.
                mTvOrderStatus.setText("清关中");

                break;

            case 30:
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_yifahuo);
                mTvOrderStatus.setText(R.string.order_send);
                mLlLogisticsRoot.setVisibility(View.VISIBLE);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnCheckLogistics.setVisibility(View.VISIBLE);
                mBtnConfirmReceipt.setVisibility(View.VISIBLE);
                if (orderDetailsDto.getType() == 1) {
                    if (orderDetailsDto.getIsInvoice() == 1) {
                        btnApplyTicket.setText(R.string.show_ticket);
                    } else {
                        btnApplyTicket.setText(R.string.apply_ticket);
                    }

                    btnApplyTicket.setVisibility(View.VISIBLE);
                }
                info1 += "<br /><font color='#666666'>" + getString(R.string.paytime) + "</font><br /><font color='#666666'>" + getString(R.string.shiptime) + "</font>";
                info2 += "<br /><font color='#666666'>" + orderDetailsDto.getPayTime() + "</font><br /><font color='#666666'>" + orderDetailsDto.getShippingTime() + "</font>";


                // Shipping type 1 loads one tracking record inline; otherwise the inline row is
                // hidden and the show_logics view opens the multi-parcel list instead.
                if (orderDetailsDto.getShippingType() == 1) {
                    shipping();
                } else {
                    mLlLogisticsRoot.setVisibility(View.GONE);
                    findViewById(R.id.show_logics).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckLogisticsListActivity.open(mContext, orderId);
                        }
                    });

                }
                break;

            case 40:
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_success);
                if (orderDetailsDto.getType() == 1) {
                    if (orderDetailsDto.getIsInvoice() == 1) {
                        btnApplyTicket.setText(R.string.show_ticket);
                    } else {
                        btnApplyTicket.setText(R.string.apply_ticket);
                    }

                    btnApplyTicket.setVisibility(View.VISIBLE);
                }

                // Both branches show the same info rows; an evaluated order (evaluateState 1) gets
                // the check-evaluation button, others the evaluate button.
                if (orderDetailsDto.getEvaluateState() == 1) {
                    mTvOrderStatus.setText(R.string.order_ok);
                    mLlLogisticsRoot.setVisibility(View.VISIBLE);
                    mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                    mBtnCheckLogistics.setVisibility(View.VISIBLE);
                    mBtnCheckEvaluation.setVisibility(View.VISIBLE);

                    info1 += "<br /><font color='#666666'>" + getString(R.string.paytime) + "</font><br /><font color='#666666'>" + getString(R.string.shiptime) + "</font><br /><font color='#666666'>" + getString(R.string.order_ok) + "</font>";

                    info2 += "<br /><font color='#666666'>" + orderDetailsDto.getPayTime() + "</font><br /><font color='#666666'>" + orderDetailsDto.getShippingTime() + "</font><br /><font color='#666666'>" + orderDetailsDto.getReceiveTime() + "</font>";
                } else {
                    mTvOrderStatus.setText(R.string.order_ok);
                    mLlLogisticsRoot.setVisibility(View.VISIBLE);
                    mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                    mBtnCheckLogistics.setVisibility(View.VISIBLE);
                    mBtnEvaluation.setVisibility(View.VISIBLE);

                    info1 += "<br /><font color='#666666'>" + getString(R.string.paytime) + "</font><br /><font color='#666666'>" + getString(R.string.shiptime) + "</font><br /><font color='#666666'>" + getString(R.string.order_ok) + "</font>";

                    info2 += "<br /><font color='#666666'>" + orderDetailsDto.getPayTime() + "</font><br /><font color='#666666'>" + orderDetailsDto.getShippingTime() + "</font><br /><font color='#666666'>" + orderDetailsDto.getReceiveTime() + "</font>";
                }

                if (orderDetailsDto.getShippingType() == 1) {
                    shipping();
                } else {
                    mLlLogisticsRoot.setVisibility(View.GONE);
                    findViewById(R.id.show_logics).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckLogisticsListActivity.open(mContext, orderId);
                        }
                    });
                }

                break;


            case 50:
                mTvOrderStatus.setText(R.string.order_close);
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_success);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnDel.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        // Placeholders until logistics arrive; since shipping only enqueues requests, its
        // callbacks replace these afterwards.
        mTvLogistics.setText("-");
        mTvLogisticsTime.setText("-");

        // Receiver name and phone share one line, separated by a space.
        mTvReceiptNameAndPhone.setText(orderDetailsDto.getReceiverName() + " " + orderDetailsDto.getReceiverMobile());
        mTvReceiptAddress.setText(orderDetailsDto.getReceiverAddress());
        mTvStoreName.setText(orderDetailsDto.getStoreName());

        // Old rows are removed first so a reload on resume does not duplicate the goods list.
        mLlGoodsRoot.removeAllViews();
        for (int i = 0; i < orderDetailsDto.getOrderGoodsList().size(); i++) {
            mLlGoodsRoot.addView(getGoodsView(i, orderDetailsDto.getOrderGoodsList().get(i), orderDetailsDto));
        }


        String s1 = getString(R.string.total_price) + "\n" + getString(R.string.shipping_fee) + "\n" + getString(R.string.promise) + "\n" + getString(R.string.point_order_consume);
        // Four lines matching s1: goods total, shipping fee, coupon and points. The coupon price
        // is negated before two-decimal formatting so it reads as a deduction, while the points
        // amount gets a literal minus and no decimal formatting.
        String s2 = getString(R.string.money_unit) + StringUtil.to2Decimal(orderDetailsDto.getGoodsAmount()) + "\n" + getString(R.string.money_unit) + StringUtil.to2Decimal(orderDetailsDto.getShippingFee()) + "\n" + getString(R.string.money_unit) + StringUtil.to2Decimal(-orderDetailsDto.getCouponPrice()) + "\n" + getString(R.string.money_unit) + "-" + orderDetailsDto.getPointPayAmount();
        mTvOrderPriceText.setText(s1);
        mTvOrderPrice.setText(s2);

        // The amount actually paid is formatted to two decimals and prefixed with the yuan sign.
        String s = StringUtil.to2Decimal(orderDetailsDto.getOrderAmount());
        mTvRealPaymentPrice.setTextPrice(String.format("¥%s", s), 12);
        //订单备注
        mLlOrderNotesRoot.setVisibility(View.VISIBLE);
        // The notes block is shown for every state, even when the message is empty.
        mTvOrderNotes.setText(orderDetailsDto.getOrderMessage());

        // Html.fromHtml renders the font colours and line breaks built into info1 and info2.
        mTvOrderInformationText.setText(Html.fromHtml(info1));
        mTvOrderInformation.setText(Html.fromHtml(info2));

        // Runs after the switch, so a group order (orderType 1) keeps the group-detail button even
        // once its state has moved past group buying.
        if (orderDetailsDto.getOrderType() == 1 && orderDetailsDto.getState() > 15) {
            mLlBottomBtnRoot.setVisibility(View.VISIBLE);
            groupDetail.setVisibility(View.VISIBLE);
        }

    }

    //在View下获取商品视图布局
    private View getGoodsView(int index, final OrderDetailsDto.OrderGoodsListBean orderGoodsListBean, OrderDetailsDto orderDetailsDto) {
        // Inflated without a parent, so each row is added to mLlGoodsRoot by the caller.
        View goodsView = getLayoutInflater().inflate(R.layout.item_order_details_goods, null);
        ImageView imageView = goodsView.findViewById(R.id.iv_goods_picture);
        TextView tvSpecInfo = goodsView.findViewById(R.id.tv_specinfo);
        TextView tvName = goodsView.findViewById(R.id.tv_goods_name);
        TextView tvGift = goodsView.findViewById(R.id.tv_gift);
        TextView tvGoodsPrice = goodsView.findViewById(R.id.tv_goods_price);
        TextView tvGoodsCount = goodsView.findViewById(R.id.tv_goods_count);
        BGButton btnGoodsAfterSale = goodsView.findViewById(R.id.btn_goods_after_sale);

        tvSpecInfo.setText(orderGoodsListBean.getSpecInfo());

        GlideUtil.loadRoundPicture(orderGoodsListBean.getGoodsImage(), imageView, mPx10, mCenterCrop, R.drawable.default_image);

        // For gifts the name is padded with leading spaces while the gift label is visible beside
        // it.
        if (orderGoodsListBean.getIsPresentation() == 1) {
            tvGift.setVisibility(View.VISIBLE);
            tvName.setText(String.format("          %s", orderGoodsListBean.getGoodsName()));
        } else {
            tvGift.setVisibility(View.GONE);
            tvName.setText(orderGoodsListBean.getGoodsName());
        }

        // Unit price uses getStorePrice with two decimals; the count is shown as x followed by the
        // quantity, e.g. x2.
        tvGoodsPrice.setText(String.format("¥%s", StringUtil.to2Decimal(orderGoodsListBean.getStorePrice())));
        tvGoodsCount.setText(String.format("x%s", orderGoodsListBean.getGoodsNum()));

        //售后
        if (orderDetailsDto.getState() == 30 || orderDetailsDto.getState() == 40 || orderDetailsDto.getState() == 20) {//待发货、待收货或已完成
            // A non-null refund state other than 0 and 2 means an active or finished refund: 1
            // shows refund_ing and 3 shows refund_success; other values show the button with its
            // layout label.
            if (orderGoodsListBean.getRefundState() != null && (orderGoodsListBean.getRefundState() != 0 && orderGoodsListBean.getRefundState() != 2)) {
                btnGoodsAfterSale.setVisibility(View.VISIBLE);
                if (orderGoodsListBean.getRefundState() == 1) {
                    btnGoodsAfterSale.setText(mContext.getString(R.string.refund_ing));
                } else if (orderGoodsListBean.getRefundState() == 3) {
                    btnGoodsAfterSale.setText(mContext.getString(R.string.refund_success));
                }
            } else {
                // In state 40, or when getIsJdOrder() is 0 or null, the button is shown. State 20
                // labels it refund_pay and the others apply_refund, and the click listener reads
                // this label back.
                if (orderDetailsDto.getState() == 40 || orderDetailsDto.getIsJdOrder() == null || orderDetailsDto.getIsJdOrder() == 0) {
                    btnGoodsAfterSale.setVisibility(View.VISIBLE);
                    if (orderDetailsDto.getState() == 20) {
                        btnGoodsAfterSale.setText(R.string.refund_pay);
                    } else {
                        btnGoodsAfterSale.setText(R.string.apply_refund);
                    }

                }
            }
            // The tag and listener are set for states 20, 30 and 40 only;
            // mOnClickAfterSaleListener uses the tag as the list index.
            btnGoodsAfterSale.setTag(index);
            btnGoodsAfterSale.setOnClickListener(mOnClickAfterSaleListener);
        }


        // Tapping anywhere on the row opens the product page for its goods and activity ids.
        goodsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoodsDetailsActivity.open(mContext, orderGoodsListBean.getGoodsId(), orderGoodsListBean.getActivityId(), null);
            }
        });

        return goodsView;
    }

    /**
     * Latest detail response; written only by orderDetail and read by click handlers, dialogs and
     * shipping.
     */
    OrderDetailsDto orderDetailsDto;
    /**
     * Standard carrier tracking result, set only by a successful check in shipping when its
     * message is "ok".
     */
    ShippingDto response;
    /**
     * JD tracking entries, set only when shipping gets a non-empty list; with response it is
     * passed to CheckLogisticsActivity.
     */
    List<JdShippingDto> jdShippingDtos;

    /**
     * 订单详情
     */
    private void orderDetail() {
        // The loading indicator is dismissed in both callbacks before any layout work.
        showLoading();
        Api.ORDER_API.detail(orderId).enqueue(new CallBack<OrderDetailsDto>() {

            @Override
            public void success(OrderDetailsDto detailsDto) {
                // Stored before layout so the handlers wired during layout see the new data.
                orderDetailsDto = detailsDto;
                dismissLoading();
                byOrderStatusChangeLayoutAndFillData(orderDetailsDto);
            }

            @Override
            public void fail(int integer, String msg) {
                dismissLoading();
                showStatusMsg(integer, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Succeeds by closing the screen; failures go to showStatusMsg with LoginActivity as the
     * target screen.
     */
    private void cancel(String orderId) {
        showLoading();
        Api.ORDER_API.cancelOrder(orderId).enqueue(new CallBack<EmptyDto>() {

            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                finish();
            }

            @Override
            public void fail(int integer, String msg) {
                dismissLoading();
                showStatusMsg(integer, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Same flow as cancel but against the delete endpoint; a deleted order leaves nothing to show,
     * so the screen closes.
     */
    private void delete(String orderId) {
        showLoading();
        Api.ORDER_API.deleteOrder(orderId).enqueue(new CallBack<EmptyDto>() {

            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                finish();
            }

            @Override
            public void fail(int integer, String msg) {
                dismissLoading();
                showStatusMsg(integer, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Chooses the JD logistics endpoint or the standard one by getIsJdOrder; the standard request
     * needs both a shipping code and an express code and is skipped when either is empty.
     */
    private void shipping() {

        // getIsJdOrder is boxed, so null is checked before comparing to 1.
        if (orderDetailsDto.getIsJdOrder() != null && orderDetailsDto.getIsJdOrder() == 1) {
            Api.ORDER_API.checkJdLogistics(orderId).enqueue(new CallBack<List<JdShippingDto>>() {
                @Override
                public void success(List<JdShippingDto> shippingDto) {
                    // An empty list keeps the "-" text and shows the current time instead.
                    if (shippingDto.size() > 0) {
                        jdShippingDtos = shippingDto;
                        if (jdShippingDtos.size() > 0) {
                            // JD entries are read from the end of the list, so the last entry is
                            // taken as the latest.
                            mTvLogistics.setText(shippingDto.get(shippingDto.size() - 1).content);
                            mTvLogisticsTime.setText(shippingDto.get(shippingDto.size() - 1).msgTime);
                        }

                        findViewById(R.id.show_logics).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CheckLogisticsActivity.open(mContext, orderId, response, orderDetailsDto.getShippingCode(), jdShippingDtos);
                            }
                        });
                    } else {
                        mTvLogistics.setText("-");
                        mTvLogisticsTime.setText(DateUtil.parseToDate(System.currentTimeMillis()));
                    }

                    dismissLoading();
                }

                @Override
                public void fail(int integer, String msg) {
                    dismissLoading();
                    showStatusMsg(integer, msg, LoginActivity.class);
                }
            });
        } else {
            // Both codes are sent to checkLogistics and later the shipping code is passed on to
            // CheckLogisticsActivity.
            if (!StringUtil.isEmpty(orderDetailsDto.getShippingCode()) && !StringUtil.isEmpty(orderDetailsDto.getExpressCode())) {
                Api.ORDER_API.checkLogistics(orderId, orderDetailsDto.getShippingCode(), orderDetailsDto.getExpressCode()).enqueue(new CallBack<ShippingDto>() {
                    @Override
                    public void success(ShippingDto shippingDto) {
                        // Only a message of "ok" counts as valid tracking; any other message is
                        // shown as the logistics text with the current time.
                        if ("ok".equals(shippingDto.detail.message)) {
                            response = shippingDto;
                            // Standard tracking is read from the start of detail.data, the reverse
                            // of the JD branch.
                            if (response.detail.data.size() > 0) {
                                mTvLogistics.setText(response.detail.data.get(0).context);
                                mTvLogisticsTime.setText(response.detail.data.get(0).time);
                            }

                            findViewById(R.id.show_logics).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CheckLogisticsActivity.open(mContext, orderId, response, orderDetailsDto.getShippingCode(), jdShippingDtos);
                                }
                            });
                        } else {
                            mTvLogistics.setText(shippingDto.detail.message);
                            mTvLogisticsTime.setText(DateUtil.parseToDate(System.currentTimeMillis()));
                        }

                        dismissLoading();
                    }

                    @Override
                    public void fail(int integer, String msg) {
                        dismissLoading();
                        showStatusMsg(integer, msg, LoginActivity.class);
                    }
                });
            }
        }


    }

    /**
     * Success hands the goods list as JSON to the confirmation screen; this screen stays open and
     * reloads on resume.
     */
    private void orderFinish(final String orderId) {
        showLoading();
        Api.ORDER_API.finish(orderId).enqueue(new CallBack<EmptyDto>() {

            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                // Uses orderDetailsDto from the last load, so the list matches the rows on screen.
                List<OrderDetailsDto.OrderGoodsListBean> orderGoodsListBeanList = orderDetailsDto.getOrderGoodsList();
                ConfirmReceiptSuccessActivity.open(mContext, orderId, JsonUtil.toJson(orderGoodsListBeanList));
            }

            @Override
            public void fail(int integer, String msg) {
                dismissLoading();
                // Failure shows the server message as a toast instead of going through
                // showStatusMsg.
                showToast(msg);
            }
        });
    }

    //tips:调用WYShop的HTTP接口
    private void remind(String orderId) {
        // Returns when the order has already been reminded, as layout also disables the button in
        // that case.
        if (orderDetailsDto.getIsRemind() == 1) {
            return;
        }

        showLoading();
        Api.ORDER_API.orderRemind(orderId).enqueue(new CallBack<EmptyDto>() {

            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                // The local copy is updated so a second click returns early even before the next
                // reload.
                orderDetailsDto.setIsRemind(1);
                btnToast.setText(R.string.toast_before);
                showToast(R.string.toast_success);
            }

            @Override
            public void fail(int integer, String msg) {
                dismissLoading();
                showStatusMsg(integer, msg, LoginActivity.class);
            }
        });
    }

    //调用wyshop接口
    private void forward(String paySn, final Integer orderType) {
        // paySn identifies the payment; orderType is the payment type mapped in onViewClicked and
        // is passed to PaymentOrderActivity unchanged.
        showLoading();
        Api.ORDER_API.toPayment(paySn).enqueue(new CallBack<SubmitOrderDto>() {
            @Override
            public void success(SubmitOrderDto submitOrderDto) {
                dismissLoading();
                // PaymentOrderActivity receives the server's SubmitOrderDto.
                PaymentOrderActivity.open(mContext, submitOrderDto, orderType);
            }

            @Override
            public void fail(int integer, String msg) {
                dismissLoading();
                showStatusMsg(integer, msg, LoginActivity.class);
            }
        });
    }
}
