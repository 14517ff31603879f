package com.telnetec.wyshop.ui.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.order.adapter.EvaluationAdapter;
import com.telnetec.wyshop.ui.order.dto.EvaluationDetailDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评价: one evaluation (evaluateId) or all evaluations of an order (orderId).
 */
public class CheckEvaluationActivity extends BaseActivity {

    @BindView(R.id.rv_main)
    RecyclerView mRvMain;

    private String evaluateId;
    private String orderId;
    private List<EvaluationDetailDto> mDatas = new ArrayList<>();
    private EvaluationAdapter mAdapter;

    public static void open(BaseActivity activity, String evaluateId, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("evaluateId", evaluateId);
        bundle.putString("orderId", orderId);
        activity.startActivity(bundle, CheckEvaluationActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_check_evaluation;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        evaluateId = bundle.getString("evaluateId");
        orderId = bundle.getString("orderId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.check_evaluation));
        mAdapter = new EvaluationAdapter(mDatas);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMain.setAdapter(mAdapter);
        showLoading();
        Api.ORDER_API.evaluateDetail(evaluateId, orderId).enqueue(new CallBack<List<EvaluationDetailDto>>() {
            @Override
            public void success(List<EvaluationDetailDto> list) {
                dismissLoading();
                mDatas.clear();
                if (list != null) mDatas.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
