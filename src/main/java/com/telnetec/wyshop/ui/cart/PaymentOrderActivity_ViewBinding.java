/*
 * Binds PaymentOrderActivity to its layout with ButterKnife. The constructor finds each required
 * view by id, assigns it to the matching activity field, and gives the clickable ones a debouncing
 * listener that forwards to onViewClicked. It keeps every clickable view in a private field so
 * unbind can later remove its listener. unbind clears the activity fields and listeners and can
 * run successfully only once.
 */
package com.telnetec.wyshop.ui.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  private PaymentOrderActivity target;

  /**
   * Each of these fields holds one view that forwards clicks to onViewClicked, kept so unbind can
   * remove its listener.
   */
  private View cbBalanceClick;

  private View llBalanceClick;

  private View cbAlipayClick;

  private View llAlipayClick;

  private View cbWechatClick;

  private View llWechatClick;

  private View confirmPaymentClick;

  private View forgetPasswordClick;

  @UiThread
  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    View view;
    // Views that are both a field and a click source are found once, cast, stored for unbind and
    // given a listener; the same steps repeat for each payment row and checkbox.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'mCbBalance' and method 'onViewClicked'");
    target.mCbBalance = Utils.castView(view, R.id.cb_balance, "field 'mCbBalance'", CheckBox.class);
    cbBalanceClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'mLlBalance' and method 'onViewClicked'");
    target.mLlBalance = Utils.castView(view, R.id.ll_balance, "field 'mLlBalance'", LinearLayout.class);
    llBalanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'mCbAlipay' and method 'onViewClicked'");
    target.mCbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'mCbAlipay'", CheckBox.class);
    cbAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    llAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'mCbWechat' and method 'onViewClicked'");
    target.mCbWechat = Utils.castView(view, R.id.cb_wechat, "field 'mCbWechat'", CheckBox.class);
    cbWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    llWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvKeyboard = Utils.findRequiredViewAsType(source, R.id.rv_keyboard, "field 'mRvKeyboard'", RecyclerView.class);
    target.llKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    target.mLlNewPwdRoot = Utils.findRequiredViewAsType(source, R.id.ll_new_pwd_root, "field 'mLlNewPwdRoot'", LinearLayout.class);
    // The confirm and forget-password buttons have no field in the activity, so this class is the
    // only place that holds them, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm_payment, "method 'onViewClicked'");
    confirmPaymentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    forgetPasswordClick = view;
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
    PaymentOrderActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the bound views.
    target.mTvAmount = null;
    target.mTvBalance = null;
    target.mCbBalance = null;
    target.mLlBalance = null;
    target.mCbAlipay = null;
    target.mLlAlipay = null;
    target.mCbWechat = null;
    target.mLlWechat = null;
    target.mRvKeyboard = null;
    target.llKeyboard = null;
    target.mLlNewPwdRoot = null;

    // Each stored view was set in the constructor, so none is null on the first unbind; its
    // listener is removed before the reference is dropped.
    cbBalanceClick.setOnClickListener(null);
    cbBalanceClick = null;
    llBalanceClick.setOnClickListener(null);
    llBalanceClick = null;
    cbAlipayClick.setOnClickListener(null);
    cbAlipayClick = null;
    llAlipayClick.setOnClickListener(null);
    llAlipayClick = null;
    cbWechatClick.setOnClickListener(null);
    cbWechatClick = null;
    llWechatClick.setOnClickListener(null);
    llWechatClick = null;
    confirmPaymentClick.setOnClickListener(null);
    confirmPaymentClick = null;
    forgetPasswordClick.setOnClickListener(null);
    forgetPasswordClick = null;
  }
}
