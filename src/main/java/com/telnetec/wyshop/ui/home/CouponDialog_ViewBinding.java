/*
 * Looks up the dialog's finish button and list view by id, assigns them to its fields, and later
 * clears them. The one-argument constructor searches the dialog window's decor view.
 * findRequiredViewAsType throws when an id cannot be found.
 */
package com.telnetec.wyshop.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target, View source) {
    this.target = target;

    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", BGButton.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDialog target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so an unbind that fails cannot be repeated.
    this.target = null;

    target.btnFinish = null;
    target.rvMain = null;
  }
}
