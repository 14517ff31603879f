/*
 * Confirmation screen after a recharge. It shows the amount string handed to open(), then either
 * returns to BalanceActivity or opens MainActivity.
 */
package com.telnetec.wyshop.ui.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.widget.BGButton;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.MainActivity;

public class RechargeSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.btn_evaluation_or_check)
    BGButton mBtnEvaluationOrCheck;
    private String dataValue;

    /**
     * Stores the value under "datavalue", the same key onGetBundle reads.
     */
    public static void open(BaseActivity baseActivity, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("datavalue", value);
        baseActivity.startActivity(bundle, RechargeSuccessActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Gives null if the key is absent, and init then shows empty text.
        dataValue = bundle.getString("datavalue");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvAmount.setText(dataValue);
    }

    @OnClick({R.id.btn_evaluation_or_check, R.id.btn_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluation_or_check:
                // Finishes this screen before BalanceActivity starts, so it does not stay on the
                // back stack.
                finish();
                Intent intent = new Intent(this, BalanceActivity.class);
                // CLEAR_TOP finishes the activities above an existing BalanceActivity and brings
                // that one to the front instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.btn_back_home:
                startActivity(new Bundle(), MainActivity.class);
                break;
        }
    }
}
