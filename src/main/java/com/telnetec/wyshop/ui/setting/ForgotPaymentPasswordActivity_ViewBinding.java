/*
 * Binds ForgotPaymentPasswordActivity's phone and e-mail rows and their texts to the layout. Both
 * rows get the same onViewClicked handler, which tells them apart by view id. unbind clears the
 * fields and listeners once, and a repeat call throws.
 */
package com.telnetec.wyshop.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ForgotPaymentPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPaymentPasswordActivity target;

  private View llPhoneView;

  private View llEmailView;

  @UiThread
  public ForgotPaymentPasswordActivity_ViewBinding(ForgotPaymentPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPaymentPasswordActivity_ViewBinding(final ForgotPaymentPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each row is looked up once and used twice: it is cast into the field and kept in
    // llPhoneView, so unbind can still detach its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onViewClicked'");
    // castView throws, naming the field, if the view found is not a LinearLayout.
    target.mLlPhone = Utils.castView(view, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'mLlEmail' and method 'onViewClicked'");
    target.mLlEmail = Utils.castView(view, R.id.ll_email, "field 'mLlEmail'", LinearLayout.class);
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPaymentPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPhone = null;
    target.mTvPhone = null;
    target.mLlEmail = null;
    target.mTvEmail = null;

    // Listeners are detached through the saved views because the activity's fields were already
    // set to null above.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
  }
}
