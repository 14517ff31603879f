/*
 * Paged list of the user's own evaluations. getAdapter sets the title and a top-right action that
 * opens MyOrderActivity on type 40. It also wraps evaluationDtos in an EvaluateAdapter.
 * loadPageData fetches one page through the order API and edits that same list in place. It then
 * refreshes the adapter and reports the received count, or 0 on failure, through onLoad.
 */
package com.telnetec.wyshop.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseActivity;
import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.order.adapter.EvaluateAdapter;
import com.telnetec.wyshop.ui.order.dto.EvaluationDto;

import java.util.ArrayList;
import java.util.List;

public class HistoryEvaluationActivity extends BaseListActivity {

    private EvaluateAdapter evaluateAdapter;
    /**
     * This is the instance handed to the adapter, so it must be modified in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<EvaluationDto> evaluationDtos = new ArrayList<>();

    public static void open(BaseActivity activity) {
        Bundle bundle = new Bundle();
        activity.startActivity(bundle, HistoryEvaluationActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    public void loadPageData(final int page) {
        Api.ORDER_API.myGoodsEvaluate(page).enqueue(new CallBack<List<EvaluationDto>>() {
            @Override
            public void success(List<EvaluationDto> evaluationDtoList) {
                // Page 1 is a fresh load, so earlier rows are cleared before appending. Any higher
                // page is appended after the existing rows.
                if (page == 1) {
                    evaluationDtos.clear();
                }
                evaluationDtos.addAll(evaluationDtoList);
                evaluateAdapter.notifyDataSetChanged();
                // Reports the size of this page only, not the running total. For example, a page
                // of 10 items reports 10 even when 30 rows are shown.
                onLoad(evaluationDtoList.size());
            }

            @Override
            public void fail(int code, String str) {
                dismissLoading();
                showToast(str);
                onLoad(0);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Besides returning the adapter, this method sets up the title bar. It must run before
        // loadPageData's callback uses evaluateAdapter.
        setTitle(getString(R.string.my_evaluation));
        //右上角评价
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.add_evaluate);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去评价
                MyOrderActivity.open(mContext, 40);
            }
        });
        evaluateAdapter = new EvaluateAdapter(evaluationDtos);
        return evaluateAdapter;
    }
}
