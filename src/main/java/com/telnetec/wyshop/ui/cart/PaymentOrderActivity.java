/*
 * Shows the checkout screen for an order that has already been submitted. It displays the amount
 * and the balance, lets the user pick balance, Alipay or WeChat, and collects a six-digit payment
 * password through an on-screen keypad. onViewClicked sets paymentId and paymentCode, and the
 * confirm button and the password flow read both. For balance payment, keypad presses build
 * mPasswordAgain, and updatePasswordView calls pay() once six digits are entered; the server reply
 * either opens the success screen or shows the retry dialog. For Alipay and WeChat, confirm stores
 * paySn, and each later onResume asks the server for the payment state.
 */
package com.telnetec.wyshop.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.BasePayActivity;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.balance.dto.WeChatPayDto;
import com.telnetec.wyshop.ui.cart.dto.PayDto;
import com.telnetec.wyshop.ui.order.dto.SubmitOrderDto;
import com.telnetec.wyshop.ui.setting.ForgotPaymentPasswordActivity;
import com.telnetec.wyshop.ui.setting.adapter.KeyboardAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentOrderActivity extends BasePayActivity {
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.cb_balance)
    CheckBox mCbBalance;
    @BindView(R.id.ll_balance)
    LinearLayout mLlBalance;
    @BindView(R.id.cb_alipay)
    CheckBox mCbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @BindView(R.id.cb_wechat)
    CheckBox mCbWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.rv_keyboard)
    RecyclerView mRvKeyboard;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;
    @BindView(R.id.ll_new_pwd_root)
    LinearLayout mLlNewPwdRoot;

    /**
     * 保存密码框选中
     */
    private List<CheckBox> mCbPwdList = new ArrayList<>();
    /**
     * 支付类型
     */
    private int paymentId = 29; // 7-支付宝 16-微信 29-余额
    /**
     * Always changed together with paymentId in onViewClicked; like paymentId, it defaults to
     * balance payment.
     */
    private String paymentCode = "balancePaymentPlugin";
    private KeyboardAdapter mKeyboardAdapter;

    /**
     * Digits typed so far, at most six; the keypad callback appends to it or trims it, and
     * updatePasswordView shows it in the indicator boxes.
     */
    private String mPasswordAgain = "";
    private HintDialog forgetDialog, exitDialog;
    /**
     * Order passed in through open(); it supplies totalAmount, balance, orderPaySn and payPass,
     * and onActivityResult can set payPass to true.
     */
    SubmitOrderDto response;
    /**
     * Null until confirm is pressed with Alipay or WeChat selected; from then on, every onResume
     * queries the payment state for it.
     */
    private String paySn;
    /**
     * Read from the bundle with a default of 0; the value 6 removes the balance option and its
     * keypad.
     */
    private Integer orderType;

    /**
     * The keys here must match the ones onGetBundle reads; type must not be null, because putInt
     * unboxes it.
     */
    public static void open(BaseActivity baseActivity, SubmitOrderDto resp, Integer type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDto", resp);
        bundle.putInt("orderType", type);
        baseActivity.startActivity(bundle, PaymentOrderActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_order;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        response = (SubmitOrderDto) bundle.getSerializable("orderDto");
        orderType = bundle.getInt("orderType", 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.checkout_counter));

        // The comparison unboxes orderType, which is never null here because onGetBundle always
        // stores the int from getInt.
        if (orderType == 6) {
            mLlBalance.setVisibility(View.GONE);
            llKeyboard.setVisibility(View.GONE);
        }

        // Shown when the pay request fails; the left button clears the typed digits for another
        // try, and the right button opens the password reset screen.
        forgetDialog = new HintDialog(mContext, "", getString(R.string.pay_pass_error), getString(R.string.again), getString(R.string.forget_password));
        forgetDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {
                // Clearing before updatePasswordView unchecks all six boxes, and with fewer than
                // six digits no payment is sent.
                mPasswordAgain = "";
                updatePasswordView();
            }

            @Override
            public void onClickRightBtn() {
                ForgotPaymentPasswordActivity.open(mContext, 1010, 1010);
            }

            @Override
            public void onClickConfirm() {

            }
        });

        // The back icon opens this dialog instead of leaving at once; the left button closes the
        // screen, and the right button keeps the user on it.
        exitDialog = new HintDialog(mContext, "", getString(R.string.sure_exit_confirm), getString(R.string.sure_ext), getString(R.string.pay_continue));
        exitDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {
               exitDialog.dismiss();
               finish();
            }

            @Override
            public void onClickRightBtn() {
                exitDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {

            }
        });

        mTvAmount.setText(response.totalAmount);
        mTvBalance.setText(String.format("余额：¥%s", StringUtil.to2Decimal(response.balance)));
        // Twelve keys fill a three-column grid in four rows; the callback below treats "c" and "x"
        // as commands and every other key as a digit.
        List<String> data = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "c", "0", "x");

        // getPasswordItemView adds each new checkbox to mCbPwdList in order, so list index i is
        // the box for digit i in updatePasswordView.
        for (int i = 0; i < 6; i++) {
            View view = getPasswordItemView();
            mLlNewPwdRoot.addView(view);
        }

        mRvKeyboard.setLayoutManager(new GridLayoutManager(mContext, 3));
        //设置每个Item的间距
        mRvKeyboard.addItemDecoration(new GridSpacingItemDecoration(3,
                getResources().getDimensionPixelOffset(R.dimen.px10dp), true));

        mKeyboardAdapter = new KeyboardAdapter(mContext, data);
        mRvKeyboard.setAdapter(mKeyboardAdapter);

        mKeyboardAdapter.setCallBack(new KeyboardAdapter.CallBack() {
            @Override
            public void getNumber(String contentValue) {
                if ("x".equals(contentValue)) {
                    // Pressing "x" with nothing typed does nothing, so substring is never called
                    // on an empty string.
                    if (StringUtil.isEmpty(mPasswordAgain)) return;
                    mPasswordAgain = mPasswordAgain.substring(0, mPasswordAgain.length() - 1);
                }
                else if("c".equals(contentValue)) {
                    llKeyboard.setVisibility(View.GONE);
                    return;
                }
                else {
                    // Presses after the sixth digit are ignored, so further taps cannot send the
                    // payment again.
                    if (mPasswordAgain.length() == 6) {
                        return;
                    }
                    mPasswordAgain += contentValue;
                }

                // Example: typing 1 through 6 reaches length 6 on the last press, and this call
                // sends the payment; pressing x and then 7 brings it back to six digits and sends
                // again.
                updatePasswordView();
            }
        });

        // mIvBack is the back icon from the base class; it is sent through exitDialog here.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.show();
            }
        });

    }

    @Override
    public  void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A return under request code 1010 marks the password as set only when resultCode is RESULT_OK.
        if(requestCode == 1010 && resultCode == RESULT_OK) {
            response.payPass = true;
        }
    }

    /**
     * Each row and its checkbox share a case, so tapping either one selects that method; all three
     * checkboxes are set each time so exactly one stays checked.
     */
    @OnClick({R.id.cb_balance, R.id.ll_balance, R.id.cb_alipay, R.id.ll_alipay, R.id.cb_wechat, R.id.ll_wechat, R.id.btn_confirm_payment, R.id.btn_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_balance:
            case R.id.ll_balance:
                mCbBalance.setChecked(true);
                mCbAlipay.setChecked(false);
                mCbWechat.setChecked(false);
                paymentId = 29;
                paymentCode = "balancePaymentPlugin";
                // Choosing balance shows the keypad straight away; only the confirm button checks
                // payPass.
                llKeyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.cb_alipay:
            case R.id.ll_alipay:
                mCbBalance.setChecked(false);
                mCbAlipay.setChecked(true);
                mCbWechat.setChecked(false);
                //关闭键盘
                paymentId = 7;
                paymentCode = "alipayMobilePaymentPlugin";
                llKeyboard.setVisibility(View.GONE);
                break;
            case R.id.cb_wechat:
            case R.id.ll_wechat:
                mCbBalance.setChecked(false);
                mCbAlipay.setChecked(false);
                mCbWechat.setChecked(true);
                //关闭键盘
                llKeyboard.setVisibility(View.GONE);
                paymentId = 16;
                paymentCode = "weixinMobilePaymentPlugin";
                break;
            case R.id.btn_confirm_payment:
                // paySn is set only for the external methods; that is what turns on the state
                // query in onResume when the user comes back.
                if (!"balancePaymentPlugin".equals(paymentCode)) paySn = response.orderPaySn;
                if("weixinMobilePaymentPlugin".equals(paymentCode)) {
                    // The mini program path carries the session id, the amount and the order pay
                    // number as query parameters.
                    String pythonPath = "/subpages/order/pay?payType=1&paySessionId="+Http.sessionId+
                            "&totalAmount="+response.totalAmount+"&paySn="+response.orderPaySn;
                    //小程序
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = pythonPath;
                    // When Http.Release is true the released mini program opens; otherwise the
                    // preview build opens.
                    if(Http.Release) {
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    }
                    else {
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                    }
                    api.sendReq(req);

                }
                else if("alipayMobilePaymentPlugin".equals(paymentCode)) {
                    // PayUnionActivity receives the amount, the pay number, lgType 1 and the order
                    // type.
                    Bundle bundle = new Bundle();
                    bundle.putString("lgAddAmount", response.totalAmount);
                    bundle.putString("paySn", response.orderPaySn);
                    bundle.putInt("lgType", 1);
                    bundle.putInt("orderType", orderType);
                    startActivity(bundle, PayUnionActivity.class);
                }
                else if("balancePaymentPlugin".equals(paymentCode) && orderType != 6) {
                    // With a password set, confirm only shows the keypad; the payment itself
                    // starts in updatePasswordView once six digits are entered.
                    if (response.payPass) {
                        llKeyboard.setVisibility(View.VISIBLE);
                    }
                    else {
                        // 1009-设置支付密码 1010-忘记密码
                        ForgotPaymentPasswordActivity.open(mContext, 1009, 1010);
                    }
                }
                break;
            case R.id.btn_forget_password:
                ForgotPaymentPasswordActivity.open(mContext, 1010, 1010);
                break;
        }
    }

    /**
     * Sends the order pay number, the method code, the method id as text and the password, with
     * null for every other argument. The paymentCode parameter hides the field of the same name,
     * so the branches below test the value passed in.
     */
    private void pay(Integer id, String passwordAgain, String paymentCode, String orderPaySn) {
        showLoading();
        Api.ORDER_API.pay(null,
                null, null, null, null, orderPaySn,
                paymentCode, id+"", null, null, null, passwordAgain).enqueue(new CallBack<PayDto>() {
            @Override
            public void success(PayDto response) {
                if (paymentCode.equals("alipayMobilePaymentPlugin")) {
                    alipay(response.getTocodeurl());
                } else if(paymentCode.equals("weixinMobilePaymentPlugin")) {
                    // Every backslash is removed from tocodeurl before it is parsed as
                    // WeChatPayDto JSON; the parsed fields then go to wechatPay.
                    String tocodeurl = response.getTocodeurl().replaceAll("\\\\","");
                    WeChatPayDto weChatPayDto = JsonUtil.fromJson(tocodeurl, WeChatPayDto.class);
                    wechatPay(weChatPayDto.getAppid(), weChatPayDto.getPartnerid(),weChatPayDto.getPrepayid(),
                            weChatPayDto.getPackageX(),weChatPayDto.getNoncestr(),weChatPayDto.getTimestamp(),
                            weChatPayDto.getSign());
                }
                else {
                    // A null status or -1 shows the server message; any other status opens the
                    // success screen. PaymentOrderActivity.this.response is needed because the
                    // callback parameter hides the field.
                    if(response.getStatus() != null && response.getStatus() != -1) {
                        PaymentSuccessfulActivity.open(mContext, PaymentOrderActivity.this.response, orderType);
                        finishSimple();
                    }
                    else {
                        showToast(response.getMessage());
                    }
                }
                // Runs after every branch, including the one that has already called finishSimple.
                dismissLoading();
            }

            @Override
            public void fail(int status, String msg) {
                // Every failed request shows the wrong-password dialog, whatever the status or
                // message.
                dismissLoading();
                forgetDialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Balance payments never set paySn, so this query runs only after an Alipay or WeChat
        // confirm.
        if(!StringUtil.isEmpty(paySn)) {
            queryState(paySn);
        }
    }

    /**
     * Asks the server whether paySn has been paid: true leads to onPaySuccess and false to
     * onPayFailure. A failed request goes to showStatusMsg with LoginActivity.
     */
    private void queryState(String paySn) {
        showLoading();
        Api.USER_API.queryState(paySn).enqueue(new CallBack<Boolean>() {
            @Override
            public void success(Boolean response) {
                dismissLoading();
                if (response) {
                    onPaySuccess();
                }
                else {
                    onPayFailure();
                }
            }

            @Override
            public void fail(int status, String msg) {
                dismissLoading();
                showStatusMsg(status, msg, LoginActivity.class);
            }
        });
    }
    /**
     * 更新密码输入框显示
     */
    private void updatePasswordView() {
        // Pads the digits to six entries so each box gets a value; for example, "12" becomes
        // ["1","2","","","",""], and only the first two boxes are checked.
        List<String> passwordList = new ArrayList<>();
        char[] chars = mPasswordAgain.toCharArray();
        for (char c : chars) {
            passwordList.add(String.valueOf(c));
        }

        //格式化密码至长度为6
        if (passwordList.size() < 6) {
            for (int i = passwordList.size(); i < 6; i++) {
                passwordList.add("");
            }
        }

        //加载密码展示框
        for (int i = 0; i < passwordList.size(); i++) {
            mCbPwdList.get(i).setChecked(!StringUtil.isEmpty(passwordList.get(i)));
        }

        //输入满6位后支付
        if (chars.length == 6) {
            pay(paymentId, mPasswordAgain, paymentCode, response.orderPaySn);
        }
    }

    /**
     * 加载密码item框
     */
    private View getPasswordItemView() {
        // Inflated without attaching to the parent, because init adds the returned view to
        // mLlNewPwdRoot itself.
        View view = getLayoutInflater().inflate(R.layout.item_setup_payment_pwd, mLlNewPwdRoot, false);
        CheckBox cbPwd = view.findViewById(R.id.cb_pwd);
        mCbPwdList.add(cbPwd);
        return view;
    }

    @Override
    protected void onPayFailure() {
        showToast(R.string.pay_fail);
    }

    @Override
    protected void onPaySuccess() {
        showToast(R.string.payment_successful);
        PaymentSuccessfulActivity.open(mContext, response, orderType);
        finishSimple();
    }
}
