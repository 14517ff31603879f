/*
 * Success screen that reuses the order-success layout to show a successful-transaction message and
 * a comment-now button. orderId and goods arrive as bundle strings in onGetBundle and are only
 * passed on. The right button hands them to PublishEvaluationActivity, and the other button
 * returns to MainActivity.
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

public class ConfirmReceiptSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.btn_evaluation_or_check)
    BGButton mBtnRight;
    private static final String EXTAR_KEY_ORDER_ID = "orderId";
    private String mOrderId;
    private String goods;


    public static void open(BaseActivity activity, String id,String  goods) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ORDER_ID, id);
        bundle.putString("goods", goods);
        activity.startActivity(bundle, ConfirmReceiptSuccessActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Either value is null if the caller left it out; both are passed on unchecked.
        mOrderId = bundle.getString(EXTAR_KEY_ORDER_ID);
        goods = bundle.getString("goods");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_confirm_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvStatus.setText(R.string.successful_transaction);
        mTvTip.setText(R.string.evaluate_this_shipping_experience);
        mBtnRight.setText(R.string.comment_now);
    }

    @OnClick({R.id.btn_evaluation_or_check, R.id.btn_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluation_or_check:
                // Arguments go goods first, then order id, the reverse of this activity's own
                // open.
                PublishEvaluationActivity.open(mContext,goods, mOrderId);
                break;
            case R.id.btn_back_home:
                // Starts MainActivity with an empty bundle, so nothing from this order is carried
                // over.
                startActivity(new Bundle(), MainActivity.class);
                break;
        }
    }
}
