/*
 * Binds GoodsServiceDialog: it fills mTvTip from tv_tip and makes btn_confirm call onViewClicked
 * through a debouncing listener. unbind reverses both and clears the stored target.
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

public class GoodsServiceDialog_ViewBinding implements Unbinder {
  private GoodsServiceDialog target;

  private View view7f090095;

  @UiThread
  public GoodsServiceDialog_ViewBinding(GoodsServiceDialog target) {
    // With no explicit root, lookups start from the window's decor view, which holds the dialog's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsServiceDialog_ViewBinding(final GoodsServiceDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090095 = view;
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
    GoodsServiceDialog target = this.target;
    // unbind can run only once; a repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;

    // Detaching the listener breaks the button's hold on the dialog through the captured target.
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
