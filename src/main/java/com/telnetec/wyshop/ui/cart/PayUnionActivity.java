/*
 * Runs a bank-card payment in two steps: the code button sends the payer's phone, name, ID number
 * and card number to sendUnionCode, and Next then submits them with the returned SMS id, the
 * entered code and the password. The parsed UnionSmsDto is shared state: it replaces paySn with
 * MerchOrderId, supplies smsId, decides which input rows are shown and required, and enables Next.
 * lgType chooses between payOrder and excharge, and either one opens PaymentSuccessfulActivity
 * when the result string begins with "0000".
 */
package com.telnetec.wyshop.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.cart.dto.PayDto;
import com.telnetec.wyshop.ui.cart.dto.UnionSmsDto;
import com.telnetec.wyshop.ui.order.dto.SubmitOrderDto;

import java.util.HashMap;
import java.util.Map;

public class PayUnionActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.cv_code)
    CodeView cvCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.btn_next)
    BGButton btnNext;


    /**
     * Amount string sent with the code request and again as the payment amount; it is "0" when the
     * bundle lacks it.
     */
    private String lgAddAmount;
    /**
     * Passed unchanged to PaymentSuccessfulActivity; it is 4 when the bundle lacks it.
     */
    private Integer orderType;

    /**
     * Starts as the pay serial from the bundle and is overwritten by MerchOrderId after each
     * parsed code response, so the payment and the success screen use the value returned last.
     */
    private String paySn;
    /**
     * Set only from the code response's SmId and sent with the payment; it stays null until a code
     * response has been parsed.
     */
    private String smsId;
    /**
     * A value of 1 sends Next through payOrder; any other value sends it through excharge.
     */
    private Integer lgType = 1;
    /**
     * The last parsed code response, or null before there is one. It is read again on submit to
     * decide whether the code and password are required.
     */
    UnionSmsDto unionSmsDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        lgAddAmount = bundle.getString("lgAddAmount", "0");
        paySn = bundle.getString("paySn", "");
        lgType = bundle.getInt("lgType", 1);
        orderType = bundle.getInt("orderType", 4);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.union_pay);
        // Next stays disabled until sencPhoneCode parses a response, so no payment can be sent
        // before a code has been requested.
        btnNext.setEnabled(false);


        // Prefills the form with the details payOrder saved after its last non-empty result. The
        // cast holds because payOrder stores a HashMap of strings under the same key.
        Map<String, String> stringMap = (Map<String, String>) Hawk.get("bank_info");
        if (stringMap != null) {
            etName.setText(stringMap.get("name") + "");
            etIdcard.setText(stringMap.get("idcard") + "");
            etBank.setText(stringMap.get("bankNo") + "");
            etAccount.setText(stringMap.get("phone") + "");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_union_pay;
    }

    @OnClick({R.id.btn_next, R.id.cv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fields are checked in the order phone, name, ID number, card number. Only the first
            // empty one is reported, with its hint as the message.
            case R.id.cv_code:
                if (CheckUtil.isNull(etAccount.getText().toString())) {
                    showToast(etAccount.getHint().toString());
                    return;
                }
                if (CheckUtil.isNull(etName.getText().toString())) {
                    showToast(etName.getHint().toString());
                    return;
                }
                if (CheckUtil.isNull(etIdcard.getText().toString())) {
                    showToast(etIdcard.getHint().toString());
                    return;
                }
                if (CheckUtil.isNull(etBank.getText().toString())) {
                    showToast(etBank.getHint().toString());
                    return;
                }

                // lgAddAmount fills the discount-amount slot of sendUnionCode, so the code request
                // and the payment carry the same amount.
                sencPhoneCode(etAccount.getText().toString(), etName.getText().toString(), etIdcard.getText().toString(), etBank.getText().toString(), lgAddAmount);
                break;
            case R.id.btn_next:
                if (CheckUtil.isNull(etAccount.getText().toString())) {
                    showToast(etAccount.getHint().toString());
                    return;
                }
                if (CheckUtil.isNull(etName.getText().toString())) {
                    showToast(etName.getHint().toString());
                    return;
                }
                if (CheckUtil.isNull(etIdcard.getText().toString())) {
                    showToast(etIdcard.getHint().toString());
                    return;
                }
                if (CheckUtil.isNull(etBank.getText().toString())) {
                    showToast(etBank.getHint().toString());
                    return;
                }

                // These checks mirror the visibility rules in sencPhoneCode. A NeedPwd other than
                // "0", including a missing one, shows the password row and makes it required;
                // SmsFlag 1 does the same for the code row.
                if (unionSmsDto != null) {
                    if (!"0".equals(unionSmsDto.NeedPwd)) {
                        if (CheckUtil.isNull(etPassword.getText().toString())) {
                            showToast(etPassword.getHint().toString());
                            return;
                        }
                    }
                    if (unionSmsDto.SmsFlag == 1) {
                        if (CheckUtil.isNull(etVerificationCode.getText().toString())) {
                            showToast(etVerificationCode.getHint().toString());
                            return;
                        }
                    }
                }


                // Both calls take the same fields in the same order. They differ in the API they
                // call and in how a failed result is reported.
                if (lgType == 1) {
                    payOrder(etAccount.getText().toString(),
                            etName.getText().toString(),
                            etIdcard.getText().toString(),
                            etBank.getText().toString(),
                            lgAddAmount,
                            etPassword.getText().toString(), etVerificationCode.getText().toString());
                } else {
                    excharge(etAccount.getText().toString(),
                            etName.getText().toString(),
                            etIdcard.getText().toString(),
                            etBank.getText().toString(),
                            lgAddAmount,
                            etPassword.getText().toString(), etVerificationCode.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    private void sencPhoneCode(String account, String name, String idcard, String bank, String totalDiscountAmount) {
        // At this point paySn is either the bundle value or the MerchOrderId from the previous
        // code request, so a repeated request sends the latest one.
        Api.ORDER_API.sendUnionCode(paySn, account, name, idcard, bank, totalDiscountAmount).enqueue(new CallBack<String>() {
            @Override
            public void success(String resultJson) {
                // An empty body leaves the previous unionSmsDto, paySn and smsId in place and only
                // shows an error.
                if (StringUtil.isEmpty(resultJson)) {
                    showToast(R.string.error);
                    return;
                }
                // If parsing gives null, nothing below runs and Next keeps its current enabled
                // state.
                unionSmsDto = JsonUtil.fromJson(resultJson, UnionSmsDto.class);
                if (unionSmsDto != null) {
                    paySn = unionSmsDto.MerchOrderId;
                    smsId = unionSmsDto.SmId;
                    // For example, SmsFlag 1 with NeedPwd "0" shows only the code row, and SmsFlag
                    // 0 with NeedPwd "1" shows only the password row.
                    if (unionSmsDto.SmsFlag == 1) {
                        llCode.setVisibility(View.VISIBLE);
                    } else {
                        llCode.setVisibility(View.GONE);
                    }
                    if (!"0".equals(unionSmsDto.NeedPwd)) {
                        llPassword.setVisibility(View.VISIBLE);
                    } else {
                        llPassword.setVisibility(View.GONE);
                    }

                    // Enabling Next here is what unlocks the second step; cvCode.start() is
                    // reached only on this parsed path.
                    btnNext.setEnabled(true);
                    cvCode.start();
                }

            }

            @Override
            public void fail(int code, String msg) {
                // The failure code and message are handed to showStatusMsg together with the login
                // screen class.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });

    }

    /**
     * @param pdrAmount 实际支付金额
     */
    private void payOrder(String mobile, String username, String idcard, String bank, String pdrAmount, String password, String smsCode) {
        // Sends the order payment with fixed plugin and code strings and a null last argument,
        // using paySn and smsId from the code step.
        showLoading();
        Api.ORDER_API.pay(mobile, username, idcard, bank, pdrAmount, paySn, "unionYlPaymentPlugin", "28",
                smsId, smsCode, password,null)
                .enqueue(new CallBack<PayDto>() {
                    @Override
                    public void success(PayDto result) {
                        String tocodeurl = result.getTocodeurl();
                        // An empty result shows a generic payment error and leaves the saved bank
                        // details unchanged.
                        if(StringUtil.isEmpty(result.getTocodeurl())){
                            showToast(R.string.pay_error);
                        }else {
                            // Saves the entered details whenever a non-empty result arrives,
                            // whether or not it reports success, so init can prefill them next
                            // time.
                            HashMap<String, String> integerStringHashMap = new HashMap<>();
                            integerStringHashMap.put("phone", mobile);
                            integerStringHashMap.put("name", username);
                            integerStringHashMap.put("idcard", idcard);
                            integerStringHashMap.put("bankNo", bank);
                            Hawk.put("bank_info",integerStringHashMap);


                            // On success, the current paySn and the paid amount go to
                            // PaymentSuccessfulActivity and this screen closes.
                            if (tocodeurl.startsWith("0000")) {
                                SubmitOrderDto submitOrderDto = new SubmitOrderDto();
                                submitOrderDto.orderPaySn = paySn;
                                submitOrderDto.totalAmount = pdrAmount;
                                PaymentSuccessfulActivity.open(PayUnionActivity.this.mContext, submitOrderDto, orderType);
                                finishSimple();
                            } else {
                                // the message follows the result code, separated by a literal '|'
                                String[] parts = tocodeurl.split("\\|");
                                // For example, "code|text" shows "text", "a|b|c" shows only "b",
                                // and a result with no '|' is shown whole.
                                showToast(""+(parts.length > 1 ? parts[1] : tocodeurl));
                            }
                        }
                        // Runs after every branch, including after finishSimple on success.
                        dismissLoading();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The loading view is dismissed first, then the failure is reported the
                        // same way as in sencPhoneCode.
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });

    }

    private void excharge(String mobile, String username, String idcard, String bank, String pdrAmount, String password, String smsCode) {
        // Follows the same flow as payOrder but calls USER_API.excharges, with the phone number
        // moved to the last argument. Unlike payOrder, it never saves the bank details.
        showLoading();
        Api.USER_API.excharges(username, idcard, bank, pdrAmount, paySn, "unionYlPaymentPlugin", "28",
                smsId, smsCode, password,mobile)
                .enqueue(new CallBack<PayDto>() {
                    @Override
                    public void success(PayDto result) {
                        if (StringUtil.isEmpty(result.getTocodeurl()))
                            showToast(R.string.pay_error);
                        else {
                            String tocodeurl = result.getTocodeurl();
                            // Success means the result begins with "0000", as in payOrder.
                            if (tocodeurl != null && tocodeurl.startsWith("0000")) {
                                SubmitOrderDto submitOrderDto = new SubmitOrderDto();
                                submitOrderDto.orderPaySn = paySn;
                                submitOrderDto.totalAmount = pdrAmount;
                                PaymentSuccessfulActivity.open(PayUnionActivity.this.mContext, submitOrderDto, orderType);
                                finishSimple();
                            } else {
                                // Any result that does not start with "0000" shows only the
                                // generic error, not the text after '|' that payOrder shows.
                                showToast(R.string.pay_error);
                            }
                        }
                        dismissLoading();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
