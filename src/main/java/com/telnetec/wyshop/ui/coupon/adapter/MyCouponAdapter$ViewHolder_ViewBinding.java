/*
 * Finds the ten views of a my-coupon row by id, checks each one against its expected type and
 * stores it in a MyCouponAdapter.ViewHolder field. unbind later sets every one of those fields
 * back to null. A missing id or a view of the wrong type makes the constructor throw, with the
 * field name in the message. Once unbind has run, the binding keeps no reference to the holder, so
 * a second call throws.
 */
package com.telnetec.wyshop.ui.coupon.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A null value here means the bindings have already been released.
   */
  private MyCouponAdapter.ViewHolder target;

  @UiThread
  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlRootLeft = Utils.findRequiredViewAsType(source, R.id.ll_root_left, "field 'mLlRootLeft'", LinearLayout.class);
    // The view under btn_use must be a BGButton from com.library.widget, not a plain Button, or
    // the lookup throws.
    target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'mBtnUse'", BGButton.class);
    target.mIvUsed = Utils.findRequiredViewAsType(source, R.id.iv_used, "field 'mIvUsed'", ImageView.class);
    target.mIvExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'mIvExpired'", ImageView.class);
    target.mFlRootRight = Utils.findRequiredViewAsType(source, R.id.fl_root_right, "field 'mFlRootRight'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    // A repeated unbind call fails here, because the reference below is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; the views themselves are left as they are.
    target.mTvUnit = null;
    target.mTvAmount = null;
    target.mTvTip = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mLlRootLeft = null;
    target.mBtnUse = null;
    target.mIvUsed = null;
    target.mIvExpired = null;
    target.mFlRootRight = null;
  }
}
