/*
 * Copies each view of an inflated cart-item row into the matching field of a ChildViewHolder, and
 * clears those fields again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class, so every field is set before the adapter first touches the holder. Each lookup is by
 * resource id under the given root view and is cast to the field's declared type. A missing id or
 * a wrong type fails at once with an error that names the field, rather than leaving a null
 * behind. unbind may be called at most once per instance.
 */
package com.telnetec.wyshop.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.widget.QuantityView;

public class ShopCartAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, kept only so unbind can reach it; it becomes null once the bindings are
   * cleared.
   */
  private ShopCartAdapter.ChildViewHolder target;

  @UiThread
  public ShopCartAdapter$ChildViewHolder_ViewBinding(ShopCartAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.mTvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'mTvInvalid'", TextView.class);
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", ImageView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvPromotionsTip = Utils.findRequiredViewAsType(source, R.id.tv_promotions_tip, "field 'mTvPromotionsTip'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsNameSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_sub, "field 'mTvGoodsNameSub'", TextView.class);
    target.mTvLimitCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'mTvLimitCount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mQvCount = Utils.findRequiredViewAsType(source, R.id.qv_count, "field 'mQvCount'", QuantityView.class);
    // Taken as a plain View because the adapter only toggles its visibility.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.activityTip = Utils.findRequiredViewAsType(source, R.id.activity_tip, "field 'activityTip'", TextView.class);
    target.activityRoot = Utils.findRequiredViewAsType(source, R.id.activity_root, "field 'activityRoot'", LinearLayout.class);
    target.rlCancelCollection = Utils.findRequiredViewAsType(source, R.id.rl_cancelCollection, "field 'rlCancelCollection'", RelativeLayout.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a double release is reported
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the guard above catches any later call.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so a holder that
    // outlives its row does not keep those views reachable.
    target.mTvInvalid = null;
    target.mCbSelect = null;
    target.mIvPicture = null;
    target.mTvPromotionsTip = null;
    target.mTvGoodsName = null;
    target.mTvGoodsNameSub = null;
    target.mTvLimitCount = null;
    target.mTvPrice = null;
    target.mQvCount = null;
    target.mViewDivider = null;
    target.activityTip = null;
    target.activityRoot = null;
    target.rlCancelCollection = null;
    target.swipeMenuLayout = null;
  }
}
