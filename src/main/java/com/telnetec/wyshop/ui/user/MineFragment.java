/*
 * Personal-centre screen that shows the signed-in user's profile, order counts and other totals,
 * and routes taps on its tiles to other screens. On every resume, byLoginStatusChangeLayout resets
 * the views to placeholders when the user is logged out; otherwise personCenter fetches the
 * profile, fills the views and caches several values with Hawk. Those cached values (distCode,
 * server_phone) are read later by the share and customer-service actions, so they depend on an
 * earlier successful fetch. A pull-to-refresh runs the same fetch, and a call-permission request
 * is answered through requestPermissionSuccess or requestPermissionFailed with the shared request
 * code 10003.
 */
package com.telnetec.wyshop.ui.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.dialog.SelectDialog;
import com.telnetec.wyshop.dialog.ShareDialog;
import com.telnetec.wyshop.dto.PersonCenterDto;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.balance.BalanceActivity;
import com.telnetec.wyshop.ui.balance.PointsActivity;
import com.telnetec.wyshop.ui.coupon.MyCouponActivity;
import com.telnetec.wyshop.ui.order.HistoryEvaluationActivity;
import com.telnetec.wyshop.ui.order.MyOrderActivity;
import com.telnetec.wyshop.ui.setting.HelpCenterActivity;
import com.telnetec.wyshop.ui.setting.SettingActivity;
import com.telnetec.wyshop.utils.HXKFChatUtil;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_coupon_count)
    TextView mTvCouponCount;
    @BindView(R.id.tv_news_count)
    TextView mTvNewsCount;
    @BindView(R.id.tv_payment_count)
    TextView mTvPaymentCount;
    @BindView(R.id.tv_delivery_count)
    TextView mTvDeliveryCount;
    @BindView(R.id.tv_receipt_count)
    TextView mTvReceiptCount;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.tv_qinguan_count)
    TextView mTvQinguanCount;
    @BindView(R.id.ll_balance)
    LinearLayout mTvBalance;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.tv_browse_count)
    TextView tvBrowseCount;
    @BindView(R.id.tv_after_sale_count)
    TextView tvAfterSaleCount;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_level)
    ImageView tvLevel;

    /**
     * Built on the first customer-service tap and reused for later taps, so its callback is
     * attached only once.
     */
    private SelectDialog mCustomerServiceDialog;
    /**
     * Unread-message total from the latest successful fetch, handed to the message centre when the
     * news button is tapped; it stays 0 until a fetch succeeds.
     */
    private Integer messageCount=0;

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The status-bar spacer is always hidden on this screen.
        mViewStatusBar.setVisibility(View.GONE);
        // The spinner started here is closed either in onResume when logged out or by personCenter
        // when its request finishes.
        showLoading();
        // Only refresh does work; load-more is a no-op because this screen has no paged list.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                personCenter();
            }
        });
    }

    /**
     * The handler is bound by raw resource ids rather than R.id constants, and the switch below
     * dispatches on each clicked view's id.
     */
    @OnClick({2131296622, 2131296620, 2131297008, 2131296737, 2131296759, 2131296751, 2131296810, 2131296765,
            2131296824, 2131296757, 2131296732, 2131296839, 2131296771, 2131296755, 2131296815, 2131296743, 2131296834,
            2131296781, 2131296795, 2131296838, 2131296822})
    public void onViewClicked(View view) {
        // Login gate: while logged out, any tap other than settings opens the login screen and
        // stops there, so no case below runs without a session.
        if (!AppApplaction.isLogin() && view.getId() != R.id.ibtn_setting) {
            mContext.startActivityBottomToTop(null, LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            //消息
            case R.id.ibtn_news:
                // The count passed on is whatever personCenter last stored, or 0 if no fetch has
                // succeeded yet.
                Bundle bundle = new Bundle();
                bundle.putInt("count", messageCount);
                startActivity(bundle, MessageCenterActivity.class);
                break;
            //设置
            case R.id.ibtn_setting:
                startActivity(null, SettingActivity.class);
                break;
            //全部订单
            case R.id.ll_check_all_order:
                // Every order tile opens the same order list and differs only in the status code
                // it passes; -1 is used for the full list.
                MyOrderActivity.open(mContext, -1);
                break;
            //我的地址
            case R.id.ll_shipping_address:
                startActivity(null, ManagementAddressActivity.class);
                break;
            //分享
            case R.id.ll_share:
                ShareDialog dialog = new ShareDialog(mContext);
                // The share link is built from the H5 host and the distCode cached by
                // personCenter, so it depends on that fetch having run first.
                dialog.setShareData(getString(R.string.app_name), getString(R.string.app_name),
                        Http.hostH5 + "/recommend.html?code=" + Hawk.get("distCode"),
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
                dialog.show();
                break;
            //帮助中心
            case R.id.ll_help:
                startActivity(null, HelpCenterActivity.class);
                break;
            //待付款
            case R.id.ll_payment:
                MyOrderActivity.open(mContext, 10);
                break;
            //待发货
            case R.id.ll_delivery:
                MyOrderActivity.open(mContext, 20);
                break;
            //待收货
            case R.id.ll_receipt:
                MyOrderActivity.open(mContext, 30);
                break;
            //待评论
            case R.id.ll_comment:
                MyOrderActivity.open(mContext, 40);
                break;
            //亲官
            case R.id.ll_qinguan:
                MyOrderActivity.open(mContext, 25);
                break;
            //个人信息
            case R.id.rl_user_root:
                startActivity(null, PersonalInformationActivity.class);
                break;
            //积分
            case R.id.ll_point:
                startActivity(null, PointsActivity.class);
                break;
            //收藏
            case R.id.ll_collect:
                startActivity(null, MineCollectionActivity.class);
                break;
            //余额
            case R.id.ll_balance:
                startActivity(null, BalanceActivity.class);
                break;
            case R.id.ll_service:
                // The dialog shows the phone number read from Hawk when it is first built, so a
                // later refresh that changes server_phone does not change its text, while the
                // actual call rereads the cached value.
                if (mCustomerServiceDialog == null) {
                    mCustomerServiceDialog = new SelectDialog(mContext, "", "在线客服", (String) Hawk.get("server_phone"));
                    mCustomerServiceDialog.setCallBack(new SelectDialog.CallBack() {
                        @Override
                        public void onClickTop() {
                            // The top choice starts an online chat session through HXKFChatUtil.
                            HXKFChatUtil.startSession(mContext);
                        }

                        @Override
                        public void onClickBottom() {
                            // The bottom choice does not dial directly; it asks for CALL_PHONE
                            // with code 10003, and dialling happens only in
                            // requestPermissionSuccess.
                            requestPermissions(10003, "拨打电话权限", Manifest.permission.CALL_PHONE);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                mCustomerServiceDialog.show();
                break;
            //评价
            case R.id.ll_evaluate:
                startActivity(null, HistoryEvaluationActivity.class);
                break;
            //优惠券
            case R.id.ll_coupon:
                startActivity(null, MyCouponActivity.class);
                break;
            //足迹
            case R.id.ll_browse:
                startActivity(null, FootprintActivity.class);
                break;
            //申请退款
            case R.id.ll_after_sale:
                // The refund list is a web page; the current session id is appended to the URL so
                // the page can act for this user.
                WebViewActivity.startActivity(mContext, getString(R.string.apply_refund),
                        Http.hostH5 + "/after-sale-list.html?sessionId=" + Http.sessionId, "", false);
                break;
            default:

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so logging out elsewhere clears the counts here
        // before any network work.
        byLoginStatusChangeLayout();
        if (AppApplaction.isLogin()) {
            // Pull-to-refresh is switched off while logged out so no profile request is made
            // without a session.
            mRefreshLayout.setEnableRefresh(true);
            personCenter();
        } else {
            mRefreshLayout.setEnableRefresh(false);
            // No request is made when logged out, so the spinner from init is closed here instead.
            dismissLoading();
        }
    }

    /**
     * 获取权限返回
     *
     * @param requestCode 权限标识
     */
    @Override
    public void requestPermissionSuccess(int requestCode) {
        // Only code 10003, the customer-service call, is handled; other codes are ignored.
        switch (requestCode) {
            //拨打电话权限
            case 10003:
                // Defaults to an empty string, so if no fetch has stored a phone number the empty
                // check skips the call instead of dialling "tel:".
                String phone = Hawk.get("server_phone", "");
                if (!StringUtil.isEmpty(phone)) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                }
                break;
        }
    }

    /**
     * 权限获取失败，捕获
     *
     * @param requestCode 权限标识
     */
    @Override
    public void requestPermissionFailed(int requestCode) {
        // Mirrors requestPermissionSuccess: only the call-permission code produces a toast.
        switch (requestCode) {
            //拨打电话权限
            case 10003:
                showToast("获取拨打电话权限失败，请确定您已授权");
                break;
        }
    }

    /**
     * 未登录布局更改
     */
    private void byLoginStatusChangeLayout() {
        // Only acts when logged out; when logged in the old values stay until personCenter
        // overwrites them, so no flash of placeholders.
        if (!AppApplaction.isLogin()) {
            mTvName.setText(R.string.register_or_login);
            mIvAvatar.setImageResource(R.drawable.default_avatar);
            // Counts that are always shown get "-" as a placeholder, while badge counts are
            // hidden.
            mTvCouponCount.setText("-");
            mTvNewsCount.setVisibility(View.GONE);
            mTvPaymentCount.setVisibility(View.GONE);
            mTvDeliveryCount.setVisibility(View.GONE);
            mTvReceiptCount.setVisibility(View.GONE);
            mTvCommentCount.setVisibility(View.GONE);
            tvCollectCount.setText("-");
            tvBrowseCount.setText("-");
            tvAfterSaleCount.setVisibility(View.GONE);
            mTvQinguanCount.setVisibility(View.GONE);
            tvLevel.setVisibility(View.GONE);
            tvPoint.setText("-");
        }
    }

    /**
     * 获取用户信息接口
     */
    private void personCenter() {
        // Fetches the profile asynchronously; both callbacks end the spinner and the refresh
        // animation, so a failed request does not leave the pull indicator running.
        Api.USER_API.personCenter().enqueue(new CallBack<PersonCenterDto>() {
            @Override
            public void success(PersonCenterDto dto) {
                mTvName.setText(dto.nickname);
                GlideUtil.loadPicture(dto.avatar, mIvAvatar, R.drawable.default_avatar);
                // Badge fields follow one rule: the number is always set, and the badge is hidden
                // when it is 0. For example, notPayCount 3 shows "3", while 0 hides the payment
                // badge.
                mTvCouponCount.setText(String.valueOf(dto.couponNum));
                // A null messageCount is shown as "0" and handled like zero below: the badge is
                // hidden and the stored count is reset.
                mTvNewsCount.setText((dto.messageCount == null ? 0 : dto.messageCount) + "");
                if (dto.messageCount != null && dto.messageCount != 0) {
                    mTvNewsCount.setVisibility(View.VISIBLE);
                    // Passed to the message center as "count". It is reset to 0 when the server
                    // reports no unread messages.
                    messageCount=dto.messageCount;
                } else {
                    mTvNewsCount.setVisibility(View.GONE);
                    messageCount=0;
                }
                mTvPaymentCount.setText(String.valueOf(dto.notPayCount));
                mTvPaymentCount.setVisibility(dto.notPayCount == 0 ? View.GONE : View.VISIBLE);
                mTvDeliveryCount.setText(String.valueOf(dto.notDeliverCount));
                mTvDeliveryCount.setVisibility(dto.notDeliverCount == 0 ? View.GONE : View.VISIBLE);
                mTvReceiptCount.setText(String.valueOf(dto.notReceivingCount));
                mTvReceiptCount.setVisibility(dto.notReceivingCount == 0 ? View.GONE : View.VISIBLE);
                mTvCommentCount.setText(String.valueOf(dto.notEvaluationCount));
                mTvCommentCount.setVisibility(dto.notEvaluationCount == 0 ? View.GONE : View.VISIBLE);
                //亲官
                mTvQinguanCount.setVisibility(dto.customCount == 0 ? View.GONE : View.VISIBLE);
                //是否VIP
                tvLevel.setVisibility(dto.vipState == 1 ? View.GONE : View.VISIBLE);
                tvPoint.setText(String.valueOf(dto.points));
                // Collection and footprint counts are plain totals without a hide-on-zero rule, so
                // "0" stays visible.
                tvCollectCount.setText(String.valueOf(dto.collectCount));
                tvBrowseCount.setText(String.valueOf(dto.browseCount));
                tvAfterSaleCount.setText(String.valueOf(dto.refundReturnCount));
                mTvQinguanCount.setText(String.valueOf(dto.customCount));
                tvAfterSaleCount.setVisibility(dto.refundReturnCount == 0 ? View.GONE : View.VISIBLE);
                //缓存用户信息
                Hawk.put("points", dto.points);
                Hawk.put("useravatar", dto.avatar);
                Hawk.put("nick_name", dto.nickname);
                Hawk.put("messageCount", dto.messageCount);
                Hawk.put("server_phone", dto.serverPhone);
                Hawk.put("taxRay", dto.taxRay);
                Hawk.put("distCode", dto.distCode);
                dismissLoading();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void fail(int code, String info) {
                dismissLoading();
                // Error handling is handed to the base class's showStatusMsg, together with
                // LoginActivity as the screen to use for that response.
                showStatusMsg(code, info, LoginActivity.class);
                mRefreshLayout.finishRefresh();
            }
        });
    }
}
