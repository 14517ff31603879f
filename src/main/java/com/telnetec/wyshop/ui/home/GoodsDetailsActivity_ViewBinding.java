/*
 * Connects a GoodsDetailsActivity to its inflated layout through Butter Knife. The constructor
 * looks up each view by resource id, stores it in the activity's fields and attaches click
 * listeners, and unbind undoes all of that. Every one of the 21 clickable views forwards to the
 * same target.onViewClicked(View), so that method has to tell them apart by the view it receives.
 * The binding keeps its own references to the activity and to each clicked view so unbind can
 * later null the activity's fields and detach every listener. Binding must happen after the
 * activity's layout is in place, and unbind may be called only once per binding.
 */
package com.telnetec.wyshop.ui.home;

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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BannerView;
import com.library.widget.TimeTextView;
import com.library.widget.TipLayout;
import com.library.widget.ZWebView;
import com.telnetec.wyshop.R;

@SuppressWarnings("all")
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and cleared at the start of
   * unbind, where null means the binding was already released.
   */
  private GoodsDetailsActivity target;

  /**
   * Each clickable view is kept here, one field per listener, only so unbind can detach that
   * listener. The activity has no field for llSpecView, tvGroupMoreView, ivPlayView or
   * llServiceView, so for those four these fields are the only handle.
   */
  private View ibtnShareView;

  private View ibtnBackView;

  private View ibtnBack2View;

  private View ibtnShopCartView;

  private View rbGoodsView;

  private View rbEvaluateView;

  private View rbDetailsView;

  private View rbRecommendView;

  private View llGroupToastView;

  private View llCouponRootView;

  private View tvBottomCollectView;

  private View btnAllCommentView;

  private View btnAddCartView;

  private View btnBuyNowView;

  private View tvBottomShopView;

  private View llBuySingleView;

  private View llOpenGroupView;

  private View llSpecView;

  private View tvGroupMoreView;

  private View ivPlayView;

  private View llServiceView;

  /**
   * Searches the activity's decor view, which contains the content view, so every id inflated by
   * setContentView can be found. If the layout is not yet set, the first required lookup fails and
   * binding stops with an IllegalStateException.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding path, and it must run on the UI thread. Views are looked up in a fixed order, and
   * a missing id or wrong type throws IllegalStateException at that point. Fields assigned before
   * the failure stay set on the activity, and later ones stay unset.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    // Stored so unbind can reach the activity. The listeners below capture the final parameter,
    // not this field, so clearing this field alone would not stop a listener that is still
    // attached.
    this.target = target;

    // Scratch variable reused by every click-bound lookup. It holds the raw View so the same
    // object can be cast into the activity field, remembered in this binding and given a listener.
    View view;
    // findRequiredViewAsType finds the view under source and casts it to the given class. The
    // quoted text is used only in the exception message when the id is absent or the view has
    // another type.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    target.mRlBannerRoot = Utils.findRequiredViewAsType(source, R.id.rl_banner_root, "field 'mRlBannerRoot'", RelativeLayout.class);
    target.mLlSeckillPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_seckill_price_root, "field 'mLlSeckillPriceRoot'", LinearLayout.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mLlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_price, "field 'mLlGoodsPrice'", LinearLayout.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.tvGoodsShipping = Utils.findRequiredViewAsType(source, R.id.tv_goods_shipping, "field 'tvGoodsShipping'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale, "field 'tvGoodsSale'", TextView.class);
    // Click-bound views take two steps. findRequiredView returns an untyped View, then castView
    // checks that it is an ImageButton, so the field and the listener use the same object. The
    // description names both the field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.ibtn_share, "field 'mIbtnShare' and method 'onViewClicked'");
    target.mIbtnShare = Utils.castView(view, R.id.ibtn_share, "field 'mIbtnShare'", ImageButton.class);
    // Saved alongside the field assignment so unbind can clear exactly this view's listener later.
    ibtnShareView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in a quick burst and then calls
    // doClick. The anonymous class captures target, so the activity stays reachable from this view
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged. Because onViewClicked serves all 21 views, it
        // must branch on p0, for example on the id R.id.ibtn_share.
        target.onViewClicked(p0);
      }
    });
    target.mLlGoodsDetails = Utils.findRequiredViewAsType(source, R.id.ll_goods_details, "field 'mLlGoodsDetails'", LinearLayout.class);
    // mWvGoods must be the library's ZWebView type. A plain WebView under wv_goods would fail the
    // type check and abort binding at this line.
    target.mWvGoods = Utils.findRequiredViewAsType(source, R.id.wv_goods, "field 'mWvGoods'", ZWebView.class);
    target.mLlRelatedProducts = Utils.findRequiredViewAsType(source, R.id.ll_related_products, "field 'mLlRelatedProducts'", LinearLayout.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mSvRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mSvRoot'", NestedScrollView.class);
    // Bound as a plain View with no cast, so any widget type at view_status_bar is accepted.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'mIbtnBack' and method 'onViewClicked'");
    target.mIbtnBack = Utils.castView(view, R.id.ibtn_back, "field 'mIbtnBack'", ImageButton.class);
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second back button gets its own listener. Because the handler is shared, it reacts only if
    // onViewClicked has a branch for R.id.ibtn_back2 as well as R.id.ibtn_back.
    view = Utils.findRequiredView(source, R.id.ibtn_back2, "field 'mIbtnBack2' and method 'onViewClicked'");
    target.mIbtnBack2 = Utils.castView(view, R.id.ibtn_back2, "field 'mIbtnBack2'", ImageButton.class);
    ibtnBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_shop_cart, "field 'mIbtnShopCart' and method 'onViewClicked'");
    target.mIbtnShopCart = Utils.castView(view, R.id.ibtn_shop_cart, "field 'mIbtnShopCart'", ImageButton.class);
    ibtnShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvCartCount and mRlShopCart are field-only. Taps on them reach nothing here unless a parent
    // such as the shop cart button above handles them.
    target.mTvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mTvCartCount'", TextView.class);
    target.mRlShopCart = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart, "field 'mRlShopCart'", RelativeLayout.class);
    // The four title tabs are RadioButtons inside mRgTitle, yet selection reaches the activity
    // through click listeners, not a check-change listener. As a result, setChecked calls made
    // from code never invoke onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'mRbGoods' and method 'onViewClicked'");
    target.mRbGoods = Utils.castView(view, R.id.rb_goods, "field 'mRbGoods'", RadioButton.class);
    rbGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate, "field 'mRbEvaluate' and method 'onViewClicked'");
    target.mRbEvaluate = Utils.castView(view, R.id.rb_evaluate, "field 'mRbEvaluate'", RadioButton.class);
    rbEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_details, "field 'mRbDetails' and method 'onViewClicked'");
    target.mRbDetails = Utils.castView(view, R.id.rb_details, "field 'mRbDetails'", RadioButton.class);
    rbDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_recommend, "field 'mRbRecommend' and method 'onViewClicked'");
    target.mRbRecommend = Utils.castView(view, R.id.rb_recommend, "field 'mRbRecommend'", RadioButton.class);
    rbRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group holding the four tabs is bound after them. Order does not matter here because each
    // lookup searches source independently.
    target.mRgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'mRgTitle'", RadioGroup.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mViewLineTitile = Utils.findRequiredView(source, R.id.view_line_titile, "field 'mViewLineTitile'");
    target.mRlTitileRoot = Utils.findRequiredViewAsType(source, R.id.rl_titile_root, "field 'mRlTitileRoot'", RelativeLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mLlBvPosition = Utils.findRequiredViewAsType(source, R.id.ll_bv_position, "field 'mLlBvPosition'", LinearLayout.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvCouponPromotion = Utils.findRequiredViewAsType(source, R.id.tv_coupon_promotion, "field 'mTvCouponPromotion'", TextView.class);
    target.mLlCouponPromotion = Utils.findRequiredViewAsType(source, R.id.ll_coupon_promotion, "field 'mLlCouponPromotion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_group_toast, "field 'llGroupToast' and method 'onViewClicked'");
    target.llGroupToast = Utils.castView(view, R.id.ll_group_toast, "field 'llGroupToast'", LinearLayout.class);
    llGroupToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    // Only the outer coupon row, ll_coupon_root, is clickable. The inner mLlCoupon and the
    // promotion views bound nearby have no listener, so their taps fall through to this row as
    // long as they do not consume clicks themselves.
    view = Utils.findRequiredView(source, R.id.ll_coupon_root, "field 'mLlCouponRoot' and method 'onViewClicked'");
    target.mLlCouponRoot = Utils.castView(view, R.id.ll_coupon_root, "field 'mLlCouponRoot'", LinearLayout.class);
    llCouponRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_collect, "field 'tvBottomCollect' and method 'onViewClicked'");
    // A CheckBox bound with a click listener. By the time onViewClicked runs, the box has already
    // toggled, so isChecked() returns the new state.
    target.tvBottomCollect = Utils.castView(view, R.id.tv_bottom_collect, "field 'tvBottomCollect'", CheckBox.class);
    tvBottomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvNotComment = Utils.findRequiredViewAsType(source, R.id.tv_not_comment, "field 'tvNotComment'", TextView.class);
    // The all-comments button is clickable, while llComment, tvNotComment and tvCommentNum around
    // it are field-only for display.
    view = Utils.findRequiredView(source, R.id.btn_all_comment, "field 'btnAllComment' and method 'onViewClicked'");
    target.btnAllComment = Utils.castView(view, R.id.btn_all_comment, "field 'btnAllComment'", Button.class);
    btnAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvSalenum = Utils.findRequiredViewAsType(source, R.id.tv_salenum, "field 'tvSalenum'", TextView.class);
    target.tvMarketPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_market_price_tip, "field 'tvMarketPriceTip'", TextView.class);
    target.activityType = Utils.findRequiredViewAsType(source, R.id.activity_type, "field 'activityType'", TextView.class);
    // tvTime must be the library's TimeTextView. A plain TextView at tv_time would fail the cast
    // and stop binding.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TimeTextView.class);
    target.limitTitle = Utils.findRequiredViewAsType(source, R.id.limit_title, "field 'limitTitle'", TextView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.groupContainer = Utils.findRequiredViewAsType(source, R.id.group_container, "field 'groupContainer'", LinearLayout.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    // Field names need not match ids: radioGroup comes from banner_selector and radioVedio from
    // vedio. Search by id, not by field name, when changing the layout.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.banner_selector, "field 'radioGroup'", RadioGroup.class);
    target.radioVedio = Utils.findRequiredViewAsType(source, R.id.vedio, "field 'radioVedio'", RadioButton.class);
    target.rlBannerImage = Utils.findRequiredViewAsType(source, R.id.rl_banner_image, "field 'rlBannerImage'", RelativeLayout.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    // image is typed RadioButton. If R.id.image were changed to another widget class in the
    // layout, this cast would fail when the activity binds.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RadioButton.class);
    // Add-to-cart and buy-now share the single handler. Changes to what they do belong in
    // onViewClicked, and this binding needs no change unless ids or widget types change.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    btnAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_shop, "field 'tvBottomShop' and method 'onViewClicked'");
    target.tvBottomShop = Utils.castView(view, R.id.tv_bottom_shop, "field 'tvBottomShop'", TextView.class);
    tvBottomShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceSingleBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_single_bottom, "field 'tvPriceSingleBottom'", TextView.class);
    // llBuySingle and llOpenGroup are both click-bound LinearLayouts, and the price TextViews
    // bound between them are field-only, so the rows, not the prices, receive taps.
    view = Utils.findRequiredView(source, R.id.ll_buy_single, "field 'llBuySingle' and method 'onViewClicked'");
    target.llBuySingle = Utils.castView(view, R.id.ll_buy_single, "field 'llBuySingle'", LinearLayout.class);
    llBuySingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPirceBottom = Utils.findRequiredViewAsType(source, R.id.tv_pirce_bottom, "field 'tvPirceBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_group, "field 'llOpenGroup' and method 'onViewClicked'");
    target.llOpenGroup = Utils.castView(view, R.id.ll_open_group, "field 'llOpenGroup'", LinearLayout.class);
    llOpenGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activityView is bound from R.id.activity, while activityType comes from R.id.activity_type;
    // these are two different ids.
    target.activityView = Utils.findRequiredViewAsType(source, R.id.activity, "field 'activityView'", TextView.class);
    target.evaluateRay = Utils.findRequiredViewAsType(source, R.id.evaluateRay, "field 'evaluateRay'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    // Views from here on are bound only for clicks. The description names just the method, nothing
    // is written to the activity, and no cast is needed because a listener works on any View.
    view = Utils.findRequiredView(source, R.id.ll_spec, "method 'onViewClicked'");
    llSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_more, "method 'onViewClicked'");
    tvGroupMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onViewClicked'");
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind throws because target was cleared on the first call, so each binding allows
    // exactly one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the guard above also rejects a later call if one of
    // those steps throws.
    this.target = null;

    // Fields are reset in the order they were bound. Only views with a field on the activity
    // appear here; click-only views such as llSpecView are released in the listener block below.
    target.mBannerView = null;
    target.mTvIndicator = null;
    target.mRlBannerRoot = null;
    target.mLlSeckillPriceRoot = null;
    target.mTvGoodsPrice = null;
    target.mLlGoodsPrice = null;
    target.mTvGoodsName = null;
    target.tvGoodsShipping = null;
    target.tvGoodsType = null;
    target.tvGoodsSale = null;
    target.mIbtnShare = null;
    target.mLlGoodsDetails = null;
    target.mWvGoods = null;
    target.mLlRelatedProducts = null;
    target.llEvaluate = null;
    target.mRvGoods = null;
    target.mSvRoot = null;
    target.mViewStatusBar = null;
    target.mIbtnBack = null;
    target.mIbtnBack2 = null;
    target.mIbtnShopCart = null;
    target.mTvCartCount = null;
    target.mRlShopCart = null;
    target.mRbGoods = null;
    target.mRbEvaluate = null;
    target.mRbDetails = null;
    target.mRbRecommend = null;
    target.mRgTitle = null;
    target.mRlTitle = null;
    target.mViewLineTitile = null;
    target.mRlTitileRoot = null;
    target.mTipLayout = null;
    target.mLlBvPosition = null;
    target.mTvCoupon = null;
    target.mTvCouponPromotion = null;
    target.mLlCouponPromotion = null;
    target.llGroupToast = null;
    target.mLlCoupon = null;
    target.mLlCouponRoot = null;
    target.tvBottomCollect = null;
    target.tvService = null;
    target.tvSpec = null;
    target.llComment = null;
    target.tvNotComment = null;
    target.btnAllComment = null;
    target.tvCommentNum = null;
    target.tvSalePrice = null;
    target.tvSalenum = null;
    target.tvMarketPriceTip = null;
    target.activityType = null;
    target.tvTime = null;
    target.limitTitle = null;
    target.rvGroup = null;
    target.groupContainer = null;
    target.tvGroupNum = null;
    target.radioGroup = null;
    target.radioVedio = null;
    target.rlBannerImage = null;
    target.bannerImage = null;
    target.image = null;
    target.btnAddCart = null;
    target.btnBuyNow = null;
    target.tvBottomShop = null;
    target.tvPriceSingleBottom = null;
    target.llBuySingle = null;
    target.tvPirceBottom = null;
    target.llOpenGroup = null;
    target.activityView = null;
    target.evaluateRay = null;
    target.progress = null;
    target.progressText = null;
    target.rlProgress = null;
    target.tvPriceOld = null;

    // Detaching each listener breaks the chain from view to anonymous listener to activity.
    // Without it, the activity stays reachable for as long as anything else holds the view
    // hierarchy.
    ibtnShareView.setOnClickListener(null);
    ibtnShareView = null;
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    ibtnBack2View.setOnClickListener(null);
    ibtnBack2View = null;
    ibtnShopCartView.setOnClickListener(null);
    ibtnShopCartView = null;
    rbGoodsView.setOnClickListener(null);
    rbGoodsView = null;
    rbEvaluateView.setOnClickListener(null);
    rbEvaluateView = null;
    rbDetailsView.setOnClickListener(null);
    rbDetailsView = null;
    rbRecommendView.setOnClickListener(null);
    rbRecommendView = null;
    llGroupToastView.setOnClickListener(null);
    llGroupToastView = null;
    llCouponRootView.setOnClickListener(null);
    llCouponRootView = null;
    tvBottomCollectView.setOnClickListener(null);
    tvBottomCollectView = null;
    btnAllCommentView.setOnClickListener(null);
    btnAllCommentView = null;
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    tvBottomShopView.setOnClickListener(null);
    tvBottomShopView = null;
    llBuySingleView.setOnClickListener(null);
    llBuySingleView = null;
    llOpenGroupView.setOnClickListener(null);
    llOpenGroupView = null;
    // The four click-only views are released the same way, since this binding holds their only
    // saved reference.
    llSpecView.setOnClickListener(null);
    llSpecView = null;
    tvGroupMoreView.setOnClickListener(null);
    tvGroupMoreView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
