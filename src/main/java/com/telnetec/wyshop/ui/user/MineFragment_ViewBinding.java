/*
 * Binds MineFragment's status-bar view, avatar, name, counters and refresh layout to the
 * fragment's view, and routes taps on twenty-one rows and buttons to one onViewClicked, which
 * tells them apart by view id. Unlike the activity bindings, it takes the source view explicitly,
 * because a fragment has no window of its own. The ids live in CLICK_IDS and their views in
 * clickViews at the same indexes, so the constructor and unbind walk both arrays in step. unbind
 * nulls every field and detaches every listener once; a second call throws.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The ids of MineFragment's @OnClick, in its order. 2131296795 is the one number without a case
   * in onViewClicked; public.xml pins it to ll_member (the member row of fragment_mine).
   */
  private static final int[] CLICK_IDS = {R.id.ibtn_setting, R.id.ibtn_news, R.id.rl_user_root,
      R.id.ll_balance, R.id.ll_coupon, R.id.ll_check_all_order, R.id.ll_payment, R.id.ll_delivery,
      R.id.ll_receipt, R.id.ll_comment, R.id.ll_after_sale, R.id.ll_shipping_address, R.id.ll_evaluate,
      R.id.ll_collect, R.id.ll_point, R.id.ll_browse, R.id.ll_service, R.id.ll_help, 2131296795, R.id.ll_share,
      R.id.ll_qinguan};

  private MineFragment target;

  /**
   * The array is sized from CLICK_IDS, so adding an id to that array is enough for its view to be
   * bound and later unbound.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'mTvCouponCount'", TextView.class);
    target.mTvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mTvNewsCount'", TextView.class);
    target.mTvPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_payment_count, "field 'mTvPaymentCount'", TextView.class);
    target.mTvDeliveryCount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count, "field 'mTvDeliveryCount'", TextView.class);
    target.mTvReceiptCount = Utils.findRequiredViewAsType(source, R.id.tv_receipt_count, "field 'mTvReceiptCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mTvQinguanCount = Utils.findRequiredViewAsType(source, R.id.tv_qinguan_count, "field 'mTvQinguanCount'", TextView.class);
    // ll_balance is bound here as a field and again in the loop below for its click; both lookups
    // return the same view.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'mTvBalance' and method 'onViewClicked'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tvCollectCount'", TextView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.tvAfterSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_count, "field 'tvAfterSaleCount'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", ImageView.class);

    // One debounced listener serves every clickable view. A tap on any of them therefore also
    // blocks a tap on another until clicks are re-enabled.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // A missing id throws here, so the fragment's layout must contain every entry of CLICK_IDS,
      // including the numeric one.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCouponCount = null;
    target.mTvNewsCount = null;
    target.mTvPaymentCount = null;
    target.mTvDeliveryCount = null;
    target.mTvReceiptCount = null;
    target.mTvCommentCount = null;
    target.mTvQinguanCount = null;
    target.mTvBalance = null;
    target.mRefreshLayout = null;
    target.tvCollectCount = null;
    target.tvBrowseCount = null;
    target.tvAfterSaleCount = null;
    target.tvPoint = null;
    target.tvLevel = null;

    // This walks the full array, which assumes the constructor filled every slot; it always does,
    // because a failed lookup would have thrown there.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
