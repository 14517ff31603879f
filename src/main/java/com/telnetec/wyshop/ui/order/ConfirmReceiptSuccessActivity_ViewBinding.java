/*
 * Connects the three view fields and the onViewClicked handler of ConfirmReceiptSuccessActivity to
 * the layout. Both buttons get listeners that call the same handler, which then switches on the
 * view id. The button views are kept here so unbind can remove those listeners; construct this
 * once the content view exists, and unbind only once.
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

public class ConfirmReceiptSuccessActivity_ViewBinding implements Unbinder {
  private ConfirmReceiptSuccessActivity target;

  private View btnRightView;
  private View btnBackHomeView;

  @UiThread
  public ConfirmReceiptSuccessActivity_ViewBinding(ConfirmReceiptSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmReceiptSuccessActivity_ViewBinding(final ConfirmReceiptSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast to BGButton for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_evaluation_or_check, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_evaluation_or_check, "field 'mBtnRight'", BGButton.class);
    btnRightView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive before the
    // previous one has been handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The home button has a listener but no field, so btnBackHomeView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onViewClicked'");
    btnBackHomeView = view;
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
    ConfirmReceiptSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mTvTip = null;
    target.mBtnRight = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnBackHomeView.setOnClickListener(null);
    btnBackHomeView = null;
  }
}
