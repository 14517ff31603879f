/*
 * Balance screen that fetches the balance with balanceDetail on every onResume, so returning from
 * another screen shows a fresh figure. The title-bar button opens the bill list. Three rows open
 * recharge, withdrawal and the claim form, and withdrawal receives the last fetched balance in its
 * bundle. A successful fetch also stores withState through Hawk, while a failed one shows a status
 * message and closes the screen.
 */
package com.telnetec.wyshop.ui.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.balance.dto.BalanceDetail;

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    /**
     * Last balance string from the server. It stays null until the first successful fetch, so a
     * withdrawal opened earlier gets a null "amount".
     */
    private String wallet;

    @Override
    protected int getViewId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.balance));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.bill);

        // "-" is shown until the first response arrives.
        mTvBalance.setText("-");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null,BalanceBillActivity.class);
            }
        });
    }

    @OnClick({R.id.ll_recharge, R.id.ll_withdraw, R.id.ll_apply_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recharge:
                //充值
                startActivity(null,BalanceRechargeActivity.class);
                break;
            case R.id.ll_withdraw:
                //提现
                Bundle bundle = new Bundle();
                // The withdrawal screen gets the cached balance under the key "amount".
                bundle.putString("amount",wallet);
                startActivity(bundle,BalanceWithActivity.class);
                break;
            case R.id.ll_apply_exchange:
                //申请报销
                startActivity(null,ApplyExpendedActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        balanceDetail();
    }

    private void balanceDetail() {
        showLoading();
        Api.USER_API.balanceDetail().enqueue(new CallBack<BalanceDetail>() {
            @Override
            public void success(BalanceDetail data) {
                dismissLoading();
                wallet = data.balance;
                // withState is persisted under the key "withState" in Hawk storage, outside this
                // screen.
                Hawk.put("withState",data.withState);
                // Appending "" makes the text "null" rather than throwing if the server sends no
                // balance.
                mTvBalance.setText(wallet+"");
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // The error code, message and LoginActivity class are handed to
                // BaseActivity.showStatusMsg, and then this screen is finished whatever it
                // decides.
                showStatusMsg(code, msg, LoginActivity.class);
                BalanceActivity.this.finish();
            }
        });
    }
}
