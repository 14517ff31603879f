/*
 * Links ManagementAddressActivity's fields to views in its layout and sends clicks on iv_right to
 * onViewClicked. The constructor does the lookups, and unbind clears them.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;

public class ManagementAddressActivity_ViewBinding implements Unbinder {
  private ManagementAddressActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivRightView;

  @UiThread
  public ManagementAddressActivity_ViewBinding(ManagementAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementAddressActivity_ViewBinding(final ManagementAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The lookup throws when iv_right is not in the layout, even though the screen only shows the
    // title text.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the clicked view itself is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementAddressActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
