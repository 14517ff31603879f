/*
 * Binds the recharge screen's confirm button, agreement checkbox and amount field to
 * BalanceRechargeActivity. Clicks from the confirm button and the three payment radio buttons all
 * go to its onViewClicked. Each lookup throws if the id is absent or has the wrong type. unbind
 * clears the three fields, removes the four listeners, and may be called only once.
 */
package com.telnetec.wyshop.ui.balance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
  private BalanceRechargeActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove them.
   */
  private View btnConfirmView;

  private View rbAlipayView;

  private View rbWechatView;

  private View rbWechatAppView;

  @UiThread
  public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target) {
    // The decor view is the root, so the ids are searched across the whole window; the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceRechargeActivity_ViewBinding(final BalanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Confirm is looked up once and used both for the field and as the owner of the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", BGButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    target.etRecharget = Utils.findRequiredViewAsType(source, R.id.et_recharget, "field 'etRecharget'", EditText.class);
    // The radio buttons only forward clicks; the activity records the chosen route in paymentCode.
    view = Utils.findRequiredView(source, R.id.rb_alipay, "method 'onViewClicked'");
    rbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wechat, "method 'onViewClicked'");
    rbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wechat_app, "method 'onViewClicked'");
    rbWechatAppView = view;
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
    BalanceRechargeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBtnConfirm = null;
    target.mCbProtocol = null;
    target.etRecharget = null;

    // The listeners capture the activity, so removing them frees it from these views.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rbAlipayView.setOnClickListener(null);
    rbAlipayView = null;
    rbWechatView.setOnClickListener(null);
    rbWechatView = null;
    rbWechatAppView.setOnClickListener(null);
    rbWechatAppView = null;
  }
}
