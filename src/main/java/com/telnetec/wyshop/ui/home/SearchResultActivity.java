/*
 * Shows goods search results in a two-column grid, loaded page by page from the category search
 * endpoint through the shared mParams map. open() packs the entry values into a Bundle and
 * onGetBundle reads them back. init then picks one of three modes (category, activity or keyword),
 * puts the matching query key into mParams, wires the list, refresh, drawer and filter grids, and
 * sends the first brand and goods requests. The sort buttons and the drawer's confirm and reset
 * buttons edit mParams and restart from page 1, and goodsSearch writes the current page number
 * into the map before every request. Brand and category choices are kept as positions into
 * brandsListBeen and classListBeen and become comma-joined id strings on confirm.
 */
package com.telnetec.wyshop.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.KeyBoardUtils;
import com.library.utils.KeyboardChangeListener;
import com.library.utils.StringUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.NGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dto.GoodsDto;
import com.telnetec.wyshop.ui.MainActivity;
import com.telnetec.wyshop.ui.category.adapter.GoodsAdapter;
import com.telnetec.wyshop.ui.category.dto.Categories;
import com.telnetec.wyshop.ui.home.dto.CategoryBrandsDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity {

    /**
     * Keys shared by open() and onGetBundle. The activity and coupon keys are written as literals
     * in both methods, so a renamed key has to be changed in both places.
     */
    private static final String EXTAR_KEY_SEARCH_KEYWORD = "searchKeyword";
    private static final String EXTAR_KEY_CATEGORY = "category";
    private static final String EXTAR_KEY_CATEGORY_NAME = "categoryName";

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rb_price)
    RadioButton mRbPrice;
    @BindView(R.id.rb_choose)
    CheckBox cbFilter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.gv_category)
    NGridView gvCategory;
    @BindView(R.id.gv_brand)
    NGridView gvBrand;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.et_price_lowest)
    EditText etPriceLowest;
    @BindView(R.id.et_price_highest)
    EditText etPriceHighest;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_all_category)
    ImageView ivAllCategory;
    @BindView(R.id.iv_all_brand)
    ImageView ivAllBrand;
    @BindView(R.id.activity_bar)
    LinearLayout activityBar;
    @BindView(R.id.activity_time)
    TextView tvActivityTime;

    @BindView(R.id.activity_name)
    TextView tvActivityName;

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;

    @BindView(R.id.search_bar)
    RelativeLayout searchBar;

    // 参数
    private Map<String, Object> mParams = new HashMap<>();

    // 获取列表数据接口所需要的
    private Integer pPageNumber = 1;

    // 商品列表适配器
    private GoodsAdapter mAdapter;

    // 商品列表数据
    private List<GoodsDto> mDatas;
    /**
     * Arrow icons for the price sort button. The neutral one shows when another sort is chosen,
     * and the other two show the current price direction; init gives them bounds because
     * setCompoundDrawables does not size drawables itself.
     */
    private Drawable mPriHightDrawable, mPriLowDrawable, mPriNomalDrawable;
    private String mSearchKeyword;
    /**
     * Set only by the drawer listener; the filter button reads it to decide whether to open or
     * close the drawer.
     */
    private boolean isDrawerOpen;
    /**
     * Follows the keyboard listener so the touch listener can spend the first tap on hiding the
     * keyboard.
     */
    private boolean isKeyboardShow = false;
    /**
     * True after confirm and false after reset. When the drawer closes, the filter checkbox is
     * restored from this flag, so a tap that only opens the drawer does not leave the box checked.
     */
    private boolean hasSelectFilter = false;

    private QuickAdapter<CategoryBrandsDto.BrandsListBean> brandAdapter;
    private QuickAdapter<Categories> classAdapter;
    /**
     * Adapter positions of the ticked cells. Both adapters show either the full list or its first
     * six items, so a position also indexes brandsListBeen or classListBeen: ticking the third
     * brand stores 2, and confirm reads brandsListBeen.get(2).
     */
    private List<Integer> brandSelectPos = new ArrayList<>();
    private List<Integer> classSelectPos = new ArrayList<>();
    /**
     * Full lists from the server. The adapters may hold only their first six items, but confirm
     * reads ids from these lists.
     */
    private List<CategoryBrandsDto.BrandsListBean> brandsListBeen = new ArrayList<>();
    private List<Categories> classListBeen = new ArrayList<>();
    private String activityId, activityTitle, activityDesc, activityTime;
    private String category, categoryName;
    private String couponId;

    /**
     * Every value is stored even when it is null or empty; onGetBundle turns missing or null
     * values into "" so that init can test them with isEmpty alone.
     */
    public static void open(BaseActivity mContext, String mSearchKeyword, String category, String categoryName, String activityId,
                            String activityTitle, String activityDesc, String activityTime, String couponId){
        Bundle mBundle = new Bundle();
        mBundle.putString(SearchResultActivity.EXTAR_KEY_SEARCH_KEYWORD, mSearchKeyword);
        mBundle.putString(SearchResultActivity.EXTAR_KEY_CATEGORY, category);
        mBundle.putString(SearchResultActivity.EXTAR_KEY_CATEGORY_NAME, categoryName);
        mBundle.putString("activityId" , activityId);
        mBundle.putString("activityTitle" , activityTitle);
        mBundle.putString("activityDesc" , activityDesc);
        mBundle.putString("activityTime" , activityTime);
        mBundle.putString("couponId" , couponId);
        mContext.startActivity(mBundle, SearchResultActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle extar) {
        // Bundle.getString with a default also returns "" when a null was stored explicitly, so
        // none of these fields is ever null after this method.
        mSearchKeyword = extar.getString(SearchResultActivity.EXTAR_KEY_SEARCH_KEYWORD, "");
        category = extar.getString(SearchResultActivity.EXTAR_KEY_CATEGORY,"");
        categoryName = extar.getString(SearchResultActivity.EXTAR_KEY_CATEGORY_NAME,"");

        activityId = extar.getString("activityId" , "");
        activityTitle = extar.getString("activityTitle" , "");
        activityDesc = extar.getString("activityDesc" , "");
        activityTime = extar.getString("activityTime" , "");
        couponId = extar.getString("couponId" , "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void init(Bundle mSavedInstanceState) {

        // Category mode needs an empty keyword, a category name and no activity id. For example,
        // an empty keyword, category "12" and name "Phones" hide the search bar, show "Phones" as
        // the title, send categoryId=12 and add a search icon that opens an empty search.
        if (StringUtil.isEmpty(mSearchKeyword) && !StringUtil.isEmpty(categoryName) && StringUtil.isEmpty(activityId)){
            searchBar.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            setTitle(categoryName);
            mParams.put("categoryId" , category);
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(R.drawable.d1_nav_ic_search);
            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchActivity.open(mContext , "");
                }
            });

        }else if (StringUtil.isEmpty(mSearchKeyword) && StringUtil.isEmpty(categoryName) && !StringUtil.isEmpty(activityId)){
            // Activity mode needs an empty keyword, no category name and an activity id. The
            // activity description and time fill the banner, and activityId filters the query.
            searchBar.setVisibility(View.GONE);
            activityBar.setVisibility(View.VISIBLE);
            setTitle(activityTitle);
            mParams.put("activityId" , activityId);
            tvActivityName.setText(activityDesc);
            tvActivityTime.setText(activityTime);
        } else {
            // Every other combination lands here, including a keyword together with a category.
            // Only the keyword is sent, but a non-empty category still hides the category filter
            // further down.
            title.setVisibility(View.GONE);
            mViewStatusBar.setVisibility(View.GONE);
            mParams.put("keyword", mSearchKeyword);
        }

        // The coupon filter is added on top of whichever mode was chosen.
        if(!StringUtil.isEmpty(couponId)){
            mParams.put("couponId" , couponId);
        }

        mPriNomalDrawable = getResources().getDrawable(R.drawable.ic_rank);
        mPriLowDrawable = getResources().getDrawable(R.drawable.ic_rank_down);
        mPriHightDrawable = getResources().getDrawable(R.drawable.ic_rank_up);
        // Without explicit bounds, drawables passed to setCompoundDrawables would have zero size
        // and not appear.
        mPriNomalDrawable.setBounds(0, 0, mPriNomalDrawable.getMinimumWidth(), mPriNomalDrawable.getMinimumHeight());
        mPriLowDrawable.setBounds(0, 0, mPriLowDrawable.getMinimumWidth(), mPriLowDrawable.getMinimumHeight());
        mPriHightDrawable.setBounds(0, 0, mPriHightDrawable.getMinimumWidth(), mPriHightDrawable.getMinimumHeight());

        mRvMain.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacingInPixels = mContext.getResources().getDimensionPixelOffset(
                R.dimen.px20dp);
        mRvMain.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));

        // The adapter holds this same list object. goodsSearch clears and fills it in place and
        // then notifies, so the field must never be replaced with a new list.
        mDatas = new ArrayList<>();
        mAdapter = new GoodsAdapter(mContext, mDatas);
        mRvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemListener() {

            @Override
            public void onItem(View view, int position) {
                // The click position indexes mDatas directly, which matches the adapter because
                // both share the list.
                GoodsDto mDto = mDatas.get(position);
                GoodsDetailsActivity.open(mContext, mDto.goodsId, mDto.activityId, null);
            }
        });

        mTvSearch.setText(mSearchKeyword);
        // Brands load alongside the first goods page. Categories are requested further down, and
        // only when no category was passed in.
        showLoading();
        loadBrand();
        goodsSearch();


        // Load-more raises the page before the request and the fail callback lowers it again.
        // Refresh goes back to page 1, whose success clears the list before adding the results.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pPageNumber++;
                goodsSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pPageNumber = 1;
                goodsSearch();
            }
        });

        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // A clickable drawer view consumes touches on its empty areas instead of letting
                // them fall through to the list behind it.
                drawerView.setClickable(true);
                isDrawerOpen = true;
                KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                isDrawerOpen = false;
                KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                // The CheckBox toggles itself on every tap, so closing the drawer sets it back to
                // whether a filter is actually applied.
                cbFilter.setChecked(hasSelectFilter);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    isKeyboardShow = true;
                } else {
                    isKeyboardShow = false;
                }
            }
        });

        // While the keyboard is up, a touch-down on the filter panel or the main area only hides
        // the keyboard and is consumed by returning true. Otherwise false lets the touch be
        // handled as usual.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && isKeyboardShow) {
                    KeyBoardUtils.closeKeybord(mContext, etPriceLowest);//关闭软键盘
                    KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                    return true;
                } else return false;
            }
        };
        llFilter.setOnTouchListener(onTouchListener);
        llMain.setOnTouchListener(onTouchListener);


        // Cells are reused by the grid, so each bind sets the checked state from brandSelectPos
        // again rather than trusting the view's old state.
        brandAdapter = new QuickAdapter<CategoryBrandsDto.BrandsListBean>(mContext, R.layout.item_filter) {
            @Override
            protected void convert(BaseAdapterHelper helper, CategoryBrandsDto.BrandsListBean item) {
                CheckBox cb = helper.getView(R.id.checkbox);
                cb.setText(item.getBrandName());
                if (brandSelectPos.contains(helper.getPosition())) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (brandSelectPos.contains(helper.getPosition())) {
                            // The Integer cast picks remove(Object). Without it remove(int) would
                            // treat the position as an index: with brandSelectPos [5], tapping
                            // position 5 would try to remove index 5 and throw.
                            brandSelectPos.remove((Integer) helper.getPosition());
                        } else {
                            brandSelectPos.add(helper.getPosition());
                        }
                        // Redraws every cell so the checkbox matches the updated selection list.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        gvBrand.setAdapter(brandAdapter);

        // The category filter exists only when no category was passed in. Otherwise its section is
        // hidden and classAdapter stays null, which is why reset checks it for null.
        if (StringUtil.isEmpty(category)){
            classAdapter = new QuickAdapter<Categories>(mContext, R.layout.item_filter) {
                @Override
                protected void convert(BaseAdapterHelper helper, Categories item) {
                    CheckBox cb = helper.getView(R.id.checkbox);
                    cb.setText(item.categoryName);
                    if (classSelectPos.contains(helper.getPosition())) {
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                    cb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (classSelectPos.contains(helper.getPosition())) {
                                classSelectPos.remove((Integer) helper.getPosition());
                            } else {
                                classSelectPos.add(helper.getPosition());
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            gvCategory.setAdapter(classAdapter);
            loadCategory();
        }else {
            findViewById(R.id.ll_category).setVisibility(View.GONE);
        }

    }

    @OnClick({2131297311, 2131296965, 2131296964, 2131296961, 2131296951, 2131296670, 2131296430, 2131296405})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_sort:
                // Choosing the overall or sales sort puts the price arrow back to neutral and
                // reloads from page 1 with a loading overlay.
                mRbPrice.setCompoundDrawables(null, null, mPriNomalDrawable, null);
                pPageNumber = 1;
                mParams.put("sortField", "all");
                showLoading();
                goodsSearch();
                break;
            case R.id.rb_sale:
                mRbPrice.setCompoundDrawables(null, null, mPriNomalDrawable, null);
                pPageNumber = 1;
                mParams.put("sortField", "salenum");
                showLoading();
                goodsSearch();
                break;

            case R.id.rb_price:
                // The tag flips the price direction on each tap: null or false becomes true and
                // sends orderBy "1" with the low icon, while true becomes false and sends "2" with
                // the high icon. The first tap therefore always gives "1".
                if (mRbPrice.getTag() == null || !(boolean) mRbPrice.getTag()) {
                    mRbPrice.setTag(true);
                } else {
                    mRbPrice.setTag(false);
                }

                mParams.put("sortField", "orderPrice");
                if ((boolean) mRbPrice.getTag()) {
                    mParams.put("orderBy", "1");
                    mRbPrice.setCompoundDrawables(null, null, mPriLowDrawable, null);
                } else {
                    mParams.put("orderBy", "2");
                    mRbPrice.setCompoundDrawables(null, null, mPriHightDrawable, null);
                }
                pPageNumber = 1;
                showLoading();
                goodsSearch();
                break;
            case R.id.rb_choose:
                if(!isDrawerOpen){
                    drawerLayout.openDrawer(llFilter);
                }else {
                    drawerLayout.closeDrawers();
                }
                break;
            case R.id.btn_confirm:
                String priceLowest = etPriceLowest.getText().toString();
                String priceHighest = etPriceHighest.getText().toString();

                // When both bounds are filled in and the highest is below the lowest (for example
                // 50 and 20), a toast is shown and nothing else changes. The blocks after this set
                // or remove each bound on its own, so a range open on one side still works.
                if (!StringUtil.isEmpty(priceLowest) && !StringUtil.isEmpty(priceHighest)) {
                    if (StringUtil.toLong(priceHighest) < StringUtil.toLong(priceLowest)) {
                        showToast("最高价不得低于最低价");
                        return;
                    } else {
                        mParams.put("minPrice", priceLowest);
                        mParams.put("maxPrice", priceHighest);
                    }
                }

                if (!StringUtil.isEmpty(priceLowest)) {
                    mParams.put("minPrice", priceLowest);
                } else {
                    mParams.remove("minPrice");
                }

                if (!StringUtil.isEmpty(priceHighest)) {
                    mParams.put("maxPrice", priceHighest);
                } else {
                    mParams.remove("maxPrice");
                }

                //品牌处理
                if (brandSelectPos.size() == 0) {
                    mParams.remove("brandIds");
                } else {
                    // Ids are joined in the order the boxes were ticked, not list order: ticking
                    // positions 2 and then 0 gives "id2,id0". A position hidden by collapsing the
                    // grid to six stays in the list and is still sent.
                    String selectBrands = "";
                    for (Integer pos : brandSelectPos) {
                        if (StringUtil.isEmpty(selectBrands)) {
                            selectBrands = brandsListBeen.get(pos).getBrandId();
                        } else {
                            selectBrands += "," + brandsListBeen.get(pos).getBrandId();
                        }
                    }
                    mParams.put("brandIds", selectBrands);
                }

                //分类处理
                if(classSelectPos.size() == 0){
                    mParams.remove("categoryIds");
                }else {
                    String selectCategories = "";
                    for (Integer pos : classSelectPos) {
                        if (StringUtil.isEmpty(selectCategories)) {
                            selectCategories = classListBeen.get(pos).categoryId;
                        } else {
                            selectCategories += "," + classListBeen.get(pos).categoryId;
                        }
                    }
                    mParams.put("categoryIds", selectCategories);
                }

                // Confirm marks the filter as applied even when no price, brand or category was
                // chosen.
                cbFilter.setChecked(true);
                hasSelectFilter = true;
                drawerLayout.closeDrawers();
                pPageNumber = 1;
                mParams.put("pageNumber", pPageNumber);
                goodsSearch();
                break;
            case R.id.btn_reset:
                // Clears both the typed prices and the ticked cells and redraws the grids before
                // resetParamter drops the matching query keys and reloads.
                hasSelectFilter = false;
                etPriceHighest.setText("");
                etPriceLowest.setText("");
                brandSelectPos.clear();
                classSelectPos.clear();
                // classAdapter is null whenever a category was passed in, because the category
                // grid was never built.
                if(classAdapter!=null){
                    classAdapter.notifyDataSetChanged();
                }
                brandAdapter.notifyDataSetChanged();
                resetParamter();
                break;
            case R.id.tv_search:
                SearchActivity.open(mContext, mSearchKeyword);
                break;
            case R.id.ibtn_shop_cart:
                Bundle mBundle = new Bundle();
                // Opens the main screen with an "index" value of 3 in its bundle.
                mBundle.putInt("index", 3);
                startActivity(mBundle, MainActivity.class);
                break;
            case R.id.iv_all_brand:
                // rotateArrow flips the tag before it is read here, so true means the grid was
                // just expanded and shows every brand, and false means it shows the first six.
                // With 10 brands, collapsing shows 6; with 4 brands, Math.min keeps all 4.
                rotateArrow(ivAllBrand);
                if((Boolean)ivAllBrand.getTag()){
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen);
                }else {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen.subList(0, Math.min(6, brandsListBeen.size())));
                }
                break;
            case R.id.iv_all_category:
                // Works the same way as the brand grid, but for categories.
                rotateArrow(ivAllCategory);
                if((Boolean)ivAllCategory.getTag()){
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen);
                }else {
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen.subList(0, Math.min(6, classListBeen.size())));
                }

                break;
            case R.id.iv_back_shop:
                finish();
                break;
        }
    }

    /**
     * Drops the price, brand and category filters, closes the drawer and searches again from the
     * first page.
     */
    private void resetParamter() {
        mParams.remove("minPrice");
        mParams.remove("maxPrice");
        mParams.remove("brandIds");
        mParams.remove("categoryIds");
        // Restarts from the first page so the filtered results are replaced rather than appended
        // to.
        pPageNumber = 1;
        drawerLayout.closeDrawers();
        goodsSearch();
    }

    private void goodsSearch() {
        // The page is written on every call, so a sort, refresh, load-more or filter change always
        // sends the current page number.
        mParams.put("pageNumber", pPageNumber);
        Api.CATEGORY_API.search(mParams).enqueue(new CallBack<List<GoodsDto>>() {

            @Override
            public void success(List<GoodsDto> result) {
                dismissLoading();
                // Page 1 replaces the list and later pages append to it. The first page also
                // scrolls back to the top so a new sort or filter starts from the first item.
                if(pPageNumber == 1){
                    mDatas.clear();
                }
                mDatas.addAll(result);
                mAdapter.notifyDataSetChanged();
                // Ends the refresh or load-more animation, using the page size to decide whether
                // more pages may follow.
                onLoad(result.size());
                dismissLoading();
                // The empty view appears only when the whole list is empty, not when a later page
                // comes back empty.
                if(mDatas.size() == 0){
                    showDataEmptyView();
                }else {
                    showContent();
                }
                if(pPageNumber == 1){
                    mRvMain.scrollToPosition(0);
                }
            }

            // On failure the current list is left as it is and a failed load-more page is given
            // back. The loading and refresh states are cleared and the error shown.
            @Override
            public void fail(int errno, String error) {
                dismissLoading();
                if (pPageNumber > 1) {
                    pPageNumber--;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore(false);
                }
                showToast(error);
            }
        });
    }

    private void loadBrand() {
        // On success the full brand list is replaced and shown uncollapsed. A failure is ignored
        // and leaves the grid as it was.
        Api.CATEGORY_API.brandsList().enqueue(new CallBack<List<CategoryBrandsDto.BrandsListBean>>() {

            @Override
            public void success(List<CategoryBrandsDto.BrandsListBean> result) {
                brandsListBeen.clear();
                brandsListBeen.addAll(result);
                brandAdapter.clear();
                brandAdapter.addAll(brandsListBeen);
            }

            @Override
            public void fail(int errno, String error) {

            }
        });
    }

    private void loadCategory() {
        // Fills the category filter grid. Like the brand load, success replaces the full list and
        // failure changes nothing.
        Api.CATEGORY_API.categories("0").enqueue(new CallBack<List<Categories>>() {

            @Override
            public void success(List<Categories> result) {
                classListBeen.clear();
                classListBeen.addAll(result);
                classAdapter.clear();
                classAdapter.addAll(classListBeen);
            }

            @Override
            public void fail(int errno, String error) {

            }
        });
    }


    /**
     * A page with fewer than 10 goods is taken as the last page. For example, 7 results end
     * load-more after a 2000 ms delay with noMoreData true, so it stops triggering, while 10
     * results leave load-more enabled.
     */
    protected void onLoad(int size) {
        // The null check guards against the refresh layout being unavailable when the callback
        // arrives.
        if(mRefreshLayout == null){
            return ;
        }
        mRefreshLayout.finishRefresh(true);
        if (size < 10) {
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }

    /**
     * The tag holds the arrow's state: null or false animates from 0 to 180 degrees and sets it to
     * true, and true animates from 180 to 360 and sets it to false. fillAfter keeps the end angle
     * after the animation. The pivot is the view's centre at call time, so the view must already
     * be laid out.
     */
    public void rotateArrow(ImageView view) {

        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        boolean needRotate = view.getTag() != null && (Boolean) view.getTag();

        //设置旋转动画
        RotateAnimation animation = new RotateAnimation(needRotate ? 180f : 0f,
                needRotate ? 360f : 180f, pivotX, pivotY);
        animation.setDuration(100);

        animation.setFillAfter(true);
        view.startAnimation(animation);
        view.setTag(!needRotate);
    }
}
