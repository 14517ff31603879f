/*
 * Binds a SelectCouponDialog to its layout by finding the RecyclerView into mRvMain. Clicks on the
 * close button go to onViewClicked(). unbind() clears the field and the listener and may run only
 * once.
 */
package com.telnetec.wyshop.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class SelectCouponDialog_ViewBinding implements Unbinder {
  private SelectCouponDialog target;

  private View view2131296403;

  @UiThread
  public SelectCouponDialog_ViewBinding(SelectCouponDialog target) {
    // Looks under the dialog window's decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponDialog_ViewBinding(final SelectCouponDialog target, View source) {
    this.target = target;

    View view;
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    // The close button has no field on the dialog, so this view is kept only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponDialog target = this.target;
    // A repeated unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMain = null;

    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
