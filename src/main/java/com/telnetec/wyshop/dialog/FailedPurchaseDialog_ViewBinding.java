/*
 * Wires FailedPurchaseDialog's views: tv_tip is looked up into mTvTip, btn_confirm clicks go to
 * onViewClicked, and unbind undoes both. The one-argument constructor searches the dialog's window
 * decor view, so the content view must already be set.
 */
package com.telnetec.wyshop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class FailedPurchaseDialog_ViewBinding implements Unbinder {
  private FailedPurchaseDialog target;

  private View view7f090095;

  @UiThread
  public FailedPurchaseDialog_ViewBinding(FailedPurchaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FailedPurchaseDialog_ViewBinding(final FailedPurchaseDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090095 = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FailedPurchaseDialog target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;

    // Removing the listener drops the button's reference to the dialog, which the anonymous
    // listener captured as target.
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
