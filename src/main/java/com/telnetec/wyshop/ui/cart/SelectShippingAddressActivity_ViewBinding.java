/*
 * Butter Knife binding that looks up four required views of SelectShippingAddressActivity and
 * assigns them to its fields, without click handlers. unbind clears those fields and may run only
 * once.
 */
package com.telnetec.wyshop.ui.cart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;

public class SelectShippingAddressActivity_ViewBinding implements Unbinder {
  private SelectShippingAddressActivity target;

  @UiThread
  public SelectShippingAddressActivity_ViewBinding(SelectShippingAddressActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShippingAddressActivity_ViewBinding(SelectShippingAddressActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.mLlNotAddress = Utils.findRequiredViewAsType(source, R.id.ll_not_address, "field 'mLlNotAddress'", LinearLayout.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShippingAddressActivity target = this.target;
    // Calling unbind twice throws rather than clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNotAddress = null;
    target.mRvAddress = null;
    target.mRefreshLayout = null;
    target.mTipLayout = null;
  }
}
