/*
 * Binds the three menu rows of PaymentSecurityActivity to its fields and routes their clicks to
 * onViewClicked, then undoes both on unbind. Each row is found once, cast to LinearLayout and kept
 * in a private field so that unbind can detach its listener later.
 */
package com.telnetec.wyshop.ui.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class PaymentSecurityActivity_ViewBinding implements Unbinder {
  private PaymentSecurityActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the target's fields are nulled separately.
   */
  private View setUpPaymentPasswordView;
  private View modifyPaymentPasswordView;
  private View forgotPayPasswordView;

  @UiThread
  public PaymentSecurityActivity_ViewBinding(PaymentSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSecurityActivity_ViewBinding(final PaymentSecurityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView then checks
    // the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_set_up_payment_password, "field 'mLlSetUpPaymentPassword' and method 'onViewClicked'");
    target.mLlSetUpPaymentPassword = Utils.castView(view, R.id.ll_set_up_payment_password, "field 'mLlSetUpPaymentPassword'", LinearLayout.class);
    setUpPaymentPasswordView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens one screen, and it passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_payment_password, "field 'mLlModifyPaymentPassword' and method 'onViewClicked'");
    target.mLlModifyPaymentPassword = Utils.castView(view, R.id.ll_modify_payment_password, "field 'mLlModifyPaymentPassword'", LinearLayout.class);
    modifyPaymentPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forgot_pay_password, "field 'mLlForgotPayPassword' and method 'onViewClicked'");
    target.mLlForgotPayPassword = Utils.castView(view, R.id.ll_forgot_pay_password, "field 'mLlForgotPayPassword'", LinearLayout.class);
    forgotPayPasswordView = view;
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
    PaymentSecurityActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSetUpPaymentPassword = null;
    target.mLlModifyPaymentPassword = null;
    target.mLlForgotPayPassword = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // activity.
    setUpPaymentPasswordView.setOnClickListener(null);
    setUpPaymentPasswordView = null;
    modifyPaymentPasswordView.setOnClickListener(null);
    modifyPaymentPasswordView = null;
    forgotPayPasswordView.setOnClickListener(null);
    forgotPayPasswordView = null;
  }
}
