/*
 * Wires OrderSettlementActivity's views to its fields and sends their clicks to its onViewClicked,
 * as a ButterKnife Unbinder. The constructor finds each view by resource id under a root view and
 * casts it to the field's type. For the six clickable views it also keeps a reference and attaches
 * a debouncing listener that forwards the clicked view, so onViewClicked must tell them apart by
 * id. unbind undoes all of this once: it nulls every bound field on the activity and detaches the
 * six listeners.
 */
package com.telnetec.wyshop.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.NListView;
import com.telnetec.wyshop.R;

public class OrderSettlementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OrderSettlementActivity target;

  /**
   * Kept only so unbind can detach the click listener from the add-address button; each view field
   * below does the same for its own clickable view.
   */
  private View view7f090084;

  private View view7f090247;

  private View view7f0901ff;

  private View view7f0900b7;

  private View view7f09029a;

  private View view7f090210;

  /**
   * Uses the window's decor view as the search root, so views are only found once the activity's
   * content view has been set.
   */
  @UiThread
  public OrderSettlementActivity_ViewBinding(OrderSettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSettlementActivity_ViewBinding(final OrderSettlementActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing from the layout, findRequiredView fails with an error naming the
    // field and method in the description string. castView then checks the type on its own, so a
    // wrong view type is reported apart from a missing id.
    view = Utils.findRequiredView(source, R.id.btn_add_shipping_address, "field 'mBtnAddShippingAddress' and method 'onViewClicked'");
    target.mBtnAddShippingAddress = Utils.castView(view, R.id.btn_add_shipping_address, "field 'mBtnAddShippingAddress'", Button.class);
    view7f090084 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled, which guards against double taps reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener need no stored reference, because unbind only has to null the
    // activity's field for them.
    target.mTvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'mTvShippingAddress'", TextView.class);
    target.mTvTvShippingUser = Utils.findRequiredViewAsType(source, R.id.tv_tv_shipping_user, "field 'mTvTvShippingUser'", TextView.class);
    target.mIvAddressMore = Utils.findRequiredViewAsType(source, R.id.iv_address_more, "field 'mIvAddressMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shipping_address, "field 'mLlShippingAddress' and method 'onViewClicked'");
    target.mLlShippingAddress = Utils.castView(view, R.id.ll_shipping_address, "field 'mLlShippingAddress'", LinearLayout.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvGoods is typed as the library's NListView, so the layout must declare that type under
    // lv_goods or the typed lookup fails.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", NListView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount_root, "field 'mLlDiscountRoot' and method 'onViewClicked'");
    target.mLlDiscountRoot = Utils.castView(view, R.id.ll_discount_root, "field 'mLlDiscountRoot'", LinearLayout.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    // The submit button is bound as the library BGButton, not a plain Button, and the layout and
    // the field must agree on that type.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", BGButton.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvPromiseDiscount = Utils.findRequiredViewAsType(source, R.id.tv_promise_discount, "field 'tvPromiseDiscount'", TextView.class);
    target.llPromiseRoot = Utils.findRequiredViewAsType(source, R.id.ll_promise_root, "field 'llPromiseRoot'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.point_status, "field 'pointStatus' and method 'onViewClicked'");
    // point_status is a ToggleButton that also forwards to onViewClicked. A compound button flips
    // its checked state before its click listener runs, so onViewClicked sees the new state.
    target.pointStatus = Utils.castView(view, R.id.point_status, "field 'pointStatus'", ToggleButton.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPointRoot = Utils.findRequiredViewAsType(source, R.id.ll_point_root, "field 'llPointRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called only once. The target is cleared first, so a repeated call throws
   * IllegalStateException instead of touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mBtnAddShippingAddress = null;
    target.mTvShippingAddress = null;
    target.mTvTvShippingUser = null;
    target.mIvAddressMore = null;
    target.mLlShippingAddress = null;
    target.lvGoods = null;
    target.mTvDiscount = null;
    target.mLlDiscountRoot = null;
    target.mTvAmountTip = null;
    target.mTvAmount = null;
    target.mTvTotalAmount = null;
    target.mBtnSubmit = null;
    target.tvInvoice = null;
    target.tvPromiseDiscount = null;
    target.llPromiseRoot = null;
    target.tvPoint = null;
    target.pointStatus = null;
    target.llPointRoot = null;
    target.llInvoice = null;

    // Each anonymous listener captures the activity, so removing the listeners keeps the views
    // from holding on to it after unbind.
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
  }
}
