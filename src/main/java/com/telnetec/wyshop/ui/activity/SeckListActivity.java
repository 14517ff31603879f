/*
 * Shows a horizontal row of seckill groups above a paged list of goods for the selected group,
 * with a countdown banner and per-item reminder toggles. loadTitle fetches the groups, selects one
 * and calls loadGoods. Tapping a group, pull-to-refresh and load-more call loadGoods again for the
 * current seckTitle. The selected seckTitle, pageNumber and goodsRequestSeq decide which page is
 * fetched and which response is applied, and the applied response or failure ends in onLoad.
 * addRemind and cancelRemind update a single list item in place by its position.
 */
package com.telnetec.wyshop.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.DateUtil;
import com.library.widget.TimeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.activity.adapter.AlarmAdapter;
import com.telnetec.wyshop.ui.activity.adapter.SeckAdapter;
import com.telnetec.wyshop.ui.activity.adapter.SeckTitleAdapter;
import com.telnetec.wyshop.ui.activity.dto.RemindResult;
import com.telnetec.wyshop.ui.activity.dto.SeckTitle;
import com.telnetec.wyshop.ui.activity.dto.SeckillGoodsResult;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀
 */
public class SeckListActivity extends BaseActivity {
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toast_text)
    TextView toastText;
    @BindView(R.id.toast_time_label)
    TextView toastTimeLabel;
    @BindView(R.id.toast_time)
    TimeTextView toastTime;

    private SeckTitleAdapter seckTitleAdapter;
    private SeckAdapter seckAdapter;

    /**
     * Passed to SeckTitleAdapter at construction and only changed in place afterwards; the entry
     * with isSelect true is the current group.
     */
    private List<SeckTitle> groupData = new ArrayList<>();
    /**
     * Passed to SeckAdapter and changed in place: cleared when a group is tapped or page 1
     * arrives, appended for later pages, and indexed by position in the reminder callbacks.
     */
    private List<SeckillGoodsResult> seckillGoodsResults = new ArrayList<>();

    /**
     * Next page to request. It is reset to 1 on a group tap or refresh and incremented after each
     * applied response; for example, after the first page arrives it is 2, so load-more asks for
     * page 2.
     */
    private Integer pageNumber = 1;
    /**
     * Counts goods requests; only the response to the latest one is applied.
     */
    private int goodsRequestSeq = 0;
    /**
     * Group whose goods are shown; null until loadTitle succeeds with a non-empty list, which the
     * refresh and load-more listeners check for.
     */
    private SeckTitle seckTitle;
    /**
     * One dialog is reused for every cancel, and its callback is replaced each time before it is
     * shown.
     */
    private HintDialog mClearInvalidDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_seck_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.seckill);

        mClearInvalidDialog = new HintDialog(mContext, "", getString(R.string.cancel_toast), getString(R.string.cancel), getString(R.string.ok));

        seckTitleAdapter = new SeckTitleAdapter(groupData, screenWidth);
        seckTitleAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Every flag is cleared before the tapped one is set, so exactly one group is
                // marked selected.
                for (SeckTitle seckTitle : groupData)
                    seckTitle.isSelect = false;
                groupData.get(position).isSelect = true;

                // The old group's goods are dropped at once rather than when the reply arrives,
                // and pageNumber is reset so that reply is treated as page 1 and replaces the
                // list.
                seckillGoodsResults.clear();
                seckAdapter.notifyDataSetChanged();
                seckTitleAdapter.notifyDataSetChanged();
                pageNumber = 1;

                seckTitle = groupData.get(position);
                loadGoods(JsonUtil.toJson(seckTitle.activityIds), seckTitle.status, seckTitle.startTime);
            }
        });

        mTvRight.setVisibility(View.GONE);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.qianggou_nav_ic_notice);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvTitle.setLayoutManager(linearLayoutManager);
        rvTitle.setHasFixedSize(true);
        rvTitle.setAdapter(seckTitleAdapter);

        seckAdapter = new SeckAdapter(seckillGoodsResults);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        rvMain.setLayoutManager(linearLayoutManager1);
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(seckAdapter);

        loadTitle();

        seckAdapter.setCallBack(new AlarmAdapter.CallBack() {
            @Override
            public void onClickGrab(String activityId, String skuId, String promoId, Integer position) {
                addRemind(activityId, skuId, promoId, position);
            }

            @Override
            public void onClickCancelRemind(String id, Integer position) {
                // The callback is set again for each tap so the right button cancels this item's
                // id and position; confirm and the left button do nothing.
                mClearInvalidDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickConfirm() {

                    }

                    @Override
                    public void onClickRightBtn() {
                        cancelRemind(id, position);
                    }

                    @Override
                    public void onClickLeftBtn() {

                    }
                });
                mClearInvalidDialog.show();
            }

            @Override
            public void onClickGoodsDetail(String activityId, String goodsId) {
                GoodsDetailsActivity.open(mContext, goodsId, activityId, null);
            }
        });

        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar icon opens the reminder list.
                startActivity(null, RemindListActivity.class);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // no group selected yet (group list empty or failed to load)
                if (seckTitle == null) {
                    // onLoad(0) still stops the spinner and, since 0 is under a full page, marks
                    // no more data, so load-more stays off until a group exists.
                    onLoad(0);
                    return;
                }
                loadGoods(JsonUtil.toJson(seckTitle.activityIds), seckTitle.status, seckTitle.startTime);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, and loadGoods clears the list when that
                // page arrives.
                pageNumber = 1;
                if (seckTitle == null) {
                    onLoad(0);
                    return;
                }
                loadGoods(JsonUtil.toJson(seckTitle.activityIds), seckTitle.status, seckTitle.startTime);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Fetches the group list and appends it to groupData without clearing; it is called only from
     * init.
     */
    private void loadTitle() {
        showLoading();
        Api.ATI_API.seckGroup().enqueue(new CallBack<List<SeckTitle>>() {
            @Override
            public void success(List<SeckTitle> results) {
                dismissLoading();
                groupData.addAll(results);
                seckTitleAdapter.notifyDataSetChanged();
                seckillGoodsResults.clear();

                if (results.size() > 0) {
                    // select the last group with status 20, otherwise the first one
                    int position = 0;
                    // Example: statuses [15, 20, 20, 15] give position 2; with no 20 the position
                    // stays 0.
                    for (int i = 0; i < results.size(); i++) {
                        if (results.get(i).status == 20) {
                            position = i;
                        }
                    }

                    // ArrayList.addAll stored these same objects in groupData, so this also marks
                    // the entry there.
                    results.get(position).isSelect = true;

                    seckTitle = results.get(position);
                    loadGoods(JsonUtil.toJson(seckTitle.activityIds), seckTitle.status, seckTitle.startTime);
                }
                // Also runs when results is empty, leaving the goods list blank and loadGoods not
                // called.
                seckAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String message) {
                showStatusMsg(code, message, LoginActivity.class);
                dismissLoading();
            }
        });
    }

    /**
     * Updates the banner for the group's status, then requests pageNumber for the JSON-encoded
     * activity ids. Only status 15 and 20 change the banner; other values leave it as it was.
     */
    private void loadGoods(String activityIds, Integer status, String startTime) {
        if (status == 15) {
            toastTimeLabel.setVisibility(View.VISIBLE);
            toastTime.setVisibility(View.VISIBLE);
            toastText.setText(R.string.goods_toast_before);
            // Milliseconds from now until startTime, parsed with the pattern yyyy-MM-dd HH:mm:ss;
            // the value is negative if that time has already passed.
            long start = DateUtil.parseToDateLong(startTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
            toastTime.start(start);
            // Each tick rewrites the text as hour:minute:second from the strings the widget passes
            // in.
            toastTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                @Override
                public void onTimeCallBack(TimeTextView timeTextView, String hour, String minute, String second) {
                    toastTime.setText(hour + ":" + minute + ":" + second);
                }
            });
        } else if (status == 20) {
            toastTimeLabel.setVisibility(View.GONE);
            toastTime.setVisibility(View.GONE);
        }

        // Each call tags its request, and any later call bumps the counter. Example: tapping group
        // A then B gives seq 1 and 2, so A's reply carrying 1 is ignored even if it arrives last.
        final int requestSeq = ++goodsRequestSeq;
        Api.ATI_API.seckGoodsList(activityIds, pageNumber).enqueue(new CallBack<List<SeckillGoodsResult>>() {
            @Override
            public void success(List<SeckillGoodsResult> seckillGoodsResults1) {
                // The spinner is dismissed before the staleness check, so a stale reply still
                // hides it.
                dismissLoading();
                if (requestSeq != goodsRequestSeq) {
                    return;
                }

                // Page 1 replaces the list, which is how a refresh or a group change drops the old
                // items.
                if (pageNumber == 1) {
                    seckillGoodsResults.clear();
                }

                // The size of this page, not of the whole list, tells onLoad whether more pages
                // may exist.
                onLoad(seckillGoodsResults1.size());
                seckillGoodsResults.addAll(seckillGoodsResults1);
                seckAdapter.notifyDataSetChanged();
                // Advanced only after an applied success, so after a failure the same page is
                // requested on the next load.
                pageNumber++;
            }

            @Override
            public void fail(int code, String message) {
                // A stale failure only hides the spinner; it shows no message and leaves the
                // refresh state to the current request.
                if (requestSeq != goodsRequestSeq) {
                    dismissLoading();
                    return;
                }
                showStatusMsg(code, message, LoginActivity.class);
                onLoad(0);
                dismissLoading();
            }
        });
    }

    /**
     * Registers a reminder for one item. Only when result is 1 does the item at position get the
     * returned id and remindMsgStatus 1 before the list is redrawn; other results change nothing.
     */
    private void addRemind(String activityId, String promoId, String skuId, Integer position) {
        showLoading();

        Api.ATI_API.addRemindMsg(activityId, promoId, skuId).enqueue(new CallBack<RemindResult>() {
            @Override
            public void success(RemindResult results) {
                dismissLoading();

                if (results.result == 1) {
                    seckillGoodsResults.get(position).remindMsgId = results.remindMsgId;
                    seckillGoodsResults.get(position).remindMsgStatus = 1;
                    seckAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }

    /**
     * Mirrors addRemind: only when result is 1 is the item's reminder id cleared and
     * remindMsgStatus set to 2.
     */
    private void cancelRemind(String remindMsgId, Integer position) {
        showLoading();

        Api.ATI_API.cancelRemindMsg(remindMsgId).enqueue(new CallBack<RemindResult>() {
            @Override
            public void success(RemindResult results) {
                dismissLoading();

                if (results.result == 1) {
                    seckillGoodsResults.get(position).remindMsgId = null;
                    seckillGoodsResults.get(position).remindMsgStatus = 2;
                    seckAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }

    /**
     * Stops the refresh and load-more spinners. totalCount is the size of the page just received,
     * or 0 on failure or when no group exists.
     */
    public void onLoad(int totalCount) {
        // The binding's unbind sets the view fields to null, so a late callback returns here
        // instead of touching a released view.
        if (mRefreshLayout == null) {
            return;
        }

        mRefreshLayout.finishRefresh();

        // fewer than a full page means there is no more data
        if (totalCount < 10) {
            // finishLoadMore takes (delay ms, success, noMoreData). Example: a page of 7 items
            // sets noMoreData true and load-more stops, while a page of 10 keeps it enabled.
            mRefreshLayout.finishLoadMore(2000, false, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, false, false);
        }
    }
}
