/*
 * Collects invoice details and submits them for an order. open passes the order id in a Bundle and
 * starts the screen for a result; onGetBundle reads it back. Submit checks the title, the tax
 * number (company only) and the email, and on success returns the new invoice's id and number with
 * the order id.
 */
package com.telnetec.wyshop.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.order.dto.SaveInvoiceDto;

/**
 * 申请发票. Returns "invoceId" (long), "invoceSn" and "orderId" (null when opened from checkout).
 */
public class ApplyInvoiceActivity extends BaseActivity {

    @BindView(R.id.rg_type)
    RadioGroup mRgType;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_tax_no)
    EditText mEtTaxNo;
    @BindView(R.id.et_email)
    EditText mEtEmail;

    /**
     * Null when no order id was passed in. It is still sent to the server and returned unchanged
     * in the result.
     */
    private String orderId;

    public static void open(BaseActivity activity, String orderId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // Started for a result, so the caller gets the invoice data in its activity-result
        // callback under the given request code.
        activity.startForResult(bundle, requestCode, ApplyInvoiceActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.screen_apply_invoice));
        // The listener fires only on a change, so the tax field's first visibility comes from the
        // layout.
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only a company invoice carries a tax number.
                mEtTaxNo.setVisibility(checkedId == R.id.rb_company ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        boolean isCompany = mRgType.getCheckedRadioButtonId() == R.id.rb_company;
        String title = mEtTitle.getText().toString().trim();
        // Only a company invoice sends a tax number; a personal one sends null.
        String taxNo = isCompany ? mEtTaxNo.getText().toString().trim() : null;
        String email = mEtEmail.getText().toString().trim();
        // Checks run in order (title, then tax number, then email), and only the first failure is
        // shown. The empty-field messages reuse each field's hint text.
        if (StringUtil.isEmpty(title)) {
            showToast(mEtTitle.getHint().toString());
            return;
        }
        if (isCompany && StringUtil.isEmpty(taxNo)) {
            showToast(mEtTaxNo.getHint().toString());
            return;
        }
        // An empty email also fails here, so the email is required.
        if (!CheckUtil.checkEmail(email)) {
            showToast(R.string.please_enter_the_correct_email);
            return;
        }
        showLoading();
        // The invoice type is sent as 2 for company and 1 for personal.
        Api.ORDER_API.saveInvoice(orderId, isCompany ? 2 : 1, title, taxNo, email).enqueue(new CallBack<SaveInvoiceDto>() {
            @Override
            public void success(SaveInvoiceDto dto) {
                dismissLoading();
                Intent data = new Intent();
                // A missing id is returned as 0, so the caller always gets a long.
                data.putExtra("invoceId", dto.id == null ? 0L : dto.id.longValue());
                data.putExtra("invoceSn", dto.sn);
                data.putExtra("orderId", orderId);
                finishResult(data);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // The error display is given LoginActivity as the screen to go to.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
