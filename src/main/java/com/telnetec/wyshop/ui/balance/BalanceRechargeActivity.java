/*
 * Recharge screen that takes an amount, requires the agreement checkbox and starts payment by one
 * of three routes chosen with radio buttons. paymentCode holds the selected route and starts at
 * the Alipay value. The confirm button either hands the amount to PayUnionActivity, or fetches a
 * pay serial and opens a WeChat mini program, or creates an order and pays in-app through the base
 * class's wechatPay. For the mini program route, paySn is kept so that onResume, when the user
 * comes back, asks the server for the payment state and calls onPaySuccess or onPayFailure.
 */
package com.telnetec.wyshop.ui.balance;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.BasePayActivity;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.balance.dto.WeChatPayDto;
import com.telnetec.wyshop.ui.cart.PayUnionActivity;
import com.telnetec.wyshop.ui.order.dto.PayOrderDto;

/**
 * @describe 充值页面
 */
public class BalanceRechargeActivity extends BasePayActivity {
    @BindView(R.id.btn_confirm)
    BGButton mBtnConfirm;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.et_recharget)
    EditText etRecharget;

    /**
     * Pay serial from genPaysn. It is non-empty only after the mini program route, which is what
     * makes onResume query the state; the Alipay route sets it to null so a resume does not query
     * an old serial.
     */
    private String paySn;
    /**
     * Plugin code of the chosen route. Confirm acts only when it equals one of the three strings
     * tested in onViewClicked.
     */
    private String paymentCode = "alipayMobilePaymentPlugin";

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.recharge));
        // Starts disabled; the TextWatcher below enables it only while the amount field is not
        // empty.
        mBtnConfirm.setEnabled(false);
        String regProtocol = getString(R.string.recharge_representative_agree);
        String protocol = getString(R.string.recharge_agreement);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(regProtocol);
        // The grey span covers only the lead-in text, because it is set before the agreement title
        // is appended.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(protocol);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#E56E34"));
        // The range from regProtocol.length() to the end covers exactly the appended title; for
        // example, a 4-character lead-in and a 6-character title give 4 to 10.
        spannableStringBuilder.setSpan(colorSpan2, regProtocol.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
                                           @Override
                                           public void updateDrawState(TextPaint ds) {
                                               super.updateDrawState(ds);
                                               // ClickableSpan underlines its text by default;
                                               // underlining is switched off here so only the
                                               // colour marks the link.
                                               ds.setUnderlineText(false);
                                           }

                                           @Override
                                           public void onClick(View widget) {
                                               WebViewActivity.startActivity(mContext, "充值协议", Http.baseUrl + "/views/forward/6556787304726269952.html", "", false);
                                           }
                                       }, regProtocol.length(), spannableStringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mCbProtocol.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the checkbox text.
        mCbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection colour drawn while the link is pressed.
        mCbProtocol.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        etRecharget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is checked here; the text is later passed on exactly as typed.
                if (!StringUtil.isEmpty(editable.toString())) {
                    mBtnConfirm.setEnabled(true);
                } else {
                    mBtnConfirm.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.btn_confirm, R.id.rb_wechat, R.id.rb_alipay, R.id.rb_wechat_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String amount = etRecharget.getText().toString();
                // The agreement must be checked before any payment route starts.
                if (!mCbProtocol.isChecked()) {
                    showToast(R.string.with_agree_toast);
                    return;
                }
                if ("weixinMobilePaymentPlugin".equals(paymentCode)) {
                    genPaysn(amount);
                } else if ("alipayMobilePaymentPlugin".equals(paymentCode)) {
                    paySn = null;
                    Bundle bundle = new Bundle();
                    // PayUnionActivity receives the typed amount and lgType in the bundle and
                    // handles the Alipay payment itself.
                    bundle.putString("lgAddAmount",etRecharget.getText().toString());
                    bundle.putInt("lgType",2);
                    startActivity(bundle, PayUnionActivity.class);
                } else if ("weixinAppPaymentPlugin".equals(paymentCode)) {
                    excharges(amount);
                }
                break;
            case R.id.rb_wechat:
                paymentCode = "weixinMobilePaymentPlugin";
                break;
            case R.id.rb_alipay:
                paymentCode = "alipayMobilePaymentPlugin";
                break;
            case R.id.rb_wechat_app:
                paymentCode = "weixinAppPaymentPlugin";
                break;
        }
    }

    /**
     * Fetches a pay serial, stores it in paySn, then opens the mini program pay page with the
     * session id, amount and serial in its query. For example, amount 50 and serial S1 give
     * totalAmount=50&paySn=S1. The parameter named withdraw carries the recharge amount.
     */
    private void genPaysn(String withdraw) {
        showLoading();
        Api.USER_API.genPaysn().enqueue(new CallBack<String>() {
            @Override
            public void success(String result) {
                dismissLoading();
                paySn = result;
                String path = "subpages/order/pay?payType=2&paySessionId=" + Http.sessionId + "&totalAmount=" + withdraw + "&paySn=" + paySn;
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = path;
                // Http.Release selects the release build of the mini program; otherwise the
                // preview build opens.
                if (Http.Release) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                } else {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                }
                wxapi.sendReq(req);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // On failure paySn keeps its old value, and the error goes to showStatusMsg with
                // LoginActivity as its target class.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Creates a recharge order on the server, then reads the WeChat pay parameters from the JSON
     * in the order's tocodeurl.
     */
    private void excharges(String amount) {
        showLoading();
        Api.USER_API.excharges("weixinMobilePaymentPlugin", amount).enqueue(new CallBack<PayOrderDto>() {
            @Override
            public void success(PayOrderDto result) {
                dismissLoading();
                // The regex matches one literal backslash, so escaped quotes such as
                // {\"appid\":...} become {"appid":...} before parsing.
                String data = result.getTocodeurl().replaceAll("\\\\", "");
                WeChatPayDto weChatPayDto = JsonUtil.fromJson(data, WeChatPayDto.class);
                wechatPay(weChatPayDto.getAppid(), weChatPayDto.getPartnerid(), weChatPayDto.getPrepayid(), weChatPayDto.getPackageX(), weChatPayDto.getNoncestr(), weChatPayDto.getTimestamp(), weChatPayDto.getSign());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, but queries only once a serial exists. paySn
        // is not cleared afterwards, so each later resume queries again until onPaySuccess
        // finishes the screen.
        if (!StringUtil.isEmpty(paySn)) {
            queryState(paySn);
        }
    }

    private void queryState(String paySn) {
        showLoading();
        Api.USER_API.queryState(paySn).enqueue(new CallBack<Boolean>() {
            @Override
            public void success(Boolean result) {
                dismissLoading();
                if (result) {
                    onPaySuccess();
                } else {
                    onPayFailure();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @Override
    protected void onPayFailure() {
        showToast(R.string.recharge_error);
    }

    @Override
    protected void onPaySuccess() {
        // Passes the typed amount to the success screen, then closes this one.
        RechargeSuccessActivity.open(mContext,etRecharget.getText().toString());
        finishSimple();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_balance_recharge;
    }
}
