/*
 * Confirmation screen shown after an evaluation is submitted. open() puts the order id into a
 * Bundle and onGetBundle reads it back. init puts evaluation texts on the order-confirm-success
 * layout. Its two buttons either return to MainActivity or open CheckEvaluationActivity for the
 * same order. The only state carried from launch to the click handler is orderId.
 */
package com.telnetec.wyshop.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.widget.BGButton;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.MainActivity;

public class EvaluationSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.btn_evaluation_or_check)
    BGButton mBtnRight;
    private String orderId;


    /**
     * The same key must be used by open() and onGetBundle, or the order id never reaches the click
     * handler.
     */
    private static final String EXTAR_KEY_ORDER_ID = "orderId";

    public static void open(BaseActivity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ORDER_ID, orderId);
        activity.startActivity(bundle, EvaluationSuccessActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_confirm_success;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to an empty string when the extra is absent, so a missing id is passed on as
        // "" rather than null.
        orderId = bundle.getString(EXTAR_KEY_ORDER_ID, "");
    }

    @Override
    protected void init(Bundle bundle) {
        // The layout is the order-confirmation one, so these calls switch its status, tip and
        // right-button texts to the evaluation wording.
        mTvStatus.setText(R.string.evaluation_success);
        mTvTip.setText(R.string.thank_you_for_your_review);
        mBtnRight.setText(R.string.check_evaluation);
    }

    @OnClick({R.id.btn_back_home, R.id.btn_evaluation_or_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_home://回首页
                startActivity(new Bundle(), MainActivity.class);
                break;
            case R.id.btn_evaluation_or_check://查看评价
                // Passes null as the second argument, along with the order id kept from the launch
                // bundle.
                CheckEvaluationActivity.open(mContext, null, orderId);
                break;
        }
    }
}
