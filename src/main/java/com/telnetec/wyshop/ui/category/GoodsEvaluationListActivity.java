/*
 * Lists the evaluations of one goods item, page by page, through the paging hooks of
 * BaseListActivity. onGetBundle takes the goods id from the launch bundle. getAdapter sets the
 * title and builds the adapter over datas. loadPageData fetches one page and adds it to datas.
 * Tapping an evaluation opens CheckEvaluationActivity with that evaluation's id.
 */
package com.telnetec.wyshop.ui.category;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.category.adapter.EvaluateAdapter;
import com.telnetec.wyshop.ui.category.dto.GoodsEvaluateDto;
import com.telnetec.wyshop.ui.order.CheckEvaluationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品大众评价
 */
public class GoodsEvaluationListActivity extends BaseListActivity {

    /**
     * Rows shown by EvaluateAdapter; page 1 replaces them and later pages append.
     */
    List<GoodsEvaluateDto> datas = new ArrayList<>();
    private EvaluateAdapter mAdapter;
    private String goodsId;

    @Override
    public void loadPageData(final int page) {

        Api.HOME_API.evaluate(page, goodsId).enqueue(new CallBack<List<GoodsEvaluateDto>>() {
            @Override
            public void success(List<GoodsEvaluateDto> evaluateList) {
                // Page 1 is a fresh load, so the old rows are dropped first.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(evaluateList);
                mAdapter.notifyDataSetChanged();
                // onLoad gets the number of rows received; the failure path gives it 0.
                onLoad(evaluateList.size());

                dismissLoading();

                if (evaluateList.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                onLoad(0);

                // Which view is shown depends on whether rows from earlier pages are still held.
                if (datas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {
        // getString returns null when the "goodsId" key is absent, and that null is what gets sent
        // with each page request.
        goodsId = savedInstanceState.getString("goodsId");
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        mTvTitle.setText(getString(R.string.evaluate));
        mAdapter = new EvaluateAdapter(datas);

        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int pos) {
                // pos indexes datas, the same list the adapter shows.
                GoodsEvaluateDto dto = datas.get(pos);
                CheckEvaluationActivity.open(mContext, dto.id, null);
            }
        });
        return mAdapter;
    }

}
