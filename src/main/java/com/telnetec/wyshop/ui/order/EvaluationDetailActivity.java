/*
 * Success screen that uses the order-success layout with evaluation texts and a visible status-bar
 * view. The order id arrives as a long. The check button passes it as a string under the key
 * evaluateId to CheckEvaluationActivity, and the home button opens MainActivity.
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

/**
 * 评价详情
 */
public class EvaluationDetailActivity extends BaseActivity {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.btn_evaluation_or_check)
    BGButton mBtnRight;
    private static final String EXTAR_KEY_ORDER_ID = "orderId";
    /**
     * Defaults to 0 when the launch bundle has no id.
     */
    private long mOrderId;
    public static void open(BaseActivity activity, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTAR_KEY_ORDER_ID, id);
        activity.startActivity(bundle, EvaluationDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mOrderId = bundle.getLong(EXTAR_KEY_ORDER_ID, 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_confirm_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewStatusBar.setVisibility(View.VISIBLE);
        mTvStatus.setText(R.string.evaluation_success);
        mTvTip.setText(R.string.thank_you_for_your_review);
        mBtnRight.setText(R.string.check_evaluation);
    }

    @OnClick({R.id.btn_evaluation_or_check, R.id.btn_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluation_or_check:
                Bundle bundle = new Bundle();
                // String concatenation converts the long, so 42 becomes "42"; with no id passed,
                // the receiver gets "0".
                bundle.putString("evaluateId", ""+mOrderId);
                startActivity(bundle, CheckEvaluationActivity.class);
                break;
            case R.id.btn_back_home:
                // Passes a null bundle, whereas ConfirmReceiptSuccessActivity passes an empty one
                // for the same action.
                startActivity(null, MainActivity.class);
                break;
        }
    }
}
