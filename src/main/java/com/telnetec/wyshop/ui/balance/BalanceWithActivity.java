/*
 * Withdrawal screen that shows the available balance passed in the bundle and the tax rate stored
 * in Hawk, and submits a withdrawal amount. The withdraw-all button fills in the balance less tax.
 * The account row runs a WeChat third-party login and sends the returned user id to balanceDetail.
 * When that succeeds, a Hawk flag is saved so later visits show the bound-account text. Submitting
 * checks the amount against the balance and the agreement checkbox before calling withdraws.
 */
package com.telnetec.wyshop.ui.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.utils.share.ShareSdkUtil;
import com.telnetec.wyshop.utils.share.ShareType;
import com.telnetec.wyshop.utils.share.ThirdPartLoginCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BalanceWithActivity extends BaseActivity {
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.et_withDraw)
    EditText etWithDraw;
    @BindView(R.id.tv_availableMoney)
    TextView availableMoney;
    @BindView(R.id.tv_taxray)
    TextView tvTaxray;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private String amount = "0";

    @Override
    protected void onGetBundle(Bundle bundle) {
        amount = bundle.getString("amount");
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.withdraw));
        availableMoney.setText(amount);
        // The tax rate is stored as a bare percent number and shown as 0% when missing or empty.
        String taxray = Hawk.get("taxRay");
        if (StringUtil.isEmpty(taxray)) {
            tvTaxray.setText("0%");
        } else {
            tvTaxray.setText(taxray + "%");
        }
        // withState persists across visits once checkBind has succeeded.
        if(Hawk.get("withState",false)){
            tvNumber.setText(R.string.input_withdraw_already);
        }
    }

    @OnClick({R.id.tv_protocol, R.id.btn_login, R.id.tv_withDrawAll, R.id.rl_chooseAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                WebViewActivity.startActivity(mContext, getString(R.string.withdraw_protocol), Http.baseUrl + "/views/forward/6582512374945685508.html", "", false);
                break;
            case R.id.tv_withDrawAll://输入全部金额
                String tax = Hawk.get("taxRay", "0");
                // Fills in the balance minus tax. For example, amount 100 and tax 6 give 100 - 100
                // × 0.06 = 94.00. HALF_DOWN rounds only an exact half downward, so 9.125 becomes
                // 9.12 while 9.5475 becomes 9.55.
                BigDecimal taxBigDecimal = new BigDecimal(tax);
                BigDecimal b = new BigDecimal(amount);
                BigDecimal mul = b.subtract(b.multiply(taxBigDecimal.divide(new BigDecimal(100))));
                BigDecimal availableMoney = mul.setScale(2, RoundingMode.HALF_DOWN);
                etWithDraw.setText(availableMoney.toString());
                break;
            case R.id.btn_login://提现
                withDrawable();
                break;
            case R.id.rl_chooseAccount:
                ShareSdkUtil.thirdPartLogin(ShareType.Wechat, loginCallback);
                break;
        }
    }

    private void withDrawable() {
        String money = etWithDraw.getText().toString();
        // Compares the amounts as doubles against the full balance, not against the after-tax
        // figure from the withdraw-all button.
        if (StringUtil.toDouble(money) > StringUtil.toDouble(amount)) {
            showToast(R.string.error_money);
            return;
        }

        if (!cbProtocol.isChecked()) {
            showToast(R.string.with_agree_toast);
            return;
        }
        showLoading();
        // On success the screen closes; on failure it stays open with the typed amount.
        Api.USER_API.withdraws(money, "").enqueue(new CallBack<String>() {
            @Override
            public void success(String result) {
                dismissLoading();
                showToast(R.string.update_success);
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }


    /**
     * Receives the result of the login started from the account row; only userId is used.
     */
    private ThirdPartLoginCallback loginCallback = new ThirdPartLoginCallback() {
        @Override
        public void success(String userId, String accessToken, String expiresIn, String channel, String userName, ShareType shareType) {
            checkBind(userId);
        }

        @Override
        public void error(Platform platform, Throwable throwable) {
            LogUtil.e("LoginActivity", "throwable = " + throwable);
            // A missing WeChat client is detected by matching the exception's class name in the
            // throwable's string form.
            if (("" + throwable).contains("WechatClientNotExistException")) {
                showToast(R.string.not_install_wechat);
            } else {
                showToast(R.string.show_auths_error);
            }
        }

        @Override
        public void cancel(Platform platform) {
            showToast(R.string.show_auths_cancel);
        }
    };

    /**
     * Sends the login's user id to balanceDetail. Success stores withState, so init also shows the
     * bound text on later visits.
     */
    private void checkBind(String openId) {
        showLoading();
        Api.USER_API.balanceDetail(openId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoading();
                Hawk.put("withState",true);
                tvNumber.setText(R.string.input_withdraw_already);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(R.string.show_auths_error);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_with_draw;
    }
}
