/*
 * Connects EvaluationSuccessActivity's fields and click handling to its views. The constructor
 * looks up each view in the source view, which is the window's decor view when only the activity
 * is given. It assigns the fields and attaches debouncing listeners that forward taps to
 * onViewClicked. unbind() undoes this exactly once: it nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.telnetec.wyshop.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class EvaluationSuccessActivity_ViewBinding implements Unbinder {
  private EvaluationSuccessActivity target;

  private View view2131230831;

  private View view2131230824;

  @UiThread
  public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationSuccessActivity_ViewBinding(final EvaluationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // One lookup serves both the mBtnRight field and its click listener. The description string
    // names both, so a missing id reports either use.
    view = Utils.findRequiredView(source, R.id.btn_evaluation_or_check, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_evaluation_or_check, "field 'mBtnRight'", BGButton.class);
    // Kept only so unbind() can remove this listener later. The back-home button has no field of
    // its own and is reached only through this reference.
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onViewClicked'");
    view2131230824 = view;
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
    EvaluationSuccessActivity target = this.target;
    // Nulling target right after this check is what makes a second unbind() fail here, instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mTvTip = null;
    target.mBtnRight = null;

    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
