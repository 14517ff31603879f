/*
 * Binds RechargeSuccessActivity's amount text and action button to its fields. It routes clicks on
 * that button and on the home button to onViewClicked, which switches on the view id. The two view
 * fields let unbind detach both listeners, and unbind may run only once.
 */
package com.telnetec.wyshop.ui.balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  /**
   * Holds the action button so unbind can remove its listener.
   */
  private View view2131296412;

  /**
   * Holds the home button so unbind can remove its listener.
   */
  private View view2131296391;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // One lookup serves both the field and the click binding, and the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_evaluation_or_check, "field 'mBtnEvaluationOrCheck' and method 'onViewClicked'");
    // castView throws if the found view is not a BGButton.
    target.mBtnEvaluationOrCheck = Utils.castView(view, R.id.btn_evaluation_or_check, "field 'mBtnEvaluationOrCheck'", BGButton.class);
    view2131296412 = view;
    // Debounced, so a quick double tap gives one onViewClicked call and does not start the next
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onViewClicked'");
    view2131296391 = view;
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
    RechargeSuccessActivity target = this.target;
    // Prevents a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
    target.mBtnEvaluationOrCheck = null;

    // Clears the listeners, which capture target, so the views stop referencing the activity.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
