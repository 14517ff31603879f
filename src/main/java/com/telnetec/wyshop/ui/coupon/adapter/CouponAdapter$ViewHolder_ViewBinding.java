/*
 * Looks up each view that a coupon row's ViewHolder needs from the inflated row by id, checks the
 * view's type and stores it in the matching holder field, then clears those fields again on
 * unbind. The constructor fills the fields, and unbind can succeed only once for each binding.
 */
package com.telnetec.wyshop.ui.coupon.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

/**
 * Keeps the ViewHolder it filled so unbind can reach its fields; after the first unbind this
 * reference is null.
 */
public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when source has no view with
    // this id or the view has another type, so a layout without any one of these ids stops the row
    // from being created.
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceFull = Utils.findRequiredViewAsType(source, R.id.tv_price_full, "field 'tvPriceFull'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.cvReceived = Utils.findRequiredViewAsType(source, R.id.cv_received, "field 'cvReceived'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the guard
    // above.
    this.target = null;

    target.tvMoneySymbol = null;
    target.tvPrice = null;
    target.tvPriceFull = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.btnConfirm = null;
    target.cvReceived = null;
    target.llItem = null;
  }
}
