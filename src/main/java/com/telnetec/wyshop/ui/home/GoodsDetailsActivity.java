/*
 * Shows one product's detail page: init reads the goods id, optional activity id and optional
 * group-order id from either a launch URI or the extras, wires the list, banner and scroll
 * listeners, and calls goodsDetail. When that request succeeds, fillData fills the page, works out
 * the normal, activity and single price ranges, builds a fresh SKUDialog, switches the layout by
 * activityInfo.getActivityType(), and then calls loadCoupon. Clicks go through onViewClicked: a
 * login check first, then either the SKUDialog when nothing is selected yet, or buyNow with the
 * selection already stored. The selectSku, selectStock and related fields are shared between the
 * dialog callbacks and the click handler. buyNow may show a confirmation dialog before it opens
 * OrderSettlementActivity.
 */
package com.telnetec.wyshop.ui.home;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.library.widget.CircleImageView;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.TimeTextView;
import com.library.widget.TipLayout;
import com.library.widget.ZWebView;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.dialog.GoodsServiceDialog;
import com.telnetec.wyshop.dialog.GroupDialog;
import com.telnetec.wyshop.dialog.GroupToastDialog;
import com.telnetec.wyshop.dialog.ShareDialog;
import com.telnetec.wyshop.dto.GoodsDetailsDto;
import com.telnetec.wyshop.dto.PersonCenterDto;
import com.telnetec.wyshop.ui.activity.GroupOrderListActivity;
import com.telnetec.wyshop.ui.activity.adapter.GroupOrderListAdapter;
import com.telnetec.wyshop.ui.activity.dto.OrderMemberResult;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.cart.OrderSettlementActivity;
import com.telnetec.wyshop.ui.cart.ShopCartActivity;
import com.telnetec.wyshop.ui.cart.ShopCartFragment;
import com.telnetec.wyshop.ui.category.GoodsEvaluationListActivity;
import com.telnetec.wyshop.ui.coupon.dto.CouponListDto;
import com.telnetec.wyshop.ui.home.adapter.RecomendGoodsAdapter;
import com.telnetec.wyshop.ui.home.dto.ProductsDto;
import com.telnetec.wyshop.ui.home.dto.RecommendProducts;
import com.telnetec.wyshop.ui.order.CheckEvaluationActivity;
import com.telnetec.wyshop.ui.order.adapter.CheckEvaluationPictureAdapter;
import com.telnetec.wyshop.utils.HXKFChatUtil;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailsActivity extends BaseActivity {

    /**
     * These key names serve two sources: open() uses them as Bundle keys, and init reads the same
     * names back either from the extras or as query parameters of a launch URI.
     */
    private static final String EXTAR_KEY_GOODS_ID = "goodsId";
    private static final String EXTAR_KEY_ACTIVITY_ID = "activityId";
    @BindView(R.id.ibtn_back)
    ImageButton mIbtnBack;
    @BindView(R.id.ibtn_back2)
    ImageButton mIbtnBack2;
    @BindView(R.id.ibtn_share)
    ImageButton mIbtnShare;
    @BindView(R.id.ibtn_shop_cart)
    ImageButton mIbtnShopCart;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.banner_view)
    com.library.widget.BannerView mBannerView;
    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;
    @BindView(R.id.ll_bv_position)
    LinearLayout mLlBvPosition;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_shipping)
    TextView tvGoodsShipping;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_goods_sale)
    TextView tvGoodsSale;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.btn_all_comment)
    Button btnAllComment;
    @BindView(R.id.tv_not_comment)
    TextView tvNotComment;
    @BindView(R.id.wv_goods)
    ZWebView mWvGoods;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.ll_related_products)
    LinearLayout mLlRelatedProducts;
    @BindView(R.id.tv_bottom_collect)
    CheckBox tvBottomCollect;
    @BindView(R.id.tv_bottom_shop)
    TextView tvBottomShop;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.rl_shop_cart)
    RelativeLayout mRlShopCart;
    @BindView(R.id.sv_root)
    NestedScrollView mSvRoot;
    @BindView(R.id.rg_title)
    RadioGroup mRgTitle;
    @BindView(R.id.rl_titile_root)
    RelativeLayout mRlTitileRoot;
    @BindView(R.id.view_line_titile)
    View mViewLineTitile;
    @BindView(R.id.rb_goods)
    RadioButton mRbGoods;
    @BindView(R.id.rb_details)
    RadioButton mRbDetails;
    @BindView(R.id.rb_recommend)
    RadioButton mRbRecommend;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_goods_details)
    LinearLayout mLlGoodsDetails;
    @BindView(R.id.tv_cart_count)
    TextView mTvCartCount;
    @BindView(R.id.ll_seckill_price_root)
    LinearLayout mLlSeckillPriceRoot;
    @BindView(R.id.ll_goods_price)
    LinearLayout mLlGoodsPrice;
    @BindView(R.id.limit_title)
    TextView limitTitle;
    @BindView(R.id.tv_time)
    com.library.widget.TimeTextView tvTime;
    @BindView(R.id.tv_pirce_bottom)
    TextView tvPirceBottom;
    @BindView(R.id.ll_open_group)
    LinearLayout llOpenGroup;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    @BindView(R.id.image)
    RadioButton image;
    @BindView(R.id.vedio)
    RadioButton radioVedio;
    @BindView(R.id.banner_selector)
    RadioGroup radioGroup;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.tv_price_single_bottom)
    TextView tvPriceSingleBottom;
    @BindView(R.id.ll_buy_single)
    LinearLayout llBuySingle;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.group_container)
    LinearLayout groupContainer;
    @BindView(R.id.ll_group_toast)
    LinearLayout llGroupToast;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.ll_coupon_root)
    LinearLayout mLlCouponRoot;
    @BindView(R.id.activity)
    TextView activityView;
    @BindView(R.id.rl_banner_root)
    RelativeLayout mRlBannerRoot;
    @BindView(R.id.rl_banner_image)
    RelativeLayout rlBannerImage;
    @BindView(R.id.tv_market_price_tip)
    TextView tvMarketPriceTip;
    @BindView(R.id.tv_salenum)
    TextView tvSalenum;
    @BindView(R.id.activity_type)
    TextView activityType;
    @BindView(R.id.ll_coupon_promotion)
    LinearLayout mLlCouponPromotion;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_coupon_promotion)
    TextView mTvCouponPromotion;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.evaluateRay)
    TextView evaluateRay;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.rb_evaluate)
    RadioButton mRbEvaluate;

    /**
     * The list is owned here and handed to mGoodsAdapter. fillData clears and refills it in place
     * and then notifies the adapter, so the adapter keeps the same list object.
     */
    private List<RecommendProducts> mGoodsDatas;

    private RecomendGoodsAdapter mGoodsAdapter;

    /**
     * Comes from the extras or the launch URI. It is used by every request made here: the detail,
     * cart add, coupon and favourite calls.
     */
    private String mGoodsId;

    /**
     * Stays null when the extras or URI carry the literal text "null" or "nil". When read from
     * extras without the key it is "", which goodsDetail skips because StringUtil.isEmpty rejects
     * it.
     */
    private String mActivityId;

    /**
     * Title bar height plus status bar height. It is subtracted from a section's top so that a
     * section scrolled to sits below the overlaid title bar rather than under it.
     */
    private int mTitleBarHeight;
    //分享dialog
    private ShareDialog mShareDialog;

    /**
     * Built once and reused each time goodsDetail runs, which includes reloads started when a
     * countdown ends. Keys that are put stay in the map.
     */
    private Map<String, Object> mParams;

    /**
     * Static launcher used by other screens and by this screen's own recommended-goods items.
     * activityId and groupOrderId may be null; init turns the text "null" or "nil" into null.
     */
    public static void open(BaseActivity activity, String id, String activityId, String groupOrderId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_GOODS_ID, id);
        bundle.putString(EXTAR_KEY_ACTIVITY_ID, activityId);
        bundle.putString("groupOrderId", groupOrderId);
        activity.startActivity(bundle, GoodsDetailsActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_details;
    }

    /**
     * Left empty because init reads the intent directly. Reading it there covers both the extras
     * path and the URI path.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    /**
     * Returns false. The title bar here is this layout's rl_titile_root, which the scroll listener
     * in init fades in.
     */
    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    private LayoutInflater inflater;

    @Override
    protected void init(Bundle savedInstanceState) {
        // A launch URI takes priority over extras. When getData() is non-null, the three values
        // come only from its query parameters and any extras are ignored.
        Uri data = getIntent().getData();
        if (data == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The "" defaults mean a missing goodsId or activityId becomes an empty string
                // here. groupOrderId has no default, so it can be null.
                mGoodsId = bundle.getString(EXTAR_KEY_GOODS_ID, "");
                mActivityId = bundle.getString(EXTAR_KEY_ACTIVITY_ID, "");
                // Callers may pass the literal strings "null" or "nil" instead of a real null.
                // Both are folded to null so that the later isEmpty checks treat them as absent.
                if ("null".equals(mActivityId) || "nil".equals(mActivityId)) {
                    mActivityId = null;
                }
                groupOrderId = bundle.getString("groupOrderId");
                if ("null".equals(groupOrderId) || "nil".equals(groupOrderId)) {
                    groupOrderId = null;
                }
            }
        } else {
            // Uri.getQueryParameter returns null for a parameter that is missing, so on this path
            // mGoodsId can be null rather than "".
            mGoodsId = data.getQueryParameter(EXTAR_KEY_GOODS_ID);
            mActivityId = data.getQueryParameter(EXTAR_KEY_ACTIVITY_ID);
            if ("null".equals(mActivityId) || "nil".equals(mActivityId)) {
                mActivityId = null;
            }
            groupOrderId = data.getQueryParameter("groupOrderId");
            if ("null".equals(groupOrderId) || "nil".equals(groupOrderId)) {
                groupOrderId = null;
            }
        }
        inflater = LayoutInflater.from(mContext);
        mViewStatusBar.setVisibility(View.GONE);
        // Example: if the two dimensions were 48px and 24px, mTitleBarHeight would be 72. Every
        // scroll threshold and scrollTo below subtracts this value.
        mTitleBarHeight = getResources().getDimensionPixelOffset(R.dimen.title_bar_height) + getResources().getDimensionPixelOffset(R.dimen.status_bar_height);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // A single width-by-width LayoutParams is shared by the banner root, the video-cover layer
        // and the BannerView itself. This makes the media area a square as wide as the screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        mRlBannerRoot.setLayoutParams(layoutParams);
        rlBannerImage.setLayoutParams(layoutParams);
        mBannerView.setLayoutParams(layoutParams);

        mRvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacingInPixels = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);
        // Two columns with the px20dp spacing; the true flag is passed into the library
        // decoration's third parameter. The span count must match the GridLayoutManager above.
        mRvGoods.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        mGoodsDatas = new ArrayList<>();
        mGoodsAdapter = new RecomendGoodsAdapter(mContext, mGoodsDatas);
        // Tapping a recommended item opens another instance of this screen for that goods id, with
        // no activity id and no group order.
        mGoodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                GoodsDetailsActivity.open(mContext, mGoodsDatas.get(position).getGoodsId(), null, null);
            }
        });
        mRvGoods.setAdapter(mGoodsAdapter);

        mShareDialog = new ShareDialog(mContext);
        // The cart badge is only requested for a logged-in user. Otherwise mTvCartCount keeps its
        // layout state.
        if (AppApplaction.isLogin()) {
            getCartCount();
        }

        // The group list, the shared GroupDialog and the adapter must exist before goodsDetail.
        // fillData later refills getGroupList for activity type 30, and it may open groupDialog
        // for a matching groupOrderId.
        getGroupList = new ArrayList<>();
        groupDialog = new GroupDialog(this);
        groupOrderListAdapter = new GroupOrderListAdapter(this, groupDialog, getGroupList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvGroup.setLayoutManager(linearLayoutManager);
        rvGroup.setHasFixedSize(true);
        rvGroup.setAdapter(groupOrderListAdapter);

        // goodsDetail only enqueues the request; fillData runs from its callback. couponDialog,
        // created just below, is used by loadCoupon, which fillData starts.
        goodsDetail();

        // Created eagerly with the goods id, and re-created in onViewClicked if it is somehow
        // null. loadCoupon pushes the fetched coupons into this instance.
        couponDialog = new CouponDialog(mContext, mGoodsId);

        // mutate() gives these backgrounds their own drawable state. Without it, setting alpha
        // could also change other views that share the same drawable resource. Both start fully
        // transparent.
        mRlTitileRoot.getBackground().mutate().setAlpha(0);
        mViewLineTitile.getBackground().mutate().setAlpha(0);
        mSvRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar opacity follows half the scroll distance. For example, scrollY 100
                // gives alpha 50, and scrollY 510 or more reaches the 255 cap.
                int alpha = scrollY / 2;
                if (alpha < 255) {
                    // Below alpha 30 (scrollY under 60) the page counts as scrolled to the top:
                    // only the first back button shows. Past that point the second back button,
                    // the cart button and the section tabs appear. The visibility checks stop the
                    // views being set again on every scroll event.
                    if (alpha < 30) {
                        if (mIbtnBack.getVisibility() != View.VISIBLE) {
                            mIbtnBack.setVisibility(View.VISIBLE);
                            mIbtnBack2.setVisibility(View.GONE);
                            mRlShopCart.setVisibility(View.GONE);
                            mRgTitle.setVisibility(View.GONE);
                        }
                    } else {
                        if (mIbtnBack.getVisibility() != View.GONE) {
                            mIbtnBack.setVisibility(View.GONE);
                            mIbtnBack2.setVisibility(View.VISIBLE);
                            mRlShopCart.setVisibility(View.VISIBLE);
                            mRgTitle.setVisibility(View.VISIBLE);
                        }
                    }
                    // The title bar line fades together with the bar itself.
                    mRlTitileRoot.getBackground().mutate().setAlpha(alpha);
                    mViewLineTitile.getBackground().mutate().setAlpha(alpha);
                } else {
                    // Once past the cap both backgrounds are held fully opaque, so further
                    // scrolling does not push alpha over 255.
                    mRlTitileRoot.getBackground().mutate().setAlpha(255);
                    mViewLineTitile.getBackground().mutate().setAlpha(255);
                }
                // The section tab is chosen by comparing scrollY with each section's top minus
                // mTitleBarHeight. The tests run in this order (recommended, details, evaluation,
                // then goods), and the first one reached wins, with goods as the fallback.
                if (scrollY >= mLlRelatedProducts.getTop() - mTitleBarHeight) {
                    mRbGoods.setChecked(false);
                    mRbDetails.setChecked(false);
                    mRbRecommend.setChecked(true);
                    mRbEvaluate.setChecked(false);
                } else if (scrollY >= mLlGoodsDetails.getTop() - mTitleBarHeight) {
                    mRbGoods.setChecked(false);
                    mRbDetails.setChecked(true);
                    mRbRecommend.setChecked(false);
                    mRbEvaluate.setChecked(false);
                } else if (scrollY >= llEvaluate.getTop() - mTitleBarHeight) {
                    mRbGoods.setChecked(false);
                    mRbDetails.setChecked(false);
                    mRbRecommend.setChecked(false);
                    mRbEvaluate.setChecked(true);
                } else {
                    mRbGoods.setChecked(true);
                    mRbDetails.setChecked(false);
                    mRbRecommend.setChecked(false);
                    mRbEvaluate.setChecked(false);
                }
            }
        });
        mBannerView.setOnScrollChangeListener(new com.library.widget.BannerView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int total, int pos) {
                // Shows a "current/total" text. For example, total 3 at pos 0 gives "1/3", and a
                // single image always shows "1/1" whatever pos reports.
                mTvIndicator.setText(String.format("%s/%s", total==1?1:pos + 1, total));
            }
        });
        mBannerView.setOnItemClickListener(new com.library.widget.BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tag is set to the banner URL list in fillData. Before data arrives the tag
                // is null and taps are ignored; afterwards the tapped index opens the full-screen
                // image viewer.
                if (mBannerView.getTag() != null) {
                    BigImageShowActivity.start(mContext, (ArrayList<String>) mBannerView.getTag(), position);
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switches between the image banner and the video cover layer. fillData calls
                // radioGroup.check(R.id.image) when there is no video, and that also fires this
                // listener.
                switch (checkedId) {
                    case R.id.image:
                        findViewById(R.id.rl_banner_image).setVisibility(View.GONE);
                        findViewById(R.id.rl_banner_root).setVisibility(View.VISIBLE);
                        break;
                    case R.id.vedio:
                        findViewById(R.id.rl_banner_image).setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_banner_root).setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

@OnClick({R.id.ibtn_back, R.id.ibtn_back2, R.id.ibtn_share,
        R.id.tv_bottom_shop, R.id.btn_add_cart, R.id.btn_buy_now,
        R.id.ibtn_shop_cart, R.id.rb_goods, R.id.rb_details, R.id.btn_all_comment,
        R.id.rb_recommend, R.id.tv_group_more, R.id.ll_spec, R.id.ll_open_group,
        R.id.ll_buy_single, R.id.ll_coupon_root, R.id.iv_play, R.id.tv_bottom_collect,
        R.id.ll_service, R.id.rb_evaluate, R.id.ll_group_toast})
    public void onViewClicked(View v) {
        // One handler serves every bound click id. Cases that need an account open LoginActivity
        // from the bottom and return early; the rest use infoDto and so depend on fillData having
        // run.
        switch (v.getId()) {
            case R.id.ibtn_back:
            case R.id.ibtn_back2:
                finish();
                break;
            case R.id.ibtn_share:
                // Overwrites the share data set in fillData. The link is built from Http.hostH5
                // plus the goods id and activity id, and the first banner image is used as the
                // picture.
                mShareDialog.setShareData(infoDto.getGoodsName(), getString(R.string.share_goods_toast), Http.hostH5 + "/goods-detail.html?id=" + infoDto.getGoodsId() + "&activityId=" + infoDto.getActivityId(), infoDto.getGoodsBanner().get(0));
                mShareDialog.show();
                break;
            case R.id.rb_details:
                // Scrolls so the details section sits just below the title bar. The scroll
                // listener then checks the matching tab.
                mSvRoot.scrollTo(0, mLlGoodsDetails.getTop() - mTitleBarHeight);
                break;
            case R.id.rb_goods:
                mSvRoot.scrollTo(0, 0);
                break;
            case R.id.ibtn_shop_cart:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                startActivity(new Bundle(), ShopCartActivity.class);
                break;
            case R.id.btn_add_cart:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // skuDialog is null until fillData has run. When goodsShow is set and is not 1,
                // the click opens no dialog; fillData also reveals the off_bottom view in that
                // case.
                if (skuDialog != null) {
                    if (infoDto.getGoodsShow() != null && infoDto.getGoodsShow() != 1) {

                    } else {
                        // Activity type 30 opens the group variant of the SKU dialog with the
                        // activity price range. Any other activity opens add-to-cart with activity
                        // prices and mode 3. With no activity, the normal range is passed twice
                        // with mode 1.
                        if (activityInfo != null && activityInfo.getActivityType() == 30) {
                            this.skuDialog.showGroup(toDisDecimal(minActivity, maxActivity), null);
                        } else if (activityInfo != null && activityInfo.getActivityType() != 30) {
                            this.skuDialog.showAddCart(toDisDecimal(minActivity, maxActivity), null, 3);
                        } else {
                            this.skuDialog.showAddCart(toDisDecimal(minDecimal, maxDecimal), toDisDecimal(minDecimal, maxDecimal), 1);
                        }
                    }
                }
                break;
            case R.id.btn_buy_now:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // A SKU chosen earlier through the dialog's confirm or pay callbacks skips the
                // dialog and goes straight to checkout with buy type 0.
                if (!StringUtil.isEmpty(selectSku)) {
                    buyNow(0, 0);
                } else {
                    if (skuDialog != null) {
                        if (infoDto.getGoodsShow() != null && infoDto.getGoodsShow() != 1) {

                        } else {
                            // For buy-now, any activity uses the activity price range with mode 3.
                            // Without an activity the normal range is used with mode 5.
                            if (activityInfo != null) {
                                this.skuDialog.showBuy(toDisDecimal(minActivity, maxActivity), null, 3);
                            } else {
                                this.skuDialog.showBuy(toDisDecimal(minDecimal, maxDecimal), toDisDecimal(minDecimal, maxDecimal), 5);
                            }

                        }
                    }
                }
                break;
            case R.id.rb_recommend:
                mSvRoot.scrollTo(0, mLlRelatedProducts.getTop() - mTitleBarHeight);
                break;
            case R.id.btn_all_comment:
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mGoodsId);
                startActivity(bundle, GoodsEvaluationListActivity.class);
                break;
            // Opens the full group-order list for this goods id and the activity id taken from the
            // intent, which may be null.
            case R.id.tv_group_more:
                bundle = new Bundle();
                bundle.putString("goodsId", mGoodsId);
                bundle.putString("activityId", mActivityId);
                startActivity(bundle, GroupOrderListActivity.class);
                break;
            case R.id.ll_spec:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                if (skuDialog != null) {
                    if (infoDto.getGoodsShow() != null && infoDto.getGoodsShow() != 1) {

                    } else {
                        if (activityInfo != null && activityInfo.getActivityType() == 30) {
                            this.skuDialog.showGroup(toDisDecimal(minActivity, maxActivity), null);
                        } else if (activityInfo != null && activityInfo.getActivityType() != 30) {
                            this.skuDialog.showBuy(toDisDecimal(minActivity, maxActivity), null, 3);
                        } else {
                            this.skuDialog.showAddCart(toDisDecimal(minDecimal, maxDecimal), toDisDecimal(minDecimal, maxDecimal), 1);
                        }
                    }
                }
                break;
            case R.id.ll_open_group:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // Open-group checkout passes buy type 2 and type 0. buyNow uses the first when
                // activityInfo is set and the second when it is not.
                if (!StringUtil.isEmpty(selectSku)) {
                    buyNow(2, 0);
                } else {
                    if (skuDialog != null) {
                        if (infoDto.getGoodsShow() != null && infoDto.getGoodsShow() != 1) {

                        } else {
                            this.skuDialog.showGroup(toDisDecimal(minActivity, maxActivity), null);
                        }
                    }
                }
                break;
            case R.id.ll_buy_single:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                if (!StringUtil.isEmpty(selectSku)) {
                    // Single purchase in a group activity passes buy type 1. If no SKU has been
                    // selected yet, showSingleGroup is opened with the single-price range.
                    buyNow(1, 0);
                } else {
                    if (skuDialog != null) {
                        if (infoDto.getGoodsShow() != null && infoDto.getGoodsShow() != 1) {

                        } else {
                            this.skuDialog.showSingleGroup(toDisDecimal(minSingle, maxSingle), null);
                        }
                    }
                }
                break;
            case R.id.ll_coupon_root:
                // Covers a null dialog even though init creates it. show() displays whatever
                // loadCoupon last loaded into it.
                if (couponDialog == null) {
                    couponDialog = new CouponDialog(mContext, mGoodsId);
                }
                couponDialog.show();
                break;
            case R.id.iv_play:
                bundle = new Bundle();
                bundle.putString("vedio", infoDto.getGoodsVedio());
                // The player gets the video URL and the first banner image as its cover.
                // getGoodsBanner() is expected to hold at least one entry.
                bundle.putString("image", infoDto.getGoodsBanner().get(0));
                startActivity(bundle, PlayerActivity.class);
                break;
            case R.id.tv_bottom_collect:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // The CheckBox toggles its own checked state on click. collect() does not set it
                // on success or failure; only fillData sets it, from getFavGoods().
                collect();
                break;
            case R.id.tv_bottom_shop:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                HXKFChatUtil.startSession(this);
                break;
            case R.id.ll_service:
                // Built once; the tip is chosen from refundType 1, 2 or 3 at creation time, and
                // later clicks reuse that dialog. Any other refund type leaves the dialog's
                // default tip.
                if (goodsServiceDialog == null) {
                    goodsServiceDialog = new GoodsServiceDialog(mContext);
                    if (infoDto.getRefundType() == 1) {
                        goodsServiceDialog.setTip(R.string.serven_refund);
                    } else if (infoDto.getRefundType() == 2) {
                        goodsServiceDialog.setTip(R.string.no_refund);
                    } else if (infoDto.getRefundType() == 3) {
                        goodsServiceDialog.setTip(R.string.three_refund);
                    }
                }
                goodsServiceDialog.show();
                break;
            case R.id.rb_evaluate:
                mSvRoot.scrollTo(0, llEvaluate.getTop() - mTitleBarHeight);
                break;
            case R.id.ll_group_toast:
                // Created on first use and reused afterwards.
                if (groupToastDialog == null) {
                    groupToastDialog = new GroupToastDialog(mContext);
                }
                groupToastDialog.show();
                break;
        }
    }

    /**
     * Starts checkout for the stored selection (selectSku, selectStock and the activity ids).
     * buyType is passed on when activityInfo is set and type when it is not; a goods type of 6 or
     * 5 first shows a confirmation dialog. Example: payNow in a type 30 activity with isGroup
     * calls buyNow(2, 2).
     */
    private void buyNow(Integer buyType, Integer type) {
        // A selected stock of 0 stops checkout with a toast. selectStock comes from the dialog
        // callbacks and must be set before this runs.
        if (selectStock == 0) {
            showToast(R.string.stock_error);
            return;
        }
        if (infoDto.getGoodsType() == 6) {
            // This dialog is built only once. Its callback keeps the buyType and type of the first
            // call, while the selection fields and activityInfo are read when the right button is
            // pressed.
            if (confirmSubmit == null) {
                confirmSubmit = new HintDialog(mContext, "", getString(R.string.baosuic_toast), getString(R.string.cancel), getString(R.string.settle));
                confirmSubmit.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickLeftBtn() {
                        confirmSubmit.dismiss();
                    }

                    @Override
                    public void onClickRightBtn() {
                        // With an activity, the activity id, activity goods id and activity SKU id
                        // are passed together with buyType. Without one, those three are null and
                        // type is used instead.
                        if (activityInfo != null) {
                            OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), activityInfo.getActivityId(), selectActivityGoodsId, selectActivitySkuId, mGoodsId, selectSku, null, selectStock, buyType, infoDto.getGoodsType());

                        } else {
                            OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), null, null, null, mGoodsId, selectSku, null, selectStock, type, infoDto.getGoodsType());
                        }
                    }

                    @Override
                    public void onClickConfirm() {

                    }
                });
            }
            confirmSubmit.show();
        } else if (infoDto.getGoodsType() == 5) {
            // Unlike the goods type 6 branch, this builds a new dialog on every call and replaces
            // confirmSubmit. The callback therefore uses the current buyType and type.
            confirmSubmit = new HintDialog(mContext, "", getString(R.string.noback_toast), getString(R.string.cancel), getString(R.string.settle));
            confirmSubmit.setCallback(new HintDialog.Callback() {
                @Override
                public void onClickLeftBtn() {
                    confirmSubmit.dismiss();
                }

                @Override
                public void onClickRightBtn() {
                    if (activityInfo != null) {
                        OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), activityInfo.getActivityId(), selectActivityGoodsId, selectActivitySkuId, mGoodsId, selectSku, null, selectStock, buyType, infoDto.getGoodsType());

                    } else {
                        OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), null, null, null, mGoodsId, selectSku, null, selectStock, type, infoDto.getGoodsType());
                    }
                }

                @Override
                public void onClickConfirm() {

                }
            });
            confirmSubmit.show();
        } else {
            // Other goods types skip confirmation and open settlement directly. The argument
            // layout is the same as in the dialog callbacks.
            if (activityInfo != null) {
                OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), activityInfo.getActivityId(), selectActivityGoodsId, selectActivitySkuId, mGoodsId, selectSku, null, selectStock, buyType, infoDto.getGoodsType());

            } else {
                OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), null, null, null, mGoodsId, selectSku, null, selectStock, type, infoDto.getGoodsType());
            }
        }
    }

    /**
     * The current SKU selection, written by the SKUDialog callbacks and read by buyNow. selectSku
     * being non-empty is what lets the buy buttons skip the dialog.
     */
    private Long selectStock;
    private String selectSku, selectActivityGoodsId, selectActivitySkuId;
    private HintDialog confirmSubmit;
    private CouponDialog couponDialog;
    private GoodsDetailsDto.ActivityInfoDto activityInfo;
    private GroupDialog groupDialog;
    private String groupOrderId;

    /**
     * Backing list for groupOrderListAdapter. fillData clears and refills it for activity type 30
     * and then notifies the adapter.
     */
    private List<OrderMemberResult> getGroupList;

    GroupOrderListAdapter groupOrderListAdapter;
    GoodsDetailsDto.DetailInfoDto infoDto;

    private GoodsServiceDialog goodsServiceDialog;
    private GroupToastDialog groupToastDialog;
    /**
     * Rebuilt by every fillData call with fresh data and callbacks. It is null before the first
     * successful load, which the click handler checks.
     */
    private SKUDialog skuDialog;
    /**
     * The min starts at Double.MAX_VALUE and the max at -1 so that the first price compared
     * replaces both. They are not reset in fillData, so a reload takes the extremes together with
     * earlier values.
     */
    private Double maxDecimal = -1d;
    private Double minDecimal = Double.MAX_VALUE;
    private Double maxActivity = -1d;
    private Double minActivity = Double.MAX_VALUE;
    private Double maxSingle = -1d;
    private Double minSingle = Double.MAX_VALUE;

    /**
     * 填充详情信息
     *
     * @param goodsDetailsDto
     */
    private void fillData(GoodsDetailsDto goodsDetailsDto) {
        // infoDto and activityInfo are set first because most of the rest, and later clicks, read
        // them. A null activityInfo means the goods is shown outside any activity.
        infoDto = goodsDetailsDto.getGoodsDetailInfo();
        this.activityInfo = goodsDetailsDto.getActivityInfo();
        // Stops the running banner timer and countdown before restarting them. fillData runs again
        // when a countdown ends and calls goodsDetail, and each run starts them anew.
        mBannerView.stopTimer();
        tvTime.stop();
        List<String> imageUrls = infoDto.getGoodsBanner();
        // The banner list is copied into an array for BannerView.start. The list itself is also
        // kept as the view's tag, which the full-screen viewer uses on taps.
        String[] url = new String[infoDto.getGoodsBanner().size()];
        for (int i = 0; i < imageUrls.size(); i++) {
            url[i] = imageUrls.get(i);
        }

        tvBottomCollect.setChecked(infoDto.getFavGoods() == 1);


        // 5000 is passed as BannerView's interval argument. mLlBvPosition holds the dot
        // indicators, drawn with the selected and normal shapes.
        mBannerView.start(mContext, url, null, 5000, mLlBvPosition, R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);
        mBannerView.setTag(imageUrls);

        List<ProductsDto> products = infoDto.getProducts();

        // With exactly one product, its prices become both min and max directly, and the activity
        // and single prices are only taken when activityInfo is set.
        if (products.size() == 1) {
            minDecimal = products.get(0).getGoodsPrice();
            maxDecimal = products.get(0).getGoodsPrice();
            if (activityInfo != null) {
                maxActivity = products.get(0).getActivityPrice();
                minActivity = products.get(0).getActivityPrice();
                maxSingle = products.get(0).getSinglePrice();
                minSingle = products.get(0).getSinglePrice();
            }
        } else {
            // With several products, min and max are folded over all of them. For example, goods
            // prices 20, 15 and 30 give min 15 and max 30.
            for (ProductsDto productsDto : products) {
                if (productsDto.getGoodsPrice() > maxDecimal) {
                    maxDecimal = productsDto.getGoodsPrice();
                }
                if (productsDto.getGoodsPrice() < minDecimal) {
                    minDecimal = productsDto.getGoodsPrice();
                }
                // Activity and single prices only count when activityInfo is set and the value is
                // non-null. If no product has an activity price, minActivity and maxActivity keep
                // their starting values.
                if (activityInfo != null && productsDto.getActivityPrice() != null) {
                    if (productsDto.getActivityPrice() > maxActivity) {
                        maxActivity = productsDto.getActivityPrice();
                    }
                    if (productsDto.getActivityPrice() < minActivity) {
                        minActivity = productsDto.getActivityPrice();
                    }

                    if (productsDto.getSinglePrice() != null && productsDto.getSinglePrice() > maxSingle) {
                        maxSingle = productsDto.getSinglePrice();
                    }
                    if (productsDto.getSinglePrice() != null && productsDto.getSinglePrice() < minSingle) {
                        minSingle = productsDto.getSinglePrice();
                    }
                }
            }
        }

        // The headline price uses the activity range when an activity exists, otherwise the normal
        // range. changDisize shrinks the decimal part.
        if (activityInfo != null) {
            mTvGoodsPrice.setText(changDisize(StringUtil.to2Decimal(minActivity), StringUtil.to2Decimal(maxActivity)));

        } else {
            mTvGoodsPrice.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
        }
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and crosses out the
        // market price.
        tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceOld.setText(String.format("¥%s", StringUtil.to2Decimal(infoDto.getMarketPrice())));
        mTvGoodsName.setText(infoDto.getGoodsName());
        // A freight amount that is null or zero shows the no-shipping text instead of a money
        // amount.
        if (infoDto.getFreightAmount() != null && infoDto.getFreightAmount() != 0) {
            tvGoodsShipping.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getFreightAmount())));
        } else {
            tvGoodsShipping.setText(R.string.no_shipping);
        }

        // Refund types 1, 2 and 3 each map to a string resource. Any other value leaves tvService
        // unchanged.
        if (infoDto.getRefundType() == 1) {
            tvService.setText(R.string.serven_refund);
        } else if (infoDto.getRefundType() == 2) {
            tvService.setText(R.string.no_refund);
        } else if (infoDto.getRefundType() == 3) {
            tvService.setText(R.string.three_refund);
        }

        // Goods types 4, 5 and 6 set a label. goodsType 5 and 6 also make buyNow show a
        // confirmation first.
        tvGoodsSale.setText(String.format(getString(R.string.sale_format), infoDto.getSaleNum() + ""));

        if (infoDto.getGoodsType() == 4) {
            tvGoodsType.setText(R.string.goods_type_nei);
        } else if (infoDto.getGoodsType() == 5) {
            tvGoodsType.setText(R.string.goods_type_wai);
        } else if (infoDto.getGoodsType() == 6) {
            tvGoodsType.setText(R.string.goods_type_shop);
        }

        // A new SKUDialog is built on every load, so a reload drops the previous dialog's state.
        // Its data comes from the freshly fetched detail.
        skuDialog = new SKUDialog(mContext);
        skuDialog.setData(infoDto.getGoodsImage(), infoDto.getSpecItemList(), infoDto.getProducts(), infoDto.getMaxNumBuy());

        // The four callbacks are how choices made in the dialog reach this activity: the SKU text
        // goes to tvSpec, cart adds go to addShopCart, and pay or confirm store the selection
        // fields.
        skuDialog.setCallBack(new SKUDialog.CallBack() {
            @Override
            public void selectSkuData(String sku) {
                tvSpec.setText(sku);
            }

            @Override
            public void addCart(String sku, String activityGoodsId, String activitySkuId, Long stock) {
                addShopCart(sku, activityGoodsId, activitySkuId, stock);
            }

            @Override
            public void payNow(String sku, String activityGoodsId, String activitySkuId, Long stock, boolean isGroup) {
                // The selection is stored before buyNow because buyNow and its confirm dialogs
                // read these fields rather than parameters.
                selectStock = stock;
                selectSku = sku;
                selectActivitySkuId = activitySkuId;
                selectActivityGoodsId = activityGoodsId;
                if (activityInfo != null) {
                    // The type stays 0 for activities other than 30. For type 30, isGroup picks 2
                    // and otherwise 1. The same value fills both buyNow arguments, and
                    // activityInfo decides which one is used.
                    int type = 0;
                    if (activityInfo.getActivityType() == 30) {
                        if (isGroup) {
                            type = 2;
                        } else {
                            type = 1;
                        }
                    }
                    buyNow(type, type);
                } else {
                    buyNow(0, 0);
                }
            }

            @Override
            public void comfirm(String sku, String activityGoodsId, String activitySkuId, Long stock) {
                // Only stores the selection. The next tap on Buy Now, Open Group or Buy Single
                // finds selectSku set and goes straight to buyNow.
                selectSku = sku;
                selectActivityGoodsId = activityGoodsId;
                selectActivitySkuId = activitySkuId;
                selectStock = stock;
            }
        });


        // The count shown comes from getCountEvaluate, not from the list size. A null or empty
        // list shows "(0)" and hides the all-comments button.
        if (infoDto.getEvaluateVos() != null && infoDto.getEvaluateVos().size() > 0) {
            tvCommentNum.setText("(" + infoDto.getCountEvaluate() + ")");
            if (infoDto.getEvaluateVos().size() == 0) {
                tvNotComment.setVisibility(View.VISIBLE);
                btnAllComment.setVisibility(View.GONE);
            } else {
                tvNotComment.setVisibility(View.INVISIBLE);
                btnAllComment.setVisibility(View.VISIBLE);
                // Old rows are removed first so that a reload does not add the comments a second
                // time.
                llComment.removeAllViews();
                for (GoodsDetailsDto.EvaluateDto evaluateDto : infoDto.getEvaluateVos()) {
                    addCommentItem(evaluateDto);
                }
            }
        } else {
            tvCommentNum.setText("(0)");
            tvNotComment.setVisibility(View.VISIBLE);
            btnAllComment.setVisibility(View.GONE);
        }

        // Without a video, the video tab and cover are hidden and the image tab is checked, which
        // shows the banner. With a video, the first banner image becomes the cover shown in place
        // of the banner.
        if (StringUtil.isEmpty(goodsDetailsDto.getGoodsDetailInfo().getGoodsVedio())) {
            radioVedio.setVisibility(View.GONE);
            rlBannerImage.setVisibility(View.GONE);
            radioGroup.check(R.id.image);
            rlBannerImage.setVisibility(View.GONE);
            mRlBannerRoot.setVisibility(View.VISIBLE);
        } else {
            if (url.length > 0) {
                GlideUtil.loadPicture(url[0], bannerImage);
            }
            radioVedio.setVisibility(View.VISIBLE);
            rlBannerImage.setVisibility(View.VISIBLE);
            mRlBannerRoot.setVisibility(View.GONE);
        }

        // These start hidden on every load; only the activity branches below show them again.
        activityView.setVisibility(View.GONE);
        rlProgress.setVisibility(View.GONE);

        // The HTML body is loaded with a null base URL, so relative links inside it have no base
        // to resolve against.
        mWvGoods.loadDataWithBaseURL(null, infoDto.getMobileBody(), "text/html", "UTF-8", null);

        // The group section is hidden by default and is shown only by the type 30 branch.
        groupContainer.setVisibility(View.GONE);
        if (this.activityInfo != null) {
            // The layout changes by activity type; types 10, 20 and 30 are handled. Any other type
            // leaves the bottom buttons and coupon root as the layout had them. The no-activity
            // case is the else branch at the end.
            switch (activityInfo.getActivityType()) {
                case 10:  //秒杀商品
                    LogUtil.e("GoodsDetailsActivity", "秒杀商品");
                    mLlSeckillPriceRoot.setVisibility(View.VISIBLE);
                    tvSalePrice.setText(changDisize(StringUtil.to2Decimal(minActivity), StringUtil.to2Decimal(maxActivity)));
                    // Status 20 shows the running state: progress, countdown and buy label. Any
                    // other status shows the start date and a reminder button instead.
                    if (this.activityInfo.getActivityStatus() == 20) {
                        rlProgress.setVisibility(View.VISIBLE);
                        // The sold fraction is activity sales divided by stock, computed in
                        // double. For example, 10 sold of 100 gives 0.1 and 50 of 100 gives 0.5.
                        Double sold = goodsDetailsDto.getGoodsDetailInfo().getActivitySaleNum().intValue() * 1.0 / goodsDetailsDto.getGoodsDetailInfo().getStock().intValue();
                        // Below 0.2 the bar shows the remaining share with the activiting_start
                        // text: 0.1 sold gives progress 90. From 0.2 up it shows the sold
                        // percentage instead, so 0.5 gives 50 and the text "50%".
                        if (sold < 0.2) {
                            Double remain = 100.0 - sold * 100.0;
                            progressText.setText(R.string.activiting_start);
                            progress.setProgress(remain.intValue());
                        } else {
                            Double percent = sold * 100.0;
                            progressText.setText(String.format(getString(R.string.activity_persent), percent.intValue() + "%"));
                            progress.setProgress(percent.intValue());
                        }
                        activityType.setText(R.string.seckill_price);
                        mLlGoodsPrice.setVisibility(View.GONE);
                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.c3_sha_bg_r);
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(tvMarketPriceTip.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvSalenum.setText(String.format(getString(R.string.sale_label), goodsDetailsDto.getGoodsDetailInfo().getActivitySaleNum() + ""));
                        limitTitle.setVisibility(View.GONE);
                        // getTimes() is scaled by 1000 before being passed to the countdown. For
                        // example, 3600 becomes 3,600,000.
                        tvTime.start(this.activityInfo.getTimes() * 1000);
                        tvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                            @Override
                            public void onTimeCallBack(TimeTextView timeTextView, String hour, String minute, String second) {
                                timeTextView.setText(getString(R.string.limit_end) + String.format("%s:%s:%s", hour, minute, second));
                            }
                        });
                        // When the countdown ends the whole detail is fetched again. fillData then
                        // redraws the page with the new activity status.
                        tvTime.setOnCountdownEndListener(new TimeTextView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(TimeTextView timeTextView) {
                                goodsDetail();
                            }
                        });
                        btnBuyNow.setText(R.string.buy);


                    } else {
                        // Not-started branch: the normal price row stays visible and sales are
                        // hidden. The countdown view shows a fixed start-time text instead of a
                        // running countdown.
                        mLlGoodsPrice.setVisibility(View.VISIBLE);
                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.c2_2_qiang_bg2);
                        limitTitle.setVisibility(View.GONE);
                        tvSalenum.setVisibility(View.GONE);


                        // The start time is parsed as "yyyy-MM-dd HH:mm:ss" and shown as its date
                        // here, and as HH:mm inside the open_seck text on the next line.
                        limitTitle.setText(DateUtil.parseToString(this.activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                        tvTime.setText(String.format(getString(R.string.open_seck), DateUtil.parseToString(this.activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm")));

                        activityType.setText(R.string.seckill_start);

                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(tvMarketPriceTip.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                        // An isRemind of 1 picks one label and anything else, including null,
                        // picks the set-reminder label. Only the text changes here.
                        if (this.activityInfo.getIsRemind() != null && this.activityInfo.getIsRemind() == 1) {
                            btnBuyNow.setText(R.string.toast_three_mini);
                        } else {
                            btnBuyNow.setText(R.string.set_toast);
                        }


                    }

                    // In this branch the group buttons are hidden and the normal cart and buy
                    // buttons are used, with no coupon row.
                    llOpenGroup.setVisibility(View.GONE);
                    llBuySingle.setVisibility(View.GONE);
                    btnAddCart.setVisibility(View.VISIBLE);
                    btnBuyNow.setVisibility(View.VISIBLE);
                    mLlCouponRoot.setVisibility(View.GONE);
                    break;
                case 20: //活动商品
                    LogUtil.e("GoodsDetailsActivity", "活动商品");

                    tvSalePrice.setText(changDisize(StringUtil.to2Decimal(minActivity), StringUtil.to2Decimal(maxActivity)));
                    // Only status 20 shows the struck-through normal price, the promise label and
                    // the activity title in the promotion row. Otherwise only the activity price
                    // text is set.
                    if (this.activityInfo.getActivityStatus() == 20) {
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(tvMarketPriceTip.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        activityView.setVisibility(View.VISIBLE);
                        activityView.setText(R.string.promise);
                        mLlCouponPromotion.setVisibility(View.VISIBLE);
                        mTvCouponPromotion.setText(activityInfo.getActivityTitle());
                    }
                    llOpenGroup.setVisibility(View.GONE);
                    llBuySingle.setVisibility(View.GONE);
                    btnAddCart.setVisibility(View.VISIBLE);
                    btnBuyNow.setVisibility(View.VISIBLE);
                    mLlCouponRoot.setVisibility(View.GONE);
                    break;
                case 30:
                    LogUtil.e("GoodsDetailsActivity", "团购商品");
                    groupContainer.setVisibility(View.VISIBLE);
                    // The group orders from the response replace the list, and their count fills
                    // tvGroupNum. Without a list, the previous entries stay.
                    if (goodsDetailsDto.getGroupList() != null) {
                        tvGroupNum.setText(String.format(getString(R.string.group_num_format), goodsDetailsDto.getGroupList().size() + ""));
                        getGroupList.clear();
                        getGroupList.addAll(goodsDetailsDto.getGroupList());
                        groupOrderListAdapter.notifyDataSetChanged();
                        // A groupOrderId passed at launch opens the group dialog for the matching
                        // order once the list is loaded. The loop stops at the first match.
                        if (!StringUtil.isEmpty(groupOrderId)) {
                            for (OrderMemberResult orderMemberResult : getGroupList) {
                                if (orderMemberResult.groupOrderId.equals(groupOrderId)) {
                                    groupDialog.showData(orderMemberResult);
                                    break;
                                }
                            }
                        }
                    }

                    llGroupToast.setVisibility(View.VISIBLE);
                    mLlSeckillPriceRoot.setVisibility(View.VISIBLE);
                    tvSalePrice.setText(changDisize(StringUtil.to2Decimal(minActivity), StringUtil.to2Decimal(maxActivity)));
                    activityType.setText(R.string.group);
                    // Status 20 runs a countdown and enables open-group and single purchase.
                    // Otherwise the start date is shown and the open-group button is visible but
                    // disabled.
                    if (this.activityInfo.getActivityStatus() == 20) {
                        mLlGoodsPrice.setVisibility(View.GONE);
                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.c3_sha_bg_r);

                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(tvMarketPriceTip.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvSalenum.setText(String.format(getString(R.string.sale_label), goodsDetailsDto.getGoodsDetailInfo().getActivitySaleNum() + ""));
                        limitTitle.setText(R.string.limit_end);
                        // Same scaling and reload-on-end as the countdown in the type 10 branch,
                        // but the text here holds only the h:m:s values. limitTitle carries the
                        // label.
                        tvTime.start(this.activityInfo.getTimes() * 1000);
                        tvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                            @Override
                            public void onTimeCallBack(TimeTextView timeTextView, String hour, String minute, String second) {
                                timeTextView.setText(String.format("%s:%s:%s", hour, minute, second));
                            }
                        });
                        tvTime.setOnCountdownEndListener(new TimeTextView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(TimeTextView timeTextView) {
                                goodsDetail();
                            }
                        });
                        llOpenGroup.setVisibility(View.VISIBLE);
                        llBuySingle.setVisibility(View.VISIBLE);
                    } else {
                        // Not-started group branch: the normal price row is visible and sales are
                        // hidden. The start time is shown as a date and inside the open_group
                        // text.
                        mLlGoodsPrice.setVisibility(View.VISIBLE);
                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.c2_2_qiang_bg2);
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(tvMarketPriceTip.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvSalenum.setVisibility(View.GONE);
                        limitTitle.setText(DateUtil.parseToString(this.activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                        tvTime.setText(String.format(getString(R.string.open_group), DateUtil.parseToString(this.activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm")));

                        // Disabled but left visible, so the open-group price can still be seen.
                        // Single purchase stays enabled.
                        llOpenGroup.setEnabled(false);
                        llOpenGroup.setVisibility(View.VISIBLE);
                        llBuySingle.setVisibility(View.VISIBLE);
                    }
                    // Group goods use the open-group and single-buy buttons in place of the cart
                    // and buy buttons. Their prices come from infoDto's own activity and single
                    // prices, not from the computed ranges.
                    btnAddCart.setVisibility(View.GONE);
                    btnBuyNow.setVisibility(View.GONE);
                    mLlCouponRoot.setVisibility(View.GONE);
                    tvPirceBottom.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getActivityPrice())));
                    tvPriceSingleBottom.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getSinglePrice())));
                    break;
            }
        } else {
            // Without an activity only the normal cart and buy buttons remain, and the coupon row
            // is shown. loadCoupon then decides whether mLlCoupon inside it appears.
            mLlSeckillPriceRoot.setVisibility(View.GONE);
            llOpenGroup.setVisibility(View.GONE);
            llBuySingle.setVisibility(View.GONE);
            btnAddCart.setVisibility(View.VISIBLE);
            btnBuyNow.setVisibility(View.VISIBLE);
            mLlCouponRoot.setVisibility(View.VISIBLE);
        }


        // Recommended products replace the adapter's list, and the adapter is notified
        // even when none came back.
        mGoodsDatas.clear();
        if (goodsDetailsDto.getGoodsDetailInfo().getRecommendProducts() != null) {
            mGoodsDatas.addAll(goodsDetailsDto.getGoodsDetailInfo().getRecommendProducts());
        }
        mGoodsAdapter.notifyDataSetChanged();
        // Sets share text from the response. Tapping the share button later replaces this with a
        // built link and the first banner image.
        mShareDialog.setShareData(infoDto.getGoodsName(), infoDto.getShareDescription(), infoDto.getShareUrl(), infoDto.getGoodsImage());

        // goodsShow being set and not 1 reveals the off_bottom view. The same condition makes the
        // buy-related clicks open no SKU dialog. Null counts like 1 here.
        if (goodsDetailsDto.getGoodsDetailInfo().getGoodsShow() != null && goodsDetailsDto.getGoodsDetailInfo().getGoodsShow() != 1) {
            findViewById(R.id.off_bottom).setVisibility(View.VISIBLE);
        }

        // getPraiseDegree is formatted straight into the evalute_goods_ray string.
        evaluateRay.setText(String.format(getString(R.string.evalute_goods_ray), goodsDetailsDto.getGoodsDetailInfo().getPraiseDegree()));

        // JD goods hide the coupon row. Otherwise the row keeps the visibility set above (shown
        // for goods outside an activity), coupons are requested, and their result decides mLlCoupon.
        if (goodsDetailsDto.getGoodsDetailInfo().getIsJdGoods() == 1) {
            mLlCouponRoot.setVisibility(View.GONE);
        } else {
            loadCoupon();
        }
    }

    /**
     * Builds one comment row and appends it to llComment. fillData calls it for each evaluation
     * after clearing the container.
     */
    private void addCommentItem(GoodsDetailsDto.EvaluateDto evaluateDto) {
        // Inflated without a parent, so the item's root layout attributes are not applied until
        // addView gives it llComment's default layout params.
        View root = inflater.inflate(R.layout.item_goods_comment, null);
        CircleImageView circleImageView = root.findViewById(R.id.iv_avatar);
        TextView tvName = root.findViewById(R.id.tv_name);
        ScaleRatingBar scaleRatingBar = root.findViewById(R.id.ratingbar);
        TextView tvContent = root.findViewById(R.id.tv_content);
        final TextView tvDate = root.findViewById(R.id.tv_date);
        RecyclerView rvPicture = root.findViewById(R.id.rv_picture);
        TextView reply = root.findViewById(R.id.tv_reply);

        GlideUtil.loadPicture(evaluateDto.getMemberAvatar(), circleImageView, R.drawable.default_avatar);
        tvName.setText(evaluateDto.getMemberName());
        // A score from 0 to 5 is shown as given. A null or out-of-range score shows 5 stars.
        if (evaluateDto.getScores() != null && evaluateDto.getScores() <= 5 && evaluateDto.getScores() >= 0) {
            scaleRatingBar.setRating(evaluateDto.getScores());

        } else {
            scaleRatingBar.setRating(5);
        }
        // The seller reply row only appears when the reply text is not empty.
        if (StringUtil.isEmpty(evaluateDto.getReply())) {
            reply.setVisibility(View.GONE);
        } else {
            reply.setVisibility(View.VISIBLE);
            reply.setText(evaluateDto.getReply());
        }
        tvContent.setText(evaluateDto.getContent());
        tvDate.setText(evaluateDto.getCreateTime());
        // Tapping a row opens the full evaluation by its id. Taps on pictures go to the image
        // viewer instead.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckEvaluationActivity.open(mContext, evaluateDto.getId(), null);
            }
        });
        List<String> datas = new ArrayList<>();
        // The images come as one comma-separated string. Empty pieces are skipped, so
        // "a.jpg,,b.jpg" gives two pictures.
        if (evaluateDto.getGevalImage() != null && !"".equals(evaluateDto.getGevalImage())) {
            String[] images = evaluateDto.getGevalImage().split(",");
            for (String image : images) {
                if (!StringUtil.isEmpty(image))
                    datas.add(image);
            }
        }
        // Pictures show in a three-column grid. The tapped position indexes into the same datas
        // list handed to the full-screen viewer; the cast holds because datas is an ArrayList.
        CheckEvaluationPictureAdapter adapter = new CheckEvaluationPictureAdapter(datas);
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPicture.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                BigImageShowActivity.start(mContext, (ArrayList<String>) datas, position);
            }
        });
        llComment.addView(root);
    }

    /**
     * Fetches the detail for the current store, goods and activity. It runs from init and again
     * whenever a countdown ends; success fills the page and failure shows a status message.
     */
    private void goodsDetail() {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        // The store id comes from Hawk's "current_store_id", defaulting to 0L when nothing is
        // stored.
        mParams.put("storeId", Hawk.get("current_store_id", 0L));
        mParams.put("goodsId", mGoodsId);
        // The activity id is only sent when present. Since mParams is reused, an entry put once
        // stays for later calls.
        if (!StringUtil.isEmpty(mActivityId)) {
            mParams.put("activityId", mActivityId);
        }
        // On success the page is filled before the loading state is dismissed and the content is
        // shown. On failure showStatusMsg receives LoginActivity as the class for status handling.
        Api.HOME_API.goodsDetail(mParams).enqueue(new CallBack<GoodsDetailsDto>() {
            @Override
            public void success(GoodsDetailsDto goodsDetailsDto) {
                fillData(goodsDetailsDto);
                dismissLoading();
                showContent();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * 获取购物车数量
     */
    private void getCartCount() {
        // Fetches the cart item count for the badge. It is called only once from init; addShopCart
        // sets ShopCartFragment.UPDATE_CART instead of refreshing this badge.
        Api.SHOP_CART_API.count().enqueue(new CallBack<PersonCenterDto>() {
            @Override
            public void success(PersonCenterDto data) {
                // A null or zero count hides the badge and resets its text to "0". Any other count
                // is shown as is.
                if (data.carCount == null || data.carCount == 0) {
                    mTvCartCount.setText("0");
                    mTvCartCount.setVisibility(View.GONE);
                } else {
                    mTvCartCount.setText(String.valueOf(data.carCount));
                    mTvCartCount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    /**
     * Adds the chosen SKU to the cart. The goods id and the intent's activity id come from fields,
     * and the activity ids and stock come from the SKU dialog callback.
     */
    private void addShopCart(String sku, String activityGoodsId, String activitySkuId, Long maxNum) {
        showLoading();
        Api.SHOP_CART_API.add(mGoodsId, sku, mActivityId, activityGoodsId, activitySkuId, null, maxNum, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                // Sets the static ShopCartFragment.UPDATE_CART flag to true before the success
                // toast.
                ShopCartFragment.UPDATE_CART = true;
                dismissLoading();
                showToast(getString(R.string.update_success));
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Loads coupons for this goods into couponDialog and updates the coupon summary row. fillData
     * only calls it for goods that are not JD goods.
     */
    private void loadCoupon() {
        Api.ATI_API.goodsDetailCoupon(mGoodsId).enqueue(new CallBack<List<CouponListDto>>() {
            @Override
            public void success(List<CouponListDto> couponListDtos) {
                couponDialog.loadData(couponListDtos);
                // Only the first coupon's activityTitle is shown in the row. An empty list hides
                // mLlCoupon, and a failure leaves it unchanged.
                if (couponListDtos.size() > 0) {
                    mLlCoupon.setVisibility(View.VISIBLE);
                    mTvCoupon.setText(couponListDtos.get(0).activityTitle);
                } else {
                    mLlCoupon.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }


    private void collect() {
        showLoading();
        // Calls favGoods with the goods id, null and 1. On success only the loading state is
        // dismissed, and the checkbox keeps whatever state the click gave it.
        Api.CATEGORY_API.favGoods(mGoodsId, null, 1).enqueue(new CallBack<String>() {
            @Override
            public void success(String data) {
                dismissLoading();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /*不同尺寸的文字*/
    public static SpannableString changDisize(String minPrice, String maxPrice) {
        // Returns the price text with its decimal part drawn at 0.6 size. Equal min and max give a
        // single price; otherwise the text is "min~max".
        SpannableString spannableString = null;
        if (minPrice.equals(maxPrice)) {
            spannableString = new SpannableString(minPrice);
            // For a single price the span runs from the dot to the end. For example, "9.90"
            // shrinks ".90" from index 1 to 4.
            if (minPrice.contains(".")) {
                spannableString.setSpan(new RelativeSizeSpan(0.6f), minPrice.indexOf("."), minPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannableString = new SpannableString(minPrice + "~" + maxPrice);
            if (minPrice.contains(".")) {
                // For a range, the first dot belongs to min and the last to max, and each span
                // covers the dot plus two digits. For example, "12.50~30.00" shrinks indices 2–5
                // and 8–11.
                int index = (minPrice + "~" + maxPrice).indexOf(".");
                spannableString.setSpan(new RelativeSizeSpan(0.6f), index, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (maxPrice.contains(".")) {
                int index = (minPrice + "~" + maxPrice).lastIndexOf(".");
                spannableString.setSpan(new RelativeSizeSpan(0.6f), index, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy().
        mWvGoods.destroy();
        super.onDestroy();
    }

    /**
     * Plain-text version of the price range used by the SKU dialog. Equal bounds give one
     * to2Decimal value; otherwise the result is "min~max". Equality is Double.equals, so both
     * bounds must be non-null.
     */
    public static String toDisDecimal(Double minPrice, Double maxPrice) {
        if (minPrice.equals(maxPrice)) {
            return StringUtil.to2Decimal(minPrice);
        } else {
            return StringUtil.to2Decimal(minPrice) + "~" + StringUtil.to2Decimal(maxPrice);
        }
    }
}
