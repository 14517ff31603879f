/*
 * Binds the date, time, top connector and content views of one logistics trace row to its holder,
 * and nulls them on unbind, which may run only once.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class CheckLogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckLogisticsAdapter.ViewHolder target;

  @UiThread
  public CheckLogisticsAdapter$ViewHolder_ViewBinding(CheckLogisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup raises an error naming the field if the row layout lacks the id.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The connector is kept as a plain View because only its visibility is changed.
    target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckLogisticsAdapter.ViewHolder target = this.target;
    // Throws if this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvTime = null;
    target.mViewTop = null;
    target.mTvContent = null;
  }
}
