/*
 * Connects the payment-password screen's fields to views in its layout, routes taps on the resend
 * view to onViewClicked, and undoes both in unbind. Each lookup is required, so a layout missing
 * one of these ids or holding the wrong view type fails during binding instead of leaving a field
 * null.
 */
package com.telnetec.wyshop.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.CodeView;
import com.telnetec.wyshop.R;

public class SetUpPaymentPasswordActivity_ViewBinding implements Unbinder {
  private SetUpPaymentPasswordActivity target;

  /**
   * Keeps the resend view so that unbind can remove its click listener after the activity's fields
   * are cleared.
   */
  private View view7f0900f5;

  @UiThread
  public SetUpPaymentPasswordActivity_ViewBinding(SetUpPaymentPasswordActivity target) {
    // With no explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpPaymentPasswordActivity_ViewBinding(final SetUpPaymentPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvVerifyCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_tip, "field 'mTvVerifyCodeTip'", TextView.class);
    target.mLlVerifyCodeRoot = Utils.findRequiredViewAsType(source, R.id.ll_verify_code_root, "field 'mLlVerifyCodeRoot'", LinearLayout.class);
    target.mTvSetNewPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_set_new_pwd_tip, "field 'mTvSetNewPwdTip'", TextView.class);
    target.mLlNewPwdRoot = Utils.findRequiredViewAsType(source, R.id.ll_new_pwd_root, "field 'mLlNewPwdRoot'", LinearLayout.class);
    target.mLlPwdRoot = Utils.findRequiredViewAsType(source, R.id.ll_pwd_root, "field 'mLlPwdRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_resend, "field 'mCvResend' and method 'onViewClicked'");
    target.mCvResend = Utils.castView(view, R.id.cv_resend, "field 'mCvResend'", CodeView.class);
    view7f0900f5 = view;
    // The debouncing listener ignores a second tap delivered in quick succession, so a double tap
    // sends only one resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvKeyboard = Utils.findRequiredViewAsType(source, R.id.rv_keyboard, "field 'mRvKeyboard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpPaymentPasswordActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVerifyCodeTip = null;
    target.mLlVerifyCodeRoot = null;
    target.mTvSetNewPwdTip = null;
    target.mLlNewPwdRoot = null;
    target.mLlPwdRoot = null;
    target.mCvResend = null;
    target.mRvKeyboard = null;

    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
  }
}
