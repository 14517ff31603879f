/*
 * Connects a ShopCartFragment to its inflated layout. The constructor looks up each required view
 * in `source` by id, casts it to the field's widget type and stores it on the fragment. For five
 * clickable views it also installs a DebouncingOnClickListener that forwards to the fragment's
 * single `onViewClicked` handler. Those five views are kept in this object's own fields so
 * `unbind` can detach their listeners. `unbind` nulls the fragment's view fields, and calling it a
 * second time throws IllegalStateException.
 */
package com.telnetec.wyshop.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.NExpandableListView;
import com.library.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Kept so `unbind` can clear the fragment's fields; set to null there, which also marks the
   * bindings as released.
   */
  private ShopCartFragment target;

  /**
   * This field and the four below hold the clickable views only so that `unbind` can remove their
   * listeners.
   */
  private View mBtnRightView;

  private View mCbAllView;

  private View mBtnSettlementView;

  private View mBtnDelView;

  private View mIvBackView;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a click listener, or only a listener.
    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Lookup and cast are separate steps so the raw View can be stored and given a listener. The
    // description names both the field and the method, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    mBtnRightView = view;
    // Drops rapid repeat clicks, so a double tap on this button reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, which must tell them apart by the view
        // passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onViewClicked'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    mCbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNotShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_not_shipping_fee, "field 'mTvNotShippingFee'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'mTvDiscountedPrice'", TextView.class);
    target.mLlPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_price_root, "field 'mLlPriceRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'mBtnSettlement' and method 'onViewClicked'");
    target.mBtnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'mBtnSettlement'", BGButton.class);
    mBtnSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'mLvGoods'", NExpandableListView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", BGButton.class);
    mBtnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `iv_back` has no field on the fragment. Only its listener is bound, so this class holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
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
    ShopCartFragment target = this.target;
    // Guards against unbinding twice, which would otherwise fail on the nulled listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTipLayout = null;
    target.mRefreshLayout = null;
    target.mCbAll = null;
    target.mTvNotShippingFee = null;
    target.mTvTotalPrice = null;
    target.mTvDiscountedPrice = null;
    target.mLlPriceRoot = null;
    target.mBtnSettlement = null;
    target.mLvGoods = null;
    target.mFlEmpty = null;
    target.mBtnDel = null;

    // Removing each listener first means the views no longer hold objects that reference the
    // fragment; then the reference is dropped.
    mBtnRightView.setOnClickListener(null);
    mBtnRightView = null;
    mCbAllView.setOnClickListener(null);
    mCbAllView = null;
    mBtnSettlementView.setOnClickListener(null);
    mBtnSettlementView = null;
    mBtnDelView.setOnClickListener(null);
    mBtnDelView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
