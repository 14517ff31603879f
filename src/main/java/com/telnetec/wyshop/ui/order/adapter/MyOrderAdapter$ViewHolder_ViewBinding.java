/*
 * Links the seventeen view fields of the order row holder to their views in the row, and releases
 * them again. The constructor resolves every field by id in one pass. unbind clears each reference
 * and forgets the holder, so a second unbind throws instead of running twice.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.PriceTextView;
import com.telnetec.wyshop.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind depends on this.
   */
  private MyOrderAdapter.ViewHolder target;

  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding with an exception that carries the
    // quoted field description.
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mLlGoodsRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_root, "field 'mLlGoodsRoot'", LinearLayout.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
    // The price is looked up as a PriceTextView, so the layout must declare that widget at this id
    // rather than a plain TextView.
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", PriceTextView.class);
    // Eleven action buttons share the BGButton type. All of them are bound here, even though the
    // adapter hides most of them for any given order state.
    target.mBtnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", BGButton.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", BGButton.class);
    target.mBtnCheckLogistics = Utils.findRequiredViewAsType(source, R.id.btn_check_logistics, "field 'mBtnCheckLogistics'", BGButton.class);
    target.mBtnCheckEvaluation = Utils.findRequiredViewAsType(source, R.id.btn_check_evaluation, "field 'mBtnCheckEvaluation'", BGButton.class);
    target.mBtnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'mBtnDel'", BGButton.class);
    target.mBtnConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.btn_confirm_receipt, "field 'mBtnConfirmReceipt'", BGButton.class);
    target.mBtnEvaluation = Utils.findRequiredViewAsType(source, R.id.btn_evaluation, "field 'mBtnEvaluation'", BGButton.class);
    target.mBtnToast = Utils.findRequiredViewAsType(source, R.id.btn_toast, "field 'mBtnToast'", BGButton.class);
    target.mLlBtnRoot = Utils.findRequiredViewAsType(source, R.id.ll_btn_root, "field 'mLlBtnRoot'", LinearLayout.class);
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'shareFriends'", BGButton.class);
    target.groupDetail = Utils.findRequiredViewAsType(source, R.id.group_detail, "field 'groupDetail'", BGButton.class);
    target.btnApplyTicket = Utils.findRequiredViewAsType(source, R.id.btn_apply_ticket, "field 'btnApplyTicket'", BGButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    // The check runs before any field is cleared, so a double unbind reports the misuse and leaves
    // the holder as it was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStoreName = null;
    target.mTvOrderStatus = null;
    target.mLlGoodsRoot = null;
    target.mTvGoodsCount = null;
    target.mTvOrderPrice = null;
    target.mBtnCancelOrder = null;
    target.mBtnPay = null;
    target.mBtnCheckLogistics = null;
    target.mBtnCheckEvaluation = null;
    target.mBtnDel = null;
    target.mBtnConfirmReceipt = null;
    target.mBtnEvaluation = null;
    target.mBtnToast = null;
    target.mLlBtnRoot = null;
    target.shareFriends = null;
    target.groupDetail = null;
    target.btnApplyTicket = null;
  }
}
