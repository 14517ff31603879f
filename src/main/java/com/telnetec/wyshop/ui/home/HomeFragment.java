/*
 * Builds the shop home screen as one RecyclerView whose sections are separate adapters stacked by
 * a vlayout DelegateAdapter. init sets up the refresh layout, the recycler and a scroll listener,
 * then calls getIndexData. getIndexData fetches the index payload, assembles the top, seckill,
 * optional activity, optional hot and central sections into mHasStoreAdapters, resets paging and
 * calls getHomeRecommendGoods. getHomeRecommendGoods appends paged goods as the last section,
 * republishes the whole list and calls onLoad to close the refresh and load-more state. Because
 * mHasStoreAdapters is first created in getIndexData's success, the goods request must come after
 * it; onResume refreshes the message badge.
 */
package com.telnetec.wyshop.ui.home;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.dto.GoodsDto;
import com.telnetec.wyshop.dto.PersonCenterDto;
import com.telnetec.wyshop.ui.MainActivity;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.home.adapter.HomeActivityAdapter;
import com.telnetec.wyshop.ui.home.adapter.HomeCentralAdapter;
import com.telnetec.wyshop.ui.home.adapter.HomeGoodsAdapter;
import com.telnetec.wyshop.ui.home.adapter.HomeHotAdapter;
import com.telnetec.wyshop.ui.home.adapter.HomeSilkAdapter;
import com.telnetec.wyshop.ui.home.adapter.HomeTopAdapter;
import com.telnetec.wyshop.ui.home.dto.IndexDto;
import com.telnetec.wyshop.ui.user.MessageCenterActivity;
import com.telnetec.wyshop.utils.HXKFChatUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_news_count)
    TextView mTvNewsCount;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.home_status_bar)
    View homeStatusBar;
    @BindView(R.id.ibtn_news)
    ImageButton ibtnNews;
    @BindView(R.id.title)
    RelativeLayout title;
    private MainActivity mainActivity;
    /**
     * Ordered section adapters, rebuilt on every index load; the goods section is always appended
     * last by getHomeRecommendGoods.
     */
    private List<DelegateAdapter.Adapter> mHasStoreAdapters;
    private DelegateAdapter mDelegateAdapter;
    private double mLongitude;
    private double mLatitude;
    /**
     * Accumulates every fetched goods page and is the same list handed to homeGoodsAdapter, so
     * appending to it grows that section once the delegate is notified.
     */
    private List<GoodsDto> mRecommendGoodsList;
    private HomeGoodsAdapter homeGoodsAdapter;
    /**
     * Running sum of vertical scroll deltas; it decides whether the title bar is opaque or
     * transparent.
     */
    int scrolY = 0;

    /**
     * getIndexData resets this to 2, and onLoadMore increments it just before each further
     * request.
     */
    private Integer pPageNumber = 2;                                       //推荐商品的页id
    /**
     * Server message count (null counted as 0) plus the chat unread count, set by setMsgCount.
     */
    private Integer msgCount = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewStatusBar.setVisibility(View.GONE);
        // Last city saved by setLocation; when none is stored, a placeholder string is shown
        // instead.
        String local = Hawk.get("pre_city");
        if (StringUtil.isEmpty(local)){
            mTvLocation.setText(R.string.lotaiontiong);
        }else {
            mTvLocation.setText(local);
        }
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        // Assumes the host activity is MainActivity; it is used later to request the location
        // permission.
        mainActivity = (MainActivity) getActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//版本在4.4以上
            homeStatusBar.setVisibility(View.VISIBLE);
        } else {
            homeStatusBar.setVisibility(View.GONE);
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No goods adapter means the first goods page never arrived, so there is nothing
                // to page from. Paging starts at page 2, so after page p a full feed holds
                // (p-1)*20 goods; fewer means the last page has come.
                if (homeGoodsAdapter == null){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }else if (mRecommendGoodsList.size()<(pPageNumber-1)*20){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    // Incremented before the call because getHomeRecommendGoods reads pPageNumber
                    // to choose the page.
                    pPageNumber++;
                    getHomeRecommendGoods();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh rebuilds every section, and paging restarts from page 2.
                getIndexData();
            }
        });

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mRvMain.setLayoutManager(layoutManager);

        // A dedicated pool caps recycled views per view type: types 0 and 2 keep up to 20, types 1
        // and 3 up to 200.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvMain.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        viewPool.setMaxRecycledViews(1, 200);
        viewPool.setMaxRecycledViews(2, 20);
        viewPool.setMaxRecycledViews(3, 200);
        layoutManager.setRecycleOffset(300);

        // The delegate is bound to the layout manager so each section adapter's layout helper can
        // place its own items.
        mDelegateAdapter = new DelegateAdapter(layoutManager);
        mRvMain.setAdapter(mDelegateAdapter);

        WindowManager wm = (getActivity()).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Screen width sets the fade threshold: on a 1080 px wide screen the title turns the main
        // color once scrolled 540 px.
        final int width = outMetrics.widthPixels;
        mRvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls give negative dy, so scrolling back above half the width makes
                // the bar transparent again.
                scrolY += dy;
                if (scrolY >= width / 2) {
                    homeStatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.main_color));
                    title.setBackgroundColor(mContext.getResources().getColor(R.color.main_color));
                } else {
                    homeStatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    title.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                }
            }
        });

        getIndexData();

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_index;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is re-fetched on every resume, so counts changed on other screens show up on
        // return.
        getCartCount();
    }

    @OnClick({R.id.ibtn_news, R.id.tv_location, R.id.tv_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_news:
                // Logged-out users are sent to login instead of the message center.
                if (!AppApplaction.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("count", 0);
                startActivity(bundle, MessageCenterActivity.class);
                break;
            case R.id.tv_location:
                mainActivity.requestPermissions(10002, "定位权限", new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
                break;
            case R.id.tv_search:
                startActivity(null, SearchActivity.class);
                break;
            default:
                break;
        }
    }



    /**
     * 设置定位
     */
    public void setLocation(boolean isSuccess, double mLongitude, double mLatitude, String amapLocation) {
        this.mLongitude = mLongitude;
        this.mLatitude = mLatitude;
        // Coordinates are stored even on failure; only a success updates the label and persists
        // the city under "pre_city", which init reads on the next start.
        if (isSuccess) {
            mTvLocation.setText(amapLocation);
            Hawk.put("pre_city", amapLocation);
        }

    }

    private void getCartCount() {
        // The request is only made when logged in; a failure is ignored and leaves the badge as it
        // was.
        if (AppApplaction.isLogin()) {
            Api.SHOP_CART_API.count().enqueue(new CallBack<PersonCenterDto>() {
                @Override
                public void success(PersonCenterDto response) {
                    setMsgCount(response.messageCount);
                }

                @Override
                public void fail(int code, String msg) {

                }
            });
        }
    }

    public void setMsgCount(Integer count) {
        // For example, count 3 with 2 unread chat messages gives msgCount 5, while the badge text
        // shows 3 and is visible.
        msgCount = (count == null ? 0 : count) + HXKFChatUtil.getUnreadMsgCount();
        mTvNewsCount.setText(count + "");
        // The badge is hidden when count is null, zero or negative.
        if (count != null && count > 0) {
            mTvNewsCount.setVisibility(View.VISIBLE);
        } else {
            mTvNewsCount.setVisibility(View.GONE);
        }
    }

    private void getIndexData() {
        // The loading indicator stays up through the follow-up goods request, because on success
        // only getHomeRecommendGoods dismisses it.
        showLoading();
        Api.HOME_API.getIndexData().enqueue(new CallBack<IndexDto>() {
            @Override
            public void success(IndexDto response) {
                // A fresh list drops all sections from the previous load, including the old goods
                // adapter.
                mHasStoreAdapters = new ArrayList<>();

                //首页头部
                HomeTopAdapter homeTopAdapter = new HomeTopAdapter((MainActivity) mContext, response);
                mHasStoreAdapters.add(homeTopAdapter);

                //限时秒杀
                HomeSilkAdapter homeSilkAdapter = new HomeSilkAdapter(mContext,
                        response.seckillRemindInfo, response.seckillGoodsItemInfo);
                mHasStoreAdapters.add(homeSilkAdapter);

                //活动专区
                if (response.activityGroupInfo != null && response.activityGroupInfo.size() > 0) {
                    HomeActivityAdapter homeActivityAdapter = new HomeActivityAdapter(mContext,
                            response.activityGroupInfo);
                    mHasStoreAdapters.add(homeActivityAdapter);
                }

                //推荐商品
                if (response.recommendGoodsListResults != null &&
                        response.recommendGoodsListResults.size() > 0) {
                    HomeHotAdapter homeHotAdapter = new HomeHotAdapter(mContext, response.recommendGoodsListResults);
                    mHasStoreAdapters.add(homeHotAdapter);
                }
                //中间部分
                HomeCentralAdapter homeCentralAdapter = new HomeCentralAdapter(mContext);
                mHasStoreAdapters.add(homeCentralAdapter);

                // Resetting to 2 makes the following goods request replace the accumulated goods
                // instead of appending to them.
                pPageNumber = 2;
                getHomeRecommendGoods();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private void getHomeRecommendGoods() {
        Api.HOME_API.topics(pPageNumber).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> response) {
                if (mRecommendGoodsList == null) {
                    mRecommendGoodsList = new ArrayList<>();
                }
                // Page 2 marks a fresh start: old goods are cleared and the old adapter is removed
                // and nulled, so a new goods adapter is appended after the freshly built sections.
                if (pPageNumber == 2) {
                    mRecommendGoodsList.clear();
                    mHasStoreAdapters.remove(homeGoodsAdapter);
                    homeGoodsAdapter=null;
                }
                mRecommendGoodsList.addAll(response);
                // On later pages the existing adapter already holds mRecommendGoodsList, so no new
                // adapter is added.
                if (homeGoodsAdapter == null) {
                    homeGoodsAdapter = new HomeGoodsAdapter(mContext, mRecommendGoodsList);
                    mHasStoreAdapters.add(homeGoodsAdapter);
                }
                // The complete section list is republished, and notifyDataSetChanged redraws every
                // section.
                mDelegateAdapter.setAdapters(mHasStoreAdapters);
                mDelegateAdapter.notifyDataSetChanged();
                dismissLoading();
                // The size of the page just received decides whether load-more stays open.
                onLoad(response.size());

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
                // A failure reports size 0, which marks no more data.
                onLoad(0);
            }
        });
    }

    /**
     * 结束刷新和加载更多
     */
    protected void onLoad(int data_size) {
        // Returns early when the views have been unbound, since the refresh layout field is then
        // null.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh(true);

        // A page of 8 goods sets no-more-data; a page of 15 leaves load-more open, and the size
        // check in onLoadMore stops the next pull instead.
        if (data_size < 10) {
            mRefreshLayout.finishLoadMore(0, true, true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
    }

}
