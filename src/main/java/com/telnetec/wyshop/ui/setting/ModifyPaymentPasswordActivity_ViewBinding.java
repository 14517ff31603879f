/*
 * Binds the three views of ModifyPaymentPasswordActivity to its fields by id and nulls them again
 * on unbind; findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.telnetec.wyshop.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ModifyPaymentPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPaymentPasswordActivity target;

  @UiThread
  public ModifyPaymentPasswordActivity_ViewBinding(ModifyPaymentPasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPaymentPasswordActivity_ViewBinding(ModifyPaymentPasswordActivity target,
      View source) {
    this.target = target;

    target.mTvSetNewPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_set_new_pwd_tip, "field 'mTvSetNewPwdTip'", TextView.class);
    target.mLlNewPwdRoot = Utils.findRequiredViewAsType(source, R.id.ll_new_pwd_root, "field 'mLlNewPwdRoot'", LinearLayout.class);
    target.mRvKeyboard = Utils.findRequiredViewAsType(source, R.id.rv_keyboard, "field 'mRvKeyboard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPaymentPasswordActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSetNewPwdTip = null;
    target.mLlNewPwdRoot = null;
    target.mRvKeyboard = null;
  }
}
