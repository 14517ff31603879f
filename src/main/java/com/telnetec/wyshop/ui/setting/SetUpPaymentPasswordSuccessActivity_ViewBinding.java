/*
 * Binds the success screen's one text view from its layout and fails at bind time if the id is
 * absent; unbind clears it again and throws if called twice. No click binding exists here because
 * the finish button is wired in code.
 */
package com.telnetec.wyshop.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class SetUpPaymentPasswordSuccessActivity_ViewBinding implements Unbinder {
  private SetUpPaymentPasswordSuccessActivity target;

  @UiThread
  public SetUpPaymentPasswordSuccessActivity_ViewBinding(
      SetUpPaymentPasswordSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpPaymentPasswordSuccessActivity_ViewBinding(
      SetUpPaymentPasswordSuccessActivity target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpPaymentPasswordSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
  }
}
